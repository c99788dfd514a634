/*
 * Re-invokes a modifier-only function chosen by mode: 0 calls MusicPromoKt.SetupPage and
 * any other value calls PlayerUi.EmptyPlaceholder.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class WrappedItem implements Function2 {
    public final int $$changed;
    public final MutableFloatState $modifier;
    public final int mode;

    public WrappedItem(MutableFloatState modifier, int changed, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Computed once before the switch from the captured flags with bit 0 forced on; for
        // example 4 becomes 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.mode) {
            case 0:
                MusicPromoKt.SetupPage(this.$modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                app.core.PlayerUi.EmptyPlaceholder(this.$modifier, composer, updatedChanged);
                return Unit.INSTANCE;
        }
    }
}
