/*
 * Draws one frame of a radial visualiser around (s0, s1): a glow disc, 120 rays of dots whose
 * length follows a spectrum array or a synthetic wave, and short-lived sparks thrown from long
 * rays. State survives between frames only in caller-owned objects. history[0] keeps the previous
 * phase, from which the frame delta is derived, and is written back every call. The sparks list
 * gains new Spark objects during the ray loop, and each is then moved, aged, drawn or removed in
 * the second loop. Sparks advance only by the measured delta, so motion tracks phase rather than
 * call rate.
 */
package app.ui;

import androidx.compose.ui.util.InlineClassHelperKt;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.random.Random;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.ui.UiCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParticleWaveDrawer implements Function1 {
    public final MutableFloatState active;
    public final long baseColor;
    /**
     * Only index 0 is used.
     */
    public final float[] history;
    public final float intensity;
    public final MutableState progress;
    public final Function0 spectrum;
    /**
     * The spawn check keeps this list at no more than 80 entries, and entries are removed once
     * their life reaches 0 or below.
     */
    public final ArrayList sparks;
    public final boolean mirrored;

    public ParticleWaveDrawer(MutableFloatState active, float[] history, MutableState progress, Function0 spectrum, boolean mirrored, float intensity, long baseColor, ArrayList sparks) {
        this.active = active;
        this.history = history;
        this.progress = progress;
        this.spectrum = spectrum;
        this.mirrored = mirrored;
        this.intensity = intensity;
        this.baseColor = baseColor;
        this.sparks = sparks;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        float phase = ((Number) this.active.getValue()).floatValue();
        float[] lastPhase = this.history;
        // Time since the previous frame, capped so the sparks do not jump after a pause.
        float delta = RangesKt.coerceIn(phase - lastPhase[0], 0.0f, 0.05f);
        lastPhase[0] = phase;
        float[] spectrum = (float[]) this.progress.getValue();
        boolean booleanValue = ((Boolean) this.spectrum.invoke()).booleanValue();
        boolean mirrored = this.mirrored;
        // The float array comes from the progress state and the on/off flag comes from the
        // spectrum callback. Spectrum sampling happens only when that flag and mirrored are both
        // true; otherwise the synthetic wave is used.
        boolean useSpectrum = booleanValue && mirrored;
        float s0 = InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(Canvas)) / 2;
        float s1 = InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(Canvas)) / 2;
        float minDim = Math.min(Math.abs(InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(Canvas))), Math.abs(InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(Canvas)))) * this.intensity;
        float dotSpacing = Canvas.getDensity() * 4.6f;
        UiCompat.drawCircleBrush(Canvas, UiCompat.brushRadial(CollectionsKt.listOf(new Color[]{UiCompat.colorBox(UiCompat.colorCopyAlpha(this.baseColor, 0.32f)), UiCompat.colorBox(UiCompat.colorCopyAlpha(this.baseColor, 0.1f)), UiCompat.colorBox(UiCompat.colorTransparent())}), OffsetKt.Offset(s0, s1), minDim * 1.9f), minDim * 1.9f, OffsetKt.Offset(s0, s1));
        ArrayList them = this.sparks;
        int i = 0;
        while (i < 120) {
            // turn runs from 0 up to just under 2, so the angle starts at -π/2 and covers a full
            // circle, drifting 0.04 rad per unit of phase. For example, i = 30 gives turn 0.5 and
            // angle 0 before drift.
            float turn = (float) i / 120 * 2;
            float angle = (0.04f * phase) + ((3.1415927f * turn) - 1.5707964f);
            // Folds 0..119 into 0..60 so rays i and 120 - i share a level and the two halves
            // mirror each other; for example, i = 90 uses 30.
            int mirrorIndex = i < 60 ? i : 120 - i;
            float level;
            if (useSpectrum) {
                // Sample the spectrum, interpolating between neighbouring bins.
                float lastIndex = (mirrorIndex / 60.0f) * (spectrum.length - 1);
                int k = RangesKt.coerceIn((int) lastIndex, 0, spectrum.length - 1);
                float fraction = lastIndex - k;
                // At mirrorIndex 60, lastIndex equals length - 1, so the neighbour index is capped
                // instead of reading past the end. For a 33-bin array and mirrorIndex 15,
                // lastIndex is 8.0 and fraction is 0.
                level = spectrum[k] + ((spectrum[k + 1 > spectrum.length - 1 ? spectrum.length - 1 : k + 1] - spectrum[k]) * fraction);
            } else {
                float position = mirrorIndex / 60.0f;
                // Only when mirrored, |sin(2.1·phase)|^6 gives short, sharp peaks. Weighted by
                // exp(-3·position) * 0.35, it mostly lifts rays near mirrorIndex 0.
                float boost = mirrored ? (float) Math.pow(Math.abs((float) Math.sin(2.1f * phase)), 6.0d) : 0.0f;
                float base = mirrored ? 0.28f : 0.12f;
                float wave = ((float) Math.sin(((mirrored ? 2.6f : 0.8f) * phase) + (12 * position))) * 0.16f * ((float) Math.cos((5 * position) - (1.3f * phase))) + base;
                level = RangesKt.coerceIn((((float) Math.exp(-position * 3)) * 0.35f * boost) + wave, 0.0f, 1.0f);
            }
            // Level 0 gives 1 dot, 0.5 gives 6 and 1.0 gives 11. The truncated count is raised to
            // at least 1.
            float count = 1.5f + (level * 10.0f);
            int truncated = (int) count;
            int dotCount = truncated < 1 ? 1 : truncated;
            // The blend weight |turn - 1| is 1 at i = 0 and 0 at i = 60.
            long rayColor = UiCompat.colorLerp(this.baseColor, ThemeColors.colorAccent, Math.abs(turn - 1.0f));
            float cosAngle = (float) Math.cos(angle);
            float sinAngle = (float) Math.sin(angle);
            for (int j = 0; j < dotCount; j++) {
                float distance = (j * dotSpacing) + minDim;
                // Alpha falls along the ray; for example, with dotCount 5 the last dot (j = 4)
                // gets 1 - (4/6) * 0.8 ≈ 0.47.
                long dotColor = UiCompat.colorCopyAlpha(rayColor, 1.0f - ((j / (dotCount + 1.0f)) * 0.8f));
                float dotSize = RangesKt.coerceAtLeast(1.9f - (j * 0.12f), 0.6f);
                UiCompat.drawCircleColor(Canvas, dotColor, Canvas.getDensity() * dotSize, OffsetKt.Offset((cosAngle * distance) + s0, (distance * sinAngle) + s1), null);
            }
            // A spark needs a long ray (level above 0.82), mirrored mode, a value below 0.07 from
            // Random.Default.nextFloat() and room under the cap. It starts at the unrounded tip distance, minDim
            // + count * dotSpacing, and moves outward along the ray at 46 times Canvas.getDensity() per
            // unit of delta.
            if (level > 0.82f && mirrored && Random.Default.nextFloat() < 0.07f && them.size() < 80) {
                float tip = (minDim + (count * dotSpacing));
                them.add(new Spark(
                    (tip * cosAngle) + s0,
                    tip * sinAngle + s1,
                    Canvas.getDensity() * (46.0f * cosAngle),
                    Canvas.getDensity() * (46.0f * sinAngle)
                ));
            }
            i++;
        }
        Iterator iterator = sparks.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            Spark spark = (Spark) next;
            // A delta of 0, as when phase has not advanced, leaves sparks frozen and unaged.
            spark.x += spark.vx * delta;
            spark.y += spark.vy * delta;
            spark.life -= delta * 1.1f;
            if (spark.life <= 0.0f) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the same list.
                iterator.remove();
            } else {
                // Alpha equals the remaining life, so a spark fades as it ages.
                UiCompat.drawCircleColor(Canvas, UiCompat.colorCopyAlpha(UiCompat.colorWhite(), spark.life), 1.6f * Canvas.getDensity(), OffsetKt.Offset(spark.x, spark.y), null);
            }
        }
        return Unit.INSTANCE;
    }
}
