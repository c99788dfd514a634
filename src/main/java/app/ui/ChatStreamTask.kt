/*
 * Records a 10-second fingerprint while streaming progress and input level into float states, then
 * identifies it on the IO dispatcher and moves phase to think and then done.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.music.AcrIdentifier
import app.music.MicRecorder
import app.music.RecognitionException
import app.music.SongGuess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun MatchCurrentSong(
    recordProgress: MutableFloatState,
    inputLevel: MutableFloatState,
    phase: MutableState<String>,
    matches: MutableState<List<SongGuess>>,
    error: MutableState<String?>,
) {
    try {
        val fingerprint = withContext(Dispatchers.IO, MicRecorder(10, { progress: Float, level: Float ->
                recordProgress.floatValue = progress
                inputLevel.floatValue = level
            }, null) as suspend CoroutineScope.() -> ByteArray)
        // Phase changes only after recording finishes, so think covers just the identify step.
        phase.value = "think"
        matches.value = withContext(Dispatchers.IO, AcrIdentifier(fingerprint, null) as suspend CoroutineScope.() -> List<SongGuess>)

        phase.value = "done"
    } catch (e: RecognitionException) {
        // A RecognitionException from either step stores its message or a fallback, and phase
        // still ends at done.
        error.value = e.message ?: "没认出来"
        phase.value = "done"
    }
}

/** RecordAction's start: records and identifies on scope. */
fun startMatchCurrentSong(
    scope: CoroutineScope,
    recordProgress: MutableFloatState,
    inputLevel: MutableFloatState,
    phase: MutableState<String>,
    matches: MutableState<List<SongGuess>>,
    error: MutableState<String?>,
) = scope.launch { MatchCurrentSong(recordProgress, inputLevel, phase, matches, error) }
