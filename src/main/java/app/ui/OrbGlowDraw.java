/*
 * Canvas draw lambda that paints a soft glow in the captured colour, then a smaller core from
 * UiCompat.colorWhite(), both centred at half the width and 40% of the height.
 */
package app.ui;

import androidx.compose.ui.geometry.OffsetKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.compose.ui.graphics.Color;

public final class OrbGlowDraw implements Function1 {

    public final long $color;

    public OrbGlowDraw(long color) {
        this.$color = color;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope drawScope = (DrawScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long j = OffsetKt.Offset(InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(drawScope)) / 2, InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope)) * 0.4f);
        long c = this.$color;
        Color colorObj1 = UiCompat.colorBox(UiCompat.colorCopyAlpha(c, 0.3f));
        Color colorObj2 = UiCompat.colorBox(UiCompat.colorCopyAlpha(c, 0.1f));
        Color colorObj3 = UiCompat.colorBox(UiCompat.colorTransparent());
        // Outer halo with a radius of 0.62 of the height, fading from alpha 0.3 through 0.1 to
        // transparent; a 200 px tall canvas gives centre y 80 and radius 124.
        UiCompat.drawCircleBrush(drawScope, UiCompat.brushRadial(CollectionsKt.listOf(new Color[]{colorObj1, colorObj2, colorObj3}), j, InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope)) * 0.62f), InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope)) * 0.62f, j);
        Color colorObj4 = UiCompat.colorBox(UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.9f));
        Color colorObj5 = UiCompat.colorBox(UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.0f));
        // The inner core, at 0.3 of the height and alpha 0.9 fading to 0, is drawn second so it
        // sits over the halo.
        UiCompat.drawCircleBrush(drawScope, UiCompat.brushRadial(CollectionsKt.listOf(new Color[]{colorObj4, colorObj5}), j, InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope)) * 0.3f), InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope)) * 0.3f, j);
        return Unit.INSTANCE;
    }
}
