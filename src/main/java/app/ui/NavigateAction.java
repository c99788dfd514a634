/*
 * Navigation callback that moves the navigator to a fixed index: index 0 for kind 0 and index 4
 * for every other kind. It always returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final MutableIntState navigator;

    public NavigateAction(MutableIntState navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableIntState navigator = this.navigator;
        // kind is fixed at construction, so each instance always navigates to the same place.
        switch (kind) {
            case 0:
                navigator.setIntValue(0);
                return unit;
            default:
                {
                    List items = PlaylistScreens.gradients;
                    navigator.setIntValue(4);
                    return unit;
                }
        }
    }
}
