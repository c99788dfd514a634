/*
 * Acts as a two-argument callback whose behavior $kind selects. Kind 0 writes the two Float
 * arguments into the two state holders through k(). Any other kind converts the first argument
 * into a horizontal fraction and stores it in $targetY$delegate.
 */
package app.ui;

import androidx.compose.ui.util.InlineClassHelperKt;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.jvm.functions.Function2;

public final class ValueChangeHandler implements Function2 {
    public final int $kind;
    public final Object $target$delegate;
    public final MutableState $targetY$delegate;

    public ValueChangeHandler(Object target, MutableState targetY, int kind) {
        this.$kind = kind;
        this.$target$delegate = target;
        this.$targetY$delegate = targetY;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$kind) {
            case 0:
                {
                    float floatValue = (Float) first;
                    float floatValue1 = (Float) second;
                    ((MutableFloatState) this.$target$delegate).setFloatValue(floatValue);
                    ((MutableFloatState) this.$targetY$delegate).setFloatValue(floatValue1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PointerInputChange change = (PointerInputChange) first;
                    ((Float) second).getClass();
                    // Horizontal position as a fraction of the width, clamped to 0..1
                    Float fraction = RangesKt.coerceIn(InlineClassHelperKt.unpackFloat1(UiCompat.pointerChangePosition(change)) / (int) (UiCompat.pointerScopeSize((PointerInputScope) this.$target$delegate) >> 32), 0.0F, 1.0F);
                    // For example, d(change.c) of 90 with 360 in the upper 32 bits of G gives
                    // 0.25. Positions left of zero or past the width are stored as 0 or 1.
                    this.$targetY$delegate.setValue(fraction);
                    return Unit.INSTANCE;
                }
        }
    }
}
