/*
 * Draws the content, then a gradient that stays opaque and turns transparent over the last
 * stretch. The length of that stretch is fadeWidth scaled by scope.R, as a fraction of the extent
 * from UiCompat.drawSize(scope). The gradient is built by hand as a linear gradient from a color list and a position
 * list.
 */
package app.ui;

import androidx.compose.ui.util.InlineClassHelperKt;

import androidx.compose.ui.geometry.OffsetKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.ui.UiCompat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Arrays;

public final class FadeGradientDrawer implements Function1 {
   public final float fadeWidth;

   public FadeGradientDrawer(float fadeWidth) {
      this.fadeWidth = fadeWidth;
   }

   @Override
   public final Object invoke(Object value) {
      ContentDrawScope scope = (ContentDrawScope)value;
      Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
      scope.drawContent();
      float extent = InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(scope));
      if(!(extent <= 0.0F)) {
         // The fraction has bounds 0 and 0.5, so the last opaque stop at 1 - fade lies between 0.5
         // and 1. For example, an extent of 400 and a scaled width of 40 give fade 0.1 and a stop
         // at 0.9.
         float fade = RangesKt.coerceIn(UiCompat.toPx(scope, this.fadeWidth) / extent, 0.0F, 0.5F);
         // Opaque up to the fading edge, transparent at the end.
         Pair[] stops = new Pair[]{new Pair(Float.valueOf(0.0F), UiCompat.colorBox(UiCompat.colorBlack())), new Pair(Float.valueOf(1.0F - fade), UiCompat.colorBox(UiCompat.colorBlack())), new Pair(Float.valueOf(1.0F), UiCompat.colorBox(UiCompat.colorTransparent()))};
         Pair[] copy = Arrays.copyOf(stops, 3);
         long startOffset = OffsetKt.Offset(0.0F, 0.0F);
         long endOffset = OffsetKt.Offset(Float.POSITIVE_INFINITY, 0.0F);
         // Splits the three pairs into two lists of the same length and order, so the color at
         // index i belongs to the position at index i.
         ArrayList colors = new ArrayList<>(copy.length);
         for(int index = 0; index < copy.length; index++) {
            long color = UiCompat.colorUnbox((Color)copy[index].getSecond());
            colors.add(UiCompat.colorBox(color));
         }

         ArrayList positions = new ArrayList<>(copy.length);
         for(int index = 0; index < copy.length; index++) {
            positions.add(Float.valueOf(((Number)copy[index].getFirst()).floatValue()));
         }

         UiCompat.drawRectBrushDstIn(scope, UiCompat.brushLinearStops(colors, positions, startOffset, endOffset));
      }

      return Unit.INSTANCE;
   }
}
