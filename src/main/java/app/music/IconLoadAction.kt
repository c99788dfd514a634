/*
 * Loads an icon bitmap into a Compose state and clears the state when there is no url.
 */
package app.music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class IconLoadAction(private val url: String?, private val size: Int) {
    suspend fun run(state: MutableState<ImageBitmap?>) {
        if (url.isNullOrEmpty()) { state.value = null; return }
        val bmp = BitmapLoader.loadBitmap(url, size)
        // A null bitmap also writes null and so replaces any earlier image.
        state.value = bmp?.asImageBitmap()
    }

    /** The produceState producer of the remembered cover image: [run] into the produced state. */
    fun producer(): suspend ProduceStateScope<ImageBitmap?>.() -> Unit = { run(this) }
}
