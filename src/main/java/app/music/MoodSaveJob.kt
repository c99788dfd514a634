/*
 * Matches a track remotely; a miss clears dayStart's pending sync entry, and a hit enriches the
 * library.
 */
package app.music

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun moodSaveJob(title: String, artist: String, duration: Long, dayStart: Long) {
    val hit = NeteaseApi.matchSongId(title, artist, duration)
    if (hit == null) { MediaSessionTracker.pendingSyncIds.remove(dayStart); return }
    LibraryManager.applyEnrichment(dayStart, hit)
    if (hit.id > 0L) MediaSessionTracker.publishNowPlaying()
}

/** Starts moodSaveJob on scope; the form Java starts it in. */
fun startMoodSaveJob(scope: CoroutineScope, title: String, artist: String, duration: Long, dayStart: Long) =
    scope.launch { moodSaveJob(title, artist, duration, dayStart) }

