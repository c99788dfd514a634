/*
 * Once on entering composition, and only when data exists, prepares the share-card helper and then
 * has the DJ assistant produce its line.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.music.DjAssistant
import app.music.ShareCardHelper

@Composable
fun StartupSync(hasData: Boolean, context: Context) {
    LaunchedEffect(Unit) {
        if (!hasData) return@LaunchedEffect
        ShareCardHelper.initialize(context)
        // Generate the DJ line
        DjAssistant.generateDjLine()
    }
}
