/*
 * Navigation callback that moves the navigator to a fixed index: index 0 for kind 0 and index 4
 * for every other kind. It always returns Unit.
 */
package app.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final J.h0_2 navigator;

    public NavigateAction(J.h0_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        J.h0_2 navigator = this.navigator;
        // kind is fixed at construction, so each instance always navigates to the same place.
        switch (kind) {
            case 0:
                navigator.k(0);
                return unit;
            default:
                {
                    List items = Defaults.items;
                    navigator.k(4);
                    return unit;
                }
        }
    }
}
