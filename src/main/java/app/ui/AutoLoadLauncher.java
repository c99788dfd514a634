/*
 * Starts a background load when invoked, unless loading is already TRUE or StringsKt.isBlank reports true
 * for the current query. Otherwise it marks loading as TRUE and hands the context and all captured
 * states to a new PlaylistSyncTask, launched through BuildersKt.launch on the captured scope.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class AutoLoadLauncher implements Function0 {
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState query;
    public final Context context;
    public final MutableState results;
    public final MutableState page;
    public final MutableState selected;
    public final MutableState visible;
    public final MutableState error;
    public final MutableState retry;

    public AutoLoadLauncher(
            CoroutineScope scope,
            MutableState loading, MutableState query,
            Context context,
            MutableState results, MutableState page, MutableState selected,
            MutableState visible, MutableState error, MutableState retry) {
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
    public final Object invoke() {
        MutableState loading = this.loading;
        // A second call while loading is TRUE returns at once, so only one task is started per
        // loading period.
        if (((Boolean) loading.getValue()).booleanValue() || StringsKt.isBlank((String) this.query.getValue())) return Unit.INSTANCE;
        // Loading is set before the task is launched, so a call arriving straight afterwards
        // already sees TRUE. The task receives the same loading state among its arguments.
        loading.setValue(Boolean.TRUE);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.ui.PlaylistSyncTask(
                this.context, this.results, this.query, this.page,
                this.selected, this.loading, this.visible, this.error,
                this.retry, null));
        return Unit.INSTANCE;
    }
}
