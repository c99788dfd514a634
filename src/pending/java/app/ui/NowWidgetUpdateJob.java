/*
 * Suspendable job that refreshes the now-playing widget. h makes a fresh copy bound to the given
 * continuation through i and runs its body k at once. k calls CoreUtils.updateNowWidget with the
 * application context of the stored Context. The scope argument and the result passed to k are not
 * used.
 */
package app.ui;

import android.content.Context;

import com.jaltalia.weiguang.service.NowWidget;

import app.core.CoreUtils;

public final class NowWidgetUpdateJob extends U2.i_2 implements a3.e_2 {
    public final Context context;

    public NowWidgetUpdateJob(Context context, S2.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        NowWidgetUpdateJob job = (NowWidgetUpdateJob) i((S2.d_2) continuation, scope);
        O2.n_2 result = O2.n_2.a;
        job.k(result);
        return result;
    }

    @Override
    public final S2.d_2 i(S2.d_2 continuation, Object value) {
        return new NowWidgetUpdateJob(this.context, continuation);
    }

    @Override
    public final Object k(Object result) {
        int marker = NowWidget.marker;
        Context applicationContext = this.context.getApplicationContext();
        CoreUtils.updateNowWidget(applicationContext);
        return O2.n_2.a;
    }

}
