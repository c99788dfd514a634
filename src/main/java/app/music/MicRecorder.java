/*
 * Records 16-bit mono audio at 16000 Hz inside a coroutine and returns a complete WAV byte array.
 * create copies seconds and callback into a new instance and keeps the scope it is given.
 * invokeSuspend reads until seconds × 16000 samples are in or the scope is no longer active,
 * reporting through callback.invoke
 * after each read. The AudioRecord is always stopped and released before the 44-byte header is
 * prepended.
 */
package app.music;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import okhttp3.OkHttpClient;

import android.media.AudioRecord;


import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 录音：捡 16k 单声道，录够秒数或协程被取消就停，吐出带 WAV 头的字节。
 * 每读一块就通过回调上报进度和峰值音量。
 */
public final class MicRecorder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public Object scope;
    public final int seconds;

    public MicRecorder(int seconds, Function2 callback, Continuation continuation) {
        super(2, continuation);
        this.seconds = seconds;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p, Object continuation) {
        return ((MicRecorder) create(p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        MicRecorder recorder = new MicRecorder(this.seconds, this.callback, continuation);
        recorder.scope = p;
        return recorder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // Source 1 is the microphone, mask 16 is mono input and encoding 2 is 16-bit PCM. The
            // buffer is never smaller than 16000 bytes.
            int min = AudioRecord.getMinBufferSize(16000, 16, 2);
            AudioRecord instance;
            try {
                instance = new AudioRecord(1, 16000, 16, 2, Math.max(min, 16000));
            } catch (Throwable th) {
                throw new RecognitionException("打不开麦克风", 0);
            }
            // State 1 is STATE_INITIALIZED. A recorder in any other state is released before the
            // error is thrown.
            if (instance.getState() != 1) {
                instance.release();
                throw new RecognitionException("打不开麦克风，确认给了录音权限", 0);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            short[] data = new short[1600];
            int seconds = this.seconds;
            try {
                // The sample budget: 5 seconds gives 80000 samples, which is 160000 PCM bytes.
                int n = seconds * 16000;
                instance.startRecording();
                int i2 = 0;
                while (i2 < n && CoroutineScopeKt.isActive(coroutineScope)) {
                    int r = instance.read(data, 0, 1600);
                    if (r > 0) {
                        // Samples are written little-endian. A read returning 0 or a negative code
                        // adds nothing and does not advance the count.
                        ByteBuffer byteBuffer = ByteBuffer.allocate(r * 2).order(ByteOrder.LITTLE_ENDIAN);
                        int peak = 0;
                        for (int i3 = 0; i3 < r; i3++) {
                            byteBuffer.putShort(data[i3]);
                            peak = Math.max(peak, Math.abs(data[i3]));
                        }
                        buffer.write(byteBuffer.array());
                        i2 += r;
                        // For example, after the first full 1600-sample read of a 5-second take,
                        // progress is 1600/80000 = 0.02. A full-scale sample of -32768 reports
                        // peak 1.0.
                        this.callback.invoke(Float.valueOf((float) i2 / n), Float.valueOf(peak / 32768.0f));
                    }
                }
            } finally {
                // A throw from stop is swallowed so release always runs.
                try {
                    instance.stop();
                } catch (Throwable th) {
                }
                instance.release();
            }
            OkHttpClient client = AcrConfig.CLIENT;
            byte[] pcm = buffer.toByteArray();
            // 44 字节的 PCM WAV 头：16kHz、单声道、16 位
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            Charset charset = Charsets.UTF_8;
            header.put("RIFF".getBytes(charset));
            // The RIFF size counts everything after the first 8 bytes: PCM length plus 36, for
            // example 160036.
            header.putInt(pcm.length + 36);
            header.put("WAVE".getBytes(charset));
            header.put("fmt ".getBytes(charset));
            header.putInt(16);
            header.putShort((short) 1);
            header.putShort((short) 1);
            header.putInt(16000);
            // The byte rate is 16000 × 1 channel × 2 bytes = 32000, and the block align of 2 below
            // is one mono frame.
            header.putInt(32000);
            header.putShort((short) 2);
            header.putShort((short) 16);
            header.put("data".getBytes(charset));
            header.putInt(pcm.length);
            byte[] headerBytes = header.array();
            int headerLength = headerBytes.length;
            int pcmLength = pcm.length;
            // copyOf extends the header to the final length, and arraycopy fills the tail with the
            // PCM bytes.
            byte[] wav = Arrays.copyOf(headerBytes, headerLength + pcmLength);
            System.arraycopy(pcm, 0, wav, headerLength, pcmLength);
            return wav;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常也把它原样抛出去
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
