/*
 * Builds a share panel through the composer: first a row of two tab chips bound to selectedState,
 * then the bitmap as an image, then a footer row with a colored dot, a fixed note and a share
 * button. Each tab pairs a Boolean with a label, and clicking a chip runs a ValueSetterAction that
 * is given that Boolean and selectedState. Both rows go through the same sequence of composer
 * calls before their children are emitted, and composer.p(true) closes each row. The share action
 * captures context, the same bitmap instance that is shown, and selectedState.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Iterator;

import app.core.PlayerUi;
import app.music.Recap;

/**
 * The fields are set once in the constructor and read on every call to h. The same instance
 * therefore always renders the same bitmap, recap and dot color.
 */
public final class SharePanel implements a3.e_2 {
   public final Bitmap bitmap;
   public final Recap recap;
   public final J.d0_2 selectedState;
   public final long dotColor;
   public final Context context;

   public SharePanel(Bitmap bitmap, Recap recap, J.d0_2 selectedState, long dotColor, Context context) {
      this.bitmap = bitmap;
      this.recap = recap;
      this.selectedState = selectedState;
      this.dotColor = dotColor;
      this.context = context;
   }

   /**
    * Runs a full composition pass unless the skip test below passes. It always returns O2.n_2.a.
    */
   @Override
   public final Object h(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2) composerArg;
      // The body is skipped only when the low two bits of changedArg are exactly 2 and
      // composer.B() returns true, and then composer.P() is the only call made. For example,
      // changedArg 6 has low bits 2 and can skip, while 7 has low bits 3 and always builds.
      if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
         V.l_2 modifier = V.l_2.a;
         V.o_2 tabRowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 0.0F,
               0.0F, 0.0F, 12, 7);
         // The single value 6 is used three times: as the gap given to t.i_2.g for the tab row, as
         // the second padding argument of each chip, and as the size of the footer dot.
         float spacing = 6;
         t.N_2 tabRowPolicy = t.M_2.a(t.i_2.g(spacing), V.b_2.t, composer, 6);
         int tabRowKey = composer.P;
         J.o0_2 tabRowLocals = composer.m();
         V.o_2 tabRowMaterialized = V.a_2.d(composer, tabRowModifier);
         t0.j_2.i.getClass();
         t0.n_2 tabRowFactory = t0.i_2.b;
         composer.Y();
         if (composer.O) {
            composer.l(tabRowFactory);
         } else {
            composer.h0();
         }

         J.d_2.U(composer, t0.i_2.e, tabRowPolicy);
         J.d_2.U(composer, t0.i_2.d, tabRowLocals);
         t0.h tabRowSetKey = t0.i_2.f;
         // The row key is written again only when composer.O is true or the value from
         // composer.K() does not match tabRowKey under b3.i_2.a.
         if (composer.O || !b3.i_2.a(composer.K(), tabRowKey)) {
            A3.b_2.q(tabRowKey, composer, tabRowKey, tabRowSetKey);
         }

         J.d_2.U(composer, t0.i_2.c, tabRowMaterialized);
         // This group stays open for the whole tab loop and is closed by the composer.p(false)
         // after the loop.
         composer.U(-1606805046);
         O2.g_2[] tabs = new O2.g_2[2];
         Boolean weekTab = Boolean.FALSE;
         tabs[0] = new O2.g_2(weekTab, "\u672c\u5468");
         Boolean recapTab = Boolean.TRUE;
         // The first tab's label is fixed. The second tab's label is computed by j3.i_2.s0 from
         // recap.label and a fixed string.
         String recapLabel = j3.i_2.s0(recap.label, "\u542c\u6b4c");
         tabs[1] = new O2.g_2(recapTab, recapLabel);
         Iterator iterator = P2.m_2.m0(tabs).iterator();
         B1.C_2 rectangle;
         J.X_2 empty;
         J.d0_2 selected;
         // empty, selected and rectangle are assigned before the exit test, so they are set even
         // on the final pass. The footer code after the loop relies on them.
         while (true) {
            boolean hasNext = iterator.hasNext();
            empty = J.l_2.a;
            selected = this.selectedState;
            rectangle = c0.o_2.a_3;
            if (!hasNext) {
               break;
            }

            O2.g_2 tab = (O2.g_2) iterator.next();
            boolean tabValue = (Boolean) tab.k;
            String tabLabel = (String) tab.l;
            int isSelected;
            // The tabs carry FALSE and TRUE, so exactly one chip matches the Boolean in
            // selectedState and is marked selected.
            if (tabValue == ((Boolean) selected.getValue()).booleanValue()) {
               isSelected = 1;
            } else {
               isSelected = 0;
            }

            long fontSize = PlayerUi.intSp(13);
            // The selected chip gets colorPrimary text and a background from c0.t_2.b with 0.8F.
            // The other chip gets colorTertiary text and c0.t_2.f.
            long textColor = isSelected != 0 ? ThemeColors.colorPrimary : ThemeColors.colorTertiary;
            V.o_2 chipModifier = androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(modifier, y.e_2.a(999)),
                  isSelected != 0 ? c0.t_2.b(c0.t_2.c, 0.8F) : c0.t_2.f, rectangle);
            composer.U(-2087427844);
            boolean changed = composer.g(tabValue);
            Object onClickSlot = composer.K();
            // A new ValueSetterAction is built and stored only when composer.g(tabValue) returns
            // true or the slot holds J.l_2.a. Otherwise the stored action is reused.
            if (changed || onClickSlot == empty) {
               onClickSlot = new ValueSetterAction(tabValue, selected, 1);
               composer.e0(onClickSlot);
            }

            a3.a_2 onClick = (a3.a_2) onClickSlot;
            composer.p(false);
            G.x_2.b(tabLabel,
                  androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(chipModifier, false, null, onClick,
                  7), 14, spacing), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                  0, 131056);
         }

         composer.p(false);
         composer.p(true);
         Bitmap bitmap;
         // The bitmap is also kept in a local so the share action below captures the same instance
         // that is drawn. The modifier is full width, takes 0.75F, and is clipped with
         // y.e_2.a(16).
         PlayerUi.image(new c0.g_2(bitmap = this.bitmap), null,
               android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.b(modifier,
               1.0F), 0.75F), y.e_2.a(16)), r0.i_2.b, null, composer, 24624, 232);
         V.o_2 footerModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F),
               0.0F, 14, 0.0F, 0.0F, 13);
         t.O_2 arrangement = t.i_2.a;
         t.N_2 footerPolicy = t.M_2.a(new t.f_2(10, new t.h(2, 1)), V.b_2.u, composer, 54);
         int footerKey = composer.P;
         J.o0_2 footerLocals = composer.m();
         V.o_2 footerMaterialized = V.a_2.d(composer, footerModifier);
         t0.j_2.i.getClass();
         t0.n_2 footerFactory = t0.i_2.b;
         composer.Y();
         if (composer.O) {
            composer.l(footerFactory);
         } else {
            composer.h0();
         }

         J.d_2.U(composer, t0.i_2.e, footerPolicy);
         J.d_2.U(composer, t0.i_2.d, footerLocals);
         t0.h footerSetKey = t0.i_2.f;
         if (composer.O || !b3.i_2.a(composer.K(), footerKey)) {
            A3.b_2.q(footerKey, composer, footerKey, footerSetKey);
         }

         J.d_2.U(composer, t0.i_2.c, footerMaterialized);
         // The dot is sized with the shared value 6, clipped with y.e_2.a and filled with
         // dotColor.
         t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifier,
               spacing), y.e_2.a), dotColor, rectangle), composer, 0);
         long noteSize = PlayerUi.doubleSp(11.5);
         long noteColor = ThemeColors.colorTertiary;
         G.x_2.b("\u6240\u6709\u97f3\u4e50 App \u5408\u5728\u4e00\u8d77\u7b97\uff0c\u53ea\u5728\u624b\u673a\u91cc",
               t.O_2.g(modifier), noteColor, noteSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
               131056);
         long shareColor = ThemeColors.colorError;
         composer.U(-1606771512);
         Context context = this.context;
         // The bitwise | makes both composer.h calls run on every pass, where || would skip the
         // second once the first returns true.
         boolean changed = composer.h(context) | composer.h(bitmap);
         Object onShareSlot = composer.K();
         if (changed || onShareSlot == empty) {
            // The share action also receives selectedState along with context and bitmap.
            onShareSlot = new ShareAction(context, bitmap, selected, 3);
            composer.e0(onShareSlot);
         }

         a3.a_2 onShare = (a3.a_2) onShareSlot;
         composer.p(false);
         android.support.v4.media.session.b_2.l("\u5206\u4eab", false, shareColor, onShare, composer, 390, 2);
         composer.p(true);
      } else {
         composer.P();
      }

      return O2.n_2.a;
   }
}
