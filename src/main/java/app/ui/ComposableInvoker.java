/*
 * Restart lambda for one of two tab bar composables: called with a composer, it re-invokes
 * MusicPromoKt.TabBar or PlaylistScreens.categoryTabs with the captured arguments.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final Function1 $content;

    public final int updateEvent;

    public final long $selectedTab;

    public final int mask;

    public final int nonCapture;

    public ComposableInvoker(int mask1, long selectedTab1, Function1 content1, int $changed1, int updateEvent1) {
        this.nonCapture = updateEvent1;
        this.mask = mask1;
        this.$selectedTab = selectedTab1;
        this.$content = content1;
        this.updateEvent = $changed1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int $changed;
        // nonCapture, taken from the last constructor argument, selects the target: 0 means TabBar
        // and every other value means categoryTabs. updateEvent holds the fourth constructor
        // argument as the changed flags.
        switch (this.nonCapture) {
            case 0:
                Composer $composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int $dirty = this.updateEvent;
                // Bit 0 is always set before updateChangedFlags, so stored flags of 6 become 7 and
                // 7 stays 7.
                $changed = ($dirty | 1);
                int $force = RecomposeScopeImplKt.updateChangedFlags($changed);

                MusicPromoKt.TabBar(this.mask, this.$selectedTab, this.$content, $composer, $force);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) arg1;
                ((Integer) arg2).intValue();
                int $dirty2 = this.updateEvent;
                $changed = ($dirty2 | 1);
                int $force2 = RecomposeScopeImplKt.updateChangedFlags($changed);

                PlaylistScreens.categoryTabs(this.mask, this.$selectedTab, this.$content, $composer2, $force2);

                return Unit.INSTANCE;
        }
    }
}
