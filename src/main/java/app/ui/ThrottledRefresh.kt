/*
 * Refreshes on call, unless the last event was under three seconds ago by the uptime clock, and
 * holds the refreshing flag while the refresh runs.
 */
package app.ui

import android.os.SystemClock
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class ThrottledRefresh(
    private val refresh: LazyListState,
    private val index: Int,
    private val lastRefresh: MutableLongState,
    private val isRefreshing: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (SystemClock.uptimeMillis() - lastRefresh.longValue < 3_000) return
        isRefreshing.value = true
        try {
            // A negative index is clamped to 0.
            refresh.animateScrollToItem(index.coerceAtLeast(0))

        } finally {
            isRefreshing.value = false
        }
    }
}
