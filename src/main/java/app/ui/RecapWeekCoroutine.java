/*
 * Coroutine step that maps the period state onto the selection state. "recap_week" selects "recap"
 * and "recap_month" selects "recap_month", and in both cases ScopeHolder.INSTANCE.update(null)
 * runs afterwards. Any other period returns without touching selection or ScopeHolder.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class RecapWeekCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State period;
    public final MutableState selection;

    public RecapWeekCoroutine(State period, MutableState selection, Continuation continuation) {
        super(2, continuation);
        this.period = period;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object a, Object b) {
        CoroutineScope scope = (CoroutineScope) a;
        // h builds a fresh instance through i, with the same two states and the given
        // continuation, and runs its body k at once.
        RecapWeekCoroutine coroutine = (RecapWeekCoroutine) create(scope, (Continuation) b);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new RecapWeekCoroutine(this.period, this.selection, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        java.util.List prompts = ChatItemContentKt.quickPrompts;
        String str = (String) this.period.getValue();
        boolean isWeek = Intrinsics.areEqual(str, "recap_week");
        Unit unit = Unit.INSTANCE;
        MutableState selection = this.selection;
        // The selection is written before the ScopeHolder update, so that update always runs after
        // the new selection is in place.
        if (isWeek) {
            selection.setValue("recap");
        } else if (Intrinsics.areEqual(str, "recap_month")) {
            selection.setValue("recap_month");
        } else {
            return unit;
        }
        app.ui.ScopeHolder.scope.setValue(null);
        return unit;
    }
}
