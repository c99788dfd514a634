/*
 * Canvas draw lambda that paints a soft glow in the captured colour, then a smaller core from
 * Color.base, both centred at half the width and 40% of the height.
 */
package app.ui;

import app.recap.RecapUtils;
import kotlin.Unit;
import brush.BrushKt;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionsKt2;
import drawing.DrawScope;
import functions.ComposableLambda;
import geometry.Size;
import graphics.Color;

public final class OrbGlowDraw implements ComposableLambda {

    public final long $color;

    public OrbGlowDraw(long color) {
        this.$color = color;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope drawScope = (DrawScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long j = RecapUtils.packFloatPairAlt(Size.width(drawScope.getSize()) / 2, Size.height(drawScope.getSize()) * 0.4f);
        long c = this.$color;
        Color colorObj1 = new Color(Color.copyAlpha(c, 0.3f));
        Color colorObj2 = new Color(Color.copyAlpha(c, 0.1f));
        Color colorObj3 = new Color(Color.transparent);
        // Outer halo with a radius of 0.62 of the height, fading from alpha 0.3 through 0.1 to
        // transparent; a 200 px tall canvas gives centre y 80 and radius 124.
        DrawScope.drawCircle(drawScope, BrushKt.radialGradient(CollectionsKt2.listOf(colorObj1, colorObj2, colorObj3), j, Size.height(drawScope.getSize()) * 0.62f, 8), Size.height(drawScope.getSize()) * 0.62f, j);
        Color colorObj4 = new Color(Color.copyAlpha(Color.base, 0.9f));
        Color colorObj5 = new Color(Color.copyAlpha(Color.base, 0.0f));
        // The inner core, at 0.3 of the height and alpha 0.9 fading to 0, is drawn second so it
        // sits over the halo.
        DrawScope.drawCircle(drawScope, BrushKt.radialGradient(CollectionsKt2.listOf(colorObj4, colorObj5), j, Size.height(drawScope.getSize()) * 0.3f, 8), Size.height(drawScope.getSize()) * 0.3f, j);
        return Unit.INSTANCE;
    }
}
