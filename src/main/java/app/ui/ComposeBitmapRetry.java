/*
 * Re-invokes PlayerUi.ControlButton for kind 0 or CoreUtils.drawParticles for kind 1 with the
 * captured arguments, taking the composer from the first argument and ignoring the second. The
 * constructor used fixes kind and decides what target and extra hold, so invoke casts them back to the
 * matching types.
 */
package app.ui;

import androidx.compose.runtime.Composer;




import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core.CoreUtils;
import app.core.PlayerUi;

public final class ComposeBitmapRetry implements Function2 {
    public final int kind;
    public final int count;
    public final Object target;
    public final Object extra;
    public final int changed;

    public ComposeBitmapRetry(int count, Function0 onClick, ComposableLambda content, int changed) {
        kind = 0;
        this.count = count;
        this.target = onClick;
        this.extra = content;
        this.changed = changed;
    }

    public ComposeBitmapRetry(Modifier modifier, MutableFloatState state, int count, int changed) {
        kind = 1;
        this.target = modifier;
        this.extra = state;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Computed as RecomposeScopeImplKt.updateChangedFlags of changed with its lowest bit set and passed unchanged to whichever
        // composable runs.
        int nestingLevel = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0: {
                ComposableLambda content = (ComposableLambda) this.extra;
                PlayerUi.ControlButton(this.count, (Function0) this.target, content, composer, nestingLevel);
                return Unit.INSTANCE;
            }
            default: {
                MutableFloatState state = (MutableFloatState) this.extra;
                int count = this.count;
                CoreUtils.drawParticles((Modifier) this.target, state, count, composer, nestingLevel);
                return Unit.INSTANCE;
            }
        }
    }

}
