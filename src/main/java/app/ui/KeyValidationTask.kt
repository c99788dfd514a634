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

/** The launch block of the chat input's send action (EffectLambda kind 2). */
fun validateGeneratedDraftBlock(raw: String): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { ValidateGeneratedDraft(raw) }
