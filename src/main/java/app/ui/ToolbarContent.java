/*
 * Calls PlaylistScreens.searchBar again with the text, hint and change callback captured at
 * construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
   public final String text;
   public final String hint;
   public final Function1 onChange;
   public final int changedFlags;
   public final int defaultFlags;

   public ToolbarContent(String text, String hint, Function1 onChange, int changedFlags, int defaultFlags) {
      this.text = text;
      this.hint = hint;
      this.onChange = onChange;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // changedArg is discarded. changedFlags is passed with bit 1 set through RecomposeScopeImplKt.updateChangedFlags, while
      // defaultFlags is passed on unchanged.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      PlaylistScreens.searchBar(this.text, this.hint, this.onChange, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
