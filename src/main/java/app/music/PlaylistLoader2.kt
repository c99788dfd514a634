/*
 * Turns a playlist id into an ordered list of Song values. It returns null when the detail request
 * fails, the code is not 200, the playlist or its trackIds are absent, or anything throws. The
 * ordered id list is read first. Embedded track objects then fill a map keyed by id, and ids still
 * absent are requested in chunks. The final list walks the ids again, so it keeps playlist order
 * whatever order the map was filled in.
 */
package app.music

import kotlinx.coroutines.delay
import org.json.JSONObject
import java.net.URLEncoder

// Load a netease playlist into Songs: /api/v6/playlist/detail gives the complete ordered id list
// (trackIds); songs not embedded in "tracks" are fetched in chunks of 100 via /api/song/detail.
suspend fun PlaylistLoader2(playlistId: String): List<Song>? { return try {
    val raw = NeteaseApi.httpGet("${NeteaseApi.base}/api/v6/playlist/detail?id=$playlistId&n=100000")
        ?: return null
    val root = JSONObject(raw)
    if (root.optInt("code") != 200) return null
    val playlist = root.optJSONObject("playlist") ?: return null
    val trackIds = playlist.optJSONArray("trackIds") ?: return null
    // allIds alone fixes the output order and length bound; it can hold more ids than the embedded
    // "tracks" array does.
    val allIds = (0 until trackIds.length()).map { trackIds.getJSONObject(it).getLong("id") }

    val resultMap = HashMap<Long, Song>()

    // Seed with tracks already embedded
    val tracks = playlist.optJSONArray("tracks")
    if (tracks != null) {
        for (i in 0 until tracks.length()) {
            val t = tracks.getJSONObject(i)
            val ar = t.optJSONArray("ar")
            val artists = if (ar != null) List(ar.length()) { ar.getJSONObject(it).optString("name") } else emptyList()
            val al = t.optJSONObject("al")
            val pic = (al?.optString("picUrl") ?: "").replace("http://", "https://")
            val id = t.getLong("id")
            val name = t.optString("name")
            val artist = artists.joinToString("/")
            val cover = if (pic.startsWith("http")) pic else null
            resultMap[id] = Song(id, name, artist, cover, null, null, null, null, 2008)
        }
    }

    // Fetch missing
    val missing = allIds.filter { it !in resultMap }
    // With 250 missing ids this makes three requests of 100, 100 and 50 ids; with none missing no
    // request is made.
    for (chunk in missing.chunked(100)) {
        // The chunk is sent as a bracketed list such as [1,2,3], URL-encoded. A failed request or
        // a response without "songs" ends all fetching, so later chunks stay unresolved.
        val detailRaw = NeteaseApi.httpGet("${NeteaseApi.base}/api/song/detail/?ids=" + URLEncoder.encode(chunk.joinToString(",", "[", "]"), "UTF-8")) ?: break
        val songs = JSONObject(detailRaw).optJSONArray("songs") ?: break
        for (i in 0 until songs.length()) {
            val o = songs.getJSONObject(i)
            val ar = o.optJSONArray("artists")
            val artists = if (ar != null) List(ar.length()) { ar.getJSONObject(it).optString("name") } else emptyList()
            val al = o.optJSONObject("album")
            val pic = (al?.optString("picUrl") ?: "").replace("http://", "https://")
            val id = o.getLong("id")
            val name = o.optString("name")
            val artist = artists.joinToString("/")
            val cover = if (pic.startsWith("http")) pic else null
            resultMap[id] = Song(id, name, artist, cover, null, null, null, null, 2008)
        }
        // Waits 200 ms after every chunk, the last one included.
        delay(200)
    }

    // Ids that were never resolved are dropped, so the result can be shorter than allIds; an id
    // listed twice yields the same Song twice.
    allIds.mapNotNull { resultMap[it] }
} catch (_: Throwable) {
    null
} }

