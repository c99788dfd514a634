/*
 * Re-invokes a modifier-only function chosen by mode: 0 calls ApiSettingsKt.PermissionSection and
 * any other value calls PlayerUi.EmptyPlaceholder.
 */
package app.ui;

public final class WrappedItem implements a3.e_2 {
    public final int $$changed;
    public final J.g0_2 $modifier;
    public final int mode;

    public WrappedItem(J.g0_2 modifier, int changed, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // Computed once before the switch from the captured flags with bit 0 forced on; for
        // example 4 becomes 5.
        int updatedChanged = J.d_2.X(this.$$changed | 1);
        switch (this.mode) {
            case 0:
                ApiSettingsKt.PermissionSection(this.$modifier, composer, updatedChanged);
                return O2.n_2.a;
            default:
                app.core.PlayerUi.EmptyPlaceholder(this.$modifier, composer, updatedChanged);
                return O2.n_2.a;
        }
    }
}
