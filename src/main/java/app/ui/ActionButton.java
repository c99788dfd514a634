/*
 * Re-invokes the button composable SettingsScreens.PillButton with the label, enabled flag, color, click action and
 * defaults captured at construction. The incoming changedArg is only null-checked through getClass
 * and is otherwise ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;




import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButton implements Function2 {
   public final String label;
   public final boolean enabled;
   public final long color;
   public final Function0 onClick;
   public final int changed;
   public final int defaults;

   public ActionButton(String label, boolean enabled, long color, Function0 onClick, int changed, int defaults) {
      this.label = label;
      this.enabled = enabled;
      this.color = color;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The stored changed value always has bit 1 set before RecomposeScopeImplKt.updateChangedFlags is applied. For example, 390
      // becomes 391.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      SettingsScreens.PillButton(this.label, this.enabled, this.color, this.onClick, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
