/*
 * Calls one of two row functions again with a label, an active flag and an action. The
 * constructor's argument order picks the target: (label, active, …) selects mode 1 and C2.b_2.a,
 * while (active, label, …) selects mode 0 and PlaylistScreens.syncingRow.
 */
package app.ui;

public final class TextContent implements a3.e_2 {
   public final int mode;
   public final String label;
   public final boolean active;
   public final a3.a_2 action;
   public final int changedFlags;

   public TextContent(String label, boolean active, a3.a_2 action, int changedFlags) {
      this.mode = 1;
      this.label = label;
      this.active = active;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   public TextContent(boolean active, String label, a3.a_2 action, int changedFlags) {
      this.mode = 0;
      this.active = active;
      this.label = label;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      int currentMode = this.mode;
      J.p_2 composer = (J.p_2)composerArg;
      ((Integer)changedArg).intValue();
      switch(currentMode) {
      case 0:
         // Both branches pass the same values in the same order, flags first and active last. Both
         // set bit 1 of changedFlags through J.d_2.X and ignore changedArg.
         int syncFlags = J.d_2.X(this.changedFlags | 1);
         boolean syncActive = this.active;
         String syncLabel = this.label;
         PlaylistScreens.syncingRow(syncFlags, composer, this.action, syncLabel, syncActive);
         return O2.n_2.a;
      default:
         int statusFlags = J.d_2.X(this.changedFlags | 1);
         String statusLabel = this.label;
         C2.b_2.a(statusFlags, composer, this.action, statusLabel, this.active);
         return O2.n_2.a;
      }
   }
}
