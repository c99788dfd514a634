/*
 * Predicate that reports, as a boxed Boolean, whether a record's songId is in the set held by
 * reference. which 0 expects a PlayStats and any other value a PlayMark. Later changes to the set
 * change later answers.
 */
package app.music;

import java.util.Set;

public final class IdFilter implements a3.c_2 {
    public final int which;
    public final Set ids;

    public IdFilter(int i, Set set) {
        this.which = i;
        this.ids = set;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.which) {
            case 0:
                PlayStats playStats = (PlayStats) obj;
                b3.i_2.e(playStats, "it");
                return Boolean.valueOf(this.ids.contains(playStats.songId));
            default:
                PlayMark playMark = (PlayMark) obj;
                b3.i_2.e(playMark, "it");
                return Boolean.valueOf(this.ids.contains(playMark.songId));
        }
    }
}
