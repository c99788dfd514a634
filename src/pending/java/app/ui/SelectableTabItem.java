/*
 * Renders one entry of an indexed list of LrcLine values as a clickable column whose look depends
 * on its distance from selectedIndex. Each call to f looks up the line at the given index and
 * animates its scale and alpha toward targets. It applies them through a remembered
 * GraphicsLayerBlock2, then shows the line text and an optional translation. Tapping an entry
 * passes its LrcLine to onSelect through a remembered ItemClickAction.
 */
package app.ui;

import app.common.ItemClickAction;
import app.common.StringBuilderUtils;
import app.music.LrcLine;

import java.util.List;

public final class SelectableTabItem extends b3.j_2 implements a3.g_2 {
    public final a3.c_2 onSelect;
    public final List items;
    public final int selectedIndex;
    public final long color;

    public SelectableTabItem(List items, int selectedIndex, a3.c_2 onSelect, long color) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.color = color;
    }

    @Override
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        u.c_2 columnScope = (u.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 1 and 2 of changed are filled in here only when the caller left them zero: 4 if
        // composer.f reports the scope as changed, else 2. Bits 4 and 5 are filled the same way
        // for index, with 32 or 16.
        if ((changed & 6) == 0) {
            changed |= composer.f(columnScope) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // 0x93 is 147 and 146 is 0x92, so a skip needs bit 0 clear and bits 1, 4 and 7 set. For
        // example, changed 146 qualifies, while 148 gives 148 & 147 = 144 and always runs the
        // body.
        if ((changed & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            LrcLine line = (LrcLine) this.items.get(index);
            composer.U(-791998874);
            // idx is 1 only for the selected entry. A non-selected entry targets scale 0.86, with
            // alpha 0.5 within two places of the selection and 0.28 beyond. For example, with
            // selectedIndex 5, index 3 gets 0.5 and index 2 gets 0.28.
            int idx = index == this.selectedIndex ? 1 : 0;
            int dist = Math.abs(index - this.selectedIndex);
            boolean isClose = dist <= 2;
            float scaleTarget = idx != 0 ? 1.0F : 0.86F;
            J.Y0_2 scale = o.h.a(scaleTarget, o.e_2.l(380, 0, null, 6), "s", composer);
            float alphaTarget = idx != 0 ? 1.0F : (isClose ? 0.5F : 0.28F);
            J.Y0_2 alpha = o.h.a(alphaTarget, o.e_2.l(380, 0, null, 6), "a", composer);
            V.l_2 companionModifier = V.l_2.a;
            V.o_2 fillWidth = androidx.compose.foundation.layout.c_2.b(companionModifier, 1.0F);
            composer.U(-164084965);
            // The layer block captures the two animated state objects rather than their values. It
            // is rebuilt only when those objects change or the slot holds the J.l_2.a marker.
            boolean changedBoth = composer.f(scale) | composer.f(alpha);
            Object remembered = composer.K();
            boolean shouldUpdate = changedBoth || remembered == J.l_2.a;
            if (shouldUpdate) {
                Object created = new GraphicsLayerBlock2(scale, alpha);
                composer.e0(created);
                remembered = created;
            }
            a3.c_2 layerBlock = (a3.c_2) remembered;
            composer.p(false);
            V.o_2 clipped = android.support.v4.media.session.b_2.B(androidx.compose.ui.graphics.a_2.a(fillWidth, layerBlock), y.e_2.a(14));
            composer.U(-164081103);
            boolean changedState = composer.f(this.onSelect) | composer.f(line);
            Object energized = composer.K();
            boolean shouldUpdate2 = changedState || energized == J.l_2.a;
            if (shouldUpdate2) {
                Object cb = new ItemClickAction(this.onSelect, 2, line);
                composer.e0(cb);
                energized = cb;
            }
            a3.a_2 tap = (a3.a_2) energized;
            composer.p(false);
            V.o_2 clickable = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(clipped, false, null, tap, 7), 8, 9);
            V.e_2 alignment = V.b_2.w;
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, alignment, composer, 48);
            int compoundKeyHash = composer.P;
            J.o0_2 localMap = composer.m();
            V.o_2 materialized = V.a_2.d(composer, clickable);
            t0.n_2 nodeFactory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, columnPolicy);
            J.d_2.U(composer, t0.i_2.d, localMap);
            t0.h setHash = t0.i_2.f;
            boolean shouldSet = composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(compoundKeyHash));
            if (shouldSet) {
                StringBuilderUtils.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            J.d_2.U(composer, t0.i_2.c, materialized);
            String text = line.text;
            H0.m_2 textStyle = ThemeColors.textStyle;
            long size = B3.d_2.E(20);
            long lh = B3.d_2.E(29);
            // The selected entry uses H0.k_2.o and this.color; every other entry uses H0.k_2.n and
            // ThemeColors.colorPrimary.
            H0.k_2 textDir = idx != 0 ? H0.k_2.o : H0.k_2.n;
            long colorTarget = idx != 0 ? this.color : ThemeColors.colorPrimary;
            G.x_2.b(text, null, colorTarget, size, null, textDir, textStyle, 0L, null, new N0.g_2(3), lh, 0, false, 0, 0, null, null, composer, 1575936, 6, 129426);
            composer.U(-1252114299);
            String tr = line.translation;
            // A null translation emits nothing. Otherwise it is drawn smaller, in this.color at
            // 0.8 via c0.t_2.b when selected, or in ThemeColors.colorSecondary otherwise.
            if (tr != null) {
                long trSize = B3.d_2.E(13);
                long trLh = B3.d_2.E(19);
                long trColor = (idx != 0) ? c0.t_2.b(this.color, 0.8F) : ThemeColors.colorSecondary;
                G.x_2.b(tr, androidx.compose.foundation.layout.a_2.i(companionModifier, 0.0F, 2, 0.0F, 0.0F, 13), trColor, trSize, null, null, null, 0L, null, new N0.g_2(3), trLh, 0, false, 0, 0, null, null, composer, 3120, 6, 129520);
            }
            // These three calls run in reverse order to the U(-1252114299), Y() and U(-791998874)
            // calls above. Dropping or reordering one breaks that pairing.
            composer.p(false);
            composer.p(true);
            composer.p(false);
        }
        return O2.n_2.a;
    }
}
