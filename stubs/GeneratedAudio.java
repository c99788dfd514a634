/*
 * Audio for the stand-ins' streams: a mono 16-bit PCM WAV file holding a sine tone, made on request
 * (no recorded audio is shipped). The tone's pitch comes from the name of what is streamed.
 */
package stubs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class GeneratedAudio {
    private GeneratedAudio() {}

    /** seconds of a sine tone at 8 kHz whose pitch (220-880 Hz) follows the name. */
    public static byte[] wav(String name, int seconds) {
        int rate = 8000;
        int n = rate * seconds;
        double hz = 220 + Math.floorMod(name.hashCode(), 660);
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }

    public static StubServer.Response response(String name, int seconds) {
        return new StubServer.Response(200, "audio/wav", wav(name, seconds));
    }
}
