/*
 * Holds the chat presets and three static helpers that share nothing but the aiBase, aiModel and
 * aiKey preferences in PlayerUi.prefs. chat wraps the prompts in an AiChatCall run through
 * withContext. isAiConfigured reads the preferences in a fixed order. extractJson cuts a JSON object
 * out of reply text, so the helpers can be called in any order.
 */
package app.music;

import android.content.SharedPreferences;

import app.core.PlayerUi;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

/**
 * 和大模型说话：预设了 DeepSeek、Kimi、硅基流动和本地 Ollama，它们的接口长得一样。
 */
public final class AiService {

    /**
     * The first entry's base and model are the same strings isAiConfigured falls back to when
     * nothing is stored.
     */
    public static final java.util.List<PresetEntry> PROVIDERS = CollectionsKt.listOf(new PresetEntry[]{
            new PresetEntry("DeepSeek", "https://api.deepseek.com/v1", "deepseek-chat"),
            new PresetEntry("Kimi", "https://api.moonshot.cn/v1", "moonshot-v1-8k"),
            new PresetEntry("硅基流动", "https://api.siliconflow.cn/v1", "deepseek-ai/DeepSeek-V3"),
            new PresetEntry("本地 Ollama", "http://192.168.1.2:11434/v1", "qwen2.5")
    });

    /**
     * 在 IO 调度器上调用大模型；mask 的第 3 位表示用空的历史，第 5 位表示用默认温度 0.8。
     */
    public static Object chat(String systemPrompt, String userPrompt, List history, int maxTokens, double temperature, Continuation continuation, int mask) {
        // The bits in mask choose defaults. For example, mask 20 sets both 4 and 16, giving
        // an empty history and temperature 0.8, while mask 4 keeps the caller's temperature.
        List historyOrDefault = (mask & 4) != 0 ? CollectionsKt.emptyList() : history;
        double temperatureOrDefault = (mask & 16) != 0 ? 0.8d : temperature;
        // The continuation is handed straight through, so the returned Object is whatever
        // withContext gives back for it.
        return BuildersKt.withContext(Dispatchers.getIO(), new AiChatCall(systemPrompt, historyOrDefault, userPrompt, temperatureOrDefault, maxTokens, null), continuation);
    }

    /**
     * 是否配置好了 API 地址和模型名称；没填密钥时只有 http:// 的地址（比如本地 Ollama）才算配好。
     */
    public static boolean isAiConfigured() {
        SharedPreferences prefs = PlayerUi.prefs;
        String base = "https://api.deepseek.com/v1";
        String firstBase;
        // A null prefs or a null stored string falls back to the default base, so no branch
        // dereferences null.
        if (prefs == null || (firstBase = prefs.getString("aiBase", "https://api.deepseek.com/v1")) == null) {
            firstBase = "https://api.deepseek.com/v1";
        }
        boolean blankBase = StringsKt.isBlank(firstBase);
        boolean configured = false;
        if (!blankBase) {
            SharedPreferences modelPrefs = PlayerUi.prefs;
            String model = "deepseek-chat";
            if (modelPrefs != null) {
                String stored = modelPrefs.getString("aiModel", "deepseek-chat");
                if (stored != null) {
                    model = stored;
                }
            }
            if (!StringsKt.isBlank(model)) {
                SharedPreferences keyPrefs = PlayerUi.prefs;
                String key = "";
                if (keyPrefs != null) {
                    String stored = keyPrefs.getString("aiKey", "");
                    if (stored != null) {
                        key = stored;
                    }
                }
                if (StringsKt.isBlank(key)) {
                    SharedPreferences basePrefs = PlayerUi.prefs;
                    if (basePrefs != null) {
                        String stored = basePrefs.getString("aiBase", "https://api.deepseek.com/v1");
                        if (stored != null) {
                            base = stored;
                        }
                    }
                    if (!StringsKt.startsWith(base, "http://", false)) {
                        return configured;
                    }
                }
                configured = true;
            }
        }
        return configured;
    }

    /**
     * 从大模型的回答里取出第一个 { 到最后一个 } 之间的 JSON；解析失败返回 null。
     */
    public static org.json.JSONObject extractJson(String s) {
        // Any throw while searching, slicing or parsing, including one caused by a null s, is
        // caught and yields null.
        try {
            int iJ0 = StringsKt.indexOf(s, '{', 0, false);
            int iN0 = StringsKt.lastIndexOf(s, '}', StringsKt.getLastIndex(s), false);

            if (iJ0 >= 0 && iN0 > iJ0) {
                // The end index is iN0 + 1 so the closing brace stays in the substring.
                String strSubstring = s.substring(iJ0, iN0 + 1);
                return new JSONObject(strSubstring);
            }
        } catch (Throwable unused) {
        }
        return null;
    }
}
