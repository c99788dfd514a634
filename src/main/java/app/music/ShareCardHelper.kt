/*
 * The app's own jobs that the cards and lines around the chat need: for now the weather the DJ
 * mentions (Open-Meteo at the device's coarse location, when the weather option is on).
 */
package app.music

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import app.core.PlayerUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.roundToInt

object ShareCardHelper {
    /** "下雨，12°C"-style text of the current weather; null until a fetch succeeds. */
    @JvmField
    @Volatile
    var weatherText: String? = null

    /** Rain, drizzle, showers or thunder right now. */
    @JvmField
    @Volatile
    var weatherWet: Boolean = false

    /** At start: fetches the weather when the weather option is on. */
    suspend fun initialize(ctx: Context) {
        if (PlayerUi.prefs?.getBoolean("weather", false) == true) fetchWeather(ctx)
    }

    /** Reads the current weather at the last known coarse location; keeps the old values on failure. */
    suspend fun fetchWeather(ctx: Context) {
        if (ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val lm = ctx.getSystemService(LocationManager::class.java) ?: return
        val location = lm.getProviders(true).mapNotNull { runCatching { lm.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time } ?: return
        val raw = withContext(Dispatchers.IO) { WeatherFetchTask(location.latitude, location.longitude).invokeSuspend() } ?: return
        val current = runCatching { JSONObject(raw).getJSONObject("current") }.getOrNull() ?: return
        val code = current.optInt("weather_code", -1)
        val sky = when (code) {
            0 -> "晴"; 1, 2 -> "多云"; 3 -> "阴"; 45, 48 -> "有雾"
            in 51..57 -> "下毛毛雨"; in 61..67 -> "下雨"; in 71..77 -> "下雪"; in 80..82 -> "下阵雨"
            85, 86 -> "下阵雪"; in 95..99 -> "打雷下雨"; else -> return
        }
        val temp = current.optDouble("temperature_2m")
        weatherText = if (temp.isNaN()) sky else "$sky，${temp.roundToInt()}°C"
        weatherWet = code in 51..67 || code in 80..82 || code in 95..99
    }
}
