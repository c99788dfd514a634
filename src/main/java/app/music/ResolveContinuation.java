/*
 * Suspension state for RadioStations.fetchStations, with fields for a context and a tag between steps.
 * On resume, invokeSuspend stores the result, ORs the top bit into label and calls fetchStations again with this
 * object and nulls for the other arguments.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class ResolveContinuation extends ContinuationImpl {
    public Context context;
    public String tag;
    public Object result;
    public int label;
    public final RadioStations owner;

    public ResolveContinuation(RadioStations radioStations, Continuation continuation) {
        super(continuation);
        this.owner = radioStations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchStations(null, null, this);
    }
}
