/*
 * Draws one frame of an animated orb centred on (s0, s1), which are half of the two values read
 * from UiCompat.drawSize(Canvas). It draws a soft outer glow, three expanding rings, a brighter inner disc, and
 * then every particle, rotated in 3D and projected flat. The phase state drives ring movement,
 * particle spin and pulsing. The amplitude callback enlarges the base radius and strengthens the
 * pulse. Both are read once at the start, so every shape in a frame uses the same values.
 */
package app.ui;

import androidx.compose.ui.util.InlineClassHelperKt;

import androidx.compose.runtime.State;




import androidx.compose.ui.geometry.OffsetKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.ui.UiCompat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WaveCanvasDrawer implements Function1 {
    /**
     * Each element is cast to float[] and needs at least four entries: indices 0 to 2 act as x, y
     * and z, scaled by minDim when drawn, and index 3 shifts that particle's pulse timing.
     */
    public final List particles;
    public final State phase;
    public final Function0 amplitude;
    public final long color;

    public WaveCanvasDrawer(State phase, Function0 amplitude, long color, List particles) {
        this.phase = phase;
        this.amplitude = amplitude;
        this.color = color;
        this.particles = particles;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        float phase = ((Number) this.phase.getValue()).floatValue();
        float amplitude = ((Number) this.amplitude.invoke()).floatValue();
        float s0 = InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(Canvas)) / 2;
        float s1 = InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(Canvas)) / 2;
        // The base radius grows 5% per unit of amplitude; for example, amplitude 2 gives 1.1 times
        // 0.26 of Math.min(Math.abs(InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(Canvas))), Math.abs(InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(Canvas)))).
        float minDim = ((0.05f * amplitude) + 1.0f) * (Math.min(Math.abs(InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(Canvas))), Math.abs(InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(Canvas)))) * 0.26f);
        UiCompat.drawCircleBrush(Canvas, UiCompat.brushRadial(CollectionsKt.listOf(new Color[]{UiCompat.colorBox(ColorKt.Color(1.0f, 0.84f, 0.6f, 0.7f, ColorSpaces.INSTANCE.getSrgb())), UiCompat.colorBox(UiCompat.colorCopyAlpha(this.color, 0.25f)), UiCompat.colorBox(UiCompat.colorTransparent())}), OffsetKt.Offset(s0, s1), minDim * 2.2f), minDim * 2.2f, OffsetKt.Offset(s0, s1));
        for (int i = 0; i < 3; i++) {
            // Rings start a third apart and advance 0.3 per unit of phase, wrapping at 1. For i =
            // 1 and phase = 1: (0.333 + 0.3) % 1 = 0.633, giving radius minDim * 1.783 and alpha
            // factor (1 - 0.633) * 0.55 ≈ 0.2. A ring fades as it grows.
            float ringProgress = ((i / 3.0f) + (phase * 0.3f)) % 1.0f;
            UiCompat.drawCircleColor(Canvas, UiCompat.colorCopyAlpha(UiCompat.colorWhite(), (1 - ringProgress) * 0.55f), minDim * (ringProgress + 1.15f), OffsetKt.Offset(s0, s1), UiCompat.stroke(Canvas.getDensity() * 1.2f, 0, 0));
        }
        UiCompat.drawCircleBrush(Canvas, UiCompat.brushRadial(CollectionsKt.listOf(new Color[]{UiCompat.colorBox(ColorKt.Color(1.0f, 0.98f, 0.9f, 0.95f, ColorSpaces.INSTANCE.getSrgb())), UiCompat.colorBox(ColorKt.Color(1.0f, 0.75f, 0.5f, 0.5f, ColorSpaces.INSTANCE.getSrgb())), UiCompat.colorBox(UiCompat.colorCopyAlpha(this.color, 0.06f))}), OffsetKt.Offset(s0 - (0.25f * minDim), s1 - (0.3f * minDim)), minDim), minDim * 0.92f, OffsetKt.Offset(s0, s1));
        // The spin angle advances 0.35 rad per unit of phase, while the tilt below is a fixed 0.35
        // rad.
        double d = 0.35f * phase;
        float cos = (float) Math.cos(d);
        float sin = (float) Math.sin(d);
        float cos2 = (float) Math.cos((double) 0.35f);
        float sin2 = (float) Math.sin((double) 0.35f);
        List<float[]> list = (List<float[]>) this.particles;
        // Each particle is spun around the vertical axis, then tilted by a fixed angle.
        for (float[] particle : list) {
            float x = particle[0];
            float z = particle[2];
            // This is the rotated z, and the rotated x is computed inline below as z*sin + x*cos.
            // Both then go through the fixed tilt before projection.
            float rotatedZ = (z * cos) + (-x * sin);
            float y = particle[1];
            // The scale swings by up to ±0.06 * (0.4 + amplitude) around 1, so amplitude 0.6 gives
            // ±6%.
            float pulse = (0.4f + amplitude) * (((float) Math.sin(phase * 3.0f + particle[3])) * 0.06f) + 1;
            // Maps the tilted depth v through (v + 1) / 2, so -1 becomes 0 and 1 becomes 1. Higher
            // depth gives a radius from 0.5 up to 2.0 times Canvas.getDensity() and raises every colour
            // channel.
            float depth = ((rotatedZ * cos2) + (y * sin2) + 1) / 2;
            UiCompat.drawCircleColor(Canvas, ColorKt.Color(1.0f, (depth * 0.2f) + 0.78f, (depth * 0.3f) + 0.62f, (depth * 0.75f) + 0.15f, ColorSpaces.INSTANCE.getSrgb()), Canvas.getDensity() * ((depth * 1.5f) + 0.5f), OffsetKt.Offset((((z * sin) + (x * cos)) * minDim * pulse) + s0, (((y * cos2) - (rotatedZ * sin2)) * minDim * pulse) + s1), null);
        }
        return Unit.INSTANCE;
    }
}
