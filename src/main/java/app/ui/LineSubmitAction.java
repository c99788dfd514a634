/*
 * Handles a submitted line. It records the line and the selected id in state, resets loading, and
 * then launches SubmitLineJob in the gate scope with the same line and the loading state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;




import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LineSubmitAction implements Function2 {

    public final CoroutineScope gate;

    public final MutableState copyContent;

    public final MutableState loading;

    public final MutableState temp;

    public LineSubmitAction(CoroutineScope gate,
                            MutableState copyContent,
                            MutableState loading,
                            MutableState temp) {
        this.gate = gate;
        this.copyContent = copyContent;
        this.loading = loading;
        this.temp = temp;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        String selIdx = (String) arg1;
        Long selId = (Long) arg2;
        // A null line throws here, before any state is written.
        Intrinsics.checkNotNullParameter(selIdx, "line");
        this.copyContent.setValue(selIdx);
        // Loading is cleared before the launch, so the job, which is handed this same state,
        // starts from null.
        this.loading.setValue(null);
        this.temp.setValue(selId);
        BuildersKt.launch(this.gate, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SubmitLineJob(selIdx, this.loading, null));
        return Unit.INSTANCE;
    }
}
