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
import graphics.ColorKt;
import imaging.PaletteBuilder;
import maps.SwatchMap;
import palette.PaletteResult;
import palette.Swatch;
import palette.SwatchKind;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import widgets.UiKit;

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
    public static final graphics.Color toColor(Integer argb) {
        return argb == null ? null : new graphics.Color(ColorKt.fromArgbInt(argb.intValue()));
    }

    // Derives a mood palette from the bitmap; any failure yields the default palette.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PaletteResult paletteResult;
        try {
            Bitmap bitmap = this.bitmap;
            PaletteBuilder builder = new PaletteBuilder(bitmap);
            builder.maxColors = 16;
            paletteResult = builder.generate();
        } catch (Throwable t) {
            return PaletteDefaults.defaultPalette;
        }
        SwatchMap swatches = paletteResult.swatches;
        try {
            // First seed: the BASE swatch, then the palette's dominant swatch, then
            // ThemeColors.colorError when both are absent.
            Swatch baseSwatch = (Swatch) swatches.get(SwatchKind.BASE);
            graphics.Color base = toColor(baseSwatch == null ? null : new Integer(baseSwatch.population));
            long c1;
            if (base != null) {
                c1 = base.value;
            } else {
                Swatch dominant = paletteResult.dominant;
                graphics.Color dominantColor = toColor(dominant == null ? null : new Integer(dominant.population));
                c1 = dominantColor != null ? dominantColor.value : ThemeColors.colorError;
            }

            // Second seed: SECONDARY, then TERTIARY, then ThemeColors.colorAccent.
            Swatch swatch1 = (Swatch) swatches.get(SwatchKind.SECONDARY);
            graphics.Color color2 = toColor(swatch1 == null ? null : new Integer(swatch1.population));

            long base2;
            if (color2 == null) {
                Swatch swatch2 = (Swatch) swatches.get(SwatchKind.TERTIARY);
                graphics.Color color2b = toColor(swatch2 == null ? null : new Integer(swatch2.population));
                base2 = color2b == null ? ThemeColors.colorAccent : color2b.value;
            } else {
                base2 = color2.value;
            }

            Swatch swatch3 = (Swatch) swatches.get(SwatchKind.ACCENT);
            graphics.Color color3 = toColor(swatch3 == null ? null : new Integer(swatch3.population));
            // The third seed has no theme fallback; without an ACCENT swatch it reuses the first
            // seed.
            long col3 = color3 != null ? color3.value : c1;

            // Each seed is pulled toward Color.base by lerp with a fraction between 0.8 and 0.86,
            // so the three outputs keep only a trace of their source colour.
            long fg = ColorKt.lerp(base2, graphics.Color.base, 0.8f);
            long b1 = ColorKt.lerp(col3, graphics.Color.base, 0.82f);
            long b2 = ColorKt.lerp(c1, graphics.Color.base, 0.86f);

            int intColor = ColorKt.toArgbInt(c1);
            float[] hsv = new float[3];
            Color.colorToHSV(intColor, hsv);
            // Saturation is capped at 0.35 and brightness kept within 0.45 to 0.82; a seed with
            // HSV (hue, 0.9, 0.3) comes out as (hue, 0.35, 0.45), with the hue unchanged.
            hsv[1] = RangesKt.coerceAtMost(hsv[1], 0.35f);
            hsv[2] = RangesKt.coerceIn(hsv[2], 0.45f, 0.82f);
            long f2 = ColorKt.fromArgbInt(Color.HSVToColor(hsv));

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
