/*
 * Matches a track remotely; a miss clears dayStart's pending sync entry, and a hit enriches the
 * library.
 */
package app.music

internal suspend fun moodSaveJob(title: String, artist: String, duration: Long, dayStart: Long) {
    val hit = NeteaseApi.matchSongId(title, artist, duration)
    if (hit == null) { PlaybackSessionHolder.pendingSyncIds.remove(dayStart); return }
    LibraryManager.applyEnrichment(dayStart, hit)
    if (hit.id > 0L) PlaybackSessionHolder.publishNowPlaying()
}
