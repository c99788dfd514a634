/*
 * Passes the stored context and tracks to AudiusTracks.addSongsAndPlay with 0 as the third
 * argument, and yields null when that call returns true or a fixed failure message string when it
 * returns false.
 */
package app.music;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerStartCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final android.content.Context appContext;
    public final java.util.List tracks;

    public PlayerStartCheck(android.content.Context context, java.util.List list, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
        this.tracks = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PlayerStartCheck(this.appContext, this.tracks, completion);
    }

    /**
     * h casts p1 and p0, gets a fresh copy from i and runs that copy's k with Unit.INSTANCE, so the
     * receiving instance is never the one that runs.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((PlayerStartCheck) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        app.music.AudiusTracks instance = app.music.AudiusTracks.INSTANCE;
        return app.music.AudiusTracks.addSongsAndPlay(appContext, tracks, 0) ? null : "微光的播放器没起来";
    }
}
