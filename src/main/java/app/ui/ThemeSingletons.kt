/*
 * The content ComposeUtils.AppTheme hands to MaterialTheme: the home screen.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object ThemeSingletons {
    @JvmField
    val content: @Composable () -> Unit = { MusicPromoKt.HomeScreen(0, currentComposer) }
}
