/*
 * Callback that moves the navigator to the Integer index it receives. kind never changes the
 * destination, because both branches call navigator.k with the same index.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigateToIndex implements Function1 {
    public final int kind;
    public final MutableIntState navigator;

    public NavigateToIndex(MutableIntState navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MutableIntState navigator = this.navigator;
        int kind = this.kind;
        // Unboxing throws NullPointerException for null and ClassCastException for input that is
        // not an Integer.
        int index = (Integer) value;
        switch (kind) {
            case 0:
                navigator.setIntValue(index);
                return unit;
            default:
                {
                    List items = PlaylistScreens.gradients;
                    navigator.setIntValue(index);
                    return unit;
                }
        }
    }
}
