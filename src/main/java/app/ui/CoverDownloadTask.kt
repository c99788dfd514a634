/*
 * Generates a 90-argument song from the prompt, stores it in the shared state and starts playing
 * it as a one-item list from index 0.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.music.MusicError
import app.music.ShareCardHelper
import app.music.Song
import app.music.SongComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun GenerateCoverSong(
    context: Context,
    prompt: String,
    withVocals: Boolean,
    generatedSong: MutableState<Song?>,
) {
    // A MusicError from any step skips the remaining steps, so a failed generation leaves the
    // state unchanged and plays nothing.
    try {
        val song = SongComposer.generateSong(prompt, withVocals, 90)
        generatedSong.value = song
        ShareCardHelper.playSongs(context, listOf(song), 0)
    } catch (e: MusicError) {
        // 生成失败时忽略
    }
}

/** RecordAction's start: generates on scope from the prompt and vocals states as they are now. */
fun startGenerateCoverSong(scope: CoroutineScope, context: Context, prompt: MutableState<String>, withVocals: MutableState<Boolean>, generatedSong: MutableState<Song?>) =
    scope.launch { GenerateCoverSong(context, prompt.value, withVocals.value, generatedSong) }
