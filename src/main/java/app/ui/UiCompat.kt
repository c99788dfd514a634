/*
 * The Compose calls Java source can't make: library functions with mangled names (value-class
 * parameters), hidden $default forms or value-class boxing. One plain function per library
 * function; colours travel as the raw long the Java code holds. Nothing else goes here.
 */
@file:JvmName("UiCompat")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope

fun <T, V> updaterSet(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

fun colorBox(value: Long): Color = Color(value.toULong())

fun colorUnbox(color: Color): Long = color.value.toLong()

fun colorWhite(): Long = Color.White.value.toLong()

fun colorCopyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun colorLerp(start: Long, stop: Long, fraction: Float): Long =
    androidx.compose.ui.graphics.lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

fun colorToArgb(color: Long): Int = Color(color.toULong()).toArgb()

fun colorToString(color: Long): String = Color(color.toULong()).toString()

fun colorAlpha(color: Long): Float = Color(color.toULong()).alpha


fun colorTransparent(): Long = Color.Transparent.value.toLong()

fun colorBlack(): Long = Color.Black.value.toLong()

fun brushVerticalStops(stops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*stops)

fun drawRectBrushDstIn(scope: DrawScope, brush: Brush) = scope.drawRect(brush, blendMode = BlendMode.DstIn)

/** 0 Auto, 1 Offscreen, 2 ModulateAlpha. */
fun setCompositingStrategy(scope: GraphicsLayerScope, strategy: Int) {
    scope.compositingStrategy = when (strategy) {
        1 -> CompositingStrategy.Offscreen
        2 -> CompositingStrategy.ModulateAlpha
        else -> CompositingStrategy.Auto
    }
}
