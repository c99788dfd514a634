/*
 * The feed's last entry while the DJ is replying: the typing dots of ChatItemContentKt.renderTyping
 * as a LazyColumn item. placeholderHint is the one shared instance.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderHintLambda implements Function3 {
    public static final ComposableLambda placeholderHint = ComposableLambdaKt.composableLambdaInstance(-1523402916, false, new PlaceholderHintLambda());

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Nothing is read here, so the item is skipped whenever the composer allows it.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ChatItemContentKt.renderTyping(0, composer);
        }
        return Unit.INSTANCE;
    }
}
