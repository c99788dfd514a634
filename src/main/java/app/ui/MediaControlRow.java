/*
 * Re-invokes one of two SettingsScreens row functions with the captured title, subtitle, status and action:
 * mode 0 calls SettingsScreens.SettingsSwitchRow and any other value calls SettingsScreens.SettingsClickRow. The incoming changed argument is unboxed and
 * dropped. The stored flags go through RecomposeScopeImplKt.updateChangedFlags with bit 0 forced on, so 0 becomes 1 and 6 becomes
 * 7.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaControlRow implements Function2 {
    public final int $$changed;
    public final kotlin.Function $onAction;
    public final boolean $status;
    public final String $title;
    public final int mode;
    public final String subtitle;

    public MediaControlRow(String title, String subtitle, boolean status, kotlin.Function onAction, int changed, int mode) {
        this.mode = mode;
        this.$title = title;
        this.subtitle = subtitle;
        this.$status = status;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // onAction is cast to Function1 here but to Function0 in the other branch. The object
                // passed to the constructor must therefore fit the mode it is paired with, or this
                // cast throws ClassCastException.
                SettingsScreens.SettingsSwitchRow(this.$title, this.subtitle, this.$status, (Function1) this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SettingsScreens.SettingsClickRow(this.$title, this.subtitle, this.$status, (Function0) this.$onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
