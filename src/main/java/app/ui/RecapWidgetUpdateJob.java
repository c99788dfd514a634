/*
 * Suspendable job that refreshes the recap widget. invoke builds a fresh instance tied to the given
 * continuation through create and runs its body invokeSuspend immediately, which calls UiHelpers.updateRecapWidget with
 * the application context of the stored Context. Neither the scope argument nor the result passed
 * to invokeSuspend is used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.jaltalia.weiguang.service.RecapWidget;

import app.common.UiHelpers;

public final class RecapWidgetUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public RecapWidgetUpdateJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RecapWidgetUpdateJob job = (RecapWidgetUpdateJob) create(scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecapWidgetUpdateJob(this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int marker = RecapWidget.$stable;
        Context applicationContext = this.context.getApplicationContext();
        UiHelpers.updateRecapWidget(applicationContext);
        return Unit.INSTANCE;
    }

}
