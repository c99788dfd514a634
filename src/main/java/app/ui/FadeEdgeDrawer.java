/*
 * Draws the content, then lays a gradient over it that is transparent at both ends and opaque
 * between them. Each fade length is scaled by scope.R and turned into a fraction of the extent
 * read from UiCompat.drawSize(scope).
 */
package app.ui;

import androidx.compose.ui.util.InlineClassHelperKt;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.ui.UiCompat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class FadeEdgeDrawer implements Function1 {
   public final float fadeStart;
   public final float fadeEnd;

   public FadeEdgeDrawer(float fadeStart, float fadeEnd) {
      this.fadeStart = fadeStart;
      this.fadeEnd = fadeEnd;
   }

   @Override
   public final Object invoke(Object value) {
      ContentDrawScope scope = (ContentDrawScope)value;
      Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
      scope.drawContent();
      float extent = InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(scope));
      // A zero or negative extent skips the gradient, which also avoids dividing by zero. Both
      // fractions have bounds 0 and 0.5, so start never passes 1 - end and the stops stay in
      // order. For example, an extent of 200 and a scaled fadeStart of 30 give a stop at 0.15.
      if(!(extent <= 0.0F)) {
         float start = RangesKt.coerceIn(UiCompat.toPx(scope, this.fadeStart) / extent, 0.0F, 0.5F);
         float end = RangesKt.coerceIn(UiCompat.toPx(scope, this.fadeEnd) / extent, 0.0F, 0.5F);
         // Transparent at both edges, opaque in between.
         Pair[] stops = new Pair[]{new Pair(Float.valueOf(0.0F), UiCompat.colorBox(UiCompat.colorTransparent())), new Pair(Float.valueOf(start), UiCompat.colorBox(UiCompat.colorBlack())), new Pair(Float.valueOf(1.0F - end), UiCompat.colorBox(UiCompat.colorBlack())), new Pair(Float.valueOf(1.0F), UiCompat.colorBox(UiCompat.colorTransparent()))};
         UiCompat.drawRectBrushDstIn(scope, UiCompat.brushVerticalStops(stops));
      }

      return Unit.INSTANCE;
   }
}
