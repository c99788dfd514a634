/*
 * For each gesture, maps the first touch's horizontal position to an item index spread evenly
 * across the width.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.TrackSelection(
    items: List<*>,
    selectedIndex: MutableState<Int>,
) {
    awaitEachGesture {
        val down = awaitFirstDown()
        // 按触点横向位置选中对应的条目
        if (items.isNotEmpty() && size.width > 0) {
            // For example, x 250 on a width of 1000 with 4 items gives 1.0, which is index 1.
            // coerceIn keeps touches at the edges in range.
            selectedIndex.value = (down.position.x / size.width * items.size).toInt().coerceIn(0, items.lastIndex)
        }
    }
}
