/*
 * Orders TimedPoint items by DjAssistant.distanceSquared from the origin FeelEntry's valence and
 * energy, smallest first. Order 0 and every other code run the same comparison.
 */
package app.music;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PlaceComparator implements Comparator {
  public final FeelEntry origin;
  public final int order;

    public PlaceComparator(FeelEntry origin, int order) {
        this.order = order;
        this.origin = origin;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        switch (order) {
            case 0:
                {
                    DjAssistant assistant = DjAssistant.INSTANCE;
                    // origin is read in every comparison, so a null origin throws on the first
                    // compare, and its valence and energy are read at call time.
                    return ComparisonsKt.compareValues(DjAssistant.distanceSquared((TimedPoint) obj, origin.valence, origin.energy), DjAssistant.distanceSquared((TimedPoint) obj1, origin.valence, origin.energy));
                }

            default:
                {
                    DjAssistant assistant = DjAssistant.INSTANCE;
                    return ComparisonsKt.compareValues(DjAssistant.distanceSquared((TimedPoint) obj, origin.valence, origin.energy), DjAssistant.distanceSquared((TimedPoint) obj1, origin.valence, origin.energy));
                }
        }
    }
}
