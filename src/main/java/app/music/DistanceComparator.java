/*
 * Orders TimedPoint items by their DjAssistant.distanceSquared from a fixed lat/lng pair, smallest
 * first.
 */
package app.music;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public final float lat;
    public final float lng;
    public DistanceComparator(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final int compare(Object entry1, Object entry2) {
        TimedPoint point = (TimedPoint) entry1;
        DjAssistant assistant = DjAssistant.INSTANCE;
        // Both items are cast to TimedPoint, so a list holding anything else throws
        // ClassCastException.
        return ComparisonsKt.compareValues(DjAssistant.distanceSquared(point, lat, lng), DjAssistant.distanceSquared((TimedPoint) entry2, lat, lng));
    }
}
