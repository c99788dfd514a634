/*
 * The app's own jobs that the cards and lines around the chat need: playback in the app's own
 * player (WgPlayer) and the weather the DJ mentions (Open-Meteo at the device's coarse location,
 * when the weather option is on).
 */
package app.music

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.core.PlayerUi
import com.google.common.util.concurrent.ListenableFuture
import com.jaltalia.weiguang.service.WgPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.roundToInt

object ShareCardHelper {
    /** The connection to WgPlayer, made on the first play and kept; cleared when it fails. */
    @JvmField
    var player: ListenableFuture<MediaController>? = null

    /**
     * Plays songs from startIndex in WgPlayer; each Song's loc is its media id there. True when
     * the request was handed on.
     */
    @JvmStatic
    fun playSongs(ctx: Context, songs: List<Song>, startIndex: Int): Boolean {
        if (songs.isEmpty()) return false
        val app = ctx.applicationContext
        val future = player ?: MediaController.Builder(app, SessionToken(app, ComponentName(app, WgPlayer::class.java)))
            .buildAsync().also { player = it }
        val items = ArrayList(songs.map { song ->
            MediaItem.Builder().setMediaId(song.loc ?: "").setMediaMetadata(MediaMetadata.Builder()
                .setTitle(song.title).setArtist(song.artist).setArtworkUri(song.pic?.let { Uri.parse(it) }).build()).build()
        })
        future.addListener(MultiTaskRunnable(SessionQueueAction(startIndex, items), future, app, 0), ContextCompat.getMainExecutor(app))
        return true
    }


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
