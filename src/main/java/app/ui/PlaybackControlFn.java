/*
 * Bundles three unrelated callbacks behind one Function1 entry point, chosen by kind. Kind 0 draws a
 * PlayerIcon glyph into the scope passed as the argument. Kind 1 turns a drag position into a seek
 * on the tracked media session. Any other kind forwards elapsed seconds to a MutableFloatState. The long
 * value is reused per kind as the colour, the track duration or a start timestamp, target likewise
 * holds the icon, the PointerInputScope whose UiCompat.pointerScopeSize gives the divisor, or the MutableFloatState, and every path returns
 * Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.ui.geometry.CornerRadiusKt;

import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.util.InlineClassHelperKt;
import app.ui.UiCompat;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.geometry.Offset;
import kotlin.NoWhenBranchMatchedException;
import android.media.session.MediaController;

import kotlin.ranges.RangesKt;
import app.core.CoreUtils;
import app.music.MediaSessionTracker;
import androidx.compose.ui.geometry.OffsetKt;

public final class PlaybackControlFn implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * Its meaning depends on kind: a packed colour for kind 0, the duration that scales the seek
     * fraction for kind 1, and a start time subtracted from the argument otherwise.
     */
    public final long value;

    public PlaybackControlFn(int kind, long value, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        long duration = this.value;
        switch (kind) {
            case 0: {
                // Draws the glyph of the player icon into the canvas.
                DrawScope scope = (DrawScope) arg;
                // Every glyph coordinate below is a fraction of this width and height, so the
                // shapes scale with the area; the examples assume a 100 by 100 area.
                float width = InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(scope));
                float height = InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(scope));
                TabKind icon = (TabKind) this.target;
                long color = this.value;
                // Dispatch follows the enum's declaration order, so reordering the PlayerIcon
                // constants changes which glyph each one draws; an ordinal with no case reaches
                // the default and throws.
                switch (icon.ordinal()) {
                    case 0: {
                        // Triangle with points at (28,18), (84,50) and (28,82) in a 100 area,
                        // closed back to the start.
                        Path path = AndroidPath_androidKt.Path();
                        float left = width * 0.28f;
                        path.moveTo(left, height * 0.18f);
                        path.lineTo(width * 0.84f, height * 0.5f);
                        path.lineTo(left, height * 0.82f);
                        path.close();
                        UiCompat.drawPathColor(scope, path, color, null);
                        break;
                    }
                    case 1: {
                        // Two bars, each 20 wide and 64 tall, start at x 24 and x 56 from y 18,
                        // which leaves a gap of 12; their corners round by 35 percent of the bar
                        // width, which is 7.
                        float barWidth = width * 0.2f;
                        float radius = 0.35f * barWidth;
                        long cornerRadius = CornerRadiusKt.CornerRadius(radius, radius);
                        float top = height * 0.18f;
                        long topLeft = OffsetKt.Offset(width * 0.24f, top);
                        float barHeight = height * 0.64f;
                        UiCompat.drawRoundRectColor(scope, color, topLeft, androidx.compose.ui.geometry.SizeKt.Size(barWidth, barHeight), cornerRadius);
                        UiCompat.drawRoundRectColor(scope, color, OffsetKt.Offset(width * 0.56f, top), androidx.compose.ui.geometry.SizeKt.Size(barWidth, barHeight), cornerRadius);
                        break;
                    }
                    case 2:
                    case 3: {
                        // Prev and Next share one shape, mirrored by replacing each x with width
                        // minus x: Prev's arrow runs from x 80 to a tip at 32, and Next's runs
                        // from 20 to 68.
                        boolean isPrev = icon == TabKind.Prev;
                        Path arrow = AndroidPath_androidKt.Path();
                        float edge = width * 0.2f;
                        float top = height * 0.2f;
                        arrow.moveTo(isPrev ? width - edge : edge, top);
                        float tip = 0.68f * width;
                        arrow.lineTo(isPrev ? width - tip : tip, height * 0.5f);
                        arrow.lineTo(isPrev ? width - edge : edge, height * 0.8f);
                        arrow.close();
                        UiCompat.drawPathColor(scope, arrow, color, null);
                        // The bar sits past the arrow tip, at x 18 for Prev and x 72 for Next, 10
                        // wide and 60 tall from y 20.
                        long barTopLeft = OffsetKt.Offset(isPrev ? 0.18f * width : width * 0.72f, top);
                        long barSize = androidx.compose.ui.geometry.SizeKt.Size(0.1f * width, height * 0.6f);
                        float corner = width * 0.04f;
                        UiCompat.drawRoundRectColor(scope, color, barTopLeft, barSize, CornerRadiusKt.CornerRadius(corner, corner));
                        break;
                    }
                    case 4:
                    case 5: {
                        // Both hearts build the same closed outline: from the bottom point
                        // (50,84), four cubic segments pass through the lobe tops and meet at the
                        // centre dip (50,32). Only the style argument differs between them.
                        Path heart = AndroidPath_androidKt.Path();
                        float centerX = width * 0.5f;
                        float bottom = height * 0.84f;
                        heart.moveTo(centerX, bottom);
                        float lowerY = height * 0.58f;
                        float upperY = height * 0.3f;
                        float lobeY = height * 0.2f;
                        heart.cubicTo(width * 0.1f, lowerY, width * 0.06f, upperY, width * 0.28f, lobeY);
                        float peakY = height * 0.15f;
                        float dipY = height * 0.24f;
                        heart.cubicTo(width * 0.4f, peakY, width * 0.48f, dipY, centerX, height * 0.32f);
                        heart.cubicTo(width * 0.52f, dipY, width * 0.6f, peakY, 0.72f * width, lobeY);
                        heart.cubicTo(width * 0.94f, upperY, width * 0.9f, lowerY, centerX, bottom);
                        heart.close();
                        // HeartFill passes Fill.INSTANCE, and the other heart passes a UiCompat.stroke built
                        // from 8 percent of the width.
                        UiCompat.drawPathColor(scope, heart, color, icon == TabKind.HeartFill ? Fill.INSTANCE : UiCompat.stroke(width * 0.08f, 1, 1));
                        break;
                    }
                    case 6:
                        // Three dots with a radius of 7.5 percent of the width, centred at x 25,
                        // 50 and 75 on the vertical midline.
                        for (int i = 0; i < 3; i++) {
                            UiCompat.drawCircleColor(scope, color, width * 0.075f, OffsetKt.Offset((i * 0.25f + 0.25f) * width, height * 0.5f), null);
                        }
                        break;
                    case 7: {
                        Path shuffle = AndroidPath_androidKt.Path();
                        float center = width * 0.5f;
                        float reach = 0.4f * width;
                        float pinch = 0.07f * width;
                        // Every coordinate here comes from width alone, for x and y alike. In a
                        // 100 wide area the path starts at (50,10) and curves through (90,50),
                        // (50,90) and (10,50) back to the start, each curve pulled inward by the
                        // pinch of 7.
                        float near = center - reach;
                        shuffle.moveTo(center, near);
                        float innerFar = center + pinch;
                        float innerNear = center - pinch;
                        float far = reach + center;
                        android.graphics.Path outline = AndroidPath_androidKt.asAndroidPath(shuffle);
                        outline.quadTo(innerFar, innerNear, far, center);
                        outline.quadTo(innerFar, innerFar, center, far);
                        outline.quadTo(innerNear, innerFar, near, center);
                        outline.quadTo(innerNear, innerNear, center, near);
                        outline.close();
                        UiCompat.drawPathColor(scope, shuffle, color, UiCompat.stroke(width * 0.075f, 0, 1));
                        break;
                    }
                    case 8: {
                        float centerX = width * 0.5f;
                        float centerY = height * 0.5f;
                        // An outer circle with a radius of 36 percent of the width, drawn with an
                        // UiCompat.stroke style, then a centre dot a quarter of that radius.
                        UiCompat.drawCircleColor(scope, color, width * 0.36f, OffsetKt.Offset(centerX, centerY), UiCompat.stroke(width * 0.075f, 0, 0));
                        UiCompat.drawCircleColor(scope, color, width * 0.09f, OffsetKt.Offset(centerX, centerY), null);
                        break;
                    }
                    case 9: {
                        // Three lines share one stroke width: verticals at x 24 and x 44, the
                        // second starting lower at y 28, then a slanted line from (62,24) to
                        // (80,78).
                        float strokeWidth = width * 0.075f;
                        float firstX = width * 0.24f;
                        long firstStart = OffsetKt.Offset(firstX, height * 0.2f);
                        float bottom = height * 0.8f;
                        UiCompat.drawLineColor(scope, color, firstStart, OffsetKt.Offset(firstX, bottom), strokeWidth, 1);
                        float secondX = 0.44f * width;
                        UiCompat.drawLineColor(scope, color, OffsetKt.Offset(secondX, height * 0.28f), OffsetKt.Offset(secondX, bottom), strokeWidth, 1);
                        UiCompat.drawLineColor(scope, color, OffsetKt.Offset(0.62f * width, height * 0.24f), OffsetKt.Offset(width * 0.8f, height * 0.78f), strokeWidth, 1);
                        break;
                    }
                    case 10: {
                        // A chevron from (60,22) to (32,50) to (60,78); unlike the other paths it
                        // is never closed.
                        Path prev = AndroidPath_androidKt.Path();
                        float right = width * 0.6f;
                        prev.moveTo(right, 0.22f * height);
                        prev.lineTo(0.32f * width, height * 0.5f);
                        prev.lineTo(right, height * 0.78f);
                        UiCompat.drawPathColor(scope, prev, color, UiCompat.stroke(width * 0.085f, 1, 1));
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Seeks to the fraction of the track given by the drag position.
                Offset position = (Offset) arg;
                MutableStateFlow state = MediaSessionTracker.nowPlayingState;
                // The drag x is divided by the integer in the upper 32 bits of the target's UiCompat.pointerScopeSize,
                // passed through coerceIn with bounds 0 and 1, and scaled by duration. For
                // example, x 150 over 300 with a duration of 180000 seeks to 90000.
                long seekPosition = (long) (RangesKt.coerceIn(InlineClassHelperKt.unpackFloat1(UiCompat.offsetUnbox(position)) / (int) (UiCompat.pointerScopeSize((PointerInputScope) this.target) >> 32), 0.0f, 1.0f) * duration);
                MediaController controller = MediaSessionTracker.activeController;
                // With no controller or no transport controls the drag has no effect.
                if (controller != null) {
                    MediaController.TransportControls transport = controller.getTransportControls();
                    if (transport != null) {
                        transport.seekTo(seekPosition);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Subtracts the start stored in value and divides by 1e9, so with nanosecond
                // timestamps a frame 1.5e9 later passes 1.5 to setFloatValue.
                float elapsed = ((Long) arg - duration) / 1E09f;
                ((MutableFloatState) this.target).setFloatValue(elapsed);
                return Unit.INSTANCE;
            }
        }
    }
}
