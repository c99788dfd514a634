/*
 * Once per entry into composition, and only when data exists, starts media-session tracking and
 * then picks a sync mode. It runs a full library sync when a music app or server exists and the
 * last sync is stale; otherwise it only fills missing URLs.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.music.LibraryManager
import app.music.MediaSessionTracker
import app.music.MusicLauncher
import app.music.ServerClient

@Composable
fun StaleCacheCheck(hasData: Boolean, context: Context) {
    LaunchedEffect(Unit) {
        if (!hasData) return@LaunchedEffect
        MediaSessionTracker.initialize(context)
        val hasMusic = MusicLauncher.getInstalledApps(context).isNotEmpty()
                || ServerClient.getServers().isNotEmpty()
        // The limit is 12 hours, or 43,200,000 ms, so a sync 13 hours old triggers a full sync.
        if (hasMusic && System.currentTimeMillis() - LibraryManager.state.value.syncedAt > 12 * 60 * 60 * 1000L) {
            LibraryManager.startSync(context)
        } else {
            LibraryManager.syncMissingUrls()
        }
    }
}
