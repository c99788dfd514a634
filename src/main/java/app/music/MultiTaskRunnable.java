/*
 * Runs one of two tasks chosen by kind, reading its inputs from three untyped slots. The
 * constructor fixes kind and the slot layout, and each case casts the slots back to the types it
 * expects, so a caller must pass them in the order that case reads them. Kind 1 carries
 * visualizer sums from FftCaptureListener, kind 0 starts queued playback. The other kinds R8
 * merged in here were media3, guava, emoji2 and exoplayer lambdas that reach private library
 * internals; they are left out (README).
 */
package app.music;

import android.content.Context;
import android.widget.Toast;

import app.media.util.ComposeUtils;

import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MultiTaskRunnable implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * The meaning of each slot depends on kind, and a wrong type fails only at the cast inside
     * run.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    
    /**
     * The first argument goes into arg2 and the second into arg1, so callers supply them in that
     * swapped order.
     */
    public MultiTaskRunnable(final Object arg2, final Object arg3, final Object arg4, final int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg3;
        this.arg3 = arg4;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final SessionQueueAction action = (SessionQueueAction)this.arg2;
                final Future future = (Future)this.arg1;
                try {
                    // get blocks until the controller future completes. Any failure clears
                    // ShareCardHelper.player and shows a short toast, with arg3 used as the
                    // Context.
                    final Object value = future.get();
                    Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                    action.invoke(value);
                }
                catch (Throwable e) {
                    ShareCardHelper.player = null;
                    Toast.makeText((Context)this.arg3, (CharSequence)"\u5fae\u5149\u7684\u64ad\u653e\u5668\u6ca1\u8d77\u6765\uff0c\u518d\u8bd5\u4e00\u6b21", 0).show();
                }
                return;
            }
            case 1: {
                final Ref.FloatRef floatRef = (Ref.FloatRef)this.arg2;
                final Ref.FloatRef floatRef2 = (Ref.FloatRef)this.arg1;
                final Ref.FloatRef floatRef3 = (Ref.FloatRef)this.arg3;
                if (VisualizerManager.active) {
                    // energy is the mean flux per band, and weightedNorm is the high bands' share
                    // of the total, or 0 when the total is 0.
                    final float energy = floatRef.element / 48;
                    float weightedNorm = 0.0f;
                    if (floatRef2.element > 0.0f) {
                        weightedNorm = floatRef3.element / floatRef2.element;
                    }
                    final NowPlaying nowPlayingInfo = (NowPlaying)MediaSessionTracker.nowPlayingState.getValue();
                    Long songId = null;
                    if (nowPlayingInfo != null) {
                        // Only a playing item yields a songId, so paused or stopped playback
                        // counts as no song.
                        final NowPlaying nowPlayingInfo2 = nowPlayingInfo.playing ? nowPlayingInfo : null;
                        if (nowPlayingInfo2 != null) {
                            songId = nowPlayingInfo2.songId;
                        }
                    }
                    // A new song starts a new accumulation window
                    if (!Intrinsics.areEqual(songId, ComposeUtils.pendingTimestamp)) {
                        ComposeUtils.flushPendingSamples();
                        ComposeUtils.pendingTimestamp = songId;
                    }
                    // The pending count and sums accumulate per song. After 2400 frames they are flushed
                    // and the same id is set again, which opens a new window.
                    if (songId != null) {
                        ComposeUtils.pendingSampleCount++;
                        ComposeUtils.pendingQualitySum += energy;
                        ComposeUtils.pendingWeightSum += weightedNorm;
                        if (ComposeUtils.pendingSampleCount >= 2400) {
                            ComposeUtils.flushPendingSamples();
                            ComposeUtils.pendingTimestamp = songId;
                        }
                    }
                }
                else {
                    // While inactive, the flush runs on every frame and no totals grow.
                    ComposeUtils.flushPendingSamples();
                }
                return;
            }
            default:
                return;
        }
    }
}
