/*
 * Suspension state for DjAssistant.explainLyric, with fields for the assistant, query and reply between
 * steps. On resume, invokeSuspend stores the result, ORs the top bit into label and calls explainLyric again with
 * this object and a null query.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XLookupContinuation extends ContinuationImpl {
    public DjAssistant assistant;
    public String query;
    public String reply;
    public Object result;
    public int label;
    public final DjAssistant owner;

    public XLookupContinuation(DjAssistant djAssistant, Continuation continuation) {
        super(continuation);
        this.owner = djAssistant;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.explainLyric(null, this);
    }
}
