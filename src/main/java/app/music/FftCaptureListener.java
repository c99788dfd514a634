/*
 * Turns each FFT frame from the Visualizer into 48 log-spaced band levels and per-frame loudness
 * figures. fftOut and bandOut are reused on every frame. Bands are normalised against
 * VisualizerManager.peakLevel and smoothed in its shared arrays, then published as a fresh copy,
 * and the sums are posted to the main thread.
 */
package app.music;

import kotlin.ranges.RangesKt;

import android.media.audiofx.Visualizer;

import kotlin.jvm.internal.Ref;

public final class FftCaptureListener implements Visualizer.OnDataCaptureListener {
    public final float[] fftOut;
    public final float[] bandOut;
    
    public FftCaptureListener(float[] fftOut, float[] bandOut) {
        super();
        this.fftOut = fftOut;
        this.bandOut = bandOut;
    }
    
    @Override
    public final void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        if (fft == null) {
        } else {
            final float[] fftOut = this.fftOut;
            final float[] bandOut = this.bandOut;
            // Two bytes per bin, so a 1024-byte capture into a 512-slot fftOut gives 512 usable
            // bins; frames with fewer than 8 bins are dropped.
            final int min = Math.min(fft.length / 2, fftOut.length);
            if (min < 8) {
                return;
            }
            // Magnitude of each complex FFT bin, scaled to roughly 0..1
            for (int i = 1; i < min; ++i) {
                // Bytes i*2 and i*2+1 are the real and imaginary parts of bin i. Index 0 is
                // skipped, so fftOut[0] is never written.
                final byte b = fft[i * 2];
                final byte b2 = fft[i * 2 + 1];
                fftOut[i] = (float) Math.sqrt(b * b + b2 * b2) / 128.0f;
            }
            // Group the bins into 48 logarithmically spaced bands, keeping each band's peak
            float loudest = 0.0f;
            final double binCount = min;
            for (int j = 0; j < 48; ++j) {
                // Band edges grow geometrically up to bin min. With min 512, band 0 starts at
                // (int)(1*2)=2 and band 47 ends at 512.
                final int start = (int)(Math.pow(binCount / 2.0, j / 48.0) * 2.0);
                // Each band gets at least one bin, so low bands can overlap. With min 512, band 0
                // computes an end of 2, which is raised to 3.
                int max = Math.max(start + 1, (int)(Math.pow(binCount / 2.0, (j + 1) / 48.0) * 2.0));
                if (max > min) {
                    max = min;
                }
                float bandPeak = 0.0f;
                for (int k = start; k < max; ++k) {
                    bandPeak = Math.max(bandPeak, fftOut[k]);
                }
                bandOut[j] = bandPeak;
                loudest = Math.max(loudest, bandPeak);
            }
            // Slowly decaying reference level used to normalise the bands
            final float peak = RangesKt.coerceAtLeast(Math.max(VisualizerManager.peakLevel * 0.996f, loudest), 0.004f);
            // The stored level shrinks by 0.4% per frame unless this frame's loudest band is
            // higher. For example, level 0.5 with loudest 0.3 gives 0.498 before coerceAtLeast is
            // applied.
            VisualizerManager.peakLevel = peak;
            if (loudest < 0.0008f) {
                ++VisualizerManager.silentFrames;
            } else {
                VisualizerManager.silentFrames = 0;
            }
            // silentFrames counts consecutive quiet frames. After 40 in a row active turns false,
            // and any louder frame resets the count.
            final boolean active = VisualizerManager.silentFrames < 40;
            VisualizerManager.active = active;
            final float[] bands = new float[48];
            final Ref.FloatRef flux = new Ref.FloatRef();
            final Ref.FloatRef highSum = new Ref.FloatRef();
            final Ref.FloatRef totalSum = new Ref.FloatRef();
            for (int l = 0; l < 48; ++l) {
                final float sqrt = (float)Math.sqrt(RangesKt.coerceIn(bandOut[l] / VisualizerManager.peakLevel, 0.0f, 1.0f));
                // Flux sums only the rises against the previous frame, so previousBands must be
                // overwritten after this comparison.
                flux.element += Math.max(0.0f, sqrt - VisualizerManager.previousBands[l]);
                final float[] previousBands = VisualizerManager.previousBands;
                previousBands[l] = sqrt;
                totalSum.element += sqrt;
                if (l >= 32) {
                    highSum.element += sqrt;
                }
                // Fast attack, slow release
                final float[] smoothedBands = VisualizerManager.smoothedBands;
                final float previous = smoothedBands[l];
                final float delta = sqrt - previous;
                float rate;
                if (sqrt > previous) {
                    rate = 0.65f;
                }
                else {
                    rate = 0.18f;
                }
                // Rises close 65% of the gap and falls close 18%. For example, 0.2 rising to 1.0
                // becomes 0.72, and 1.0 falling to 0 becomes 0.82.
                smoothedBands[l] = previous + delta * rate;
                bands[l] = smoothedBands[l];
            }
            VisualizerManager.bandsState.setValue(bands);
            // The constructor puts flux in arg2 and totalSum in arg1, which is the order that case
            // 1 reads them in.
            VisualizerManager.mainHandler.post(new MultiTaskRunnable(flux, totalSum, highSum, 1));
        }
    }
    
    @Override
    public final void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
    }
}
