/*
 * Coroutine body that asks the running NowListener service, if there is one, to sync its orb.
 * invoke builds a fresh job via create and runs it at once, and it always returns Unit whatever
 * invokeSuspend produced.
 */
package app.ui;

import base.Unit;
import com.jaltalia.weiguang.service.NowListener;
import continuation.Continuation;
import functions.Function2;
import scope.CoroutineScope;
import suspend.ContinuationImpl;

public final class SyncOrbJob extends ContinuationImpl implements Function2 {

    public SyncOrbJob(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        SyncOrbJob job = (SyncOrbJob) create((Continuation) p2, scope);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        SyncOrbJob job = new SyncOrbJob(2, completion);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.T(result);
        NowListener.Companion.getClass();
        NowListener svc = NowListener.instance;
        // NowListener.instance is null when no service instance is set; the call is then skipped
        // and the job does nothing.
        if (svc != null) {
            svc.syncOrb();
        }
        return Unit.INSTANCE;
    }
}
