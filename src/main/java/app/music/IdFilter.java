/*
 * Predicate that reports, as a boxed Boolean, whether a record's playId is in the set held by
 * reference. which 0 expects a PlayStats and any other value a PlayMark. Later changes to the set
 * change later answers.
 */
package app.music;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IdFilter implements Function1 {
    public final int which;
    public final Set ids;

    public IdFilter(int i, Set set) {
        this.which = i;
        this.ids = set;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                PlayStats playStats = (PlayStats) obj;
                Intrinsics.checkNotNullParameter(playStats, "it");
                return Boolean.valueOf(this.ids.contains(playStats.playId));
            default:
                PlayMark playMark = (PlayMark) obj;
                Intrinsics.checkNotNullParameter(playMark, "it");
                return Boolean.valueOf(this.ids.contains(playMark.playId
));
        }
    }
}
