/*
 * Coroutine block that builds a lyric request for songId and returns the response from httpGet.
 */
package app.music;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LyricUrlRequest extends U2.i_2 implements Function2 {
    public final long songId;
    
    public LyricUrlRequest(final long songId, final Continuation continuation) {
        this.songId = songId;
        super(2, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // i returns a new instance bound to the continuation, and k then runs on that instance
        // with Unit.
        return ((LyricUrlRequest)this.i((Continuation)o2, (CoroutineScope)o)).k(Unit.INSTANCE);
    }
    
    @Override
    public final Continuation i(final Continuation continuation, final Object o) {
        return new LyricUrlRequest(this.songId, continuation);
    }
    
    @Override
    public final Object k(Object result) {
        // The incoming result is passed to b_2.T before the request is built.
        android.support.v4.media.session.b_2.T(result);
        final StringBuilder sb = new StringBuilder();
        sb.append("https://music.163.com/api/song/lyric?id=");
        sb.append(this.songId);
        // The id is appended as a decimal long, followed by fixed query parameters.
        sb.append("&lv=1&tv=-1");
        return NeteaseApi.httpGet(sb.toString());
    }
}
