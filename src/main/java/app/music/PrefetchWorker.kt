/*
 * Waits three seconds, then syncs the library for this single tag through the application context.
 */
package app.music

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrefetchWorker(private val context: Context, private val tag: String) {
    suspend fun run() {
        delay(3000)
        LibraryManager.syncAll(context.applicationContext,
            java.util.Collections.singleton(tag))
    }

    /** Runs run() on scope; the form Java starts it in. */
    fun start(scope: CoroutineScope) = scope.launch { run() }

}
