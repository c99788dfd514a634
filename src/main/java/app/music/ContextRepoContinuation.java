/*
 * Holds the progress of a suspended ShareCardHelper.postNightlyNotification call, with slots for a
 * Context and a DiaryNote. invokeSuspend stores the value it is handed, sets the sign bit of state, and calls
 * the method again with this object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class ContextRepoContinuation extends ContinuationImpl {
    public ShareCardHelper cachedRepo;
    public Object result;
    public int state;
    public Context context;
    public DiaryNote note;
    public final ShareCardHelper repo;
    public ContextRepoContinuation(ShareCardHelper repo, Continuation completion) {
        super(completion);
        this.repo = repo;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The first argument is always null here; only this object is passed on.
        return this.repo.postNightlyNotification(null, this);
    }
}
