/*
 * Forwards drag start, end and each move to a PageStore, which keeps the drag state between them
 * and receives the loading and error flags it may update.
 */
package app.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectPageDrag(
    store: PageStore,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    pages: List<ManagePage>,
) {
    detectDragGestures(
        onDragStart = { offset -> store.startDrag(offset, loading, error) },
        onDragEnd = { store.endDrag() },
        onDrag = { change, dragAmount -> store.drag(this, change, dragAmount, pages, loading) },
    )
}
