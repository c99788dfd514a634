/*
 * Starts a background load when invoked, unless loading is already TRUE or j3.i_2.m0 reports true
 * for the current query. Otherwise it marks loading as TRUE and hands the context and all captured
 * states to a new PlaylistSyncTask, launched through k3.x_2.r on the captured scope.
 */
package app.ui;

import android.content.Context;

public final class AutoLoadLauncher implements a3.a_2 {
    public final p3.c_2 scope;
    public final J.d0_2 loading;
    public final J.d0_2 query;
    public final Context context;
    public final J.d0_2 results;
    public final J.d0_2 page;
    public final J.d0_2 selected;
    public final J.d0_2 visible;
    public final J.d0_2 error;
    public final J.d0_2 retry;

    public AutoLoadLauncher(
            p3.c_2 scope,
            J.d0_2 loading, J.d0_2 query,
            Context context,
            J.d0_2 results, J.d0_2 page, J.d0_2 selected,
            J.d0_2 visible, J.d0_2 error, J.d0_2 retry) {
        this.scope = scope;
        this.loading = loading;
        this.query = query;
        this.context = context;
        this.results = results;
        this.page = page;
        this.selected = selected;
        this.visible = visible;
        this.error = error;
        this.retry = retry;
    }

    @Override
    public final Object b() {
        J.d0_2 loading = this.loading;
        // A second call while loading is TRUE returns at once, so only one task is started per
        // loading period.
        if (((Boolean) loading.getValue()).booleanValue() || j3.i_2.m0((String) this.query.getValue())) return O2.n_2.a;
        // Loading is set before the task is launched, so a call arriving straight afterwards
        // already sees TRUE. The task receives the same loading state among its arguments.
        loading.setValue(Boolean.TRUE);
        k3.x_2.r(this.scope, null, null, new app.ui.PlaylistSyncTask(
                this.context, this.results, this.query, this.page,
                this.selected, this.loading, this.visible, this.error,
                this.retry, null), 3);
        return O2.n_2.a;
    }
}
