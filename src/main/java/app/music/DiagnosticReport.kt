/*
 * Assembles a plain-text diagnostic report and runs a play-request probe, reading shared state
 * from PlayerUi.prefs, MediaSessionTracker, ServerClient and LibraryManager. buildReport writes a
 * header with the version, the device and the saved player choice. It then writes one block per
 * installed app, combining package-manager queries, saved per-app prefs and that app's media
 * session, and ends with a library summary grouped by source app. probeTestSong needs something
 * already playing, picks another song from the same app and reports how each request method fared.
 */
package app.music

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.core.PlayerUi

// 诊断报告：把点歌设置、各 App 的点歌接口与播放会话、曲库统计都打出来。
object DiagnosticReport {

    /**
     * Caps custom action names and metadata values. Queue fields use a tighter limit of 30.
     */
    private const val MAX_LEN = 60

    // PlaybackState 的 ACTION_* 能力位 + 含义
    val categories = listOf(
        2048L to "按名字点",
        1024L to "按ID点",
        8192L to "按链接点",
        4096L to "跳到队列",
        32L   to "下一首",
        256L  to "拖进度",
    )

    /**
     * Null gives an empty string, and newlines become spaces so each value stays on one report
     * line. Only text longer than n is cut and marked with an ellipsis, so truncate(3, "abcd")
     * gives "abc…" while "abc" stays unchanged.
     */
    @JvmStatic
    fun truncate(n: Int, s: Any?): String =

        if (s == null) ""
        else { val t = s.toString().replace("\n", " "); if (t.length > n) t.take(n) + "…" else t }

    /**
     * Renders one group as the app label, then each song's styled title directly followed by its
     * artist. Titles starting with a dash get curly quotes and all others get book-title brackets.
     */
    fun Map.Entry<String, List<Song>>.format(): String { 
        fun style(name: String) = if (name.startsWith("—")) "“$name”" else "《$name》"
        return "$key ${value.joinToString(" ") { style(it.title)+it.artist }}"
    }

    @JvmStatic
    fun buildReport(ctx: Context): String = buildString {
        val pm = ctx.packageManager
        val selfPkg = ctx.packageName
        val selfVer = MusicLauncher.getVersionName(ctx,selfPkg)
        val osInfo = "Android ${Build.VERSION.RELEASE}(API ${Build.VERSION.SDK_INT}) · ${Build.MANUFACTURER} ${Build.MODEL}"
        // A missing prefs object or an empty "player" value both show as the automatic choice.
        appendLine("微光 $selfVer · $osInfo"); val ourPref = PlayerUi.prefs?.getString("player","") ?: ""; val ourPick = if(ourPref.isEmpty()) "自动" else ourPref; val lastUsed = PlayerUi.prefs?.getString("lastPlayer","") ?: ""; val customsCount = ServerClient.servers.size; appendLine("点歌用=$ourPick 上次=$lastUsed 自建曲库=${customsCount}个")
        // Null means no tracked session, and the fallback text is printed instead.
        val nowPlaying = MediaSessionTracker.nowPlayingStateView.value?.let { "${MusicLauncher.getAppLabel(it.packageName)} 《${it.title}》${it.artist} 在放=${it.playing} 歌词句=${truncate(30, it.lyric)}"}
            ?: "无（没有通知使用权或都没在放）"; appendLine("正在放: $nowPlaying"); appendLine()

        // 每个已装 App：系统点歌意图、车机接口、学到的点歌方式、播放会话
        for ((pkg, appName) in MusicLauncher.getInstalledApps(ctx).map { it.pkg to it.name }) {
            val ver = MusicLauncher.getVersionName(ctx,pkg); appendLine("【$appName】$ver")
            // The system play intent counts as present if any activity in pkg answers
            // play-from-search. Browser services are listed by their short class name.
            val stdIntent = pm.queryIntentActivities(Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).setPackage(pkg), 0).isNotEmpty(); val carSvcs = pm.queryIntentServices(Intent("android.media.browse.MediaBrowserService").setPackage(pkg), 0).map{ it.serviceInfo.name.substringAfterLast('.') }; val stdWord = if (stdIntent) "有" else "无"; val carWord = carSvcs.ifEmpty { listOf("无") }.joinToString(); val savedHow = PlayerUi.prefs?.getString("how:$pkg","") ?: ""; val lrcHook = PlayerUi.prefs?.getBoolean("lyric:$pkg",false) ?: false; val howDesc = savedHow.ifEmpty { "-" }; appendLine("  系统点歌意图=${stdWord} 车机接口=$carWord 学到的点歌方式=${howDesc} 歌词当歌名=$lrcHook")

            // 查询该 App 的播放会话
            val ctrl = MediaSessionTracker.findControllerByPackage(pkg)
            // Apps without a session still end with a blank line, so blocks stay separated.
            if (ctrl == null) { appendLine("  播放会话: 没有（没打开或没放过歌）"); appendLine(); continue }
            val state = ctrl.playbackState
            // A missing playback state counts as no actions, so nothing is listed as supported.
            val acts = state?.actions ?: 0L
            val stateDesc = state?.state
            val list = mutableListOf<String>()
            // Each category whose bit is set is added in list order. For example, actions 2080
            // (2048 or 32) gives "按名字点/下一首".
            for ((bit, desc) in categories) { if ((acts and bit)!=0L) list+=desc }; val supported = list.joinToString("/").ifEmpty { "无" }; appendLine("  会话: 状态=$stateDesc 支持=$supported")

            // 自定义动作
            state?.customActions?.takeIf { it.isNotEmpty() }?.let {
                append("  自定义按钮: ")
                // Printed only when the app exposes at least one custom action.
                appendLine(it.joinToString{"[${truncate(MAX_LEN, it.name)}] action=${it.action} type=${it.icon}"})
            }

            // 元数据
            ctrl.metadata?.let { m -> appendLine("  原始信息:"); m.keySet().sorted().forEach { k ->
                val v: Any? = when { m.getText(k)!=null -> m.getText(k); k.contains("ART") || k.contains("ICON") ->
                    m.getBitmap(k)?.let{ bmp -> "图 ${bmp.width}x${bmp.height}"} ;else -> m.getLong(k) }
                // Text values win. Keys containing ART or ICON are shown as bitmap size, and all
                // other keys are read as a long.
                appendLine("    ${k.removePrefix("android.media.metadata.")}=${truncate(MAX_LEN, v)}")
            }}

            // 队列
            val queue = ctrl.queue?.let { q -> q }; val qTitle=ctrl.queueTitle.let { it?.let{"（$it）"} ?:""}; appendLine("  队列: ${queue?.size ?: "无"}$qTitle") ; queue?.take(3)?.forEach { qi -> appendLine("    ${truncate(30, qi.description?.title)} | ${truncate(30, qi.description?.subtitle)} | ${truncate(30, qi.description?.mediaId)}")}
            appendLine()
        }

        // 曲库
        val songPool = LibraryManager.state.value.songs.values; val byApp = songPool.groupBy { MusicLauncher.getAppLabel(it.src ?: "com.netease.cloudmusic") }
        // Songs with a null src are counted under one fixed package's label.
        appendLine("曲库: ${songPool.size} 首 · " + byApp.entries.joinToString { it.format() })
    }

    // 试点歌：在正在放的 App 里挑一首不同的歌去点，把各种方式的结果报出来。
    suspend fun probeTestSong(ctx: Context): String {
        val np = MediaSessionTracker.nowPlayingStateView.value ?: return "先在要测的 App 里放一首歌，再点「试点歌」"
        val other = np.packageName
        // These two packages return early without any requests being made.
        if (other == "com.netease.cloudmusic" || other == "com.jaltalia.weiguang" ) return "${MusicLauncher.getAppLabel(other)} 不用测：按歌曲 ID 点播"
        // 挑一首该 App 内、跟正在放的不同的歌去点，测试才有意义（同一首点到自己没人看得出对错）
        val nowTitle = LibraryManager.normalizeKey(np.title); var song = LibraryManager.state.value.songs.values.firstOrNull { i ->  i.src == other && i.title.length > 0 && LibraryManager.normalizeKey(i.title) != nowTitle && !i.title.contains("—")} ; if (song == null) { val alt = if (nowTitle == LibraryManager.normalizeKey("后来")) "晴天" else "后来"; val altA = if (nowTitle == LibraryManager.normalizeKey("后来")) "周杰伦" else "刘若英"; song = Song(0L, alt, altA, null, null, null, null, null, 0) }
        // song is never null here. When the library has no fitting entry, a fixed Song with id 0
        // is built, and the second title is chosen if the current one normalizes to the first.
        // Each method reported by collectAvailableMethods becomes one space-separated mark.
        val ok = MusicLauncher.collectAvailableMethods(ctx, other, song).joinToString(" "){ m -> (if(m.second)"✅"else"✖")+ "(${MusicLauncher.methodLabels[m.first]})"}


                return buildString {
            append("试点歌（${MusicLauncher.getAppLabel(other)}，《${song.title}》${song.artist}）: ${ok}")
        }
    }
}
