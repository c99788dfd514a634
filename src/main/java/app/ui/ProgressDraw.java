/*
 * Canvas draw lambda for a horizontal progress bar at mid-height. It draws a faint full-width
 * track, then a gradient fill up to the given fraction of the width, then a knob with a glow at
 * the end of the fill.
 */
package app.ui;

import androidx.compose.runtime.MutableState;




import androidx.compose.ui.geometry.OffsetKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.compose.ui.graphics.Color;

public final class ProgressDraw implements Function1 {

    public final float $fraction;

    public final long $color;

    public final MutableState rendered;

    public ProgressDraw(float fraction, long color, MutableState rendered) {
        this.$fraction = fraction;
        this.$color = color;
        this.rendered = rendered;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope drawScope = (DrawScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float mid = InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope)) / 2;
        // Fraction is used unclamped; 0.5 on a 300 px wide canvas puts the end at 150, and values
        // outside 0 to 1 place the end beyond the track.
        float end = InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(drawScope)) * this.$fraction;

        // The track uses the colour at 18% alpha and spans the full width, so the fill drawn next
        // covers its left part.
        UiCompat.drawLineColor(drawScope, UiCompat.colorCopyAlpha(this.$color, 0.18f), OffsetKt.Offset(0.0f, mid), OffsetKt.Offset(InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(drawScope)), mid), UiCompat.toPx(drawScope, 3), 1);
        long colorSurface = ThemeColors.colorSurface;
        Color colorObj1 = UiCompat.colorBox(colorSurface);
        Color colorObj2 = UiCompat.colorBox(this.$color);
        long a = OffsetKt.Offset(0.0f, mid);
        long b = OffsetKt.Offset(end, mid);
        float stroke = UiCompat.toPx(drawScope, 3);
        // The fill fades from the surface colour at the left edge to the full colour at the knob.
        UiCompat.drawLineBrush(drawScope, UiCompat.brushHorizontal(CollectionsKt.listOf(colorObj1, colorObj2)), a, b, stroke, 1);
        long offset = OffsetKt.Offset(end, mid);
        // The glow grows from 8 to 11 whenever the rendered state holds any non-null value.
        float glowRadius = UiCompat.toPx(drawScope, (Float) this.rendered.getValue() != null ? (float) 11 : (float) 8);
        UiCompat.drawCircleColor(drawScope, UiCompat.colorCopyAlpha(this.$color, 0.25f), glowRadius, offset, null);
        float coreRadius = UiCompat.toPx(drawScope, 4.5f);
        UiCompat.drawCircleColor(drawScope, this.$color, coreRadius, offset, null);
        return Unit.INSTANCE;
    }
}
