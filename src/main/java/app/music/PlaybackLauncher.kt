/*
 * Builds a coroutine body that plays a song in the requested app. For this app itself, it first
 * tries a matching server track, then another installed player, and finally the built-in radio.
 */
package app.music

import android.content.Context
import app.core.PlayerUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在指定播放器里放一首歌。目标是微光自己时，先去自建曲库找这首；
 * 找不到就换一个装了的播放器，再不行先放微光电台。
 */
internal fun playInPlayer(
    packageName: String, song: Song, context: Context,
): suspend CoroutineScope.() -> Unit = play@{
    if (packageName != "com.jaltalia.weiguang") {
        MusicLauncher.play(context, packageName, song)
        return@play
    }
    val match = withContext(Dispatchers.IO) { ServerClient.findTrack(song.title, song.artist) }
    if (match != null) {
        // The server match supplies the playable URL, and an existing cover on the song wins over
        // the match's cover.
        val found = Song.copy(song, null, null, null, null, song.pic ?: match.cover, null, null, null, match.loc, 926)
        if (ShareCardHelper.playSongs(context, listOf(found), 0)) return@play
    }
    // 换一个装了的播放器；默认播放器设成微光自己时不换
    val first = MusicLauncher.getInstalledApps(context).firstOrNull()
    var other: String? = null
    if (first != null) {
        other = first.pkg
        // When the saved default player is this app itself, switching is suppressed, so playback
        // falls through to the radio.
        if ((PlayerUi.prefs?.getString("player", "") ?: "") == "com.jaltalia.weiguang") other = null
    }
    if (other != null) {
        MusicLauncher.showToast(context, "自建曲库里没有这首，换${MusicLauncher.getAppLabel(other)}放")
        MusicLauncher.play(context, other, song)
        return@play
    }
    MusicLauncher.showToast(
        context,
        if (ServerClient.servers.isEmpty()) "微光自己没有这首，先放微光电台"
        else "自建曲库里没有这首，先放微光电台",
    )
    val message = RadioStations.fetchTopStations(context)

    // Any non-null text returned by start is shown to the user as a toast.
    if (message != null) MusicLauncher.showToast(context, message)
}
