/*
 * A coroutine body that runs callback once, but only when forceFresh is set, name is null,
 * FeatureGate reports enabled and the session holds at least three items.
 */
package app.ui;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import app.music.AiService;
import app.music.DayLog;
import kotlinx.coroutines.CoroutineScope;

public final class PrefetchSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 callback;
    public final boolean forceFresh;
    public final String name;
    public final DayLog session;

    public PrefetchSuspendFunction(boolean z, String str, DayLog sessionState, Function0 function0,
                                   Continuation continuation) {
        super(2, continuation);
        this.forceFresh = z;
        this.name = str;
        this.session = sessionState;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke builds a fresh instance bound to the given continuation through create, runs its
        // body straight away and returns Unit.
        PrefetchSuspendFunction prefetch = (PrefetchSuspendFunction) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        prefetch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrefetchSuspendFunction(this.forceFresh, this.name, this.session, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.forceFresh && this.name == null) {
            List list = AiService.PROVIDERS;
            // For example, with forceFresh true, no name and the gate enabled, a session of 2
            // items skips the callback, while 3 or more items run it.
            if (AiService.isAiConfigured() && this.session.plays.size() >= 3) {
                this.callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
