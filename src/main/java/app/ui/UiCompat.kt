/*
 * The Compose calls Java source can't make: library functions with mangled names (value-class
 * parameters), hidden $default forms or value-class boxing. One plain function per library
 * function; colours travel as the raw long the Java code holds. Nothing else goes here.
 */
@file:JvmName("UiCompat")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Updater.set applies block only while inserting or when value differs from the one remembered for
 * this slot. Calling it again with an equal value leaves the node alone.
 */
fun <T, V> updaterSet(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

/**
 * The long is a Color's raw ULong bit pattern read as signed, not an ARGB int. colorUnbox turns it
 * back, and the colour longs in the functions below are read the same way.
 */
fun colorBox(value: Long): Color? = Color(value.toULong())

@JvmName("colorUnbox")
fun colorUnbox(color: Color?): Long = color!!.value.toLong()

fun colorWhite(): Long = Color.White.value.toLong()

/**
 * Only alpha changes; the RGB values and colour space are kept. For example, opaque white with
 * 0.5f gives half-transparent white.
 */
fun colorCopyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/**
 * A fraction of 0 returns start and 1 returns stop, and values in between blend the two colours.
 */
fun colorLerp(start: Long, stop: Long, fraction: Float): Long =
    androidx.compose.ui.graphics.lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

/**
 * toArgb converts to sRGB first, so a colour in another space comes back as its sRGB equivalent.
 */
fun colorToArgb(color: Long): Int = Color(color.toULong()).toArgb()

fun colorToString(color: Long): String = Color(color.toULong()).toString()

fun colorAlpha(color: Long): Float = Color(color.toULong()).alpha


fun colorTransparent(): Long = Color.Transparent.value.toLong()

fun colorBlack(): Long = Color.Black.value.toLong()

/**
 * Each pair holds a stop position from 0 to 1 and the colour at that position.
 */
fun brushVerticalStops(stops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*stops)

/**
 * With DstIn, what is already drawn is kept only where the brush is opaque, scaled by the brush's
 * alpha. When the layer is Offscreen (strategy 1), only that layer's pixels are masked.
 */
fun drawRectBrushDstIn(scope: DrawScope, brush: Brush) = scope.drawRect(brush, blendMode = BlendMode.DstIn)

/** 0 Auto, 1 Offscreen, 2 ModulateAlpha. */
fun setCompositingStrategy(scope: GraphicsLayerScope, strategy: Int) {
    // Any other int, including negative values, falls back to Auto.
    scope.compositingStrategy = when (strategy) {
        1 -> CompositingStrategy.Offscreen
        2 -> CompositingStrategy.ModulateAlpha
        else -> CompositingStrategy.Auto
    }
}

/**
 * All four edges are in dp. Modifier.padding rejects negative values, so an inset must be 0 or
 * more.
 */
fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = m.padding(start.dp, top.dp, end.dp, bottom.dp)

fun paddingHV(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)

fun paddingAll(m: Modifier, all: Float): Modifier = m.padding(all.dp)

fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

/**
 * Unlike padding, the offset may be negative.
 */
fun offset(m: Modifier, x: Float, y: Float): Modifier = m.offset(x.dp, y.dp)

fun size(m: Modifier, size: Float): Modifier = m.size(size.dp)

fun height(m: Modifier, height: Float): Modifier = m.height(height.dp)

fun width(m: Modifier, width: Float): Modifier = m.width(width.dp)

fun widthInMax(m: Modifier, max: Float): Modifier = m.widthIn(max = max.dp)

/**
 * Uses the default indication; when enabled is false, clicks are ignored.
 */
fun clickable(m: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = m.clickable(enabled = enabled, onClick = onClick)

/**
 * A null indication draws no press feedback, and the caller supplies the interaction source.
 */
fun clickableNoIndication(m: Modifier, source: MutableInteractionSource, onClick: () -> Unit): Modifier =
    m.clickable(interactionSource = source, indication = null, onClick = onClick)

fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

fun border(m: Modifier, width: Float, color: Long, shape: Shape): Modifier = m.border(width.dp, Color(color.toULong()), shape)

/**
 * Clipping is on only when elevation is above 0, so content is cut to the shape only when there is
 * a shadow.
 */
fun shadow(m: Modifier, elevation: Float, shape: Shape, ambient: Long, spot: Long): Modifier =
    m.shadow(elevation.dp, shape, elevation > 0f, Color(ambient.toULong()), Color(spot.toULong()))

fun roundedCornerShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

/**
 * Sets a fixed gap between children and works for both rows and columns.
 */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** A packed TextUnit (0 = unspecified) as the value it stands for. */
private fun textUnit(raw: Long): TextUnit = when (raw and 0xFF00000000L) {
    // The bits masked by 0xFF00000000 give the unit type, and the low 32 bits are the float. For
    // example, 28.sp packs as 0x141E00000: the mask gives 0x100000000, so the value is sp, and
    // 0x41E00000 is 28f. A raw value of 0 masks to 0 and gives Unspecified.
    0x100000000L -> Float.fromBits(raw.toInt()).sp
    0x200000000L -> Float.fromBits(raw.toInt()).em
    else -> TextUnit.Unspecified
}

/** material3 Text; 0 stands for "default" in the int and long slots. */
@Composable
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    textAlign: Int, lineHeight: Long, overflow: Int, maxLines: Int,
) = Text(
    text, modifier ?: Modifier, Color(color.toULong()), textUnit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
    textAlign = when (textAlign) {
        // Codes 1 to 6 pick an alignment, and any other code leaves textAlign null so the style
        // decides. For overflow, 2 is Ellipsis, 3 is Visible and anything else is Clip. A maxLines
        // of 0 or less means no limit.
        1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify; 5 -> TextAlign.Start; 6 -> TextAlign.End
        else -> null
    },
    lineHeight = textUnit(lineHeight),
    overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
    maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
)

/**
 * Returns the same raw colour long as the other colour functions, for use as the ambient and spot
 * arguments of shadow.
 */
fun defaultShadowColor(): Long = DefaultShadowColor.value.toLong()

/**
 * Every scheme colour not passed here keeps its material3 light-scheme default.
 */
fun lightColorScheme(primary: Long, onPrimary: Long, secondary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long): ColorScheme =
    lightColorScheme(
        primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()), secondary = Color(secondary.toULong()),
        background = Color(background.toULong()), onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()), onSurface = Color(onSurface.toULong()),
    )

/**
 * Offsets, sizes and corner radii travel as two floats packed into one long, with the first float
 * in the high 32 bits. For example, packFloats(3f, 4f) unpacks to Offset(3f, 4f).
 */
private fun off(p: Long) = Offset(unpackFloat1(p), unpackFloat2(p))

fun offsetBox(packed: Long): Offset? = off(packed)

@JvmName("offsetUnbox")
fun offsetUnbox(offset: Offset?): Long = packFloats(offset!!.x, offset.y)

/**
 * Packs the draw area's width and height in px, in the layout that off reads.
 */
fun drawSize(scope: DrawScope): Long = packFloats(scope.size.width, scope.size.height)

/**
 * Converts dp to px with the draw scope's density.
 */
fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

/**
 * Code 1 is Round, 2 is Square and anything else is Butt. The stroke function and both drawLine
 * functions share this mapping.
 */
private fun cap(value: Int) = when (value) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }

/**
 * For join, 1 is Round, 2 is Bevel and anything else is Miter; the miter limit stays at its
 * default.
 */
fun stroke(width: Float, cap: Int, join: Int): Stroke =
    Stroke(width, cap = cap(cap), join = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter })

/**
 * center is a packed offset, and a null style fills the circle.
 */
fun drawCircleColor(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?) =
    scope.drawCircle(Color(color.toULong()), radius, off(center), style = style ?: Fill)

fun drawCircleBrush(scope: DrawScope, brush: Brush, radius: Float, center: Long) = scope.drawCircle(brush, radius, off(center))

fun drawPathColor(scope: DrawScope, path: Path, color: Long, style: DrawStyle?) = scope.drawPath(path, Color(color.toULong()), style = style ?: Fill)

/**
 * topLeft, size and corner are all packed float pairs. For size the pair is width and height, and
 * for corner it is the x and y radius.
 */
fun drawRoundRectColor(scope: DrawScope, color: Long, topLeft: Long, size: Long, corner: Long) =
    scope.drawRoundRect(Color(color.toULong()), off(topLeft), Size(unpackFloat1(size), unpackFloat2(size)), CornerRadius(unpackFloat1(corner), unpackFloat2(corner)))

fun drawLineColor(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, cap: Int) =
    scope.drawLine(Color(color.toULong()), off(start), off(end), width, cap(cap))

/**
 * With no start and end given, the gradient runs from the top-left corner to the bottom-right
 * corner of the drawn area.
 */
fun brushLinear(colors: List<Color>): Brush = Brush.linearGradient(colors)

fun brushHorizontal(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

fun brushRadial(colors: List<Color>): Brush = Brush.radialGradient(colors)

/**
 * radius is in px and the centre stays at the middle of the drawn area.
 */
fun brushRadial(colors: List<Color>, radius: Float): Brush = Brush.radialGradient(colors, radius = radius)

/**
 * center is a packed offset in px.
 */
fun brushRadial(colors: List<Color>, center: Long, radius: Float): Brush = Brush.radialGradient(colors, off(center), radius)

/**
 * Each time the target changes, the returned state animates from its current colour toward the new
 * one.
 */
@Composable
fun animateColorAsState(color: Long, spec: androidx.compose.animation.core.AnimationSpec<Color>, label: String): androidx.compose.runtime.State<Color> =
    androidx.compose.animation.animateColorAsState(Color(color.toULong()), spec, label)

@Composable
fun animateDpAsState(target: Float, spec: androidx.compose.animation.core.AnimationSpec<androidx.compose.ui.unit.Dp>, label: String): androidx.compose.runtime.State<androidx.compose.ui.unit.Dp> =
    androidx.compose.animation.core.animateDpAsState(target.dp, spec, label)

fun performTextHandleMoveHaptic(haptics: androidx.compose.ui.hapticfeedback.HapticFeedback) =
    haptics.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove)

fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): Shape =
    RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp, bottomEnd = bottomEnd.dp, bottomStart = bottomStart.dp)

fun solidColor(color: Long): Brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

/**
 * fontSize uses the same packed TextUnit as text, and 0 leaves the size unspecified.
 */
fun textStyle(color: Long, fontSize: Long): androidx.compose.ui.text.TextStyle =
    androidx.compose.ui.text.TextStyle(color = Color(color.toULong()), fontSize = textUnit(fontSize))

fun keyboardOptionsImeSend(): androidx.compose.foundation.text.KeyboardOptions =
    androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Send)

/**
 * When reverse is false, each round restarts from the initial value; when it is true, the
 * animation plays forward and then back.
 */
fun <T> infiniteRepeatable(spec: androidx.compose.animation.core.DurationBasedAnimationSpec<T>, reverse: Boolean): androidx.compose.animation.core.InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(spec, if (reverse) androidx.compose.animation.core.RepeatMode.Reverse else androidx.compose.animation.core.RepeatMode.Restart)

@Composable
fun image(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: Modifier, contentScale: androidx.compose.ui.layout.ContentScale, colorFilter: androidx.compose.ui.graphics.ColorFilter?) =
    androidx.compose.foundation.Image(bitmap, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)

/**
 * The size is in whole pixels, packed with packInts, so read it back with unpackInt1 and
 * unpackInt2 rather than as floats.
 */
fun pointerScopeSize(scope: androidx.compose.ui.input.pointer.PointerInputScope): Long = scope.size.let { androidx.compose.ui.util.packInts(it.width, it.height) }

fun drawRectColor(scope: DrawScope, color: Long) = scope.drawRect(Color(color.toULong()))

fun drawRectBrush(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

/**
 * Stops and colours are paired by index, and zip drops any entries that have no partner in the
 * shorter list. start and end are packed offsets.
 */
fun brushLinearStops(colors: List<Color>, stops: List<Float>, start: Long, end: Long): Brush =
    Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = off(start), end = off(end))

/**
 * Returns the pointer position in px relative to the input node, packed as off expects.
 */
fun pointerChangePosition(change: androidx.compose.ui.input.pointer.PointerInputChange): Long = change.position.let { packFloats(it.x, it.y) }

/**
 * SrcIn keeps the image's alpha and replaces its colour with color.
 */
fun tintSrcIn(color: Long): androidx.compose.ui.graphics.ColorFilter =
    androidx.compose.ui.graphics.ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)

/** BoxWithConstraintsScope.maxHeight in dp (+Infinity when unbounded). */
fun boxMaxHeight(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxHeight.value

/**
 * This is the brush form of drawLineColor, with the same packing and cap codes.
 */
fun drawLineBrush(scope: DrawScope, brush: Brush, start: Long, end: Long, width: Float, cap: Int) =
    scope.drawLine(brush, off(start), off(end), width, cap(cap))

/** material3 Icon(imageVector, contentDescription = null, modifier, tint). */
@Composable
fun icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, modifier: Modifier, tint: Long) =
    androidx.compose.material3.Icon(imageVector, null, modifier, Color(tint.toULong()))

/**
 * With default bounds, the gradient spans the full height of the drawn area.
 */
fun brushVertical(colors: List<Color>): Brush = Brush.verticalGradient(colors)

/** ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f), the material icon frame. */
fun imageVectorBuilder(name: String): androidx.compose.ui.graphics.vector.ImageVector.Builder =
    androidx.compose.ui.graphics.vector.ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

/** ImageVector.Builder.addPath(pathData, fill = fill) with the other parameters at their defaults. */
fun addPath(builder: androidx.compose.ui.graphics.vector.ImageVector.Builder, pathData: List<androidx.compose.ui.graphics.vector.PathNode>, fill: Brush?): androidx.compose.ui.graphics.vector.ImageVector.Builder =
    builder.addPath(pathData, fill = fill)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * start and end are packed offsets in px that fix the gradient line.
 */
fun brushLinear(colors: List<Color>, start: Long, end: Long): Brush = Brush.linearGradient(colors, off(start), off(end))

/**
 * A null style fills the path.
 */
fun drawPathBrush(scope: DrawScope, path: Path, brush: Brush, style: DrawStyle?) = scope.drawPath(path, brush, style = style ?: Fill)
