/*
 * Fetches songs for the entry's name and shows a short toast when the fetch returns a string
 * message.
 */
package app.music

import android.content.Context
import android.widget.Toast

class ToastAction(private val context: Context, private val feel: FeelEntry) {
    suspend fun run() {
        val result = AudiusTracks.fetchSongsForMood(context, feel.name)
        if (result is String) Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
    }
}

/** ToastAction.run as the coroutine block the station row launches (PlayerStartAction). */
fun toastActionBlock(context: Context, feel: FeelEntry): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { ToastAction(context, feel).run() }
