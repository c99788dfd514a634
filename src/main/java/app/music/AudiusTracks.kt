/*
 * Turns a mood into playback by querying the Audius trending endpoint once per genre, filtering
 * the track JSON and converting it into Song objects, merging new songs into the shared library
 * state and handing the list to MusicLauncher. fetchSongsForMood drives this path: it does network
 * work on Dispatchers.IO, then switches to Dispatchers.Main to update the library and start
 * playback. Radio stations take over when the zhOnly preference is set or no track passes
 * filtering.
 */
package app.music

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.core.PlayerUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Calendar

/** 从 Audius 拉曲目、解析曲目，并按心情播放。 */
internal object AudiusTracks {

    // 标签 → 中文
    val genreNames: LinkedHashMap<String, String> = linkedMapOf(
        "Lo-Fi" to "Lo-Fi", "Pop" to "流行", "Electronic" to "电子",
        "Ambient" to "氛围", "Acoustic" to "原声", "Jazz" to "爵士",
        "Classical" to "古典", "Hip-Hop/Rap" to "说唱", "Folk" to "民谣",
        "R&B/Soul" to "R&B", "House" to "House", "Downtempo" to "慢拍",
    )

    // 心情 → (可用 genre, 可选 moods)
    @JvmField
    val moodCategories: Map<String, Pair<List<String>, Set<String>>> = mapOf(
        "低落"  to (listOf("Acoustic", "Lo-Fi") to setOf("Melancholy", "Sentimental", "Yearning", "Tender")),
        "疲惫"  to (listOf("Lo-Fi", "Ambient", "Downtempo") to setOf("Peaceful", "Easygoing", "Tender")),
        "烦躁"  to (listOf("Alternative", "Downtempo") to setOf("Brooding", "Defiant", "Gritty", "Peaceful")),
        "想哭"  to (listOf("Acoustic", "Classical", "Ambient") to setOf("Melancholy", "Sentimental")),
        "平静"  to (listOf("Ambient", "Classical", "Jazz") to setOf("Peaceful", "Tender", "Easygoing")),
        "专注"  to (listOf("Lo-Fi", "Ambient", "Classical") to setOf("Peaceful", "Sophisticated", "Cool")),
        "开心"  to (listOf("Pop", "Funk", "Disco") to setOf("Upbeat", "Excited", "Romantic", "Easygoing")),
        "想燃"  to (listOf("Electronic", "House", "Drum & Bass") to setOf("Energizing", "Fiery", "Empowering", "Excited")),
    )

    /** The Audius host; the "audiusBase" preference overrides it. */
    private val base get() = PlayerUi.prefs?.getString("audiusBase", null) ?: "https://api.audius.co"

    /** 拉取 Audius 某端点返回的 data 列表；请求不成功或没有 data 时返回空列表。 */
    @Throws(IOException::class, JSONException::class)
    @JvmStatic
    fun fetchTracks(path: String): List<JSONObject> {
        // Picks the query separator: "/tracks/trending?genre=Pop" gets "&app_name=…", while a bare
        // "/tracks" gets "?app_name=…".
        val sep = if ("?" in path) "&" else "?"
        val url = "$base/v1$path${sep}app_name=weiguang"
        val req = Request.Builder().url(url).build()
        ServerClient.httpClient.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) return emptyList()
            // A missing body becomes an empty object, so the next line finds no data array and
            // returns an empty list.
            val body = resp.body?.string() ?: "{}"
            val data = JSONObject(body).optJSONArray("data") ?: return emptyList()
            // getJSONObject throws JSONException if an element is not an object, which is why the
            // method declares it.
            return List(data.length()) { data.getJSONObject(it) }
        }
    }

    /** 可流式播放、未删除、时长 60~900 秒且没有 stream_conditions 限制的曲目才可播放。 */
    @JvmStatic
    fun isPlayable(track: JSONObject): Boolean {
        // A missing is_streamable counts as streamable, and a missing is_delete counts as not
        // deleted.
        if (!track.optBoolean("is_streamable", true) || track.optBoolean("is_delete")) return false
        val dur = track.optInt("duration")
        // A missing duration reads as 0 and is rejected; 45 is rejected, while 60 and 900 both
        // pass.
        if (dur !in 60..900) return false
        if (track.optJSONObject("stream_conditions") != null) return false
        return true
    }

    /** 把一组歌中尚未入库的加入曲库，然后从 playIndex 开始播放。 */
    @JvmStatic
    fun addSongsAndPlay(context: Context, items: List<Song>, playIndex: Int): Boolean {
        if (items.isEmpty()) return false
        val holder = LibraryManager.stateStore
        var st = holder.value
        // Checks against the snapshot taken above, so songs already stored are skipped here but
        // are still played below.
        val newOnes = items.filterNot { st.songs.containsKey(it.id) }
        if (newOnes.isNotEmpty()) {
            val m = st.songs.toMutableMap()
            newOnes.forEach { m[it.id] = it; LibraryManager.indexSong(it) }
            st = LibState.`copy$default`(st, m, null, null, null, 0L, false, null, null, 254)
            // Publishes the new state before saving it, so readers of stateStore see the songs
            // right away.
            holder.value = st
            LibraryManager.save()
        }
        return ShareCardHelper.playSongs(context, items, playIndex)
    }

    /** 按「心情」拉 Audius 曲目并播放；开启 zhOnly 或没有结果时交给电台。返回给调用方显示的文字，可能为 null。 */
    suspend fun fetchSongsForMood(context: Context, mood: String): String? {
        val prefs: SharedPreferences? = PlayerUi.prefs
        // If prefs is null, this counts as zhOnly being off.
        if (prefs?.getBoolean("zhOnly", false) ?: false) return RadioStations.fetchTopStations(context)
        val items = withContext(Dispatchers.IO) {
            // An unknown mood yields an empty list, which sends control to the radio fallback
            // below.
            val (genres, moods) = moodCategories[mood] ?: return@withContext emptyList<Song>()
            // A failed genre request turns into an empty list, so one bad genre does not drop the
            // others.
            genres.flatMap { genre ->
                runCatching { fetchTracks("/tracks/trending?genre=${Uri.encode(genre)}") }.getOrDefault(emptyList())
            }.filter { isPlayable(it) && it.optString("mood") in moods }.map { parseTrack(it) }
        }
        if (items.isEmpty()) return RadioStations.fetchStations(context, mood)
        // The library update and playback start run on the main thread; the first title is
        // returned only if playback started.
        return withContext(Dispatchers.Main) {
            if (addSongsAndPlay(context, items, 0)) items[0].title else null
        }
    }

    /** 按当前时段选心情：开心/专注/平静/疲惫。 */
    suspend fun pickMoodForNow(context: Context): String? {
        val h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // For example, hour 8 gives 开心, 14 gives 专注, 20 gives 平静, and 23 or 3 gives 疲惫.
        val mood = when (h) {
            in 6..9 -> "开心"
            in 10..17 -> "专注"
            in 18..21 -> "平静"
            else -> "疲惫"
        }
        return fetchSongsForMood(context, mood)
    }

    @JvmStatic
    fun parseTrack(t: JSONObject): Song {
        val id = t.getString("id")
        val artwork = t.optJSONObject("artwork")
        // Uses the 480x480 artwork only if it starts with "https"; otherwise cover is left empty.
        val cover = artwork?.optString("480x480")?.takeIf { it.startsWith("https") } ?: ""
        // The library id comes from resolveSongId on the prefixed id, while the stream URL uses
        // the raw Audius id.
        return Song(
            LibraryManager.resolveSongId("audius:$id"),
            t.optString("title").trim(),
            t.optJSONObject("user")?.optString("name")?.trim().orEmpty(),
            cover,
            "com.jaltalia.weiguang",
            0L,
            null,
            "url:$base/v1/tracks/$id/stream?app_name=weiguang",
            0,
        )

    }
}
