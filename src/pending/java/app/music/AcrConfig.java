/*
 * Supplies the single HTTP client that AcrIdentifier posts through, and the check that gates
 * recognition on the acrHost, acrKey and acrSecret preferences.
 */
package app.music;

import android.content.SharedPreferences;

import app.core.PlayerUi;

import java.util.concurrent.TimeUnit;

/** 识曲服务用的 HTTP 客户端和配置检查。 */
public abstract class AcrConfig {
    public static final t3.t_2 CLIENT;

    static {
        // The client is built once at class load. The builder's r and s fields get 10 and 20
        // seconds through u3.b_2.b.
        t3.s_2 builder = new t3.s_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = u3.b_2.b(10L, unit);
        builder.s = u3.b_2.b(20L, unit);
        CLIENT = new t3.t_2(builder);
    }

    /** 地址、access key 和 secret 都填了才算配好。 */
    public static boolean isAcrConfigured() {
        SharedPreferences prefs = PlayerUi.prefs;
        String secret = "";
        String host;
        // Each value falls back to "" when prefs or the stored string is null. The checks run as
        // host, key, secret and stop at the first one j3.i_2.m0 flags.
        if (prefs == null || (host = prefs.getString("acrHost", "")) == null) {
            host = "";
        }
        if (!j3.i_2.m0(host)) {
            SharedPreferences keyPrefs = PlayerUi.prefs;
            String key;
            if (keyPrefs == null || (key = keyPrefs.getString("acrKey", "")) == null) {
                key = "";
            }
            if (!j3.i_2.m0(key)) {
                SharedPreferences secretPrefs = PlayerUi.prefs;
                if (secretPrefs != null) {
                    String stored = secretPrefs.getString("acrSecret", "");
                    if (stored != null) {
                        secret = stored;
                    }
                }
                if (!j3.i_2.m0(secret)) {
                    return true;
                }
            }
        }
        return false;
    }
}
