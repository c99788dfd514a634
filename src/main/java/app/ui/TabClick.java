/*
 * Click action of one TabBar cell: a light haptic tick when the cell is not the selected one, then
 * onSelect receives the cell's index.
 */
package app.ui;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabClick implements Function0 {
    public final boolean selected;
    public final HapticFeedback haptics;
    public final Function1 onSelect;
    public final int index;

    public TabClick(boolean selected, HapticFeedback haptics, Function1 onSelect, int index) {
        this.selected = selected;
        this.haptics = haptics;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (!this.selected) {
            UiCompat.performTextHandleMoveHaptic(this.haptics);
        }
        this.onSelect.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
