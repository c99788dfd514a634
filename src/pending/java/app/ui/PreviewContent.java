/*
 * Calls PlaylistScreens.syncButton again with the enabled flag and click action captured at
 * construction. changedArg is ignored, and changedFlags is passed with bit 1 set through J.d_2.X.
 */
package app.ui;

public final class PreviewContent implements a3.e_2 {
   public final boolean enabled;
   public final a3.a_2 onClick;
   public final int changedFlags;

   public PreviewContent(boolean enabled, a3.a_2 onClick, int changedFlags) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2)composerArg;
      ((Integer)changedArg).intValue();
      int flags = J.d_2.X(this.changedFlags | 1);
      PlaylistScreens.syncButton(this.enabled, this.onClick, composer, flags);
      return O2.n_2.a;
   }
}
