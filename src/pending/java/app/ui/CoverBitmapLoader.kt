/*
 * Uses the default colors when nothing is playing or there is no art; otherwise it extracts the
 * colors from the art bitmap on the Default dispatcher.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.music.NowPlaying
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun LoadCoverColor(
    nowPlaying: State<NowPlaying?>,
    coverColors: MutableState<CoverColors>,
) {
    val bitmap = nowPlaying.value?.art
    coverColors.value = if (bitmap == null) {
        DefaultCoverColors
    } else {
        withContext(Dispatchers.Default) { extractCoverColors(bitmap) }
    }
}
