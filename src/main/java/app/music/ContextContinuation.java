/*
 * Holds the suspended state of DjAssistant.runAutoPlayLoop, including a Context and an index, and
 * re-enters that loop when resumed.
 */
package app.music;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContextContinuation extends ContinuationImpl {
    public final DjAssistant owner;
    public DjAssistant store;
    public Context context;
    public Object result;
    public int label;
     public int index;
    public ContextContinuation(DjAssistant owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
  @Override
  public final Object invokeSuspend(Object jsonResult) {
        this.result = jsonResult;
        label |= Integer.MIN_VALUE;
        // The return value of runAutoPlayLoop, which may be COROUTINE_SUSPENDED, is
        // passed back to the caller.
        return owner.runAutoPlayLoop(null, this);
    }

}
