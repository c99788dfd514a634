/*
 * Starts songs inside other music players on the device, or in this app's own local player. play
 * picks a package with resolvePlayer, then either hands a locally sourced song to LocalPlayer or
 * launches playWithFallbacks on the main-thread coroutine scope. playWithFallbacks tries the
 * per-package entry points in an order driven by the remembered "how:<pkg>" preference. Each entry
 * point confirms success by polling MediaSessionTracker through waitForPlayback. The shared
 * preferences "player", "lastPlayer" and "how:<pkg>" tie resolution and fallback together: when
 * every method fails for a package, it is stored as "none", and resolvePlayer then skips it in its
 * now-playing and last-used steps.
 */
package app.music

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.session.MediaController
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.KeyEvent
import android.widget.Toast
import app.core.PlayerUi.prefs
import com.jaltalia.weiguang.service.NowListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Everything that touches ANOTHER music app: launching/playing a song inside
 * a player, resolving which player to use, per-player playback-method
 * probing/fallbacks, and the "copy query to clipboard" manual fallback.
 */
object MusicLauncher {
    /**
     * Order matters: getInstalledApps keeps this order, and resolvePlayer's last step takes the
     * first installed entry.
     */
    val supportedApps: List<PlayerInfo> = listOf(
        PlayerInfo("com.netease.cloudmusic", "网易云音乐", "网易云"),
        PlayerInfo("com.tencent.qqmusic", "QQ音乐", "QQ音乐"),
        PlayerInfo("com.kugou.android", "酷狗音乐", "酷狗"),
        PlayerInfo("com.kugou.android.lite", "酷狗概念版", "酷狗"),
        PlayerInfo("cn.kuwo.player", "酷我音乐", "酷我"),
        PlayerInfo("com.luna.music", "汽水音乐", "汽水"),
        PlayerInfo("cn.toside.music.mobile", "洛雪音乐", "洛雪"),
        PlayerInfo("fun.upup.musicfree", "MusicFree", "MusicFree"),
    )
    val selfApp: PlayerInfo = PlayerInfo("com.jaltalia.weiguang", "微光", "微光")
    /**
     * This app's own entry is kept out of supportedApps, so getInstalledApps never lists it, but
     * it is included here so isSupportedPackage and getAppLabel recognise it.
     */
    val appsByPackage: Map<String, PlayerInfo> = (supportedApps + selfApp).associateBy { it.pkg }

    /**
     * Posts toasts and the delayed overlay refresh onto the main thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Main-dispatcher scope with a SupervisorJob, so one failed playback coroutine does not cancel
     * others launched from play.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Display labels for each per-player playback method. */
    @JvmField
    val methodLabels: LinkedHashMap<String, String> = linkedMapOf(

        "lx" to "洛雪点歌链接",
        "session" to "按歌名点播",
        "mid" to "车机接口点播",
        "intent" to "系统点歌"
    )

    /** System-wide "play" key press (down + up). */
    @JvmStatic
    fun dispatchPlayKeys(context: Context) {
        val am = context.getSystemService(AudioManager::class.java)
        // Both events share one timestamp, so the pair reads as a single instant press of the play
        // key.
        val t = SystemClock.uptimeMillis()
        intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            am!!.dispatchMediaKeyEvent(KeyEvent(t, t, it, KeyEvent.KEYCODE_MEDIA_PLAY, 0))
        }
    }

    /** Starts [pkg] playing: through its media session when one is tracked, else with play keys. */
    @JvmStatic
    fun dispatchPlayKeys(context: Context, pkg: String) {
        val ctrl = MediaSessionTracker.findControllerByPackage(pkg)
        if (ctrl != null) ctrl.transportControls.play() else dispatchPlayKeys(context)
    }

    /**
     * Shared by the play-from-search intent and by playFromSearch on a session controller: audio
     * focus type, title, artist and the combined query from buildSearchQuery.
     */
    fun buildSearchExtras(song: Song): Bundle {
        return Bundle().apply {
            putString(MediaStore.EXTRA_MEDIA_FOCUS, MediaStore.Audio.Media.ENTRY_CONTENT_TYPE)
            putString(MediaStore.EXTRA_MEDIA_TITLE, song.title)
            putString(MediaStore.EXTRA_MEDIA_ARTIST, song.artist)
            putString(SearchManager.QUERY, buildSearchQuery(song))
        }
    }

    /**
     * A package counts as installed whenever getVersionName returns non-null, which includes
     * packages that report no version name.
     */
    @JvmStatic
    fun getInstalledApps(ctx: Context): ArrayList<PlayerInfo> {
        val installed: ArrayList<PlayerInfo> = arrayListOf()
        for (app in supportedApps) {
            if (getVersionName(ctx, app.pkg) != null) {
                installed.add(app)
            }
        }
        return installed
    }

    /**
     * A null package is never supported, and this app's own package is.
     */
    @JvmStatic
    fun isSupportedPackage(pkg: String?): Boolean = pkg != null && appsByPackage.containsKey(pkg)

    /**
     * Null or unknown packages get the generic label.
     */
    @JvmStatic
    fun getAppLabel(pkg: String?): String {
        return appsByPackage.get(pkg)?.shortName ?: "音乐 App"
    }

    @JvmStatic
    fun launchApp(ctx: Context, pkg: String?) {
        if (pkg == null) {
            return
        }
        val pm = ctx.packageManager
        // Does nothing when the package has no launcher activity, and swallows any failure to
        // start it.
        val launch = pm.getLaunchIntentForPackage(pkg) ?: return
        try {
            ctx.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: Throwable) {}
    }

    @JvmStatic
    fun openMarket(ctx: Context) {
        try {
            // Always opens the store page of the same fixed package; a missing store app is
            // ignored.
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${"com.netease.cloudmusic"}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {}
    }

    /**
     * Plays `song` in the resolved player. Songs with a local source may go
     * straight to this app's own player; everything else goes through
     * [playWithFallbacks] on the background scope.
     */
    @JvmStatic
    fun play(ctx: Context, song: Song) {
        // Uses the application context so the launched coroutine does not keep the caller's
        // context.
        val app = ctx.applicationContext
        // Falls back to this app's own package when no player resolves.
        val pkg = resolvePlayer(app) ?: "com.jaltalia.weiguang"
        if (song.loc != null) {
            val chosen = prefs?.getString("player", "") ?: ""
            // A local song goes to this app's own player when no player is chosen, when the resolved
            // package is this app, or when the song came from this app. If playSongs returns false, it
            // falls through to the external path.
            if ((chosen.isEmpty() || pkg == "com.jaltalia.weiguang" || song.src == "com.jaltalia.weiguang") &&
                ShareCardHelper.playSongs(app, listOf(song), 0)
            ) {
                return
            }
        }
        // Runs on the scope because each method can suspend for several seconds while waiting for
        // playback. playInPlayer takes this app's own package itself and hands any other to play.
        scope.launch(block = playInPlayer(pkg, song, app))
    }

    /** Plays `song` in the player `pkg`, with that player's methods and fallbacks. */
    fun play(ctx: Context, pkg: String, song: Song) {
        val app = ctx.applicationContext
        scope.launch {
            playWithFallbacks(app, pkg, song)
        }
    }


    /** "title first-artist", using only the first of several credited artists. */
    fun buildSearchQuery(song: Song): String {
        // Example: artist "A、B" splits to "A", so title "X" gives "X A". An empty artist yields "X
        // ", which trim turns into "X".
        val firstArtist = song.artist.split("/", "、", "&", ",").first()
        return "${song.title} $firstArtist".trim()
    }

    @JvmStatic
    fun scheduleOverlay(app: Context, slow: Boolean) {
        if (Settings.canDrawOverlays(app)) {
            if (NowListener.instance?.orb != null) {
                // Refreshes only when overlay permission is granted and the listener has an orb.
                // The delay gives the player time to publish new metadata: 2.5 s after a deep
                // link, 0.6 s otherwise.
                mainHandler.postDelayed({ NowListener.instance?.orb?.refresh(app) }, if (slow) 2500L else 600L)
            }
        }
    }

    /**
     * Picks the player package: the user's choice, then the app currently
     * playing, then the last used one (skipping players marked "none"),
     * then NetEase Cloud Music, then the first other candidate.
     */
    @JvmStatic
    fun resolvePlayer(ctx: Context): String? {
        // This app's package is always appended after the installed external players.
        val candidates = (getInstalledApps(ctx) + selfApp).map { it.pkg }
        if (candidates.isEmpty()) {
            return null
        }
        // A saved choice is used only while it is still a candidate; an empty or uninstalled
        // choice falls through.
        val chosen = (prefs?.getString("player", "") ?: "").takeIf { candidates.contains(it) }
        if (chosen != null) {
            return chosen
        }
        // The currently playing package wins next, unless its methods were all marked "none".
        val state = MediaSessionTracker.nowPlayingStateView.value
        if (state != null) {
            val current = state.packageName.takeIf {
                candidates.contains(it) && (prefs?.getString("how:${it}", "") ?: "") != "none"
            }
            if (current != null) {
                return current
            }
        }
        // Same filter for the last used player; nothing in this object writes lastPlayer.
        val last = (prefs?.getString("lastPlayer", "") ?: "").takeIf {
            candidates.contains(it) && (prefs?.getString("how:${it}", "") ?: "") != "none"
        }
        if (last != null) {
            return last
        }
        if (candidates.contains("com.netease.cloudmusic")) {
            return "com.netease.cloudmusic"
        }
        // Takes the first external candidate. This app's package is returned only when it is the
        // sole candidate, i.e. no supported player is installed.
        return candidates.first { it != "com.jaltalia.weiguang" || candidates.size == 1 }
    }

    fun showToast(context: Context, msg: String): Boolean {
        // Returns whether the toast was queued on the main thread, not whether it was shown.
        return mainHandler.post { Toast.makeText(context, msg, Toast.LENGTH_LONG).show() }
    }

    fun getVersionName(ctx: Context, pkg: String): String? {
        return try {
            // "?" stands in for a missing version name so installed packages never return null.
            ctx.packageManager.getPackageInfo(pkg, 0).versionName ?: "?"
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** Plays via the system "MEDIA_PLAY_FROM_SEARCH" intent. */
    suspend fun playViaMediaSearch(ctx: Context, pkg: String, song: Song): Boolean {
        val intent = Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)
            .setPackage(pkg)
            .putExtras(buildSearchExtras(song))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Starting is skipped when pkg declares no activity for the intent, so such a package
        // costs no wait.
        val acceptable = ctx.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        if (!acceptable) {
            return false
        }
        return try {
            ctx.startActivity(intent)
            // 7000 ms allows at most 28 polls of 250 ms.
            val ok = waitForPlayback(pkg, song, 7000)
            if (ok) {
                scheduleOverlay(ctx, false)
            }
            ok
        } catch (_: Throwable) {
            false
        }
    }

    suspend fun playViaLxMusic(ctx: Context, song: Song): Boolean {
        val data = JSONObject()
            .put("name", song.title)
            .put("singer", song.artist.split(*arrayOf("/", "、", "&", ",")).first().trim())
        // The JSON is URL-encoded into the data parameter of the lxmusic scheme link.
        val uri = "lxmusic://music/searchPlay?data=${Uri.encode(data.toString())}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            .setPackage("cn.toside.music.mobile")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            ctx.startActivity(intent)
            // This player gets the longest wait, 9000 ms.
            val ok = waitForPlayback("cn.toside.music.mobile", song, 9000)
            if (ok) {
                scheduleOverlay(ctx, false)
            }
            ok
        } catch (_: Throwable) {
            false
        }
    }

    suspend fun playViaMediaBrowser(ctx: Context, pkg: String, song: Song): Boolean {
        // Media-id playback needs a mid and a song that came from this same package; otherwise it
        // fails at once without connecting.
        val mid = song.mid ?: return false
        if (song.src != pkg) {
            return false
        }
        val browser = LibraryManager.connectBrowser(ctx, pkg) ?: return false
        return try {
            MediaController(ctx, browser.sessionToken).getTransportControls().playFromMediaId(mid, null)
            val ok = waitForPlayback(pkg, song, 5000)
            // The browser is disconnected on both the success and failure paths.
            try {
                browser.disconnect()
            } catch (_: Throwable) {}
            ok
        } catch (_: Throwable) {
            try {
                browser.disconnect()
            } catch (_: Throwable) {}
            false
        }
    }

    suspend fun playViaMediaController(pkg: String, song: Song): Boolean {
        // Works only if a session for pkg is already tracked.
        val controller = MediaSessionTracker.findControllerByPackage(pkg) ?: return false
        return try {
            controller.getTransportControls().playFromSearch(buildSearchQuery(song), buildSearchExtras(song))
            waitForPlayback(pkg, song, 5000)
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Play `song` in `pkg`, remembering which method works so the next play
     * tries it first. If every method fails, switch to NetEase Cloud Music
     * when it is installed and `pkg` isn't the chosen player; otherwise open
     * `pkg` with the query copied to the clipboard.
     */
    suspend fun playWithFallbacks(ctx: Context, pkg: String, song: Song) {
        // This package skips the method loop. It opens a song page by cloud id, or copies the
        // query when no id is found, and returns either way, so the recursive call below ends
        // here.
        if (pkg == "com.netease.cloudmusic") {
            // Id priority: the song's own id if positive (a cloud id), then a positive nid, then
            // LibraryManager.lookupCloudId.
            val cloudId = (if (song.id > 0L) song.id else song.nid?.takeIf { it > 0L })
                ?: LibraryManager.lookupCloudId(song)
            if (cloudId != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("orpheus://song/${cloudId}"))
                    .setPackage("com.netease.cloudmusic")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    ctx.startActivity(intent)
                    // Uses the slow overlay delay because a deep link takes longer to start
                    // playing.
                    scheduleOverlay(ctx.applicationContext, true)
                } catch (_: ActivityNotFoundException) {
                    showToast(ctx, "打不开网易云")
                }
                return
            } else {
                copyText(ctx, buildSearchQuery(song))
                launchApp(ctx, "com.netease.cloudmusic")
                showToast(ctx, "网易云里没对上这首，已打开搜索")
                return
            }
        }
        val label = getAppLabel(pkg)
        // Remembered method first, then lx for its own player, then the rest in label order.
        val remembered = (prefs?.getString("how:${pkg}", "") ?: "").takeIf { methodLabels.containsKey(it) }
        val preferred = if (pkg == "cn.toside.music.mobile") listOf("lx") else emptyList()
        // Example: remembered "mid" on cn.toside.music.mobile gives mid, lx, session, intent. With
        // nothing remembered on another package, the order is session, mid, intent.
        val order = ((if (remembered != null) listOf(remembered) else emptyList()) + preferred +
            methodLabels.keys.filter { it != "lx" }).distinct()
        var worked = false
        var how = ""
        for (method in order) {
            // how keeps the last method tried, which is the working one when the loop breaks.
            how = method
            // lx is guarded by the package check, so a remembered lx on another package fails
            // without launching anything.
            val ok = when (how) {
                "lx" -> pkg == "cn.toside.music.mobile" && playViaLxMusic(ctx, song)
                "session" -> playViaMediaController(pkg, song)
                "mid" -> playViaMediaBrowser(ctx, pkg, song)
                else -> playViaMediaSearch(ctx, pkg, song)
            }
            if (ok) {
                worked = true
                break
            }
        }
        if (worked) {
            // Stores the working method so the next play of this package tries it first.
            prefs?.edit()?.putString("how:${pkg}", how)?.apply()
            return
        }
        // "none" makes resolvePlayer skip this package in its now-playing and last-used steps.
        prefs?.edit()?.putString("how:${pkg}", "none")?.apply()
        val chosen = prefs?.getString("player", "") ?: ""
        // Switches players only when pkg was not the user's explicit choice and the fallback
        // package is installed.
        if (chosen != pkg) {
            val fallbacks = getInstalledApps(ctx)
            if (fallbacks.isNotEmpty()) {
                if (fallbacks.any { it.pkg == "com.netease.cloudmusic" }) {
                    showToast(ctx, "$label 不接受别的 App 点歌，换网易云放")
                    // The recursive call takes the early branch for that package, so it never
                    // loops back here.
                    playWithFallbacks(ctx, "com.netease.cloudmusic", song)
                    return
                }
            }
        }
        val query = buildSearchQuery(song)
        copyText(ctx, query)
        launchApp(ctx, pkg)
        showToast(ctx, "$label 没接住点歌，已打开它，歌名复制好了，粘贴到搜索就行")
    }

    private fun copyText(ctx: Context, text: String) {
        try {
            // Clipboard failures are ignored; the app is still opened and the toast still shown.
            ctx.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("歌名", text))
        } catch (_: Throwable) {}
    }

    suspend fun waitForPlayback(pkg: String, song: Song, timeoutMs: Long): Boolean {

        // Matching uses normalized keys. A non-empty title that equals the song's key, starts with
        // it, or is a prefix of it counts, as does an artist field containing the key. Only
        // updates from pkg count.
        val key = LibraryManager.normalizeKey(song.title)
        var waited = 0L
        // Sleeps before each check, so a 5000 ms timeout gives exactly 20 checks and the first
        // comes after 250 ms.
        while (waited < timeoutMs) {
            delay(250)
            waited += 250
            val state = MediaSessionTracker.nowPlayingStateView.value
            if (state != null && state.packageName == pkg) {
                val title = LibraryManager.normalizeKey(state.title)
                if (title.length > 0 && (title == key || title.startsWith(key) || key.startsWith(title))) {
                    return true
                }
                if (key.length > 0 && LibraryManager.normalizeKey(state.artist).contains(key)) {
                    return true
                }
            }
        }
        return false
    }

    // region Live probe of every playback method against one song, reporting
    // which entry points the player accepts.
    suspend fun collectAvailableMethods(ctx: Context, pkg: String, song: Song): List<Pair<String, Boolean>> {
        val methods = mutableListOf<String>()
        for (key in methodLabels.keys) {
            // lx is probed only for its own package.
            if (key == "lx" && pkg != "cn.toside.music.mobile") {
                // lx only applies to its own package.
            } else {
                methods.add(key)
            }
        }
        val results = arrayListOf<Pair<String, Boolean>>()
        for (key in methods) {
            // Each probe really starts playback and waits for it, so a full probe can take the sum
            // of all timeouts plus 800 ms per method.
            val works = when (key) {
                "lx" -> pkg == "cn.toside.music.mobile" && playViaLxMusic(ctx, song)
                "session" -> playViaMediaController(pkg, song)
                "mid" -> playViaMediaBrowser(ctx, pkg, song)
                else -> playViaMediaSearch(ctx, pkg, song)
            }
            // The pause follows every probe, including the last, to let the player settle before
            // the next method.
            delay(800)
            // Results keep methodLabels order; unlike playWithFallbacks, this never updates
            // how:<pkg>.
            results.add(Pair(key, works))
        }
        return results
    }
    // endregion
}
