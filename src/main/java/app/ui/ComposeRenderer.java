/*
 * Forwards a captured interval, callback and flags, with the composer from the first argument, to
 * RecapUtils.NightlyPlaySettings. Both id branches are identical, so the id does not change the
 * call. The flags get their low bit set and pass through RecomposeScopeImplKt.updateChangedFlags first.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
    public final long interval;
    public final Function1 content;
    public final int flags;
    public final int id;

    public ComposeRenderer(long interval, Function1 content, int flags, int id) {
        this.id = id;
        this.interval = interval;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (this.id) {
            case 0: {
                b = ((Integer) b).intValue();
                Composer composer = (Composer) a;
                int state = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.recap.RecapUtils.NightlyPlaySettings(this.interval, this.content, composer, state);
                return Unit.INSTANCE;
            }
            default: {
                b = ((Integer) b).intValue();
                Composer composer = (Composer) a;
                int state = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.recap.RecapUtils.NightlyPlaySettings(this.interval, this.content, composer, state);
                return Unit.INSTANCE;
            }
        }
    }
}
