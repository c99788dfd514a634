/*
 * Has DjAssistant tag songs with emotions, suspending until that returns.
 */
package app.ui

import app.music.DjAssistant

private suspend fun WarmUpEmotions() {
    DjAssistant.tagSongsWithEmotions()
}

/** WarmUpEmotions as the coroutine block the song map's tag button launches. */
fun warmUpEmotionsBlock(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { WarmUpEmotions() }
