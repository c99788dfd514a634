/*
 * Re-invokes b_2.b with the captured integer and with the captured changed flags after bit 0 is
 * forced on, so 2 becomes 3. The incoming changed argument is unboxed and ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class RowContent implements Function2 {
    public final int $$default;
    public final int $$changed;

    public RowContent(int value, int changed) {
        this.$$default = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SettingsScreens.SettingsGap(this.$$default, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
