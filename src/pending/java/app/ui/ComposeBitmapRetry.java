/*
 * Re-invokes PlayerUi.ControlButton for kind 0 or CoreUtils.StateIndicator for kind 1 with the
 * captured arguments, taking the composer from the first argument and ignoring the second. The
 * constructor used fixes kind and decides what target and extra hold, so h casts them back to the
 * matching types.
 */
package app.ui;

import app.core.CoreUtils;
import app.core.PlayerUi;

public final class ComposeBitmapRetry implements a3.e_2 {
    public final int kind;
    public final int count;
    public final Object target;
    public final Object extra;
    public final int changed;

    public ComposeBitmapRetry(int count, a3.a_2 onClick, R.a_2 content, int changed) {
        kind = 0;
        this.count = count;
        this.target = onClick;
        this.extra = content;
        this.changed = changed;
    }

    public ComposeBitmapRetry(V.o_2 modifier, J.g0_2 state, int count, int changed) {
        kind = 1;
        this.target = modifier;
        this.extra = state;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        // Computed as J.d_2.X of changed with its lowest bit set and passed unchanged to whichever
        // composable runs.
        int nestingLevel = J.d_2.X(changed | 1);
        switch (kind) {
            case 0: {
                R.a_2 content = (R.a_2) this.extra;
                PlayerUi.ControlButton(this.count, (a3.a_2) this.target, content, composer, nestingLevel);
                return O2.n_2.a;
            }
            default: {
                J.g0_2 state = (J.g0_2) this.extra;
                int count = this.count;
                CoreUtils.StateIndicator((V.o_2) this.target, state, count, composer, nestingLevel);
                return O2.n_2.a;
            }
        }
    }

}
