/*
 * Coroutine body that asks the running NowListener service, if there is one, to sync its orb.
 * invoke builds a fresh job via create and runs it at once, and it always returns Unit whatever
 * invokeSuspend produced.
 */
package app.ui;

import kotlin.ResultKt;

import kotlin.Unit;
import com.jaltalia.weiguang.service.NowListener;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SyncOrbJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public SyncOrbJob(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        SyncOrbJob job = (SyncOrbJob) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SyncOrbJob job = new SyncOrbJob(2, completion);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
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
