/*
 * A value record for one day of listening: a day key, its start time, the plays and the moods.
 * toPairs builds a map from the plays with Grouper, orders the map entries with SortOrder(3), and
 * returns each entry as a kotlin Pair. equals and hashCode cover all four fields, and hashCode
 * requires key, plays and moods to be non-null.
 */
package app.music;

import app.func.Grouper;
import app.util.StringBuilderUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;

// One day of listening.
public final class DayLog {
    // Key of the day this entry belongs to.
    public final String key;

    // Start time of that day.
    public final long start;

    // The plays recorded on this day.
    public final List<PlayMark> plays;

    // The moods logged on this day.
    public final List<MoodLog> moods;
    /**
     * Stores the lists as given; key, plays and moods must be non-null, or hashCode throws.
     */
    public DayLog(String key, long start, List plays, List moods) {
        super();
        this.key = key; this.start = start; this.plays = plays; this.moods = moods;
    }

    // Plays grouped into a map whose entries are sorted and returned as pairs.
    public final ArrayList<Pair<Long, Integer>> toPairs() {

        // The entries are ordered by a SortOrder built with argument 3 over the map that Grouper
        // builds from plays with argument 17.
        Iterable sorted = CollectionsKt.sortedWith((Iterable) GroupingKt.eachCount(new Grouper(plays, 17)).entrySet(), new SortOrder(3));
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        // The loop visits entries in the order held by sorted, so the list keeps that order.
        for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Each pair holds the map key first and its value second.
            arrayList.add(new Pair(key, value));
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DayLog)) {
            return false;
        }
        DayLog other = (DayLog) o;
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (start != other.start) {
            return false;
        }
        if (!Intrinsics.areEqual(plays, other.plays)) {
            return false;
        }
        if (!Intrinsics.areEqual(moods, other.moods)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from key's hash times 31, then mixes in start, plays and moods in the order
        // equals checks them.
        int result = StringBuilderUtils.mixLong(key.hashCode() * 31, 31, start);
        result = (plays.hashCode() + result) * 31;
        return moods.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Day(key=" + key + ", start=" + start + ", plays=" + plays + ", moods=" + moods + ")";
    }
}
