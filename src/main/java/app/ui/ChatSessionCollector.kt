/*
 * The song map's tap gesture: each tap goes to the handler built for the map's pointer scope, which
 * picks the nearest song (SelectionUpdate, kind 0).
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.TrackSelection(
    onTap: (Offset) -> Unit,
) {
    // 点一下，交给选歌的处理（选最近的那颗星）
    detectTapGestures(onTap = onTap)
}

/** TrackSelection as the pointerInput block Java passes on; tapHandler builds the handler for the block's scope. */
fun chatSessionCollector(tapHandler: (PointerInputScope) -> (Offset) -> Unit): suspend PointerInputScope.() -> Unit = { TrackSelection(tapHandler(this)) }
