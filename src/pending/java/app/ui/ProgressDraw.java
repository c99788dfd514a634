/*
 * Canvas draw lambda for a horizontal progress bar at mid-height. It draws a faint full-width
 * track, then a gradient fill up to the given fraction of the width, then a knob with a glow at
 * the end of the fill.
 */
package app.ui;

import androidx.compose.runtime.MutableState;




import app.recap.RecapUtils;
import kotlin.Unit;
import brush.BrushKt;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionsKt2;
import drawing.DrawScope;
import functions.ComposableLambda;
import geometry.Size;
import graphics.Color;

public final class ProgressDraw implements ComposableLambda {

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
        float mid = Size.height(drawScope.getSize()) / 2;
        // Fraction is used unclamped; 0.5 on a 300 px wide canvas puts the end at 150, and values
        // outside 0 to 1 place the end beyond the track.
        float end = Size.width(drawScope.getSize()) * this.$fraction;

        // The track uses the colour at 18% alpha and spans the full width, so the fill drawn next
        // covers its left part.
        DrawScope.drawLine(drawScope, Color.copyAlpha(this.$color, 0.18f), RecapUtils.packFloatPairAlt(0.0f, mid), RecapUtils.packFloatPairAlt(Size.width(drawScope.getSize()), mid), drawScope.toPx(3), 1, 480);
        long colorSurface = ThemeColors.colorSurface;
        Color colorObj1 = new Color(colorSurface);
        Color colorObj2 = new Color(this.$color);
        long a = RecapUtils.packFloatPairAlt(0.0f, mid);
        long b = RecapUtils.packFloatPairAlt(end, mid);
        float stroke = drawScope.toPx(3);
        // The fill fades from the surface colour at the left edge to the full colour at the knob.
        DrawScope.drawLine(drawScope, BrushKt.horizontalGradient(CollectionsKt2.listOf(colorObj1, colorObj2)), a, b, stroke, 1, 0.0f, 480);
        long offset = RecapUtils.packFloatPairAlt(end, mid);
        // The glow grows from 8 to 11 whenever the rendered state holds any non-null value.
        float glowRadius = drawScope.toPx((Float) this.rendered.getValue() != null ? (float) 11 : (float) 8);
        DrawScope.drawCircle(drawScope, Color.copyAlpha(this.$color, 0.25f), glowRadius, offset, null, 120);
        float coreRadius = drawScope.toPx(4.5f);
        DrawScope.drawCircle(drawScope, this.$color, coreRadius, offset, null, 120);
        return Unit.INSTANCE;
    }
}
