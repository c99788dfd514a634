/*
 * Composable content lambda that forwards its captured name, value, hint, secure flag, save
 * callback and iconRes to SettingsScreens.SettingsFieldRow, then returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetContent implements Function2 {
    public final String name;
    public final String value;
    public final String hint;
    public final boolean secure;
    public final Function1 onSave;
    public final int titleRes;
    public final int iconRes;

    public WidgetContent(String name, String value, String hint, boolean secure, Function1 onSave, int titleRes, int iconRes) {
        this.name = name;
        this.value = value;
        this.hint = hint;
        this.secure = secure;
        this.onSave = onSave;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask is built from titleRes with bit 0 set, not from changedArg, e.g. titleRes 4
        // gives 5 before RecomposeScopeImplKt.updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(titleRes | 1);
        String name = this.name;
        String hint = this.hint;
        Function1 onSave = this.onSave;
        int iconRes = this.iconRes;
        // value and secure are read straight from the fields. iconRes is passed last, after the
        // composer and the mask.
        SettingsScreens.SettingsFieldRow(name, value, hint, secure, onSave, composer, changedFlags, iconRes);
        return Unit.INSTANCE;
    }
}
