/*
 * Runs a timed fallback: after 1.2 seconds with nothing playing, it prompts the chosen external
 * player (never this app's own package), polls for playback, and then falls back to mood playback
 * for the time of day, showing its text as a toast.
 */
package app.music

import android.content.Context
import kotlinx.coroutines.launch


/** 等待片刻；仍无播放时先让外部播放器播放，再不行就按当前时段心情播放。 */
internal suspend fun autoPlayJob(context: Context) {
    // 留出时间让播放自行开始
    kotlinx.coroutines.delay(1200)
    if (MediaSessionTracker.nowPlayingState.value?.playing == true) return

    // 1) 让外部播放器开始播放，最多等 3 秒
    MusicLauncher.resolvePlayer(context)?.takeIf { it != "com.jaltalia.weiguang" }?.let { pkg ->
        val ctrl = MediaSessionTracker.findControllerByPackage(pkg)
        runCatching {
            if (ctrl != null) ctrl.transportControls.play() else MusicLauncher.dispatchPlayKeys(context)
        }
        var waited = 0
        // Polls 12 times at 250 ms and returns as soon as playback starts.
        while (waited < 3000) {
            kotlinx.coroutines.delay(250); waited += 250
            if (MediaSessionTracker.nowPlayingState.value?.playing == true) return
        }
    }

    // 2) 仍未播放：按当前时段心情播放
    AudiusTracks.pickMoodForNow(context)?.let { msg ->
        MusicLauncher.showToast(context, msg)
    }
}

/** Starts autoPlayJob on MusicLauncher's scope; the form Java starts it in. */
fun startAutoPlay(context: Context) = MusicLauncher.scope.launch { autoPlayJob(context) }
