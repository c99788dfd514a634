/*
 * A two-argument callback that forwards action and content with the composer to one of two render
 * functions, chosen by kind. Kind 0 goes to b_2.p with content cast to ComposableLambda, and every other kind
 * goes to ChatItemContentKt.renderCreateOptions with content cast to Function0. Content must have the type
 * its kind expects, or the cast throws ClassCastException.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionWrapper implements Function2 {
    public final int kind;
    public final Function0 action;
    public final kotlin.Function content;
    public final int flags;

    public ComposableActionWrapper(Function0 action, kotlin.Function content, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                ((Number) obj2).getClass();
                // Bit 0 is set on flags before updateChangedFlags, so flags 2 becomes 3.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsScreens.SettingsCard(action, (ComposableLambda) content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatItemContentKt.renderCreateOptions(action, (Function0) content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
