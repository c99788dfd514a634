/*
 * Suspension state for DjAssistant.handleUserMessage. On resume, invokeSuspend stores the result, ORs the top bit into
 * label and calls handleUserMessage again with this object and null.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DjAssistant owner;

    public FetchContinuation(DjAssistant djAssistant, Continuation continuation) {
        super(continuation);
        this.owner = djAssistant;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleUserMessage(null, this);
    }
}
