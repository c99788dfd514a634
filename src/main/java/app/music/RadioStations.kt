/*
 * Searches the radio-browser directory, keeps favourite stations as JSON in preferences and turns
 * stations into playable songs. Favourites are keyed by stream url, and each toggle reads and
 * rewrites the whole list. The recommendation fetches query the directory on the IO dispatcher.
 * They then pass a shuffled slice to a launch job on the main thread and return that job's result
 * or a message string.
 */
package app.music

import android.content.Context
import app.core.PlayerUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

object RadioStations {
    /**
     * Any network or parse failure is swallowed, so callers get whatever stations were gathered,
     * possibly none. The query is appended as given, so callers pass it already encoded.
     */
    @JvmStatic
    fun searchStations(query: String): ArrayList<Station> {
        val out = ArrayList<Station>()
        runCatching {
            val resp = ServerClient.httpClient.newCall(Request.Builder()
                .url((PlayerUi.prefs?.getString("radioBase", null) ?: "https://de1.api.radio-browser.info") + "/json/stations/search?$query" +
                    "&hidebroken=true&order=clickcount&reverse=true").build()).execute()
            resp.use { r ->
                val arr = org.json.JSONArray(r.body?.string() ?: "[]")
                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)
                    // Prefers the resolved stream url and falls back to the listed one.
                    val url = o.optString("url_resolved").ifEmpty { o.optString("url") }
                    // Drops entries that have no url at all or whose codec is FLAC or WMA.
                    if (url.isEmpty() || o.optString("codec") in setOf("FLAC", "WMA")) continue
                    // Only https favicons are kept as icons. The tag is the first non-blank
                    // comma-separated entry, so ",jazz,blues" gives "jazz".
                    out.add(Station(
                        o.optString("name").trim(), url,
                        o.optString("favicon").takeIf { it.startsWith("https") },
                        o.optString("tags").split(",").firstOrNull { it.isNotBlank() }?.trim().orEmpty(),
                    ))
                }
            }
        }
        return out
    }
    /**
     * A null prefs reads as an empty array. Any malformed entry, or one missing "n" or "u",
     * empties the whole result instead of returning part of it.
     */
    @JvmStatic
    fun loadFavorites(): List<Station> = runCatching {
        val arr = org.json.JSONArray(PlayerUi.prefs?.getString("radioFav", "[]") ?: "[]")
        List(arr.length()) { i ->
            val o = arr.getJSONObject(i)
            Station(o.getString("n"), o.getString("u"),
                o.optString("i").takeIf { it.isNotEmpty() }, o.optString("t"))
        }
    }.getOrDefault(emptyList())
    @JvmStatic
    fun publishShortcuts(
        ctx: Context,
        list: List<Station>,
        startIdx: Int,
    ) = ShareCardHelper.playSongs(ctx, list.map { toShortcut(it, "电台") }, startIdx)
    /**
     * Masks the hash to its low 24 bits and subtracts that from -1, so ids always fall between -1
     * and -16777216. A hash of 0x12345678 gives -1 - 3430008 = -3430009.
     */
    @JvmStatic
    fun toShortcut(st: Station, label: String): Song {
        val url = st.url
        // negative id derived from the stream url
        val id = -1L - (url.hashCode().toLong() and 0xffffffL)
        return Song(id, st.name, "电台 · $label", st.icon, "com.jaltalia.weiguang", null, null, "url:$url", 0)
    }
    @JvmStatic
    fun toggleFavorite(station: Station) {
        // Removes every entry with a matching url, or else puts the new station at the front.
        val list = loadFavorites().let { cur ->
            if (cur.any { it.url == station.url }) cur.filterNot { it.url == station.url }
            else listOf(station) + cur
        }
        val arr = org.json.JSONArray()
        list.forEach {
            arr.put(org.json.JSONObject().put("n", it.name).put("u", it.url)
                .put("i", it.icon ?: "").put("t", it.tag))
        }
        // Writes nothing when prefs is null.
        PlayerUi.prefs?.edit()?.putString("radioFav", arr.toString())?.apply()
    }
    /**
     * Each label maps to two directory tags.
     */
    @JvmField
    val genres = mapOf(
        "低落" to listOf("acoustic", "piano"),
        "疲惫" to listOf("ambient", "chillout"),
        "烦躁" to listOf("rock", "chillout"),
        "想哭" to listOf("piano", "classical"),
        "平静" to listOf("ambient", "classical"),
        "专注" to listOf("lofi", "study"),
        "开心" to listOf("pop", "hits"),
        "想燃" to listOf("dance", "edm"),
    )
    /**
     * Returns the message string when the directory yields nothing. Otherwise the first twelve
     * stations, in random order, go to the launch job.
     */
    suspend fun fetchTopStations(context: Context): String? {
        val stations = withContext(Dispatchers.IO, RecommendedStationsJob(2, null) as suspend CoroutineScope.() -> List<Station>)
        if (stations.isEmpty()) return "电台目录连不上"
        val shuffled = stations.take(12).shuffled()
        return withContext(Dispatchers.Main, ChinesePlayerLaunchJob(context, shuffled, null) as suspend CoroutineScope.() -> String?)
    }

    /**
     * Same flow as the top list, with at most eight stations for the given genre tag.
     */
    suspend fun fetchStations(context: Context, genre: String): String? {
        val stations = withContext(Dispatchers.IO, TagTracksFetch(genre, null) as suspend CoroutineScope.() -> List<Station>)
        if (stations.isEmpty()) return "电台目录连不上"
        val shuffled = stations.take(8).shuffled()
        return withContext(Dispatchers.Main, PlayerLaunchJob(context, shuffled, genre, null) as suspend CoroutineScope.() -> String?)

    }
}
