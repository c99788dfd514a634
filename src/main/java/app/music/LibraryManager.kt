/*
 * The music library: one LibState in a StateFlow, saved as JSON under filesDir. It syncs songs
 * and playlists from the installed player apps (their MediaBrowserService trees; Netease through
 * its playlists and the web API), from every saved media server, and fills missing covers. It
 * also maps external tracks to library ids: positive ids are cloud (Netease) ids, the others are
 * stable local ids made from a key.
 */
package app.music

import android.content.Context
import android.content.Intent
import android.media.browse.MediaBrowser
import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/** A connected MediaBrowser of one player app, open for one sync step. */
class BrowserSession(val pkg: String, val label: String, val browser: MediaBrowser)

object LibraryManager {
    private const val NETEASE = "com.netease.cloudmusic"
    private const val SELF = "com.jaltalia.weiguang"

    @JvmField
    val stateStore: MutableStateFlow<LibState> = MutableStateFlow(LibState(null, null, null, null, 0L, 31))

    /** The same flow as stateStore, for readers. */
    @JvmField
    val state: StateFlow<LibState> = stateStore

    /** Set by load; nothing is written before it. */
    @JvmField
    var libraryFile: File? = null

    /** The last song counted as a play. */
    @JvmField
    var lastSongId: Long? = null

    /** Packages synced at least once. */
    @JvmField
    val syncedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Last prefetch time per package. */
    @JvmField
    val titleKeyMap: MutableMap<String, Long> = ConcurrentHashMap()

    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmField
    val mainHandler: Handler = MusicLauncher.mainHandler

    @JvmField
    val chinesePattern: Regex = Regex("[\\u3400-\\u9fff]")

    /** Ticks on every save, so screens can key on library changes. */
    @JvmField
    val changes: MutableStateFlow<Int> = MutableStateFlow(0)

    /** The songs' loudness scores (Song.tempo), sorted, for ranking one song among them. */
    @JvmField
    var popularityLevels: FloatArray = FloatArray(0)

    /** songKey → id, so a track seen again gets the id it had. */
    private val titleIndex = ConcurrentHashMap<String, Long>()
    private val bracketPattern = Regex("[(（\\[【<《].*?[)）\\]】>》]")
    private val writer = Executors.newSingleThreadExecutor()

    @JvmStatic
    @Synchronized
    fun load(ctx: Context) {
        if (libraryFile != null) return
        val file = File(ctx.filesDir, "library.json")
        try {
            if (file.exists()) stateStore.value = fromJson(JSONObject(file.readText()))
        } catch (_: Throwable) {
            // An unreadable file starts an empty library; the next save replaces it.
        }
        state.value.songs.values.forEach { indexSong(it) }
        updatePopularityLevels(state.value.songs)
        libraryFile = file
    }

    /** Writes the current state in the background, through a temp file and a rename. */
    @JvmStatic
    fun save() {
        val file = libraryFile ?: return
        changes.value = changes.value + 1
        writer.execute { FileWriteTask2(file, toJson(state.value).toString(), 1).run() }
    }

    @JvmStatic
    fun normalizeKey(s: String): String =
        s.lowercase().replace(bracketPattern, "").filter { it.isLetterOrDigit() }

    /** Title plus first artist, both normalised. */
    @JvmStatic
    fun songKey(title: String, artist: String): String =
        normalizeKey(title) + "|" + normalizeKey(artist.split("/", "、", "&", ",").first())

    /**
     * The library id of a track another app plays: Netease's own media id, else the id already
     * known for its title and artist, else a stable local id. Null for a track without a title.
     */
    @JvmStatic
    fun resolveSongId(pkg: String, mediaId: String?, title: String, artist: String): Long? {
        if (pkg == NETEASE) mediaId?.let { Regex("(\\d{4,})$").find(it) }?.value?.toLongOrNull()?.let { return it }
        if (normalizeKey(title).isEmpty()) return null
        val key = songKey(title, artist)
        return titleIndex[key] ?: resolveSongId(key)
    }

    /** A stable local (negative) id for an external key such as "audius:<id>". */
    @JvmStatic
    fun resolveSongId(key: String): Long {
        var h = -0x340d631b7bdddcdbL
        for (c in key) h = (h xor c.code.toLong()) * 0x100000001b3L
        return -((h and Long.MAX_VALUE) % 1_000_000_000_000L + 1)
    }

    @JvmStatic
    fun indexSong(song: Song) {
        if (song.title.isEmpty()) return
        val key = songKey(song.title, song.artist)
        // A cloud id wins over a local id for the same title and artist.
        if ((titleIndex[key] ?: 0L) <= 0L || song.id > 0L) titleIndex[key] = song.id
    }

    /** The song's valence moved toward where its measured loudness ranks in the library. */
    @JvmStatic
    fun adjustedValence(song: Song): Float? {
        val valence = song.valence ?: return null
        val loudness = song.tempo ?: return null
        val levels = popularityLevels
        if (levels.size < 5) return null
        val rank = levels.count { it < loudness }.toFloat() / levels.size
        return (valence * 0.7f + rank * 0.3f).coerceIn(0f, 1f)
    }

    @JvmStatic
    fun popularityScore(song: Song): Float = adjustedValence(song) ?: song.valence ?: 0f

    @JvmStatic
    fun updatePopularityLevels(songs: Map<Long, Song>) {
        popularityLevels = songs.values.mapNotNull { it.tempo }.sorted().toFloatArray()
    }

    /** Stores AI tags: id → (v brightness, e energy); v goes where the readers look for brightness (Song.energy), e in Song.valence. */
    @JvmStatic
    fun applyLoudness(tags: Map<Long, Pair<Float, Float>>) {
        val st = state.value
        val songs = LinkedHashMap(st.songs)
        for ((id, ve) in tags) {
            val s = songs[id] ?: continue
            songs[id] = Song.copy(s, null, null, ve.first.coerceIn(0f, 1f), ve.second.coerceIn(0f, 1f), null, null, null, null, null, 1958)
        }
        stateStore.value = st.with(songs = songs)
        save()
    }

    /** Stores a Netease match on a local song; hit.id 0 records "no confident match". */
    @JvmStatic
    fun applyEnrichment(localId: Long, hit: Hit) {
        val st = state.value
        val s = st.songs[localId] ?: return
        val keepPic = s.pic != null || hit.pic.isEmpty()
        val songs = LinkedHashMap(st.songs)
        songs[localId] = Song.copy(s, null, null, null, null, hit.pic, hit.id, null, null, null, if (keepPic) 1854 else 1822)
        stateStore.value = st.with(songs = songs)
        save()
    }

    @JvmStatic
    fun lookupCloudId(song: Song): Long? {
        if (song.id > 0) return song.id
        song.nid?.takeIf { it > 0 }?.let { return it }
        val id = titleIndex[songKey(song.title, song.artist)] ?: return null
        return if (id > 0) id else state.value.songs[id]?.nid?.takeIf { it > 0 }
    }

    /** The song's Netease id, searched on the web when the library has none. */
    suspend fun resolveSongIdAsync(song: Song): Long? {
        lookupCloudId(song)?.let { return it }
        val hit = NeteaseApi.matchSongId(song.title, song.artist, 0L) ?: return null
        if (song.id <= 0) applyEnrichment(song.id, hit)
        return hit.id.takeIf { it > 0 }
    }

    /** Adds a generated file (in ServerClient.genDir) to the library and to 「微光作曲」; loc "gen:<file>" plays it. */
    @JvmStatic
    fun createGeneratedSong(title: String, fileName: String): Song {
        val song = Song(resolveSongId("gen:$fileName"), title, "微光", null, SELF, null, null, "gen:$fileName", 0)
        // It also goes at the end of the app's own 「微光作曲」 playlist, made with the first one.
        val made = Playlist("$SELF|gen", "微光作曲", (state.value.playlists.firstOrNull { it.id == "$SELF|gen" }?.songIds ?: emptyList()) + song.id)
        merge(listOf(song), listOf(made)) { it.id == made.id }
        return song
    }

    /** Connects to the package's MediaBrowserService; null when it has none or doesn't answer. */
    suspend fun connectBrowser(ctx: Context, pkg: String): MediaBrowser? {
        val info = ctx.packageManager.queryIntentServices(Intent("android.media.browse.MediaBrowserService").setPackage(pkg), 0)
            .firstOrNull()?.serviceInfo ?: return null
        for (attempt in 0 until 2) {
            val failed = Ref.BooleanRef()
            val browser = withTimeoutOrNull(8000) {
                withContext(Dispatchers.Main) { MediaBrowserConnector(ctx, info, failed).run() as MediaBrowser? }
            }
            // A refused connection isn't retried; a silent one is, once.
            if (browser != null || failed.element) return browser
        }
        return null
    }

    /** The children of parentId, or an empty list when the service errs or takes too long. */
    suspend fun browse(browser: MediaBrowser, parentId: String): List<MediaBrowser.MediaItem> {
        val callback = Ref.ObjectRef<MediaBrowser.SubscriptionCallback>()
        val result = Ref.ObjectRef<List<MediaBrowser.MediaItem>>()
        val items = withTimeoutOrNull(15_000) {
            suspendCancellableCoroutine<List<MediaBrowser.MediaItem>> { cont ->
                mainHandler.post(ServiceTask(cont, callback, browser, parentId, result))
                cont.invokeOnCancellation { mainHandler.post(UnsubscribeTask(browser, parentId, callback)) }
            }
        }
        return (items ?: result.element ?: emptyList()).distinctBy { it.mediaId }
    }

    /** Runs on the main thread: subscribes, keeping the callback where UnsubscribeTask finds it. */
    @JvmStatic
    fun subscribeBrowser(
        cont: CancellableContinuation<List<MediaBrowser.MediaItem>>,
        callback: Ref.ObjectRef<MediaBrowser.SubscriptionCallback>,
        browser: MediaBrowser,
        parentId: String,
        result: Ref.ObjectRef<List<MediaBrowser.MediaItem>>,
    ) {
        callback.element = SubscriptionCallback(callback, Ref.BooleanRef(), cont, browser, parentId, result)
        browser.subscribe(parentId, callback.element)
    }

    /** The first list resumes the browse; services that send more get unsubscribed. */
    @JvmStatic
    fun loadChildren(
        callback: Ref.ObjectRef<MediaBrowser.SubscriptionCallback>,
        delivered: Ref.BooleanRef,
        cont: CancellableContinuation<List<MediaBrowser.MediaItem>>,
        browser: MediaBrowser,
        parentId: String,
        result: Ref.ObjectRef<List<MediaBrowser.MediaItem>>,
        children: List<MediaBrowser.MediaItem>,
    ) {
        result.element = children
        if (!delivered.element) {
            delivered.element = true
            if (cont.isActive) cont.resume(children)
        }
        mainHandler.post(UnsubscribeTask(browser, parentId, callback))
    }

    @JvmStatic
    fun reportError(
        cont: CancellableContinuation<List<MediaBrowser.MediaItem>>,
        callback: Ref.ObjectRef<MediaBrowser.SubscriptionCallback>,
        browser: MediaBrowser,
        parentId: String,
        result: Ref.ObjectRef<List<MediaBrowser.MediaItem>>,
    ) {
        if (cont.isActive) cont.resume(result.element ?: emptyList())
        mainHandler.post(UnsubscribeTask(browser, parentId, callback))
    }

    @JvmStatic
    fun startSync(ctx: Context) {
        val app = ctx.applicationContext
        scope.launch { syncAll(app, null) }
    }

    /**
     * Syncs the installed player apps (all, or those in only) and, on a full sync, every saved
     * server. Progress shows in syncing/syncMsg, and the result of each source in syncLog.
     */
    suspend fun syncAll(ctx: Context, only: Set<String>?) {
        if (state.value.syncing) return
        stateStore.value = state.value.with(syncing = true, syncMsg = "正在同步…")
        val log = StringBuilder()
        try {
            for (app in MusicLauncher.getInstalledApps(ctx)) {
                if (only != null && app.pkg !in only) continue
                stateStore.value = state.value.with(syncMsg = "正在同步${app.name}…")
                val browser = connectBrowser(ctx, app.pkg)
                if (browser == null) {
                    log.append(app.name).append("：连不上\n")
                    continue
                }
                val session = BrowserSession(app.pkg, app.name, browser)
                try {
                    if (app.pkg == NETEASE) syncNeteasePlaylists(ctx, session, log)
                    else syncAppLibrary(ctx, session, app.name, log)
                    syncedKeys.add(app.pkg)
                } catch (e: Throwable) {
                    log.append(app.name).append("：").append(e.message ?: e.javaClass.simpleName).append('\n')
                } finally {
                    withContext(Dispatchers.Main) { runCatching { browser.disconnect() } }
                }
            }
            if (only == null) for (server in ServerClient.getServers()) {
                stateStore.value = state.value.with(syncMsg = "正在同步${server.name}…")
                try {
                    val data = suspendCoroutineUninterceptedOrReturn<Any?> { ServerClient.runInBackground(server, it) } as ServerData
                    mergeServer(server, data)
                    log.append(server.name).append("：").append(data.lists.size).append(" 个歌单\n")
                } catch (e: Throwable) {
                    log.append(server.name).append("：").append(e.message ?: e.javaClass.simpleName).append('\n')
                }
            }
        } finally {
            stateStore.value = state.value.with(syncedAt = System.currentTimeMillis(), syncing = false, syncMsg = "", syncLog = log.toString().trim())
            save()
        }
    }

    /**
     * Walks the app's tree two levels down: every browsable node under the root (or the root
     * itself) becomes a playlist "<pkg>|<mediaId>" of the playable items found in it.
     */
    suspend fun syncAppLibrary(ctx: Context, session: BrowserSession, label: String, log: StringBuilder) {
        val browser = session.browser
        val root = withContext(Dispatchers.Main) { browser.root }
        val nodes = browse(browser, root)
        val groups = ArrayList<Pair<MediaBrowser.MediaItem?, List<MediaBrowser.MediaItem>>>()
        groups.add(null to nodes.filter { it.isPlayable })
        for (node in nodes.filter { it.isBrowsable }.take(60)) {
            val children = browse(browser, node.mediaId ?: continue)
            val playable = children.filter { it.isPlayable }.toMutableList()
            for (sub in children.filter { it.isBrowsable }.take(20)) playable += browse(browser, sub.mediaId ?: continue).filter { it.isPlayable }
            groups.add(node to playable)
        }
        val songs = ArrayList<Song>()
        val lists = ArrayList<Playlist>()
        for ((node, items) in groups) {
            val ids = ArrayList<Long>()
            for (item in items) {
                val d = item.description
                val title = d.title?.toString()?.trim().orEmpty()
                val artist = d.subtitle?.toString()?.trim().orEmpty()
                val id = resolveSongId(session.pkg, item.mediaId, title, artist) ?: continue
                val pic = d.iconUri?.toString()?.takeIf { it.startsWith("http") }
                songs.add(Song(id, title, artist, pic, session.pkg, null, item.mediaId, null, 0))
                ids.add(id)
            }
            if (node != null && ids.isNotEmpty()) lists.add(Playlist(session.pkg + "|" + node.mediaId, node.description.title?.toString() ?: label, ids))
        }
        merge(songs, lists) { it.getPackageName() == session.pkg && it.id.contains('|') }
        log.append(label).append("：").append(songs.size).append(" 首，").append(lists.size).append(" 个歌单\n")
    }

    /** Netease's browsable nodes are its playlists; their songs come from the web API by id. */
    suspend fun syncNeteasePlaylists(ctx: Context, session: BrowserSession, log: StringBuilder) {
        val browser = session.browser
        val root = withContext(Dispatchers.Main) { browser.root }
        val songs = ArrayList<Song>()
        val lists = ArrayList<Playlist>()
        for (item in browse(browser, root).filter { it.isBrowsable }.take(60)) {
            val playlistId = item.mediaId?.let { Regex("(\\d{4,})").findAll(it).lastOrNull()?.value } ?: continue
            val loaded = PlaylistLoader2(playlistId) ?: continue
            songs.addAll(loaded)
            lists.add(Playlist(playlistId, item.description.title?.toString() ?: playlistId, loaded.map { it.id }))
        }
        merge(songs, lists) { !it.id.contains('|') }
        log.append(session.label).append("：").append(songs.size).append(" 首，").append(lists.size).append(" 个歌单\n")
    }

    /** Fills missing covers of cloud songs through the song-detail API, 200 ids a request. */
    suspend fun syncMissingUrls() {
        val pending = state.value.songs.values.filter { it.pic == null && (it.id > 0 || (it.nid ?: 0L) > 0) }
        if (pending.isEmpty()) return
        val byCloudId = pending.associateBy { if (it.id > 0) it.id else it.nid!! }
        val found = HashMap<Long, String>()
        for (chunk in byCloudId.keys.chunked(200)) found.putAll(NeteaseApi.fetchCoverUrls(chunk) ?: break)
        if (found.isEmpty()) return
        val st = state.value
        val songs = LinkedHashMap(st.songs)
        for ((cloudId, pic) in found) {
            val s = byCloudId[cloudId] ?: continue
            songs[s.id] = Song.copy(songs[s.id] ?: continue, null, null, null, null, pic, null, null, null, null, 1950)
        }
        stateStore.value = st.with(songs = songs)
        save()
    }

    private fun mergeServer(server: Server, data: ServerData) {
        val songs = ArrayList<Song>()
        val lists = ArrayList<Playlist>()
        for (entry in data.lists) {
            val (listId, name, items) = entry as Triple<*, *, *>
            val ids = ArrayList<Long>()
            for (m in items as List<*>) {
                m as MediaItem
                val song = Song(resolveSongId("srv:" + m.loc), m.title, m.artist, m.cover, SELF, null, null, m.loc, 0)
                songs.add(song)
                ids.add(song.id)
            }
            lists.add(Playlist("$SELF|${server.id}:$listId", name.toString(), ids))
        }
        merge(songs, lists) { it.id.startsWith("$SELF|${server.id}:") }
    }

    /**
     * Upserts songs (keeping their tags, loudness and cloud id) and replaces the playlists that
     * replaced() picks with the new ones.
     */
    private fun merge(newSongs: List<Song>, newLists: List<Playlist>, replaced: (Playlist) -> Boolean) {
        val st = state.value
        val songs = LinkedHashMap(st.songs)
        for (s in newSongs) {
            val old = songs[s.id]
            songs[s.id] = if (old == null) s else Song.copy(old, s.title, s.artist, null, null, s.pic ?: old.pic, null, s.mid ?: old.mid, null, s.loc ?: old.loc, 664)
            indexSong(s)
        }
        stateStore.value = st.with(songs = songs, playlists = st.playlists.filterNot(replaced) + newLists)
        save()
    }

    private fun LibState.with(
        songs: Map<Long, Song> = this.songs,
        playlists: List<Playlist> = this.playlists,
        syncedAt: Long = this.syncedAt,
        syncing: Boolean = this.syncing,
        syncMsg: String = this.syncMsg,
        syncLog: String = this.syncLog,
    ) = LibState(songs, playlists, history, plays, syncedAt, syncing, syncMsg, syncLog)

    private fun toJson(st: LibState): JSONObject {
        val songs = JSONArray()
        for (s in st.songs.values) {
            songs.put(JSONObject().put("id", s.id).put("t", s.title).put("a", s.artist).putOpt("e", s.energy).putOpt("v", s.valence)
                .putOpt("p", s.pic).putOpt("s", s.src).putOpt("n", s.nid).putOpt("m", s.mid).putOpt("tp", s.tempo).putOpt("l", s.loc))
        }
        val lists = JSONArray()
        for (p in st.playlists) lists.put(JSONObject().put("id", p.id).put("n", p.name).put("ids", JSONArray(p.songIds)))
        val history = JSONArray()
        for (h in st.history) history.put(JSONArray().put(h.count).put(h.playId).put(h.playedAt))
        val plays = JSONArray()
        for (m in st.plays) plays.put(JSONArray().put(m.playId).put(m.position))
        return JSONObject().put("songs", songs).put("playlists", lists).put("history", history).put("plays", plays)
            .put("syncedAt", st.syncedAt).put("synced", JSONArray(syncedKeys.toList()))
    }

    private fun fromJson(o: JSONObject): LibState {
        val songs = LinkedHashMap<Long, Song>()
        val sa = o.optJSONArray("songs") ?: JSONArray()
        for (i in 0 until sa.length()) {
            val s = sa.getJSONObject(i)
            fun f(k: String) = if (s.has(k)) s.getDouble(k).toFloat() else null
            fun t(k: String) = if (s.has(k)) s.getString(k) else null
            val song = Song(s.getLong("id"), s.getString("t"), s.getString("a"), f("e"), f("v"), t("p"), t("s"),
                if (s.has("n")) s.getLong("n") else null, t("m"), f("tp"), t("l"))
            songs[song.id] = song
        }
        val lists = ArrayList<Playlist>()
        val pa = o.optJSONArray("playlists") ?: JSONArray()
        for (i in 0 until pa.length()) {
            val p = pa.getJSONObject(i)
            val ids = p.getJSONArray("ids")
            lists.add(Playlist(p.getString("id"), p.getString("n"), List(ids.length()) { ids.getLong(it) }))
        }
        val ha = o.optJSONArray("history") ?: JSONArray()
        val history = List(ha.length()) { ha.getJSONArray(it).let { h -> PlayStats(h.getInt(0), h.getLong(1), h.getLong(2)) } }
        val ma = o.optJSONArray("plays") ?: JSONArray()
        val plays = List(ma.length()) { ma.getJSONArray(it).let { m -> PlayMark(m.getLong(0), m.getLong(1)) } }
        val synced = o.optJSONArray("synced") ?: JSONArray()
        for (i in 0 until synced.length()) syncedKeys.add(synced.getString(i))
        return LibState(songs, lists, history, plays, o.optLong("syncedAt"), false, "", "")
    }
}
