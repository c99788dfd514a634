/*
 * Springs the scale to 1 with damping 0.82, below 1, so it can briefly overshoot.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun PopIn(scale: Animatable<Float, *>) {
    scale.animateTo(1f, animationSpec = spring(dampingRatio = 0.82f, stiffness = 380f))
}

/** The recap sheet's opening: runs PopIn on scope. */
fun startPopIn(scope: CoroutineScope, scale: Animatable<Float, *>) = scope.launch { PopIn(scale) }
