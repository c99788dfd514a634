/*
 * A coroutine body that sends a WAV recording to the recognition service and turns the reply into
 * SongGuess objects. invoke runs a fresh copy from create. invokeSuspend checks AcrConfig, signs
 * and posts a multipart form through AcrConfig.CLIENT, and maps the status code to a list or a
 * RecognitionException. It then combines the music and humming guesses, drops untitled and
 * repeated songs, and orders the rest with SortOrder(6).
 */
package app.music;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;

import android.content.SharedPreferences;
import android.util.Base64;

import app.core.PlayerUi;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 听歌识曲：把录好的 WAV 发给 ACRCloud，返回最多 5 条去重后的结果；失败就抛 [RecognitionException]。
 */
public final class AcrIdentifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] audio;

    public AcrIdentifier(byte[] audio, Continuation continuation) {
        super(2, continuation);
        this.audio = audio;
    }

    /**
     * Reads the array under key, "music" or "humming", from the metadata object. A missing array
     * gives an empty list, and each element becomes one SongGuess tagged with the humming flag.
     */
    public static final java.util.List parseResults(JSONObject json, String key, boolean humming) throws JSONException {
        JSONArray arr = json.optJSONArray(key);
        if (arr == null) {
            return CollectionsKt.emptyList();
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
                // Artist names are gathered in array order and joined with "/" as the separator;
                // a name missing from an element contributes optString's empty string.
                artist = CollectionsKt.joinToString(names, "/", "", "", -1, "...", null);
            }
            String str = obj.optString("score");
            // Only text that reads as a number is parsed (the inlined toDoubleOrNull), and
            // anything else leaves the score at 0.
            Double dValue = StringsKt.toDoubleOrNull(str);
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
    public final Object invoke(Object p, Object continuation) {
        return ((AcrIdentifier) create(p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        return new AcrIdentifier(this.audio, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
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
            Charset charset = Charsets.UTF_8;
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
            String host = StringsKt.trimEnd(StringsKt.removePrefix(StringsKt.removePrefix(str2, "https://"), "http://"), new char[]{'/'});
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            MediaType type = MultipartBody.FORM;
            formBuilder.setType(type);
            MediaType mediaTypeW = MediaType.get("audio/wav");
            byte[] bArr = this.audio;
            int length = bArr.length;
            MultipartBody.Part samplePart = MultipartBody.Part.createFormData("sample", "hum.wav", RequestBody.create(bArr, mediaTypeW, 0, length));
            formBuilder.addPart(samplePart);
            SharedPreferences keyPrefs = PlayerUi.prefs;
            String formAccessKey;
            // acrKey is read a second time here. The access_key field matches the signed text only
            // if the preference is unchanged between the two reads.
            if (keyPrefs == null || (formAccessKey = keyPrefs.getString("acrKey", "")) == null) {
                formAccessKey = "";
            }
            formBuilder.addFormDataPart("access_key", formAccessKey);
            // This is the whole WAV length. For example, five seconds from MicRecorder gives
            // 160044: 160000 PCM bytes plus the 44-byte header.
            formBuilder.addFormDataPart("sample_bytes", String.valueOf(bArr.length));
            formBuilder.addFormDataPart("timestamp", strValueOf);
            formBuilder.addFormDataPart("signature", strEncodeToString);
            formBuilder.addFormDataPart("data_type", "audio");
            formBuilder.addFormDataPart("signature_version", "1");
            MultipartBody body = formBuilder.build();
            String strG;
            // Any throw while building, executing or reading the call becomes a
            // RecognitionException with the original message after the prefix, or nothing after
            // the prefix when the message is null.
            try {
                OkHttpClient client = AcrConfig.CLIENT;
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(System.getProperty("wg.acrScheme", "https") + "://" + host + "/v1/identify");
                requestBuilder.method("POST", body);
                Request request = requestBuilder.build();
                Response response = client.newCall(request).execute();
                try {
                    ResponseBody responseBody = response.body();
                    strG = responseBody != null ? responseBody.string() : "";
                } catch (Throwable th) {
                    CloseableKt.closeFinally(response, th);
                    throw th;
                }
                // closeFinally receives the response on both the normal and the failing path; on the
                // failing path it also gets the caught throwable.
                CloseableKt.closeFinally(response, null);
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
            List listK0 = CollectionsKt.emptyList();
            // Code 0 continues to the metadata and 1001 returns an empty list. 3001/3014 and 3003/3015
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
            List all = CollectionsKt.plus(parseResults(jSONObjectOptJSONObject2, "music", false), parseResults(jSONObjectOptJSONObject2, "humming", true));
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
            return CollectionsKt.take(CollectionsKt.sortedWith(distinct, new SortOrder(6)), 5);
        } catch (Throwable th) {
            // RecognitionException and every other throwable leave invokeSuspend unchanged,
            // including checked ones such as JSONException from parseResults.
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常也把它原样抛出去
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
