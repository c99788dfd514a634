/*
 * The grouping of a day's plays by song id, which DayLog.toPairs counts with eachCount. The kind
 * argument names the grouping; 17, the only one in use, keys each PlayMark by its playId.
 */
package app.func;

import app.music.PlayMark;
import java.util.Iterator;
import kotlin.collections.Grouping;

public final class Grouper implements Grouping {
    private final Iterable source;

    public Grouper(Iterable source, int kind) {
        this.source = source;
    }

    @Override
    public Iterator sourceIterator() {
        return source.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        return ((PlayMark) element).playId;
    }
}
