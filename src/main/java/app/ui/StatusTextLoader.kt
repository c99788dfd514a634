/*
 * Once on entering composition, probes a test song and then sets the state to the diagnostic
 * report followed by the probe result, and only then clears the loading flag.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.music.DiagnosticReport
import kotlinx.coroutines.CoroutineScope

@Composable
fun StatusTextLoader(context: Context, state: MutableState<String>, isLoading: MutableState<Boolean>) {
    LaunchedEffect(Unit) { loadStatusText(context, state, isLoading) }
}

private suspend fun loadStatusText(context: Context, state: MutableState<String>, isLoading: MutableState<Boolean>) {
        val probe = try {
            DiagnosticReport.probeTestSong(context)
        } catch (e: Throwable) {
            "试点歌出错: $e"
        }
        state.value = "${DiagnosticReport.buildReport(context)}\n$probe"
        isLoading.value = false
}

/** The coroutine block SettingsActionRunner kind 0 launches: [loadStatusText]. */
class StatusTextLoader(
    private val context: Context, private val state: MutableState<String>, private val isLoading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadStatusText(context, state, isLoading)
}
