/*
 * Draws MusicPromoKt.TabBar with the selected tab, the palette's accent colour and the select
 * callback, passing 384 as its flags.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityContent implements Function3 {
   public final int selectedTab;
   public final MoodPalette palette;
   public final Function1 onSelect;

   public AnimatedVisibilityContent(int selectedTab, MoodPalette palette, Function1 onSelect) {
      this.selectedTab = selectedTab;
      this.palette = palette;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The scope is only passed to Intrinsics.checkNotNullParameter with its receiver name and is not used otherwise.
      // changedArg is read and discarded.
      Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
      MusicPromoKt.TabBar(this.selectedTab, this.palette.accent, this.onSelect, composer, 384);
      return Unit.INSTANCE;
   }
}
