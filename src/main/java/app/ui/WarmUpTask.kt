/*
 * Runs a DjAssistant mood session for the entry and suspends until it returns.
 */
package app.ui

import app.music.DjAssistant
import app.music.FeelEntry

private suspend fun WarmUpMood(
    entry: FeelEntry,
) {
    DjAssistant.runMoodSession(entry)
}

/** WarmUpMood as the coroutine block ActionHandler launches. */
fun warmUpMoodBlock(entry: FeelEntry): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { WarmUpMood(entry) }
