/*
 * Calls one of two row functions again with a label, an active flag and an action. The
 * constructor's argument order picks the target: (label, active, …) selects mode 1 and SettingsScreens.StatusRow,
 * while (active, label, …) selects mode 0 and PlaylistScreens.syncingRow.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
   public final int mode;
   public final String label;
   public final boolean active;
   public final Function0 action;
   public final int changedFlags;

   public TextContent(String label, boolean active, Function0 action, int changedFlags) {
      this.mode = 1;
      this.label = label;
      this.active = active;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   public TextContent(boolean active, String label, Function0 action, int changedFlags) {
      this.mode = 0;
      this.active = active;
      this.label = label;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentMode = this.mode;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(currentMode) {
      case 0:
         // Both branches pass the same values in the same order, flags first and active last. Both
         // set bit 1 of changedFlags through RecomposeScopeImplKt.updateChangedFlags and ignore changedArg.
         int syncFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         boolean syncActive = this.active;
         String syncLabel = this.label;
         PlaylistScreens.syncingRow(syncFlags, composer, this.action, syncLabel, syncActive);
         return Unit.INSTANCE;
      default:
         int statusFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         String statusLabel = this.label;
         SettingsScreens.StatusRow(statusFlags, composer, this.action, statusLabel, this.active);
         return Unit.INSTANCE;
      }
   }
}
