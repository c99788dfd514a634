/*
 * Passes the raw text to DjAssistant as a user message and suspends until it returns.
 */
package app.ui

import app.music.DjAssistant

private suspend fun ValidateGeneratedDraft(
    raw: String,
) {
    DjAssistant.handleUserMessage(raw)
}
