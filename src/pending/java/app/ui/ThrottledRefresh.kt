/*
 * Refreshes on call, unless the last event was under three seconds ago by the uptime clock, and
 * holds the refreshing flag while the refresh runs.
 */
package app.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableState

class ThrottledRefresh(
    private val refresh: RefreshSource,
    private val index: Int,
    private val lastRefresh: LastEvent,
    private val isRefreshing: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (SystemClock.uptimeMillis() - lastRefresh.lastEventTime() < 3_000) return
        isRefreshing.value = true
        try {
            // A negative index is clamped to 0.
            refresh.refresh(index.coerceAtLeast(0))
        } finally {
            isRefreshing.value = false
        }
    }
}
