/*
 * Calls PlaylistScreens.searchBar again with the text, hint and change callback captured at
 * construction.
 */
package app.ui;

public final class ToolbarContent implements a3.e_2 {
   public final String text;
   public final String hint;
   public final a3.c_2 onChange;
   public final int changedFlags;
   public final int defaultFlags;

   public ToolbarContent(String text, String hint, a3.c_2 onChange, int changedFlags, int defaultFlags) {
      this.text = text;
      this.hint = hint;
      this.onChange = onChange;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is discarded. changedFlags is passed with bit 1 set through J.d_2.X, while
      // defaultFlags is passed on unchanged.
      int flags = J.d_2.X(this.changedFlags | 1);
      PlaylistScreens.searchBar(this.text, this.hint, this.onChange, composer, flags, this.defaultFlags);
      return O2.n_2.a;
   }
}
