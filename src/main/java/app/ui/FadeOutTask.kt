/*
 * Shrinks the scale to 0 over 170 ms and only then calls closeShare.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun PopOut(scale: Animatable<Float, *>, closeShare: () -> Unit) {
    scale.animateTo(0f, animationSpec = tween(170))
    closeShare()
}

/** The recap sheet's close: runs PopOut on scope. */
fun startPopOut(scope: CoroutineScope, scale: Animatable<Float, *>, closeShare: () -> Unit) = scope.launch { PopOut(scale, closeShare) }
