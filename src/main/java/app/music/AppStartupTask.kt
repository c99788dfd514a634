/*
 * Runs a full library sync at startup, passing the application context and null.
 */
package app.music

import android.content.Context

class AppStartupTask(private val context: Context) {
    suspend fun invokeSuspend() {
        LibraryManager.syncAll(context.applicationContext, null)
    }
}
