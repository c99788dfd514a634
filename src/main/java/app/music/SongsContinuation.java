/*
 * Holds the suspended state of DjAssistant.generateDjLine and resumes that method with this
 * object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SongsContinuation extends ContinuationImpl {
    public final DjAssistant owner;
    public Object result;
    public int label;
    public DjAssistant assistant;

   public SongsContinuation(DjAssistant owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
 @Override
 public final Object invokeSuspend(Object jsonResult) {
        this.result = jsonResult;
        // The sign bit marks a resumption, and result keeps the value the suspended call returned.
        label |= Integer.MIN_VALUE;
        return owner.generateDjLine(this);
    }

}
