/*
 * While active, increments the retry counter each time five seconds of frame time pass. A change
 * to active restarts the effect, and leaving composition cancels the endless loop.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameMillis

@Composable
fun TimedRetry(active: Boolean, retryCount: MutableIntState) {
    LaunchedEffect(active) {
        if (!active) return@LaunchedEffect
        var lastRetry = withFrameMillis { it }
        while (true) {
            withFrameMillis { frameMillis ->
                if (frameMillis - lastRetry >= 5000L) {
                    lastRetry = frameMillis
                    retryCount.intValue++
                }
            }
        }
    }
}
