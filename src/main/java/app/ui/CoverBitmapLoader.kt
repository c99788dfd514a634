/*
 * Uses the default colors when nothing is playing or there is no art; otherwise it extracts the
 * colors from the art bitmap on the Default dispatcher.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.music.NowPlaying
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun LoadCoverColor(
    nowPlaying: State<NowPlaying?>,
    coverColors: MutableState<MoodPalette>,
) {
    val bitmap = nowPlaying.value?.art
    coverColors.value = if (bitmap == null) {
        PaletteDefaults.defaultPalette
    } else {
        withContext(Dispatchers.Default, BitmapPaletteJob(bitmap, null) as suspend CoroutineScope.() -> MoodPalette)

    }
}

/** LoadCoverColor as the effect block HomeScreen keys on the artwork bitmap. */
fun loadCoverColorBlock(nowPlaying: State<NowPlaying?>, coverColors: MutableState<MoodPalette>): suspend CoroutineScope.() -> Unit =
    { LoadCoverColor(nowPlaying, coverColors) }
