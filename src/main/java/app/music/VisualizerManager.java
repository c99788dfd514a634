/*
 * Owns the single global Visualizer and the static state that FftCaptureListener writes on every
 * frame. start creates the Visualizer at most once, and only with record-audio permission. stop
 * tears it down and publishes silent bands. peakLevel, previousBands, smoothedBands and
 * silentFrames persist across frames and are shared with the listener.
 */
package app.music;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.os.Looper;

import app.media.util.ComposeUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public abstract class VisualizerManager {
    public static final Handler mainHandler;
    public static Visualizer visualizer;
    public static final MutableStateFlow bandsState;
    public static final MutableStateFlow bandsStateRef;
    public static int silentFrames;
    public static final float[] smoothedBands;
    public static final float[] previousBands;
    public static float peakLevel;
    /**
     * Volatile because it is written in the capture callback and read by runnables on the main
     * looper.
     */
    public static volatile boolean active;
    
    static {
        mainHandler = new Handler(Looper.getMainLooper());
        bandsState = StateFlowKt.MutableStateFlow(new float[48]);
        // Refers to the same object as bandsState.
        bandsStateRef = VisualizerManager.bandsState;
        smoothedBands = new float[48];
        previousBands = new float[48];
        // Starts at a nonzero value so the first frames do not divide by zero.
        VisualizerManager.peakLevel = 0.02f;
    }
    
    public static boolean hasRecordPermission(final Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        return context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0;
    }
    
    public static void start(final Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // An existing instance makes repeated calls do nothing.
        if (VisualizerManager.visualizer != null) {
            return;
        }
        if (!hasRecordPermission(context)) {
            return;
        }
        try {
            // Session 0 captures the global audio output mix
            final Visualizer visualizer = new Visualizer(0);
            final int intValue = Visualizer.getCaptureSizeRange()[1];
            int captureSize;
            // Uses the device's largest capture size, capped at 1024.
            if (intValue > 1024) {
                captureSize = 1024;
            }
            else {
                captureSize = intValue;
            }
            visualizer.setCaptureSize(captureSize);
            // fftOut is sized from getCaptureSize() after setting it, so it matches the real frame
            // size. Only FFT data is requested, at the maximum rate.
            visualizer.setDataCaptureListener((Visualizer.OnDataCaptureListener)new FftCaptureListener(new float[visualizer.getCaptureSize() / 2], new float[48]), Visualizer.getMaxCaptureRate(), false, true);
            visualizer.setEnabled(true);
            VisualizerManager.visualizer = visualizer;
        }
        catch (Throwable e) {
            // Any failure leaves visualizer null, so a later start tries again.
            VisualizerManager.visualizer = null;
        }
    }
    
    public static void stop() {
        ComposeUtils.flushPendingSamples();
        try {
            // Errors while disabling or releasing are swallowed so the reset below always runs.
            final Visualizer visualizer = VisualizerManager.visualizer;
            if (visualizer != null) {
                visualizer.setEnabled(false);
            }
            final Visualizer visualizer2 = VisualizerManager.visualizer;
            if (visualizer2 != null) {
                visualizer2.release();
            }
        }
        catch (Throwable t) {}
        VisualizerManager.visualizer = null;
        VisualizerManager.active = false;
        final float[] smoothedBands = VisualizerManager.smoothedBands;
        Arrays.fill(smoothedBands, 0, smoothedBands.length, 0.0f);
        // Publishes a fresh zeroed array so observers see silence.
        VisualizerManager.bandsState.setValue(new float[48]);
    }
}
