/*
 * Reads camera-motion samples from the media stream and hands each sample's three float values,
 * with its timestamp, to a listener that arrives by message. render pulls samples up to 100 ms
 * ahead of the playback position and skips samples stamped before the last reset. The listener is
 * told to reset whenever the renderer is disabled or the position is reset.
 */
package app.camera;

import java.nio.ByteBuffer;

import androidx.media3.common.Format;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import androidx.media3.decoder.DecoderInputBuffer;

import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;

public final class CameraMotionRenderer extends BaseRenderer {
    public final ParsableByteArray motionParser = new ParsableByteArray();
    public final DecoderInputBuffer sampleHolder = new DecoderInputBuffer(1);
    public long lastSampleTimeUs;
    public CameraMotionListener listener;

    public CameraMotionRenderer() {
        super(6);
    }

    @Override

    public final int supportsFormat(Format format) {
        // Only the camera-motion MIME type is claimed; every other format gets the f(0, 0, 0, 0)
        // result.
        return "application/x-camera-motion".equals(format.sampleMimeType) ? androidx.media3.exoplayer.RendererCapabilities.create(4, 0, 0, 0) : androidx.media3.exoplayer.RendererCapabilities.create(0, 0, 0, 0);
    }

    @Override

    public final void handleMessage(int messageType, Object payload) {
        // Message type 8 carries the listener. A null payload clears it, and render then decodes
        // nothing.
        if (messageType == 8) {
            listener = (CameraMotionListener) payload;
        }
    }

    @Override

    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override

    public final boolean isReady() {
        return true;
    }

    @Override

    public final boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override

    public final void onDisabled() {
        CameraMotionListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onCameraMotionReset();
        }
    }

    @Override

    public final void onPositionReset(long positionUs, boolean joining) {
        // MIN_VALUE ensures the render loop reads again whatever the new position is.
        lastSampleTimeUs = Long.MIN_VALUE;
        CameraMotionListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onCameraMotionReset();
        }
    }

    @Override

    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads until the stream ends or the last sample reaches positionUs plus 100,000 µs. At
        // positionUs 2,000,000, samples are read until one is stamped 2,100,000 or later.
        while (!hasReadStreamToEnd() && lastSampleTimeUs < positionUs + 100000) {
            sampleHolder.clear();
            getFormatHolder().clear();
            // Any result other than -4 ends this pass, and the next render call tries again.
            if (readSource(getFormatHolder(), sampleHolder, 0) != -4) {
                return;
            }
            if (sampleHolder.isEndOfStream()) {

                return;
            }
            lastSampleTimeUs = sampleHolder.timeUs;
            // Samples before lastResetPositionUs still advance lastSampleTimeUs, so the loop moves
            // past them, but they are never delivered.
            boolean readingPastStreamChange = lastSampleTimeUs < getLastResetPositionUs();
            if (listener != null && !readingPastStreamChange) {
                sampleHolder.flip();
                ByteBuffer sampleData = sampleHolder.data;
                int i = Util.SDK_INT;
                float[] angles;
                // Payloads of any size other than 16 bytes are skipped by the continue below and
                // never reach the listener.
                if (sampleData.remaining() != 16) {
                    angles = null;
                } else {
                    // Three little-endian floats follow a 4-byte header.
                    motionParser.reset(sampleData.array(), sampleData.limit());
                    motionParser.setPosition(sampleData.arrayOffset() + 4);
                    angles = new float[3];
                    for (int axis = 0; axis < 3; axis++) {
                        angles[axis] = Float.intBitsToFloat(motionParser.readLittleEndianInt());
                    }
                }
                if (angles == null) {
                    continue;
                } else {
                    // The listener gets the sample time minus streamOffsetUs, not the raw buffer
                    // time.
                    listener.onCameraMotion(lastSampleTimeUs - getStreamOffsetUs(), angles);
                }
            }
        }
    }
}
