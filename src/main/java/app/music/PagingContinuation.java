/*
 * Holds the suspended state of DjAssistant.runMoodSession, including an assistant and a FeelEntry
 * cursor, and re-enters that method with this object when resumed.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DjAssistant owner;
    public DjAssistant assistant;
    public FeelEntry cursor;
public PagingContinuation(DjAssistant owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
// Setting the sign bit marks this call as a resumption, and result carries the value the suspended
// step produced.
label |= Integer.MIN_VALUE;
        return owner.runMoodSession(null, this);
    }
}
