/*
 * Posts a music request built from the prompt, duration and instrumental flag, and returns the
 * reply body as a byte array. Base URL, key and model come from the SharedPreferences in app.core.PlayerUi.prefs,
 * with defaults when that object is null. A non-200 reply becomes a MusicException with a message
 * chosen by status code. The connection is always disconnected, and any throwable leaves k
 * unchanged through rethrowUnchecked.
 */
package app.music;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public final class ElevenLabsMusicTask extends U2.i_2 implements a3.e_2 {
    public final int durationSec;
    public final boolean instrumental;
    public final String prompt;

    public ElevenLabsMusicTask(String str, int i, boolean z, S2.d_2 continuation) {
        super(2, continuation);
        this.prompt = str;
        this.durationSec = i;
        this.instrumental = z;
    }

    /**
     * i builds a new task with the same prompt, duration and flag around completion; obj is
     * ignored.
     */
    @Override
    public final S2.d_2 i(S2.d_2 completion, Object obj) {
        return new ElevenLabsMusicTask(this.prompt, this.durationSec, this.instrumental, completion);
    }

    @Override
    public final Object h(Object p0, Object p1) {
        return ((ElevenLabsMusicTask) i((S2.d_2) p1, (k3.v_2) p0)).k(O2.n_2.a);
    }

    @Override
    public final Object k(Object $result) {
        try {
            android.support.v4.media.session.b_2.T($result);
            app.music.SongComposer songComposer = app.music.SongComposer.instance;
            SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
            String prefs = "https://api.elevenlabs.io";
            if (sharedPreferences != null) {
                String it = sharedPreferences.getString("genBase", "https://api.elevenlabs.io");

                if (it != null) {
                    prefs = it;
                }
            }
            // The base goes through F0 with '/' before the path and the mp3_44100_128
            // output-format query are appended.
            HttpURLConnection conn = app.music.SongComposer.openConnection2(j3.i_2.F0(prefs, '/') + "/v1/music?output_format=mp3_44100_128");
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                SharedPreferences sharedPreferences2 = app.core.PlayerUi.prefs;
                // With no SharedPreferences the key falls back to empty, so the header is still
                // sent, only blank.
                String prefString = sharedPreferences2 == null ? null : sharedPreferences2.getString("genKey", "");

                if (prefString == null) {
                    prefString = "";
                }
                conn.setRequestProperty("xi-api-key", prefString);
                // The length is sent in milliseconds: durationSec 30 becomes 30000.
                JSONObject body = new JSONObject().put("prompt", this.prompt).put("music_length_ms", this.durationSec * 1000);
                SharedPreferences sharedPreferences3 = app.core.PlayerUi.prefs;
                String prefString2 = sharedPreferences3 == null ? null : sharedPreferences3.getString("genModel", "music_v1");

                if (prefString2 == null) {
                    prefString2 = "music_v1";
                }
                // If m0 is true for the stored model, music_v1 is sent in its place.
                JSONObject putObject = body.put("model_id", !j3.i_2.m0(prefString2) ? prefString2 : "music_v1").put("force_instrumental", this.instrumental);
                OutputStream stream = conn.getOutputStream();
                try {
                    String string = putObject.toString();
                    b3.i_2.d(string, "toString(...)");
                    byte[] bytes = string.getBytes(j3.a_2.a);
                    b3.i_2.d(bytes, "getBytes(...)");
                    stream.write(bytes);
                } catch (Throwable t) {
                    // If the write fails, u gets the stream and the error before the rethrow; on
                    // success it is called with null.
                    B3.l_2.u(stream, t);
                    throw t;
                }
                B3.l_2.u(stream, null);
                // Only 200 counts as success; every other code ends in a MusicException before any
                // body is read.
                int code = conn.getResponseCode();
                if (code != 200) {
                    String reason;
                    if (code == 422) {
                        String detail = "";
                        InputStream errorStream = conn.getErrorStream();
                        if (errorStream != null) {
                            // For 422 the error body, if there is one, is read, passed through C0
                            // with 80 and appended to the rejection message.
                            detail = j3.i_2.C0(a.a_2.I(new BufferedReader(new InputStreamReader(errorStream, j3.a_2.a), 8192)), 80);
                        }
                        reason = "作曲请求被拒：".concat(detail);
                    } else {
                        // 401, 402 and 429 each map to a fixed message; any other code is named in
                        // the text, so 500 gives the generic message followed by 500.
                        reason = code != 401 ? code != 402 ? code != 429 ? "作曲服务返回 " + code : "作曲服务太忙，稍后再试" : "作曲服务余额不足或套餐不含作曲" : "作曲服务的密钥不对";
                    }
                    throw new MusicException(reason);
                }
                InputStream stream2 = conn.getInputStream();
                byte[] data;
                try {
                    b3.i_2.b(stream2);
                    data = B3.d_2.R(stream2);
                } catch (Throwable t) {
                    B3.l_2.u(stream2, t);
                    throw t;
                }
                B3.l_2.u(stream2, null);
                return data;
            } finally {
                conn.disconnect();
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, so a MusicException reaches the caller even though
            // k declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the same object is thrown. The method never
        // returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
