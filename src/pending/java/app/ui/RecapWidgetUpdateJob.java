/*
 * Suspendable job that refreshes the recap widget. h builds a fresh instance tied to the given
 * continuation through i and runs its body k immediately. k calls UiHelpers.updateRecapWidget with
 * the application context of the stored Context. Neither the scope argument nor the result passed
 * to k is used.
 */
package app.ui;

import android.content.Context;

import com.jaltalia.weiguang.service.RecapWidget;

import app.common.UiHelpers;

public final class RecapWidgetUpdateJob extends U2.i_2 implements a3.e_2 {
    public final Context context;

    public RecapWidgetUpdateJob(Context context, S2.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        RecapWidgetUpdateJob job = (RecapWidgetUpdateJob) i((S2.d_2) continuation, scope);
        O2.n_2 result = O2.n_2.a;
        job.k(result);
        return result;
    }

    @Override
    public final S2.d_2 i(S2.d_2 continuation, Object value) {
        return new RecapWidgetUpdateJob(this.context, continuation);
    }

    @Override
    public final Object k(Object result) {
        int marker = RecapWidget.marker;
        Context applicationContext = this.context.getApplicationContext();
        UiHelpers.updateRecapWidget(applicationContext);
        return O2.n_2.a;
    }

}
