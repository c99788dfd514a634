/*
 * Continuation for NeteaseApi.fetchLyrics. invokeSuspend stores the resumed value, sets the sign bit of label,
 * and re-enters fetchLyrics with this object, whose fields carry state across suspensions.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLyricContinuation extends ContinuationImpl
{
    public int label;
    public NeteaseApi result;
    public Object lastValue;
    public long sourceId;
    public final NeteaseApi client;
    
    public FetchLyricContinuation(final NeteaseApi client, final Continuation continuation) {
        super(continuation);
        this.client = client;
    }
    
    @Override
    public final Object invokeSuspend(final Object lastValue) {
        this.lastValue = lastValue;
        this.label |= Integer.MIN_VALUE;
        return this.client.fetchLyrics(0L, this);
    }
}
