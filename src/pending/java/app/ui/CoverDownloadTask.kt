/*
 * Generates a 90-argument song from the prompt, stores it in the shared state and starts playing
 * it as a one-item list from index 0.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.music.MusicException
import app.music.ShareCardHelper
import app.music.Song
import app.music.SongComposer

private suspend fun GenerateCoverSong(
    context: Context,
    prompt: String,
    withVocals: Boolean,
    generatedSong: MutableState<Song?>,
) {
    // A MusicException from any step skips the remaining steps, so a failed generation leaves the
    // state unchanged and plays nothing.
    try {
        val song = SongComposer.generateSong(prompt, withVocals, 90)
        generatedSong.value = song
        ShareCardHelper.playSongs(context, listOf(song), 0)
    } catch (e: MusicException) {
        // 生成失败时忽略
    }
}
