/*
 * The root content MainActivity sets: the app's theme, which draws the home screen.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.media.util.ComposeUtils

object MainScreen {
    @JvmField
    val content: @Composable () -> Unit = { ComposeUtils.AppTheme(0, currentComposer) }
}
