/*
 * LaunchedEffect block of the chat: when the message count or the thinking flag changes, the list
 * scrolls to its last entry, the typing dots while the DJ is thinking, else the newest message. An
 * empty chat (the feed) is left where it is.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollToBottomEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List messages;
    public final LazyListState listState;
    public final State thinking;
    public int label;

    public ScrollToBottomEffect(List messages, LazyListState listState, State thinking, Continuation continuation) {
        super(2, continuation);
        this.messages = messages;
        this.listState = listState;
        this.thinking = thinking;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToBottomEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollToBottomEffect(this.messages, this.listState, this.thinking, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (this.label == 0 && !this.messages.isEmpty()) {
            // With messages the list holds one entry per message plus the typing entry while the
            // DJ is thinking.
            int last = this.messages.size() - 1 + (ChatItemContentKt.isThinking(this.thinking) ? 1 : 0);
            this.label = 1;
            if (this.listState.animateScrollToItem(last, 0, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
