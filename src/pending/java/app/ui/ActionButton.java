/*
 * Re-invokes the button composable b_2.l with the label, enabled flag, color, click action and
 * defaults captured at construction. The incoming changedArg is only null-checked through getClass
 * and is otherwise ignored.
 */
package app.ui;

public final class ActionButton implements a3.e_2 {
   public final String label;
   public final boolean enabled;
   public final long color;
   public final a3.a_2 onClick;
   public final int changed;
   public final int defaults;

   public ActionButton(String label, boolean enabled, long color, a3.a_2 onClick, int changed, int defaults) {
      this.label = label;
      this.enabled = enabled;
      this.color = color;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2) composerArg;
      ((Integer) changedArg).getClass();
      // The stored changed value always has bit 1 set before J.d_2.X is applied. For example, 390
      // becomes 391.
      int flags = J.d_2.X(this.changed | 1);
      android.support.v4.media.session.b_2.l(this.label, this.enabled, this.color, this.onClick, composer, flags, this.defaults);
      return O2.n_2.a;
   }
}
