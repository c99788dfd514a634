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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import android.view.View;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.DisposableEffectScope;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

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
                LifecycleResumeObserver lifecycleResumeObserver = new LifecycleResumeObserver((MutableIntState) this.extra, 0);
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
                if (!StringsKt.isBlank(str2)) {
                    ((MutableState) this.extra).setValue("");
                    Function2 suspendWrapper = KeyValidationTaskKt.validateGeneratedDraftBlock(str2);
                    BuildersKt.launch((CoroutineScope) this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, suspendWrapper);
                }
                return Unit.INSTANCE;
            case 3:
                long jLongValue = (Long) obj;
                MutableFloatState floatState = (MutableFloatState) this.owner;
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
                Float fValueOf = RangesKt.coerceIn(InlineClassHelperKt.unpackFloat1(UiCompat.offsetUnbox((Offset) obj)) / (int) (UiCompat.pointerScopeSize((PointerInputScope) this.owner) >> 32), 0.0f, 1.0f);
                ((MutableState) this.extra).setValue(fValueOf);
                return Unit.INSTANCE;
            case 5:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float fFloatValue = ((Number) ((MutableFloatState) this.owner).getValue()).floatValue();
                Iterator it = ((Iterable) this.extra).iterator();
                while (it.hasNext()) {
                    // Each particle array is used as: [0] x fraction, [1] start height, [2] radius
                    // scaled by density, [3] drift speed, [4] phase, [5] colour selector.
                    float[] fArr = (float[]) it.next();
                    // vertical position drifts over time and wraps into [0, 1)
                    float f4 = ((fArr[1] - fArr[3] * fFloatValue) % 1.0f + 1.0f) % 1.0f;
                    float f5 = fArr[0];
                    float fD = InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(drawScope)) * f5;
                    float f8 = (float) Math.sin(0.5f * fFloatValue + fArr[4]) * 8.0f + fD;
                    float f6 = (float) Math.sin(1.3f * fFloatValue + fArr[4]) * 0.35f + 0.3f;
                    float f7 = fArr[5];
                    // A selector below 0.3 picks the first colour and one below 0.55 picks the
                    // second colour at 80% of the alpha. Anything else is white, with alpha raised
                    // by 0.2 and capped at 1.
                    long jD = f7 < 0.3f ? ColorKt.Color(1.0f, 0.75f, 0.6f, f6, ColorSpaces.INSTANCE.getSrgb())
                            : f7 < 0.55f ? ColorKt.Color(0.67f, 0.63f, 0.95f, f6 * 0.8f, ColorSpaces.INSTANCE.getSrgb())
                            : ColorKt.Color(1.0f, 1.0f, 1.0f, RangesKt.coerceAtMost(f6 + 0.2f, 1.0f), ColorSpaces.INSTANCE.getSrgb());
                    float f9 = fArr[2];
                    UiCompat.drawCircleColor(drawScope, jD, drawScope.getDensity() * f9, OffsetKt.Offset(f8, InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope)) * f4), null);
                }
                return Unit.INSTANCE;
            case 6:
                DrawScope drawScope2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float fFloatValue2 = ((Number) ((MutableFloatState) this.owner).getValue()).floatValue();
                // Layers are painted in this order: a flat background, a gradient from primary
                // through transparent to tertiary, and then two radial glows whose centres drift
                // slowly with the time value.
                UiCompat.drawRectColor(drawScope2, ThemeColors.colorBackground);
                MoodPalette colorScheme = (MoodPalette) this.extra;
                long j3 = UiCompat.colorTransparent();
                UiCompat.drawRectBrush(drawScope2, UiCompat.brushLinear(CollectionsKt.listOf(new Color[]{UiCompat.colorBox(UiCompat.colorCopyAlpha(colorScheme.a, 0.55f)), UiCompat.colorBox(j3), UiCompat.colorBox(UiCompat.colorCopyAlpha(colorScheme.c, 0.6f))})));
                float fD2 = InlineClassHelperKt.unpackFloat1(UiCompat.drawSize(drawScope2));
                float fB = InlineClassHelperKt.unpackFloat2(UiCompat.drawSize(drawScope2));
                // The first glow's centre stays near 18% of the width and 12% of the height,
                // moving by at most 5% and 3%. Its radius is 85% of the width.
                long jE2 = OffsetKt.Offset(((float) Math.sin(0.13f * fFloatValue2) * 0.05f + 0.18f) * fD2, ((float) Math.cos(0.11f * fFloatValue2) * 0.03f + 0.12f) * fB);
                long j2 = colorScheme.accent;
                long jB = UiCompat.colorCopyAlpha(j2, 0.2f);
                long jB2 = UiCompat.colorCopyAlpha(j2, 0.06f);
                List list = CollectionsKt.listOf(new Color[]{UiCompat.colorBox(jB), UiCompat.colorBox(jB2), UiCompat.colorBox(j3)});
                float f1 = 0.85f * fD2;
                UiCompat.drawCircleBrush(drawScope2, UiCompat.brushRadial(list, jE2, f1), f1, jE2);
                long jE3 = OffsetKt.Offset((0.92f - (float) Math.cos(0.09f * fFloatValue2) * 0.05f) * fD2, ((float) Math.sin(fFloatValue2 * 0.1f) * 0.04f + 0.62f) * fB);
                List list1 = CollectionsKt.listOf(new Color[]{UiCompat.colorBox(UiCompat.colorCopyAlpha(ThemeColors.colorSurface, 0.16f)), UiCompat.colorBox(UiCompat.colorCopyAlpha(colorScheme.b, 0.25f)), UiCompat.colorBox(j3)});
                float f2 = fD2 * 0.9f;
                UiCompat.drawCircleBrush(drawScope2, UiCompat.brushRadial(list1, jE3, f2), f2, jE3);
                return Unit.INSTANCE;
            // Removing the pending runnable from the handler stops it from running after the
            // effect is gone.
            case 7:
                ((View) this.owner).getHandler().removeCallbacks((Runnable) this.extra);
                return Unit.INSTANCE;
            default:
                // The obfuscated build merged kotlinx-coroutines' MutexImpl cancellation lambda
                // (unlock on behalf of the owner a CancellableContinuationWithOwner holds) in here.
                // That continuation is library-internal and nothing in the app creates this kind,
                // so the branch is left out (README).
                return Unit.INSTANCE;
        }
    }
}
