/*
 * Holds the progress of a suspended AudiusTracks.fetchSongsForMood call, with slots for a query
 * and a Context. invokeSuspend stores the value it is handed, sets the sign bit of state, and calls
 * fetchSongsForMood again with this object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class SongRepoContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public String query;
    public Context context;
    public final AudiusTracks repo;
    public SongRepoContinuation(AudiusTracks repo, Continuation completion) {
        super(completion);
        this.repo = repo;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Both leading arguments are null; only this object is passed on.
        return this.repo.fetchSongsForMood(null, null, this);
    }
}
