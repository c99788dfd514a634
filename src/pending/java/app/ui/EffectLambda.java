/*
 * Bundles nine small callbacks chosen by kind, each reading its two captured objects, owner and
 * extra, as the types that branch needs. They cover registering a lifecycle observer, submitting
 * text, a frame-time rotation, a drag-to-fraction conversion, two time-driven canvas drawings,
 * removing a pending runnable and unlocking a mutex. Owner or extra of the wrong type for a kind
 * fails with a cast error.
 */
package app.ui;

import androidx.compose.runtime.MutableState;




import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import brushes.Brush;
import colorspace.Defaults;
import drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import geometry.ComposeSizes;
import geometry.Offset;
import graphics.Color;
import graphics.ColorUtils;
import handlers.ViewHolderHost;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import keyboard.KeyboardActionScope;
import lists.CollectionsKt2;
import pointer.IntSizeHolder;
import positions.Offsets;
import ranges.Coerce;
import runtime.DisposableEffectScope;
import kotlinx.coroutines.CoroutineScope;
import scope.Coroutines;
import sync.MutexLock;
import sync.OwnedContinuation;
import tasks.PendingRunnable;
import text.Strings;

public final class EffectLambda implements Function1 {
    public final Object extra;
    public final Object owner;
    public final int kind;

    public EffectLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                // The observer counts resumes on the Navigator. The returned DisposableCleanup of
                // kind 0 removes this same observer when the effect leaves, which keeps
                // registration and removal paired.
                LifecycleResumeObserver lifecycleResumeObserver = new LifecycleResumeObserver((Navigator) this.extra, 0);
                LifecycleOwner lifecycle = (LifecycleOwner) this.owner;
                lifecycle.getLifecycle().addObserver(lifecycleResumeObserver);
                return new DisposableCleanup(lifecycle, 0, lifecycleResumeObserver);
            case 1:
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                // The keyboard action passes the current text held in extra to the callback in
                // owner without clearing that text.
                String str = (String) ((MutableState) this.extra).getValue();
                ((Function1) this.owner).invoke(str);
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "t");
                // Blank or whitespace-only text is ignored. Otherwise the input state is cleared
                // first, and the text already held in str2 goes to a coroutine launched in the
                // owner scope.
                if (!Strings.isBlank(str2)) {
                    ((MutableState) this.extra).setValue("");
                    SuspendWrapper suspendWrapper = new SuspendWrapper(str2, null);
                    Coroutines.launch((CoroutineScope) this.owner, null, null, suspendWrapper, 3);
                }
                return Unit.INSTANCE;
            case 3:
                long jLongValue = (Long) obj;
                FloatState floatState = (FloatState) this.owner;
                float fJ = floatState.getFloatValue();
                Ref.LongRef longRef = (Ref.LongRef) this.extra;
                // advance by 6 degrees per second of elapsed nanoseconds, wrapped to a full turn
                floatState.setFloatValue(((jLongValue - longRef.element) / 1.0E9f * 6.0f + fJ) % 360.0f);
                longRef.element = jLongValue;
                return Unit.INSTANCE;
            case 4:
                // The pointer x is divided by the width, which sits in the upper 32 bits of the
                // packed size, and the result is clamped to 0..1. For example, x 150 on a width of
                // 300 gives 0.5, and x -20 gives 0.
                Float fValueOf = Coerce.coerceIn(Offset.xOf(((Offset) obj).packedValue) / (int) (((IntSizeHolder) this.owner).size >> 32), 0.0f, 1.0f);
                ((MutableState) this.extra).setValue(fValueOf);
                return Unit.INSTANCE;
            case 5:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float fFloatValue = ((Number) ((FloatState) this.owner).getValue()).floatValue();
                Iterator it = ((Iterable) this.extra).iterator();
                while (it.hasNext()) {
                    // Each particle array is used as: [0] x fraction, [1] start height, [2] radius
                    // scaled by density, [3] drift speed, [4] phase, [5] colour selector.
                    float[] fArr = (float[]) it.next();
                    // vertical position drifts over time and wraps into [0, 1)
                    float f4 = ((fArr[1] - fArr[3] * fFloatValue) % 1.0f + 1.0f) % 1.0f;
                    float f5 = fArr[0];
                    float fD = ComposeSizes.width(drawScope.getSize()) * f5;
                    float f8 = (float) Math.sin(0.5f * fFloatValue + fArr[4]) * 8.0f + fD;
                    float f6 = (float) Math.sin(1.3f * fFloatValue + fArr[4]) * 0.35f + 0.3f;
                    float f7 = fArr[5];
                    // A selector below 0.3 picks the first colour and one below 0.55 picks the
                    // second colour at 80% of the alpha. Anything else is white, with alpha raised
                    // by 0.2 and capped at 1.
                    long jD = f7 < 0.3f ? ColorUtils.color(1.0f, 0.75f, 0.6f, f6, Defaults.colorSpace)
                            : f7 < 0.55f ? ColorUtils.color(0.67f, 0.63f, 0.95f, f6 * 0.8f, Defaults.colorSpace)
                            : ColorUtils.color(1.0f, 1.0f, 1.0f, Coerce.coerceAtMost(f6 + 0.2f, 1.0f), Defaults.colorSpace);
                    float f9 = fArr[2];
                    DrawScope.drawCircleColor(drawScope, jD, drawScope.getDensity() * f9, Offsets.offset(f8, ComposeSizes.height(drawScope.getSize()) * f4), null, 120);
                }
                return Unit.INSTANCE;
            case 6:
                DrawScope drawScope2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float fFloatValue2 = ((Number) ((FloatState) this.owner).getValue()).floatValue();
                // Layers are painted in this order: a flat background, a gradient from primary
                // through transparent to tertiary, and then two radial glows whose centres drift
                // slowly with the time value.
                DrawScope.drawRectColor(drawScope2, ThemeColors.colorBackground, 0L, 126);
                ColorScheme colorScheme = (ColorScheme) this.extra;
                long j3 = Color.transparent;
                DrawScope.drawRectBrush(drawScope2, Brush.gradientOf(CollectionsKt2.listOf(new Color[]{new Color(Color.withAlpha(colorScheme.primary, 0.55f)), new Color(j3), new Color(Color.withAlpha(colorScheme.tertiary, 0.6f))})), 0L, 0L, 0.0f, null, 0, 126);
                float fD2 = ComposeSizes.width(drawScope2.getSize());
                float fB = ComposeSizes.height(drawScope2.getSize());
                // The first glow's centre stays near 18% of the width and 12% of the height,
                // moving by at most 5% and 3%. Its radius is 85% of the width.
                long jE2 = Offsets.offset(((float) Math.sin(0.13f * fFloatValue2) * 0.05f + 0.18f) * fD2, ((float) Math.cos(0.11f * fFloatValue2) * 0.03f + 0.12f) * fB);
                long j2 = colorScheme.glow;
                long jB = Color.withAlpha(j2, 0.2f);
                long jB2 = Color.withAlpha(j2, 0.06f);
                List list = CollectionsKt2.listOf(new Color[]{new Color(jB), new Color(jB2), new Color(j3)});
                float f1 = 0.85f * fD2;
                DrawScope.drawCircleBrush(drawScope2, Brush.radialGradient(list, jE2, f1, 8), f1, jE2);
                long jE3 = Offsets.offset((0.92f - (float) Math.cos(0.09f * fFloatValue2) * 0.05f) * fD2, ((float) Math.sin(fFloatValue2 * 0.1f) * 0.04f + 0.62f) * fB);
                List list1 = CollectionsKt2.listOf(new Color[]{new Color(Color.withAlpha(ThemeColors.colorSurface, 0.16f)), new Color(Color.withAlpha(colorScheme.secondary, 0.25f)), new Color(j3)});
                float f2 = fD2 * 0.9f;
                DrawScope.drawCircleBrush(drawScope2, Brush.radialGradient(list1, jE3, f2, 8), f2, jE3);
                return Unit.INSTANCE;
            // Removing the pending runnable from the handler stops it from running after the
            // effect is gone.
            case 7:
                ((ViewHolderHost) this.owner).handler.removeCallbacks((PendingRunnable) this.extra);
                return Unit.INSTANCE;
            default:
                // The mutex in owner is unlocked on behalf of the owner object stored in the
                // continuation.
                Object lockOwner = ((OwnedContinuation) this.extra).owner;
                ((MutexLock) this.owner).unlock(lockOwner);
                return Unit.INSTANCE;
        }
    }
}
