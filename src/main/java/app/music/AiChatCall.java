/*
 * The body of AiService.chat, run on the IO dispatcher: one OpenAI-compatible POST to
 * {aiBase}/chat/completions with the bearer key and model from the preferences. The messages are
 * the system prompt, the history pairs ("user"/"assistant", text) and the user message. It returns
 * choices[0].message.content; any failure becomes a MusicError carrying the server's message.
 */
package app.music;

import android.content.SharedPreferences;

import app.core.PlayerUi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance holds one request's inputs; create copies them into a fresh instance bound to the
 * given continuation, and invoke runs that copy's body, which makes the HTTP call as a blocking
 * call on the current thread.
 */
public final class AiChatCall extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The app's plain client with a longer read timeout, since a model may think before answering.
     */
    public static final OkHttpClient CLIENT = AcrConfig.CLIENT.newBuilder().readTimeout(90L, TimeUnit.SECONDS).build();

    public final String systemPrompt;
    /**
     * Each element is cast to kotlin.Pair, with the first value as the role and the second as the
     * content; any other element type ends in the catch-all below and is reported as a connection
     * failure.
     */
    public final List history;
    public final String userPrompt;
    public final double temperature;
    public final int maxTokens;

    public AiChatCall(String systemPrompt, List history, String userPrompt, double temperature, int maxTokens, Continuation continuation) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, continuation);
        this.systemPrompt = systemPrompt;
        this.history = history;
        this.userPrompt = userPrompt;
        this.temperature = temperature;
        this.maxTokens = maxTokens;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AiChatCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AiChatCall(this.systemPrompt, this.history, this.userPrompt, this.temperature, this.maxTokens, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any request is built.
        ResultKt.throwOnFailure(result);
        SharedPreferences prefs = PlayerUi.prefs;
        // Without loaded preferences all three settings take their defaults; an empty key means no
        // Authorization header is sent.
        String base = prefs != null ? prefs.getString("aiBase", "https://api.deepseek.com/v1") : "https://api.deepseek.com/v1";
        String model = prefs != null ? prefs.getString("aiModel", "deepseek-chat") : "deepseek-chat";
        String key = prefs != null ? prefs.getString("aiKey", "") : "";
        try {
            // Messages go in order: the system prompt, the history turns in list order, then the
            // user message, so the newest turn comes last.
            JSONArray messages = new JSONArray().put(new JSONObject().put("role", "system").put("content", this.systemPrompt));
            for (Object item : this.history) {
                Pair turn = (Pair) item;
                messages.put(new JSONObject().put("role", turn.getFirst()).put("content", turn.getSecond()));
            }
            messages.put(new JSONObject().put("role", "user").put("content", this.userPrompt));
            // Setting stream to false makes the whole answer arrive as one JSON body, which
            // extractJson can parse.
            String body = new JSONObject().put("model", model).put("messages", messages)
                    .put("max_tokens", this.maxTokens).put("temperature", this.temperature).put("stream", false).toString();
            Request.Builder builder = new Request.Builder()
                    .url(StringsKt.trimEnd(StringsKt.trim((CharSequence) base).toString(), new char[]{'/'}) + "/chat/completions")
                    .post(RequestBody.create(body, MediaType.get("application/json")));
            if (key != null && !StringsKt.isBlank(key)) {
                builder.header("Authorization", "Bearer " + StringsKt.trim((CharSequence) key));
            }
            String text;
            int code;
            // The body is read in full inside the try block, before the response is closed.
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                code = response.code();
                text = response.body() != null ? response.body().string() : "";
            }
            JSONObject json = AiService.extractJson(text);
            // For example, a 401 with {"error":{"message":"bad key"}} throws "bad key", and a 502
            // with an HTML body throws "AI 服务返回 502".
            if (code < 200 || code > 299) {
                // OpenAI-style errors carry {"error":{"message":...}}; others get the status.
                JSONObject error = json != null ? json.optJSONObject("error") : null;
                // optString returns "" for a missing key, so the isEmpty check falls back to the
                // status text.
                String message = error != null ? error.optString("message") : (json != null ? json.optString("message") : "");
                throw new MusicError(message.isEmpty() ? "AI 服务返回 " + code : message);
            }
            JSONArray choices = json != null ? json.optJSONArray("choices") : null;
            // Empty or missing choices, or a choice without a message object, lead to "AI 没有回答"; a
            // missing content field returns "".
            JSONObject message = choices != null && choices.length() > 0 ? choices.getJSONObject(0).optJSONObject("message") : null;
            if (message == null) {
                throw new MusicError("AI 没有回答");
            }
            return message.optString("content");
        } catch (MusicError e) {
            // A MusicError passes through unchanged, so the server's message is not wrapped in the
            // connection text again.
            throw sneakyThrow(e);
        } catch (Throwable th) {
            String msg = th.getMessage();
            // When the exception has no message, its simple class name is shown instead.
            throw sneakyThrow(new MusicError("连不上 AI：" + (msg == null ? th.getClass().getSimpleName() : msg)));
        }
    }

    // Rethrows MusicError, a checked exception, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original object unchanged; the RuntimeException return
        // type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
