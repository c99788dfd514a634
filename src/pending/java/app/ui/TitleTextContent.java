/*
 * Draws the String held in a J.d0_2 as small text in ThemeColors.colorSecondary, padded by 18,
 * reading the value again each time the body runs.
 */
package app.ui;

public final class TitleTextContent implements a3.e_2 {
    public final J.d0_2 data;

    public TitleTextContent(J.d0_2 data) {
        this.data = data;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The text is skipped through composer.P() only when bit 0 of changed is clear, bit 1 is
        // set and composer.B() returns true.
        if ((changed & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            String text = (String) this.data.getValue();
            long fontSize = B3.d_2.E(11);
            long textColor = ThemeColors.colorSecondary;
            long lineHeight = B3.d_2.E(16);
            G.x_2.b(text, androidx.compose.foundation.layout.a_2.g(V.l_2.a, 18, 0.0F, 2), textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3504, 6, 130032);
        }
        return O2.n_2.a;
    }
}
