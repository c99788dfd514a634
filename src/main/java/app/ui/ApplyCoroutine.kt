/*
 * The radio panel's mood play (SettingsActionRunner kind 4): plays free Audius songs for the mood
 * (or, without any, radio stations of the mood), shows what came back as a toast, and then frees the
 * busy holder that named the mood while it ran.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.music.FeelEntry
import app.music.ToastAction
import kotlinx.coroutines.CoroutineScope

class ApplyCoroutine(
    private val context: Context, private val entry: FeelEntry, private val busy: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ToastAction(context, entry).run()
        } finally {
            busy.value = null
        }
    }
}
