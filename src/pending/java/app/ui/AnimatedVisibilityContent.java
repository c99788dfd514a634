/*
 * Draws MusicPromoKt.TabBar with the selected tab, the palette's accent colour and the select
 * callback, passing 384 as its flags.
 */
package app.ui;

public final class AnimatedVisibilityContent implements a3.f_2 {
   public final int selectedTab;
   public final MoodPalette palette;
   public final a3.c_2 onSelect;

   public AnimatedVisibilityContent(int selectedTab, MoodPalette palette, a3.c_2 onSelect) {
      this.selectedTab = selectedTab;
      this.palette = palette;
      this.onSelect = onSelect;
   }

   @Override
   public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
      n.k_2 scope = (n.k_2)scopeArg;
      J.p_2 composer = (J.p_2)composerArg;
      ((Number)changedArg).intValue();
      // The scope is only passed to b3.i_2.e with its receiver name and is not used otherwise.
      // changedArg is read and discarded.
      b3.i_2.e(scope, "$this$AnimatedVisibility");
      MusicPromoKt.TabBar(this.selectedTab, this.palette.accent, this.onSelect, composer, 384);
      return O2.n_2.a;
   }
}
