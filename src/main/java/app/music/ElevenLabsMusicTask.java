/*
 * Posts a music request built from the prompt, duration and instrumental flag, and returns the
 * reply body as a byte array. Base URL, key and model come from the SharedPreferences in app.core.PlayerUi.prefs,
 * with defaults when that object is null. A non-200 reply becomes a MusicException with a message
 * chosen by status code. The connection is always disconnected, and any throwable leaves k
 * unchanged through rethrowUnchecked.
 */
package app.music;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public final class ElevenLabsMusicTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int durationSec;
    public final boolean instrumental;
    public final String prompt;

    public ElevenLabsMusicTask(String str, int i, boolean z, Continuation continuation) {
        super(2, continuation);
        this.prompt = str;
        this.durationSec = i;
        this.instrumental = z;
    }

    /**
     * create builds a new task with the same prompt, duration and flag around completion; obj is
     * ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ElevenLabsMusicTask(this.prompt, this.durationSec, this.instrumental, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ElevenLabsMusicTask) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            app.music.SongComposer songComposer = app.music.SongComposer.INSTANCE;
            SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
            String prefs = "https://api.elevenlabs.io";
            if (sharedPreferences != null) {
                String it = sharedPreferences.getString("genBase", "https://api.elevenlabs.io");

                if (it != null) {
                    prefs = it;
                }
            }
            // The base goes through trimEnd with '/' before the path and the mp3_44100_128
            // output-format query are appended.
            HttpURLConnection conn = app.music.SongComposer.openConnection(StringsKt.trimEnd(prefs, new char[]{'/'}) + "/v1/music?output_format=mp3_44100_128");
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
                // If the stored model is blank, music_v1 is sent in its place.
                JSONObject putObject = body.put("model_id", !StringsKt.isBlank(prefString2) ? prefString2 : "music_v1").put("force_instrumental", this.instrumental);
                OutputStream stream = conn.getOutputStream();
                try {
                    String string = putObject.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    byte[] bytes = string.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    stream.write(bytes);
                } catch (Throwable t) {
                    // If the write fails, closeFinally gets the stream and the error before the rethrow; on
                    // success it is called with null.
                    CloseableKt.closeFinally(stream, t);
                    throw t;
                }
                CloseableKt.closeFinally(stream, null);
                // Only 200 counts as success; every other code ends in a MusicException before any
                // body is read.
                int code = conn.getResponseCode();
                if (code != 200) {
                    String reason;
                    if (code == 422) {
                        String detail = "";
                        InputStream errorStream = conn.getErrorStream();
                        if (errorStream != null) {
                            // For 422 the error body, if there is one, is read, passed through take
                            // with 80 and appended to the rejection message.
                            detail = StringsKt.take(TextStreamsKt.readText(new BufferedReader(new InputStreamReader(errorStream, Charsets.UTF_8), 8192)), 80);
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
                    Intrinsics.checkNotNull(stream2);
                    data = ByteStreamsKt.readBytes(stream2);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(stream2, t);
                    throw t;
                }
                CloseableKt.closeFinally(stream2, null);
                return data;
            } finally {
                conn.disconnect();
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, so a MusicException reaches the caller even though
            // invokeSuspend declares none.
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
