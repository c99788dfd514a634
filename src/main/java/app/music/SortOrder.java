/*
 * Serves as one comparator for several sorts, picking its rule from the order code given at
 * construction. Most codes sort Map entries by Integer value in descending order, because they
 * compare the second argument to the first. Code 0 ranks entries by the size of their HashSet
 * values, 2 orders LrcLine by time ascending, 4 orders DayLog by start descending, 5 orders
 * PlayMark by position ascending, and 6 orders SongGuess by score descending.
 */
package app.music;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;

public final class SortOrder implements Comparator {
    public final int order;
  public SortOrder(int order) {
      this.order = order;
  }

  @Override
  public final int compare(Object obj, Object obj1) {
        switch (order) {
            case 0:
                // The largest set comes first. Entries with sets of sizes 3 and 1 give
                // compareValues(1, 3), which is negative, so the size-3 entry sorts ahead.
                return ComparisonsKt.compareValues(((HashSet) ((Map.Entry) obj1).getValue()).size(), ((HashSet) ((Map.Entry) obj).getValue()).size());
            case 1:
                return ComparisonsKt.compareValues((Integer)((Map.Entry) obj1).getValue(), (Integer)((Map.Entry) obj).getValue());
            case 2:
                return ComparisonsKt.compareValues(((LrcLine) obj).timeMs, ((LrcLine) obj1).timeMs);
            case 3:
                return ComparisonsKt.compareValues((Integer)((Map.Entry) obj1).getValue(), (Integer)((Map.Entry) obj).getValue());
            case 4:
                return ComparisonsKt.compareValues(((DayLog) obj1).start, ((DayLog) obj).start);
            case 5:
                return ComparisonsKt.compareValues(((PlayMark) obj).position, ((PlayMark) obj1).position);
            case 6:
                return ComparisonsKt.compareValues(((SongGuess) obj1).score, ((SongGuess) obj).score);
            case 7:
                return ComparisonsKt.compareValues((Integer)((Map.Entry) obj1).getValue(), (Integer)((Map.Entry) obj).getValue());
            case 8:
                return ComparisonsKt.compareValues((Integer)((Map.Entry) obj1).getValue(), (Integer)((Map.Entry) obj).getValue());
            case 9:
                return ComparisonsKt.compareValues((Integer)((Map.Entry) obj1).getValue(), (Integer)((Map.Entry) obj).getValue());
        }
        // Codes outside 0 to 9 fall back to the same descending Integer-value comparison.
        return ComparisonsKt.compareValues((Integer)((Map.Entry) obj1).getValue(), (Integer)((Map.Entry) obj).getValue());
    }
}
