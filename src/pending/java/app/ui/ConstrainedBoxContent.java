/*
 * Fills a BoxWithConstraints scope. It reads the maximum width from the constraints and sizes a
 * child as fractions of that width. It then passes the shape, a remembered ItemMapper draw block
 * and a remembered ItemListContent4 content block to a.a_2.c. The content block carries items,
 * index, onClick and color.
 */
package app.ui;

import app.music.ItemMapper;

import java.util.List;

public final class ConstrainedBoxContent implements a3.f_2 {
    public final u.u_2 shape;
    public final List items;
    public final int index;
    public final a3.c_2 onClick;
    public final long color;

    public ConstrainedBoxContent(u.u_2 shape, List items, int index, a3.c_2 onClick, long color) {
        this.shape = shape;
        this.items = items;
        this.index = index;
        this.onClick = onClick;
        this.color = color;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        t.s_2 boxWithConstraints = (t.s_2) scopeArg;
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        b3.i_2.e(boxWithConstraints, "$this$BoxWithConstraints");
        // If the caller left bits 1 and 2 of changed zero, 4 or 2 is first added from composer.f
        // on the scope. The body is then skipped only when the value masked with 19 equals 18 and
        // composer.B() returns true.
        if ((((changed & 6) == 0 ? changed | (composer.f(boxWithConstraints) ? 4 : 2) : changed) & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            // When O0.a_2.c reports true for the constraints, the width goes through the scope's
            // a.n0; otherwise it is positive infinity.
            float maxWidth = O0.a_2.c(boxWithConstraints.b) ? boxWithConstraints.a.n0(O0.a_2.g(boxWithConstraints.b)) : Float.POSITIVE_INFINITY;
            V.o_2 base = androidx.compose.foundation.layout.c_2.c;
            V.o_2 scaled = androidx.compose.ui.graphics.a_2.b(base, 0.0F, 0.0F, null, false, 1, 65535);
            composer.U(1156357042);
            Object remembered = composer.K();
            if (remembered == J.l_2.a) {
                // Created once and never rebuilt, since no input is compared before reuse.
                remembered = new ItemMapper(14);
                composer.e0(remembered);
            }
            a3.c_2 drawBlock = (a3.c_2) remembered;
            composer.p(false);
            V.o_2 drawn = androidx.compose.ui.draw.a_2.c(scaled, drawBlock);
            // Both sides scale with maxWidth: 300 gives 120 by 165, and an infinite width gives
            // infinite values for both.
            t.J_2 size = androidx.compose.foundation.layout.a_2.a(0.4F * maxWidth, maxWidth * 0.55F);
            composer.U(1156371348);
            boolean contentChanged = composer.h(this.items) | composer.d(this.index) | composer.f(this.onClick) | composer.e(this.color);
            Object content = composer.K();
            if (contentChanged || content == J.l_2.a) {
                content = new ItemListContent4(this.items, this.index, this.onClick, this.color);
                composer.e0(content);
            }
            a3.c_2 contentBlock = (a3.c_2) content;
            composer.p(false);
            a.a_2.c(drawn, this.shape, size, false, null, null, null, false, contentBlock, composer, 0, 248);
        }
        return O2.n_2.a;
    }
}
