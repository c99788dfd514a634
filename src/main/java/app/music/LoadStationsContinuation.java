/*
 * Suspension state for RadioStations.fetchTopStations, with a field for a context. On resume, invokeSuspend stores
 * the result, ORs the top bit into label and calls fetchTopStations again with this object and a null
 * context.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class LoadStationsContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final RadioStations owner;

    public LoadStationsContinuation(RadioStations radioStations, Continuation continuation) {
        super(continuation);
        this.owner = radioStations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchTopStations(null, this);
    }
}
