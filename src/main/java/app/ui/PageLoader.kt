/*
 * Forwards drag start, end and each move on the song map: the start clears the drawn line, each
 * move adds its point, and the end picks the songs along the line.
 */
package app.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.music.Song

internal suspend fun PointerInputScope.detectPageDrag(
    store: SnapshotStateList<Offset>,
    loading: MutableState<List<Song>>,
    error: MutableState<Song?>,
    pages: List<Song>,
) {
    detectDragGestures(
        onDragStart = SelectionUpdate(store, loading, error) as (Offset) -> Unit,
        onDragEnd = SettingsActionRunner(this, store, pages, loading) as () -> Unit,
        onDrag = FlowInvariantFold(store, 0) as (PointerInputChange, Offset) -> Unit,
    )
}


/** detectPageDrag as the pointerInput block Java passes on. */
fun pageLoader(store: SnapshotStateList<Offset>, loading: MutableState<List<Song>>, error: MutableState<Song?>, pages: List<Song>): suspend PointerInputScope.() -> Unit =
    { detectPageDrag(store, loading, error, pages) }
