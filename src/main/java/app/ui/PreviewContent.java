/*
 * Calls PlaylistScreens.syncButton again with the enabled flag and click action captured at
 * construction. changedArg is ignored, and changedFlags is passed with bit 1 set through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
   public final boolean enabled;
   public final Function0 onClick;
   public final int changedFlags;

   public PreviewContent(boolean enabled, Function0 onClick, int changedFlags) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      PlaylistScreens.syncButton(this.enabled, this.onClick, composer, flags);
      return Unit.INSTANCE;
   }
}
