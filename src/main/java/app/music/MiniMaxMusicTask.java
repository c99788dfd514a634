/*
 * Asks a music service for a song, reads a JSON reply, then downloads the audio from the returned
 * URL and returns its bytes. Base URL, key and model come from the SharedPreferences in app.core.PlayerUi.prefs.
 * The request carries the prompt, a fixed mp3 audio setting, and either an instrumental or a
 * lyrics flag. Success is decided by base_resp.status_code in the reply body, not by the HTTP
 * code, and known codes map to fixed messages in a MusicException. Both connections are
 * disconnected in finally blocks.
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

public final class MiniMaxMusicTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean instrumental;
    public final String prompt;

    public MiniMaxMusicTask(String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.prompt = str;
        this.instrumental = z;
    }

    /**
     * create copies the prompt and flag into a new task around completion; obj is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new MiniMaxMusicTask(this.prompt, this.instrumental, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((MiniMaxMusicTask) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            app.music.SongComposer songComposer = app.music.SongComposer.INSTANCE;
            SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
            String string = "https://api.elevenlabs.io";
            if (sharedPreferences != null) {
                String s = sharedPreferences.getString("genBase", "https://api.elevenlabs.io");
                if (s != null) {
                    string = s;
                }
            }
            HttpURLConnection conn = app.music.SongComposer.openConnection(StringsKt.trimEnd(string, new char[]{'/'}) + "/v1/music_generation");
            String audioUrl;
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                SharedPreferences sharedPreferences2 = app.core.PlayerUi.prefs;
                String string2 = sharedPreferences2 == null ? null : sharedPreferences2.getString("genKey", "");
                if (string2 == null) {
                    string2 = "";
                }
                // The key is sent as a Bearer token, so a missing key still sends the header with
                // nothing after the prefix.
                conn.setRequestProperty("Authorization", "Bearer ".concat(string2));
                JSONObject json = new JSONObject();
                SharedPreferences sharedPreferences3 = app.core.PlayerUi.prefs;
                String string3 = "music_v1";
                if (sharedPreferences3 != null) {
                    String s2 = sharedPreferences3.getString("genModel", "music_v1");
                    if (s2 != null) {
                        string3 = s2;
                    }
                }
                // The model becomes music-2.6 only when isBlank is true for the stored or default
                // value; with no stored value, music_v1 is sent.
                JSONObject json2 = json.put("model", StringsKt.isBlank(string3) ? "music-2.6" : string3);
                String str = this.prompt;
                // The prompt goes through take with 2000 before it is sent; output_format is url,
                // and the code below expects data.audio to hold a link.
                JSONObject json3 = json2.put("prompt", StringsKt.take(str, 2000)).put("output_format", "url");
                JSONObject jSONObject = new JSONObject();
                int i = 256000;
                JSONObject json4 = json3.put("audio_setting", jSONObject.put("sample_rate", 44100).put("bitrate", i).put("format", "mp3"));
                // Exactly one of is_instrumental or lyrics_optimizer is set to true, chosen by the
                // instrumental flag.
                if (this.instrumental) {
                    json4.put("is_instrumental", true);
                } else {
                    json4.put("lyrics_optimizer", true);
                }
                OutputStream stream = conn.getOutputStream();
                try {
                    String string4 = json4.toString();
                    Intrinsics.checkNotNullExpressionValue(string4, "toString(...)");
                    byte[] bytes = string4.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    stream.write(bytes);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(stream, t);
                    throw t;
                }
                CloseableKt.closeFinally(stream, null);
                InputStream inputStream;
                int responseCode = conn.getResponseCode();
                // Any 2xx code reads the normal stream and anything else reads the error stream,
                // so an error reply is still parsed as JSON below.
                if (200 <= responseCode && responseCode < 300) {
                    inputStream = conn.getInputStream();
                } else {
                    inputStream = conn.getErrorStream();
                }
                String readAll;
                if (inputStream != null) {
                    readAll = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192));
                } else {
                    // A null stream gives an empty string, which new JSONObject rejects with a
                    // JSONException that leaves invokeSuspend unchanged.
                    readAll = "";
                }
                String readAll2 = readAll;
                JSONObject jSONObject2 = new JSONObject(readAll2);
                JSONObject optJSONObject = jSONObject2.optJSONObject("base_resp");
                // -1 marks a reply with no base_resp, so such a reply is treated as an error; a
                // base_resp without status_code reads as 0 and passes.
                int i2 = -1;
                if (optJSONObject != null) {
                    i2 = optJSONObject.optInt("status_code");
                }
                if (i2 != 0) {
                    String str3 = null;
                    // Known codes map to fixed messages: 1002 is the rate limit, 1004 and 2049 a
                    // bad key, 1008 the balance, and 2013 bad parameters or model name.
                    if (i2 != 1002) {
                        if (i2 != 1004) {
                            if (i2 != 1008) {
                                if (i2 != 2013) {
                                    if (i2 != 2049) {
                                        JSONObject optJSONObject2 = jSONObject2.optJSONObject("base_resp");
                                        if (optJSONObject2 != null) {
                                            String optString = optJSONObject2.optString("status_msg");
                                            if (optString != null) {
                                                // Other codes use status_msg when isBlank is false for
                                                // it. Otherwise, for example for code 1013 with an
                                                // empty message, the text ends with 1013.
                                                String str4 = !StringsKt.isBlank(optString) ? optString : str3;
                                                if (str4 != null) {
                                                    str3 = str4;
                                                }
                                            }
                                        }
                                        if (str3 == null) {
                                            str3 = "作曲服务返回错误 " + i2;
                                        }
                                    } else {
                                        str3 = "作曲服务的密钥不对";
                                    }
                                } else {
                                    str3 = "作曲参数不对，检查模型名";
                                }
                            } else {
                                str3 = "作曲服务余额不足（MiniMax 作曲已不对新用户开放）";
                            }
                        } else {
                            str3 = "作曲服务的密钥不对";
                        }
                    } else {
                        str3 = "作曲服务限流，稍后再试";
                    }
                    throw new MusicException(str3);
                }
                JSONObject optJSONObject3 = jSONObject2.optJSONObject("data");
                String optString2 = optJSONObject3 != null ? optJSONObject3.optString("audio") : null;
                // An audio value is kept only when startsWith accepts it against "http" with false; a
                // missing data object or a rejected value ends in MusicException.
                if (optString2 != null && !StringsKt.startsWith(optString2, "http", false)) {
                    optString2 = null;
                }
                if (optString2 == null) {
                    throw new MusicException("作曲服务没给出音频", 0);
                }
                audioUrl = optString2;
            } finally {
                conn.disconnect();
            }
            // The service answers with an audio URL; the file is fetched from there.
            HttpURLConnection bytesConn = app.music.SongComposer.openConnection(audioUrl);
            // The status of the download is not checked here; HttpURLConnection.getInputStream
            // throws an IOException for error responses, and that exception propagates.
            try {
                InputStream stream2 = bytesConn.getInputStream();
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
                bytesConn.disconnect();
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, so a MusicException or IOException reaches the
            // caller unchanged.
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
