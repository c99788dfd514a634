/*
 * Queries the forecast for the stored coordinates over one connection with 8-second connect and
 * read timeouts, and reads the body only on status 200. runCatching turns any exception into null,
 * and the finally block disconnects whether or not the read succeeds.
 */
package app.music

import java.net.HttpURLConnection
import java.net.URL

// 请求 open-meteo 的当前天气，返回原始响应文本，拿不到返回 null。
class WeatherFetchTask(private val latitude: Double, private val longitude: Double) {
    suspend fun invokeSuspend(): String? =
        runCatching {
            val url = URL(
                "${app.core.PlayerUi.prefs?.getString("weatherBase", null) ?: "https://api.open-meteo.com"}/v1/forecast?latitude=$latitude" +
                    "&longitude=$longitude&current=temperature_2m,weather_code,is_day")
            val conn = (url.openConnection() as HttpURLConnection).apply { connectTimeout = 8000; readTimeout = 8000 }
            try {
                if (conn.responseCode != 200) null else conn.inputStream.bufferedReader().readText()
            } finally { conn.disconnect() }
        }.getOrNull()
}
