/*
 * Draws the content, then lays a gradient over it that is transparent at both ends and opaque
 * between them. Each fade length is scaled by scope.R and turned into a fraction of the extent
 * read from scope.k.b().
 */
package app.ui;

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
   public final Object a(Object value) {
      ContentDrawScope scope = (ContentDrawScope)value;
      Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
      scope.c();
      float extent = b0.f_2.b(scope.k.b());
      // A zero or negative extent skips the gradient, which also avoids dividing by zero. Both
      // fractions have bounds 0 and 0.5, so start never passes 1 - end and the stops stay in
      // order. For example, an extent of 200 and a scaled fadeStart of 30 give a stop at 0.15.
      if(!(extent <= 0.0F)) {
         float start = RangesKt.coerceIn(scope.R(this.fadeStart) / extent, 0.0F, 0.5F);
         float end = RangesKt.coerceIn(scope.R(this.fadeEnd) / extent, 0.0F, 0.5F);
         // Transparent at both edges, opaque in between.
         Pair[] stops = new Pair[]{new Pair(Float.valueOf(0.0F), UiCompat.colorBox(UiCompat.colorTransparent())), new Pair(Float.valueOf(start), UiCompat.colorBox(UiCompat.colorBlack())), new Pair(Float.valueOf(1.0F - end), UiCompat.colorBox(UiCompat.colorBlack())), new Pair(Float.valueOf(1.0F), UiCompat.colorBox(UiCompat.colorTransparent()))};
         e0.d_2.p(scope, B1.C_2.Q(stops), 0L, 0L, 0.0F, null, 6, 62);
      }

      return Unit.INSTANCE;
   }
}
