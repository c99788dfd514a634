/*
 * Draws a clickable label on a background whose colours follow enabled, with clicks active only
 * while the selected state is false.
 */
package app.ui;

public final class ToggleButtonContent implements a3.e_2 {
    public final boolean enabled;
    public final a3.a_2 onClick;
    public final String label;
    public final J.d0_2 selected;

    public ToggleButtonContent(boolean enabled, a3.a_2 onClick, String label, J.d0_2 selected) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            long size = B3.d_2.E(13);
            // When enabled, the label uses c0.t_2.c on ThemeColors.colorError. Otherwise it uses
            // ThemeColors.colorSecondary on c0.t_2.c at 0.6 via c0.t_2.b.
            long labelColor = this.enabled ? c0.t_2.c : ThemeColors.colorSecondary;
            V.o_2 base = android.support.v4.media.session.b_2.B(V.l_2.a, y.e_2.a(999));
            long backgroundColor = this.enabled ? ThemeColors.colorError : c0.t_2.b(c0.t_2.c, 0.6F);
            V.o_2 background = androidx.compose.foundation.a_2.b(base, backgroundColor, c0.o_2.a_3);
            // Read on every run. A true value turns clicking off even when enabled is true.
            boolean clickEnabled = !(Boolean) this.selected.getValue();
            composer.U(-2042198207);
            boolean hasChanged = composer.f(this.onClick);
            Object lambda = composer.K();
            // onClick is wrapped in ActionCallback kind 0, which just calls it. The wrapper is
            // rebuilt only when onClick changes or the slot holds the J.l_2.a marker.
            if (hasChanged || lambda == J.l_2.a) {
                lambda = new ActionCallback(this.onClick, 0);
                composer.e0(lambda);
            }
            a3.a_2 callback = (a3.a_2) lambda;
            composer.p(false);
            V.o_2 modifier = androidx.compose.foundation.a_2.e(background, clickEnabled, null, callback, 6);
            V.o_2 padded = androidx.compose.foundation.layout.a_2.f(modifier, 14, 8);
            G.x_2.b(this.label, padded, labelColor, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
        }
        return O2.n_2.a;
    }
}
