/*
 * Continuation for NeteaseApi.matchSongId. keyword, artist and durationMs carry the search inputs
 * across suspensions, and k re-enters matchSongId with this object after setting label's sign bit.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LyricSearchContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    public long durationMs;
    public String artist;
    public String keyword;
    public final NeteaseApi client;
    
    public LyricSearchContinuation(final NeteaseApi client, final Continuation continuation) {
        super(continuation);
        this.client = client;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.client.matchSongId(null, null, 0L, this);
    }
}
