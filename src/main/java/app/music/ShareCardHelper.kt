/*
 * The app's own jobs that the cards and lines around the chat need: playback in the app's own
 * player (WgPlayer), the nightly alarm and its notification, and the weather the DJ mentions
 * (Open-Meteo at the device's coarse location, when the weather option is on).
 */
package app.music

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.core.PlayerUi
import com.google.common.util.concurrent.ListenableFuture
import com.jaltalia.weiguang.MainActivity
import com.jaltalia.weiguang.R
import com.jaltalia.weiguang.service.NightlyReceiver
import com.jaltalia.weiguang.service.WgPlayer
import java.util.Calendar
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

    /**
     * Arms the nightly alarm (a broadcast to NightlyReceiver at nightlyAt, minutes after midnight,
     * today or tomorrow) while the nightly option is on; cancels it otherwise.
     */
    @JvmStatic
    fun scheduleNightly(ctx: Context) {
        val app = ctx.applicationContext
        val am = app.getSystemService(AlarmManager::class.java) ?: return
        val intent = Intent(app, NightlyReceiver::class.java).setAction("com.jaltalia.weiguang.NIGHTLY")
        val pi = PendingIntent.getBroadcast(app, 7, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val prefs = PlayerUi.prefs
        if (prefs?.getBoolean("nightly", false) != true) {
            am.cancel(pi)
            return
        }
        val at = prefs.getInt("nightlyAt", 22 * 60)
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, at / 60)
        c.set(Calendar.MINUTE, at % 60)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        if (c.timeInMillis <= System.currentTimeMillis()) c.add(Calendar.DAY_OF_YEAR, 1)
        am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.timeInMillis, pi)
    }

    /**
     * Posts notification 7: today's diary (or what was played) with the day's most played song;
     * tapping it opens the app on that song ("play:<id>"), or on the week recap when nothing was
     * played.
     */
    suspend fun postNightlyNotification(ctx: Context) {
        val lib = LibraryManager.state.value
        val start = DiaryStore.startOfDay(System.currentTimeMillis())
        val top = lib.plays.filter { it.position >= start }.groupingBy { it.playId }.eachCount()
            .maxByOrNull { it.value }?.key?.let { lib.songs[it] }
        val count = lib.plays.count { it.position >= start }
        val diary = DiaryStore.state.value.notes[DiaryStore.dayKey(start)]
        val note = DiaryNote(
            "微光 · 今天的听歌日记",
            diary ?: if (count > 0) "今天听了 $count 首，最常放的是《${top?.title ?: ""}》。" else "今天还没听歌，睡前来一首？",
            if (top != null) "play:${top.id}" else "recap_week",
            top?.id,
            top?.pic,
        )
        val nm = ctx.getSystemService(NotificationManager::class.java) ?: return
        nm.createNotificationChannel(NotificationChannel("nightly", "每晚日记", NotificationManager.IMPORTANCE_DEFAULT))
        val open = Intent(ctx, MainActivity::class.java).putExtra("wg_open", note.openUrl)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        val builder = Notification.Builder(ctx, "nightly")
            .setSmallIcon(R.drawable.widget_play)
            .setContentTitle(note.title)
            .setContentText(note.text)
            .setStyle(Notification.BigTextStyle().bigText(note.text))
            .setContentIntent(PendingIntent.getActivity(ctx, 7, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
        note.cover?.let { url -> diaryRequest(url)?.let { builder.setLargeIcon(it) } }
        // Without the notification permission the system drops it.
        runCatching { nm.notify(7, builder.build()) }
    }

    /**
     * The listening summary of [from, to): plays, distinct songs and artists, the top five songs
     * with their counts, the top artist, plays per app, the latest song, the most chosen mood, the
     * persona, a one-line summary and the number of days with plays.
     */
    @JvmStatic
    fun build(from: Long, to: Long, title: String, span: String): Recap {
        val lib = LibraryManager.state.value
        val plays = lib.plays.filter { it.position in from until to }
        val counts = plays.groupingBy { it.playId }.eachCount()
        val top = counts.entries.sortedByDescending { it.value }.mapNotNull { e -> lib.songs[e.key]?.let { it to e.value } }.take(5)
        val artistCounts = plays.mapNotNull { p ->
            lib.songs[p.playId]?.artist?.split("/", "、", "&", ",")?.first()?.trim()?.takeIf { it.isNotEmpty() }
        }.groupingBy { it }.eachCount()
        val topArtist = artistCounts.maxByOrNull { it.value }?.let { it.key to it.value }
        val apps = ArrayList(plays.mapNotNull { lib.songs[it.playId] }
            .groupingBy { MusicLauncher.getAppLabel(it.src ?: "com.netease.cloudmusic") }.eachCount()
            .entries.sortedByDescending { it.value }.map { it.key to it.value })
        val latest = plays.maxByOrNull { it.position }?.let { lib.songs[it.playId]?.title }
        val mood = DiaryStore.state.value.moods.filter { it.at in from until to }.groupingBy { it.name }.eachCount()
            .maxByOrNull { it.value }?.key
        val days = plays.map { DiaryStore.dayKey(it.position) }.distinct().size
        val line = when {
            plays.isEmpty() -> "${span}还没听歌"
            topArtist != null -> "${span}听了 ${plays.size} 次，最常听${topArtist.first}"
            else -> "${span}听了 ${plays.size} 次"
        }
        return Recap(title, span, from, to, plays.size, counts.size, artistCounts.size, top, topArtist, apps, latest, mood,
            DjAssistant.currentPersonaName(), line, days)
    }

    /**
     * The month recap the feed and the recap sheet show: the last month ("上个月") during the first
     * seven days of a month, else this month so far ("这个月").
     */
    @JvmStatic
    fun monthly(now: Long): Recap {
        val c = Calendar.getInstance()
        c.timeInMillis = now
        val day = c.get(Calendar.DAY_OF_MONTH)
        c.set(Calendar.DAY_OF_MONTH, 1)
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val monthStart = c.timeInMillis
        if (day > 7) return build(monthStart, now, "本月听歌", "这个月")
        c.add(Calendar.MONTH, -1)
        return build(c.timeInMillis, monthStart, "${c.get(Calendar.MONTH) + 1}月听歌", "上个月")
    }

    /** The share card of a lyric line: the cover (when there is one), the line, then title and artist. */
    fun renderCard(lyric: String, title: String?, artist: String?, art: Bitmap?): Bitmap {
        val (bitmap, canvas) = cardCanvas(0xFF8F86E0.toInt())
        var y = 150f
        if (art != null) {
            val side = 420f
            val left = (CARD_W - side) / 2f
            val clip = Path().apply { addRoundRect(RectF(left, y, left + side, y + side), 36f, 36f, Path.Direction.CW) }
            canvas.save()
            canvas.clipPath(clip)
            canvas.drawBitmap(art, null, RectF(left, y, left + side, y + side), Paint(Paint.FILTER_BITMAP_FLAG))
            canvas.restore()
            y += side + 110f
        } else {
            y += 260f
        }
        y = drawWrapped(canvas, "“$lyric”", 74f, 0xFF34324D.toInt(), true, y, 6)
        y += 40f
        drawLine(canvas, listOfNotNull(title, artist).filter { it.isNotBlank() }.joinToString(" · "), 40f, 0xFF75738F.toInt(), false, y)
        drawFooter(canvas)
        return bitmap
    }

    /**
     * The share card of a recap (3:4, as the recap sheet shows it): its title and range, the play
     * count, the top songs, the top artist, the summary line and the persona.
     */
    @JvmStatic
    fun renderCard(recap: Recap, accent: Int): Bitmap {
        val (bitmap, canvas) = cardCanvas(accent)
        val fmt = java.text.SimpleDateFormat("M月d日", java.util.Locale.CHINA)
        var y = 170f
        drawLine(canvas, recap.title, 84f, 0xFF34324D.toInt(), true, y)
        y += 70f
        drawLine(canvas, "${fmt.format(java.util.Date(recap.from))} – ${fmt.format(java.util.Date(recap.to - 1))}", 36f, 0xFFA6A4BB.toInt(), false, y)
        y += 190f
        drawLine(canvas, "${recap.plays}", 150f, accent, true, y)
        y += 70f
        drawLine(canvas, "次播放 · ${recap.songs} 首歌 · ${recap.artists} 位歌手 · ${recap.days} 天", 36f, 0xFF75738F.toInt(), false, y)
        y += 110f
        recap.top.forEachIndexed { i, (song, count) ->
            drawLine(canvas, "${i + 1}. ${song.title} — ${song.artist ?: ""}", 44f, 0xFF34324D.toInt(), i == 0, y, room = CARD_W - 330f)
            drawLine(canvas, "$count 次", 36f, 0xFFA6A4BB.toInt(), false, y, Paint.Align.RIGHT)
            y += 72f
        }
        recap.topArtist?.let { (name, count) ->
            y += 20f
            drawLine(canvas, "最常听：$name（$count 次）", 40f, 0xFF75738F.toInt(), false, y)
            y += 70f
        }
        y += 30f
        y = drawWrapped(canvas, recap.line, 48f, 0xFF34324D.toInt(), true, y, 2)
        drawLine(canvas, "DJ：${recap.persona}", 34f, 0xFFA6A4BB.toInt(), false, y + 20f)
        drawFooter(canvas)
        return bitmap
    }

    /**
     * Hands a card to the system's share sheet as a PNG ("weiguang_<kind>.png" in Pictures/微光),
     * with the text "微光 · 听歌卡片".
     */
    @JvmStatic
    fun shareCard(ctx: Context, bitmap: Bitmap, kind: String) {
        val resolver = ctx.contentResolver
        val name = "weiguang_${kind}_${System.currentTimeMillis()}.png"
        val uri = if (android.os.Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/微光")
            }
            runCatching { resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }.getOrNull()?.also { out ->
                resolver.openOutputStream(out)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        } else {
            @Suppress("DEPRECATION")
            runCatching { MediaStore.Images.Media.insertImage(resolver, bitmap, name, "微光") }.getOrNull()?.let { Uri.parse(it) }
        } ?: return
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, "微光 · 听歌卡片").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ctx.startActivity(Intent.createChooser(send, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private const val CARD_W = 1080
    private const val CARD_H = 1440

    /** A 3:4 card with the app's light background washed towards the accent. */
    private fun cardCanvas(accent: Int): Pair<Bitmap, Canvas> {
        val bitmap = Bitmap.createBitmap(CARD_W, CARD_H, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val wash = (accent and 0x00FFFFFF) or 0x55000000
        canvas.drawPaint(Paint().apply {
            shader = LinearGradient(0f, 0f, CARD_W.toFloat(), CARD_H.toFloat(), intArrayOf(0xFFF6F2F8.toInt(), wash, 0xFFFFCF8A.toInt()), null, Shader.TileMode.CLAMP)
        })
        return bitmap to canvas
    }

    private fun textPaint(size: Float, color: Int, bold: Boolean, align: Paint.Align) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = size
        this.color = color
        typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textAlign = align
    }

    private fun drawLine(canvas: Canvas, text: String, size: Float, color: Int, bold: Boolean, y: Float, align: Paint.Align = Paint.Align.LEFT, room: Float = CARD_W - 180f) {
        val paint = textPaint(size, color, bold, align)
        var shown = text
        while (shown.length > 1 && paint.measureText(shown) > room) shown = shown.dropLast(2) + "…"
        canvas.drawText(shown, if (align == Paint.Align.RIGHT) CARD_W - 90f else 90f, y, paint)
    }

    /** Draws text centred, broken into lines that fit the card; returns the y below the last line. */
    private fun drawWrapped(canvas: Canvas, text: String, size: Float, color: Int, bold: Boolean, top: Float, maxLines: Int): Float {
        val paint = textPaint(size, color, bold, Paint.Align.CENTER)
        val lines = ArrayList<String>()
        var rest = text
        while (rest.isNotEmpty() && lines.size < maxLines) {
            var n = paint.breakText(rest, true, CARD_W - 180f, null).coerceAtLeast(1)
            if (lines.size == maxLines - 1 && n < rest.length) n = (n - 1).coerceAtLeast(1)
            lines.add(if (lines.size == maxLines - 1 && n < rest.length) rest.take(n) + "…" else rest.take(n))
            rest = rest.drop(n)
        }
        var y = top
        for (line in lines) {
            canvas.drawText(line, CARD_W / 2f, y, paint)
            y += size * 1.45f
        }
        return y
    }

    private fun drawFooter(canvas: Canvas) {
        canvas.drawText("微光 · 所有音乐 App 合在一起算", CARD_W / 2f, CARD_H - 80f, textPaint(32f, 0xFFA6A4BB.toInt(), false, Paint.Align.CENTER))
    }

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
