/*
 * Fetches data from the music service by HTTP GET and turns its JSON into app values: cover URLs
 * by song id, timestamped lyrics with aligned translations, and a best search hit for a local
 * title and artist. httpGet is the blocking transport and gives null on any failure. The suspend
 * functions call the request functions on the IO dispatcher and map a null body to a null result;
 * parse exceptions also give null. Lyrics go through parseLrc and a per-song LRU cache, and search
 * matching scores candidates with splitKeywords and LibraryManager.normalizeKey.
 */
package app.music

import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs

object NeteaseApi {

    /** The web API's origin; the system property "wg.netease" points it at another host. */
    @JvmStatic
    val base: String get() = System.getProperty("wg.netease", "https://music.163.com")

    /**
     * Matches tags such as [mm:ss], [mm:ss.f] up to three fraction digits, or with ':' before the
     * fraction; minutes take 1 to 3 digits, so [123:05] also matches.
     */
    private val lrcTimeRegex = Regex("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]")
    /**
     * Keeps parsed lyrics for at most 40 song ids, evicting the least recently used.
     */
    private val lyricCache = LruCache<Long, List<LrcLine>>(40)

    /**
     * Blocks the calling thread; returns the whole body only for HTTP 200, and null for other
     * statuses, timeouts or any exception.
     */
    @JvmStatic
    fun httpGet(url: String): String? {

        return try {
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 8000
                readTimeout = 10000
                setRequestProperty("Referer", "https://music.163.com/")
                setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Chrome/124 Mobile Safari/537.36",
                )
            }
            try {
                if (conn.responseCode != 200) return null
                conn.inputStream.bufferedReader().readText()
            } finally {
                // Runs both after the body is read and on the early non-200 return.
                conn.disconnect()
            }
        } catch (_: Throwable) {
            null
        }
    }

    // ---------- track matching ----------
    // Keywords of a name: the whole lowercased, whitespace-stripped string plus any non-empty
    // fragments cut by ASCII or full-width brackets.
    private fun splitKeywords(s: String): List<String> {
        // For "Hello (Live Ver)" clean is "hello(livever)", and the split adds "hello" and
        // "livever", giving three keywords.
        val clean = s.lowercase().filterNot { it.isWhitespace() }
        if (clean.isEmpty()) return emptyList()
        return (listOf(clean) + clean.split('(', ')', '\uFF08', '\uFF09').filter { it.isNotEmpty() }).distinct()
    }

    // ---------- lyrics (LRC) ----------
    // Parse LRC text into timestamped lines. Also understands netease's newer JSON line format
    // ({"t":<ms>,"c":[{"tx":"<text>"}]}). Malformed JSON lines are skipped rather than producing
    // a crash.
    private fun parseLrc(text: String): List<LrcLine> {
        val lines = ArrayList<LrcLine>()
        for (raw in text.lines()) {
            val line = raw.trim()
            if (line.startsWith("{")) {
                try {
                    val obj = JSONObject(line)
                    val arr = obj.optJSONArray("c") ?: continue
                    val txt = buildString { for (i in 0 until arr.length()) append(arr.optJSONObject(i)?.optString("tx") ?: "") }.trim()
                    // A JSON line carries its time directly in milliseconds; one without "t" gets
                    // 0.
                    if (txt.isNotEmpty()) lines += LrcLine(obj.optLong("t"), txt, null)
                } catch (_: Throwable) { /* skip malformed JSON line */ }
                continue
            }
            val stamps = lrcTimeRegex.findAll(line).toList()
            if (stamps.isEmpty()) continue
            // Text is whatever follows the last timestamp tag on the line.
            val txt = line.substring(stamps.last().range.last + 1).trim()
            if (txt.isEmpty()) continue
            for (m in stamps) {
                val mm = m.groupValues[1].toLong()
                val ss = m.groupValues[2].toLong()
                val frac = m.groupValues[3]
                // Fraction digits scale by count, so "5", "50" and "500" all mean 500 ms.
                val ms = when (frac.length) {
                    0 -> 0L
                    1 -> frac.toLong() * 100
                    2 -> frac.toLong() * 10
                    else -> frac.take(3).toLong()
                }
                lines += LrcLine(mm * 60_000 + ss * 1000 + ms, txt, null)
            }
        }
        // Sorting places repeated-tag entries in time order; sortedBy is stable, so equal times
        // keep input order.
        return lines.sortedBy { it.timeMs }
    }

    // Batch-resolve song ids to cover urls. Returns null on transport or parse error.
    suspend fun fetchCoverUrls(songIds: List<Long>): Map<Long, String>? {
        // An empty id list skips the request entirely.
        if (songIds.isEmpty()) return emptyMap()
        val json = withContext(Dispatchers.IO, SongDetailRequest(songIds, null) as suspend CoroutineScope.() -> String?) ?: return null
        return try {
            // A body without "songs" gives an empty map, not null; songs whose picUrl doesn't
            // start with "http" are left out.
            val arr = JSONObject(json).optJSONArray("songs") ?: return emptyMap()
            val map = HashMap<Long, String>()
            for (i in 0 until arr.length()) {
                val s = arr.getJSONObject(i)
                val pic = s.optJSONObject("album")?.optString("picUrl").orEmpty()
                if (pic.startsWith("http")) map[s.getLong("id")] = pic.replace("http://", "https://")
            }
            map
        } catch (_: Throwable) { null }
    }

    // Fetch timestamped lyrics. Returns null on transport error so callers can retry later.
    // Successful results (including an empty list for instrumental tracks) are cached per-song.
    suspend fun fetchLyrics(songId: Long): List<LrcLine>? {
        // A cached empty list also returns here, so instrumental songs are not requested again;
        // null results are never cached.
        lyricCache.get(songId)?.let { return it }
        val json = withContext(Dispatchers.IO, LyricUrlRequest(songId, null) as suspend CoroutineScope.() -> String?) ?: return null
        return try {
            val o = JSONObject(json)
            if (o.optBoolean("pureMusic") || o.optBoolean("nolyric")) return emptyList<LrcLine>().also { lyricCache.put(songId, it) }
            val lrc = o.optJSONObject("lrc")?.optString("lyric").orEmpty()
            val parsed = parseLrc(lrc)
            val tlrc = o.optJSONObject("tlyric")?.optString("lyric").orEmpty()
            // Translations pair with the original by exact timestamp only; if two translated lines
            // share a time, associate keeps the later one.
            val trMap = parseLrc(tlrc).associate { it.timeMs to it.text }
            parsed.map { pl ->
                val tr = trMap[pl.timeMs]
                // A blank translation, or one identical to the original text, becomes null.
                LrcLine(pl.timeMs, pl.text, tr?.takeIf { it.isNotBlank() && it != pl.text })

            }.also { lyricCache.put(songId, it) }
        } catch (_: Throwable) { null }
    }

    // STRICT match: accept only a clear title + artist/duration hit. "Not confident" (return
    // Hit(0,"")) when nothing qualifies; null when the request failed.
    suspend fun matchSongId(title: String, artist: String, durationMs: Long): Hit? {
        val normTitle = LibraryManager.normalizeKey(title)
        // An empty normalized title gives the not-confident hit without any request.
        if (normTitle.isEmpty()) return Hit(0, "")
        // Only the first artist joins the query: title "Song" with artist "A/B" searches "Song A".
        val kw = (title + " " + artist.split("/", "、", "&", ",").first()).trim()
        val json = withContext(Dispatchers.IO, SearchUrlRequest(kw, null) as suspend CoroutineScope.() -> String?) ?: return null
        return try {
            val root = JSONObject(json)
            if (root.optInt("code", 200) != 200) return null
            val songs = root.optJSONObject("result")?.optJSONArray("songs") ?: return Hit(0, "")
            // Every artist part is expanded by splitKeywords, so "A (B)" contributes "a(b)", "a"
            // and "b".
            val artistKw = artist.split("/", "、", "&", ",").flatMap { splitKeywords(it) }.toSet()
            var best: Hit? = null
            // Every accepted candidate scores at least 3, so the first one accepted always sets
            // best.
            var bestScore = 0
            for (i in 0 until songs.length()) {
                val nb = songs.getJSONObject(i)
                val nbName = LibraryManager.normalizeKey(nb.optString("name"))
                // After normalizeKey, a name must equal the title or extend it by at most 6
                // characters: "abc" accepts "abc1234" but not "abc1234567".
                if (nbName != normTitle && !(nbName.startsWith(normTitle) && nbName.length - normTitle.length <= 6)) continue
                val nbArtists = nb.optJSONArray("ar")
                var artistHit = false
                if (nbArtists != null) for (j in 0 until nbArtists.length()) {
                    if (splitKeywords(nbArtists.getJSONObject(j).optString("name")).any { it in artistKw }) { artistHit = true; break }
                }
                val nbDuration = nb.optLong("dt")
                // Both durations must be positive and differ by under 4000 ms in either direction.
                val durationClose = durationMs > 0 && nbDuration > 0 && abs(nbDuration - durationMs) < 4000
                if (!artistHit && !durationClose) continue
                var s = 0
                // Exact name scores 4 and prefix 1, artist adds 3 and duration 2; exact plus
                // artist is 7, prefix plus both is 6, the maximum 9.
                if (nbName == normTitle) s += 4 else s += 1
                if (artistHit) s += 3
                if (durationClose) s += 2
                // Strict comparison keeps the earliest candidate in search order when scores tie.
                if (s > bestScore) {
                    bestScore = s
                    val pic = nb.optJSONObject("al")?.optString("picUrl").orEmpty().replace("http://", "https://")
                    best = Hit(nb.getLong("id"), if (pic.startsWith("http")) pic else "")
                }
            }
            best ?: Hit(0, "")
        } catch (_: Throwable) { null }
    }
}
