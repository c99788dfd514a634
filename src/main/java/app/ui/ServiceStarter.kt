/*
 * Launches the DJ auto-play loop once on entering composition, giving it the application context.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.music.DjAssistant

@Composable
fun ServiceStarter(context: Context) {
    LaunchedEffect(Unit) {
        DjAssistant.runAutoPlayLoop(context.applicationContext)
    }
}
