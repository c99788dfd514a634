/*
 * Suspension state for RadioStations.loadStations, with a field for a context. On resume, k stores
 * the result, ORs the top bit into label and calls loadStations again with this object and a null
 * context.
 */
package app.music;

import android.content.Context;

public final class LoadStationsContinuation extends U2.c_2 {
    public Context context;
    public Object result;
    public int label;
    public final RadioStations owner;

    public LoadStationsContinuation(RadioStations radioStations, U2.c_2 continuation) {
        super(continuation);
        this.owner = radioStations;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStations(null, this);
    }
}
