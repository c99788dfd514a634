/*
 * Turns a bitmap into a four-colour MoodPalette inside a coroutine. invoke builds a fresh job for
 * the given scope through create and runs invokeSuspend on it. That call generates a palette of at
 * most 16 colours, picks three seed colours from the swatch map with fixed fallbacks, and derives
 * the result from them. If generation or any later step fails, it falls back to
 * PaletteDefaults.defaultPalette.
 */
package app.ui;

import kotlin.ranges.RangesKt;

import kotlin.ResultKt;

import android.graphics.Bitmap;
import android.graphics.Color;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BitmapPaletteJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bitmap bitmap;

    public BitmapPaletteJob(Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        return ((BitmapPaletteJob) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Null in gives null out, so each swatch lookup can chain its fallback on a null check;
     * otherwise the int is read as packed ARGB through ColorKt.fromArgbInt.
     */
    public static final androidx.compose.ui.graphics.Color toColor(Integer argb) {
        return argb == null ? null : UiCompat.colorBox(ColorKt.Color(argb.intValue()));
    }

    // Derives a mood palette from the bitmap; any failure yields the default palette.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Palette paletteResult;
        try {
            Bitmap bitmap = this.bitmap;
            Palette.Builder builder = new Palette.Builder(bitmap);
            builder.maximumColorCount(16);
            paletteResult = builder.generate();
        } catch (Throwable t) {
            return PaletteDefaults.defaultPalette;
        }
        Palette swatches = paletteResult;
        try {
            // First seed: the BASE swatch, then the palette's dominant swatch, then
            // ThemeColors.colorError when both are absent.
            Palette.Swatch baseSwatch = (Palette.Swatch) swatches.getSwatchForTarget(Target.VIBRANT);
            androidx.compose.ui.graphics.Color base = toColor(baseSwatch == null ? null : new Integer(baseSwatch.getRgb()));
            long c1;
            if (base != null) {
                c1 = UiCompat.colorUnbox(base);
            } else {
                Palette.Swatch dominant = paletteResult.getDominantSwatch();
                androidx.compose.ui.graphics.Color dominantColor = toColor(dominant == null ? null : new Integer(dominant.getRgb()));
                c1 = dominantColor != null ? UiCompat.colorUnbox(dominantColor) : ThemeColors.colorError;
            }

            // Second seed: SECONDARY, then TERTIARY, then ThemeColors.colorAccent.
            Palette.Swatch swatch1 = (Palette.Swatch) swatches.getSwatchForTarget(Target.LIGHT_VIBRANT);
            androidx.compose.ui.graphics.Color color2 = toColor(swatch1 == null ? null : new Integer(swatch1.getRgb()));

            long base2;
            if (color2 == null) {
                Palette.Swatch swatch2 = (Palette.Swatch) swatches.getSwatchForTarget(Target.LIGHT_MUTED);
                androidx.compose.ui.graphics.Color color2b = toColor(swatch2 == null ? null : new Integer(swatch2.getRgb()));
                base2 = color2b == null ? ThemeColors.colorAccent : UiCompat.colorUnbox(color2b);
            } else {
                base2 = UiCompat.colorUnbox(color2);
            }

            Palette.Swatch swatch3 = (Palette.Swatch) swatches.getSwatchForTarget(Target.MUTED);
            androidx.compose.ui.graphics.Color color3 = toColor(swatch3 == null ? null : new Integer(swatch3.getRgb()));
            // The third seed has no theme fallback; without an ACCENT swatch it reuses the first
            // seed.
            long col3 = color3 != null ? UiCompat.colorUnbox(color3) : c1;

            // Each seed is pulled toward Color.base by lerp with a fraction between 0.8 and 0.86,
            // so the three outputs keep only a trace of their source colour.
            long fg = UiCompat.colorLerp(base2, UiCompat.colorWhite(), 0.8f);
            long b1 = UiCompat.colorLerp(col3, UiCompat.colorWhite(), 0.82f);
            long b2 = UiCompat.colorLerp(c1, UiCompat.colorWhite(), 0.86f);

            int intColor = UiCompat.colorToArgb(c1);
            float[] hsv = new float[3];
            Color.colorToHSV(intColor, hsv);
            // Saturation is capped at 0.35 and brightness kept within 0.45 to 0.82; a seed with
            // HSV (hue, 0.9, 0.3) comes out as (hue, 0.35, 0.45), with the hue unchanged.
            hsv[1] = RangesKt.coerceAtMost(hsv[1], 0.35f);
            hsv[2] = RangesKt.coerceIn(hsv[2], 0.45f, 0.82f);
            long f2 = ColorKt.Color(Color.HSVToColor(hsv));

            return new MoodPalette(fg, b1, b2, f2);
        } catch (Throwable t) {
        }
        return PaletteDefaults.defaultPalette;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BitmapPaletteJob job = new BitmapPaletteJob(this.bitmap, completion);
        return job;
    }
}
