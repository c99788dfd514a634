/*
 * Suspendable job that refreshes the now-playing widget. h makes a fresh copy bound to the given
 * continuation through i and runs its body k at once. k calls CoreUtils.updateNowWidget with the
 * application context of the stored Context. The scope argument and the result passed to k are not
 * used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.jaltalia.weiguang.service.NowWidget;

import app.core.CoreUtils;

public final class NowWidgetUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public NowWidgetUpdateJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NowWidgetUpdateJob job = (NowWidgetUpdateJob) create(scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NowWidgetUpdateJob(this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int marker = NowWidget.$stable;
        Context applicationContext = this.context.getApplicationContext();
        CoreUtils.updateNowWidget(applicationContext);
        return Unit.INSTANCE;
    }

}
