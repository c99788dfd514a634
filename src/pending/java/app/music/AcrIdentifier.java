/*
 * A coroutine body that sends a WAV recording to the recognition service and turns the reply into
 * SongGuess objects. h runs a fresh copy from i. k checks AcrConfig, signs and posts a multipart
 * form through AcrConfig.CLIENT, and maps the status code to a list or a RecognitionException. It
 * then combines the music and humming guesses, drops untitled and repeated songs, and orders the
 * rest with SortComparator(6).
 */
package app.music;

import android.content.SharedPreferences;
import android.util.Base64;

import app.core.PlayerUi;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 听歌识曲：把录好的 WAV 发给 ACRCloud，返回最多 5 条去重后的结果；失败就抛 [RecognitionException]。
 */
public final class AcrIdentifier extends U2.i_2 implements a3.e_2 {
    public final byte[] audio;

    public AcrIdentifier(byte[] audio, S2.d_2 continuation) {
        super(2, continuation);
        this.audio = audio;
    }

    /**
     * Reads the array under key, "music" or "humming", from the metadata object. A missing array
     * gives P2.u_2.k, and each element becomes one SongGuess tagged with the humming flag.
     */
    public static final java.util.List parseResults(JSONObject json, String key, boolean humming) throws JSONException {
        JSONArray arr = json.optJSONArray(key);
        if (arr == null) {
            return P2.u_2.k;
        }
        int n = arr.length();
        java.util.ArrayList songGuesses = new java.util.ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            JSONObject obj = arr.getJSONObject(i);
            JSONArray artistsArr = obj.optJSONArray("artists");
            String artist;
            if (artistsArr == null) {
                artist = "";
            } else {
                int artistCount = artistsArr.length();
                ArrayList names = new ArrayList<>(artistCount);
                for (int j = 0; j < artistCount; j++) {
                    names.add(artistsArr.getJSONObject(j).optString("name"));
                }
                // Artist names are gathered in array order and passed to P2.l_2.F0 with "/" as the
                // separator argument; a name missing from an element contributes optString's empty
                // string.
                artist = P2.l_2.F0(names, "/", null, null, null, 62);
            }
            String str = obj.optString("score");
            Double dValue = null;
            try {
                j3.g_2 floatRegex = j3.h.a;
                // Only text matched by the pattern in j3.h.a is parsed, and anything else leaves
                // the score at 0.
                if (floatRegex.k.matcher(str).matches()) {
                    dValue = Double.parseDouble(str);
                }
            } catch (NumberFormatException unused) {
            }
            double score;
            if (dValue != null) {
                score = dValue;
            } else {
                score = 0.0;
            }
            String title = obj.optString("title");
            // 0-1 之间的分数换算成百分制
            if (score <= 1.0d) {
                score *= (double) 100;
            }
            // The int cast truncates. For example, 0.876 is scaled to 87.6 and stored as 87, 95
            // stays 95, and exactly 1.0 becomes 100.
            songGuesses.add(new SongGuess(title, artist, (int) score, humming));
        }
        return songGuesses;
    }

    @Override
    public final Object h(Object p, Object continuation) {
        return ((AcrIdentifier) i((S2.d_2) continuation, p)).k(O2.n_2.a);
    }

    @Override
    public final S2.d_2 i(S2.d_2 continuation, Object p) {
        return new AcrIdentifier(this.audio, continuation);
    }

    @Override
    public final Object k(Object result) {
        try {
            if (!AcrConfig.isAcrConfigured()) {
                throw new RecognitionException("先在设置里填 ACRCloud 的地址和密钥", 0);
            }
            // A timestamp in whole seconds. The same strValueOf goes into both the signed text and
            // the timestamp field, so the two always agree.
            String strValueOf = String.valueOf(System.currentTimeMillis() / 1000);
            SharedPreferences prefs = PlayerUi.prefs;
            String str = "";
            String accessKey;
            if (prefs == null || (accessKey = prefs.getString("acrKey", "")) == null) {
                accessKey = "";
            }
            // 签名串：方法、路径、access key、数据类型、签名版本、时间戳
            String strStringPlus = "POST\n/v1/identify\n" + accessKey + "\naudio\n1\n" + strValueOf;
            Mac macInstance = Mac.getInstance("HmacSHA1");
            SharedPreferences sharedPreferences = PlayerUi.prefs;
            String secret;
            if (sharedPreferences == null || (secret = sharedPreferences.getString("acrSecret", "")) == null) {
                secret = "";
            }
            Charset charset = j3.a_2.a;
            byte[] bytes = secret.getBytes(charset);
            macInstance.init(new SecretKeySpec(bytes, "HmacSHA1"));
            byte[] bytes2 = strStringPlus.getBytes(charset);
            // The HMAC-SHA1 digest of the text above, keyed with the acrSecret bytes, is
            // Base64-encoded with flag 2 (NO_WRAP) so no line break reaches the form field.
            String strEncodeToString = Base64.encodeToString(macInstance.doFinal(bytes2), 2);
            SharedPreferences sharedPreferences2 = PlayerUi.prefs;
            String str2;
            if (sharedPreferences2 == null || (str2 = sharedPreferences2.getString("acrHost", "")) == null) {
                str2 = "";
            }
            String host = j3.i_2.F0(j3.i_2.r0(j3.i_2.r0(str2, "https://"), "http://"), '/');
            w2.T_2 formBuilder = new w2.T_2(21);
            t3.p_2 type = t3.r_2.f;
            // A non-multipart body type throws IllegalArgumentException before any part is added.
            if (!type.b.equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + type);
            }
            formBuilder.m = type;
            Pattern mediaTypePattern = t3.p_2.d;
            t3.p_2 mediaTypeW = a.a_2.w("audio/wav");
            byte[] bArr = this.audio;
            int length = bArr.length;
            u3.b_2.c(bArr.length, 0, length);
            t3.q_2 samplePart = d3.a_2.u("sample", "hum.wav", new t3.v_2(mediaTypeW, length, bArr, 0));
            ArrayList parts = (ArrayList) formBuilder.n;
            parts.add(samplePart);
            SharedPreferences keyPrefs = PlayerUi.prefs;
            String formAccessKey;
            // acrKey is read a second time here. The access_key field matches the signed text only
            // if the preference is unchanged between the two reads.
            if (keyPrefs == null || (formAccessKey = keyPrefs.getString("acrKey", "")) == null) {
                formAccessKey = "";
            }
            formBuilder.c("access_key", formAccessKey);
            // This is the whole WAV length. For example, five seconds from MicRecorder gives
            // 160044: 160000 PCM bytes plus the 44-byte header.
            formBuilder.c("sample_bytes", String.valueOf(bArr.length));
            formBuilder.c("timestamp", strValueOf);
            formBuilder.c("signature", strEncodeToString);
            formBuilder.c("data_type", "audio");
            formBuilder.c("signature_version", "1");
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            G3.j_2 boundary = (G3.j_2) formBuilder.l_3;
            t3.p_2 bodyType = (t3.p_2) formBuilder.m;
            java.util.List immutableParts = u3.b_2.x(parts);
            t3.r_2 body = new t3.r_2(boundary, bodyType, immutableParts);
            String strG;
            // Any throw while building, executing or reading the call becomes a
            // RecognitionException with the original message after the prefix, or nothing after
            // the prefix when the message is null.
            try {
                t3.t_2 client = AcrConfig.CLIENT;
                C0.p_2 requestBuilder = new C0.p_2();
                requestBuilder.q("https://" + host + "/v1/identify");
                requestBuilder.p("POST", body);
                A3.h request = requestBuilder.i();
                t3.x_2 response = new x3.h(client, request).c();
                try {
                    t3.z_2 responseBody = response.q;
                    strG = responseBody != null ? responseBody.g() : "";
                } catch (Throwable th) {
                    B3.l_2.u(response, th);
                    throw th;
                }
                // B3.l_2.u receives the response on both the normal and the failing path; on the
                // failing path it also gets the caught throwable.
                B3.l_2.u(response, null);
            } catch (Throwable e) {
                String message = e.getMessage();
                throw new RecognitionException("连不上识曲服务：".concat(message != null ? message : str));
            }
            JSONObject jSONObject;
            try {
                jSONObject = new JSONObject(strG);
            } catch (Throwable e) {
                throw new RecognitionException("识曲服务返回看不懂", 0);
            }
            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("status");
            Integer numValueOf = null;
            if (jSONObjectOptJSONObject != null) {
                numValueOf = Integer.valueOf(jSONObjectOptJSONObject.optInt("code"));
            }
            P2.u_2 listK0 = P2.u_2.k;
            // Code 0 continues to the metadata and 1001 returns P2.u_2.k. 3001/3014 and 3003/3015
            // throw the key and quota messages, and any other code throws with status.msg. A
            // missing status object also lands here, and with no status to read it reports "出错了".
            if (numValueOf == null || numValueOf.intValue() != 0) {
                // 1001 表示没识别出歌
                if (numValueOf == null || numValueOf.intValue() != 1001) {
                    if (numValueOf != null && numValueOf.intValue() == 3001
                            || numValueOf != null && numValueOf.intValue() == 3014) {
                        throw new RecognitionException("ACRCloud 的密钥不对", 0);
                    }
                    if (numValueOf != null && numValueOf.intValue() == 3003
                            || numValueOf != null && numValueOf.intValue() == 3015) {
                        throw new RecognitionException("ACRCloud 次数用完了", 0);
                    }
                    String msg;
                    if (jSONObjectOptJSONObject == null || (msg = jSONObjectOptJSONObject.optString("msg")) == null) {
                        msg = "出错了";
                    }
                    throw new RecognitionException("识曲服务：".concat(msg));
                }
                return listK0;
            }
            JSONObject jSONObjectOptJSONObject2 = jSONObject.optJSONObject("metadata");
            // A successful reply without metadata counts as no match rather than an error.
            if (jSONObjectOptJSONObject2 == null) {
                return listK0;
            }
            ArrayList all = P2.l_2.K0(parseResults(jSONObjectOptJSONObject2, "music", false), parseResults(jSONObjectOptJSONObject2, "humming", true));
            ArrayList withTitle = new ArrayList<>();
            for (Object item : all) {
                if (((SongGuess) item).title.length() > 0) {
                    withTitle.add(item);
                }
            }
            // 同名同歌手的只留第一条
            HashSet seen = new HashSet<>();
            ArrayList distinct = new ArrayList<>();
            for (Object item : withTitle) {
                SongGuess guess = (SongGuess) item;
                LibraryManager library = LibraryManager.INSTANCE;
                // The identity is LibraryManager.songKey of title and artist. HashSet.add returns
                // false for a key it already holds, so later repeats from either list are skipped.
                if (seen.add(LibraryManager.songKey(
guess.title, guess.artist))) {
                    distinct.add(item);
                }
            }
            return P2.l_2.O0(P2.l_2.N0(distinct, new SortComparator(6)), 5);
        } catch (Throwable th) {
            // RecognitionException and every other throwable leave k unchanged, including checked
            // ones such as JSONException from parseResults.
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常也把它原样抛出去
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
