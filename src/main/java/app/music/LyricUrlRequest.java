/*
 * Coroutine block that builds a lyric request for songId and returns the response from httpGet.
 */
package app.music;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LyricUrlRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long songId;
    
    public LyricUrlRequest(final long songId, final Continuation continuation) {
        super(2, continuation);
        this.songId = songId;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // create returns a new instance bound to the continuation, and invokeSuspend then runs on that instance
        // with Unit.
        return ((LyricUrlRequest)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new LyricUrlRequest(this.songId, continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is passed to throwOnFailure before the request is built.
        ResultKt.throwOnFailure(result);
        final StringBuilder sb = new StringBuilder();
        sb.append(NeteaseApi.getBase() + "/api/song/lyric?id=");
        sb.append(this.songId);
        // The id is appended as a decimal long, followed by fixed query parameters.
        sb.append("&lv=1&tv=-1");
        return NeteaseApi.httpGet(sb.toString());
    }
}
