/*
 * Suspension state for RadioStations.resolve, with fields for a context and a tag between steps.
 * On resume, k stores the result, ORs the top bit into label and calls resolve again with this
 * object and nulls for the other arguments.
 */
package app.music;

import android.content.Context;

public final class ResolveContinuation extends U2.c_2 {
    public Context context;
    public String tag;
    public Object result;
    public int label;
    public final RadioStations owner;

    public ResolveContinuation(RadioStations radioStations, U2.c_2 continuation) {
        super(continuation);
        this.owner = radioStations;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, this);
    }
}
