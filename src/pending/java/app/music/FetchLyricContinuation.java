/*
 * Continuation for NeteaseApi.fetchLyrics. k stores the resumed value, sets the sign bit of label,
 * and re-enters fetchLyrics with this object, whose fields carry state across suspensions.
 */
package app.music;

public final class FetchLyricContinuation extends U2.c_2
{
    public int label;
    public NeteaseApi result;
    public Object lastValue;
    public long sourceId;
    public final NeteaseApi client;
    
    public FetchLyricContinuation(final NeteaseApi client, final U2.c_2 continuation) {
        this.client = client;
        super(continuation);
    }
    
    @Override
    public final Object k(final Object lastValue) {
        this.lastValue = lastValue;
        this.label |= Integer.MIN_VALUE;
        return this.client.fetchLyrics(0L, this);
    }
}
