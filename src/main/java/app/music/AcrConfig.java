/*
 * Supplies the single HTTP client that AcrIdentifier posts through, and the check that gates
 * recognition on the acrHost, acrKey and acrSecret preferences.
 */
package app.music;

import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;

import android.content.SharedPreferences;

import app.core.PlayerUi;

import java.util.concurrent.TimeUnit;

/** 识曲服务用的 HTTP 客户端和配置检查。 */
public abstract class AcrConfig {
    public static final OkHttpClient CLIENT;

    static {
        // The client is built once at class load, with a 10 s connect and a 20 s read timeout.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(20L, unit);
        CLIENT = builder.build();
    }

    /** 地址、access key 和 secret 都填了才算配好。 */
    public static boolean isAcrConfigured() {
        SharedPreferences prefs = PlayerUi.prefs;
        String secret = "";
        String host;
        // Each value falls back to "" when prefs or the stored string is null. The checks run as
        // host, key, secret and stop at the first one isBlank flags.

        if (prefs == null || (host = prefs.getString("acrHost", "")) == null) {
            host = "";
        }
        if (!StringsKt.isBlank(host)) {
            SharedPreferences keyPrefs = PlayerUi.prefs;
            String key;
            if (keyPrefs == null || (key = keyPrefs.getString("acrKey", "")) == null) {
                key = "";
            }
            if (!StringsKt.isBlank(key)) {
                SharedPreferences secretPrefs = PlayerUi.prefs;
                if (secretPrefs != null) {
                    String stored = secretPrefs.getString("acrSecret", "");
                    if (stored != null) {
                        secret = stored;
                    }
                }
                if (!StringsKt.isBlank(secret)) {
                    return true;
                }
            }
        }
        return false;
    }
}
