/*
 * Has DjAssistant tag songs with emotions, suspending until that returns.
 */
package app.ui

import app.music.DjAssistant

private suspend fun WarmUpEmotions() {
    DjAssistant.tagSongsWithEmotions()
}
