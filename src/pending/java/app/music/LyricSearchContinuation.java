/*
 * Continuation for NeteaseApi.matchSongId. keyword, artist and durationMs carry the search inputs
 * across suspensions, and k re-enters matchSongId with this object after setting label's sign bit.
 */
package app.music;

public final class LyricSearchContinuation extends U2.c_2
{
    public int label;
    public Object result;
    public long durationMs;
    public String artist;
    public String keyword;
    public final NeteaseApi client;
    
    public LyricSearchContinuation(final NeteaseApi client, final U2.c_2 continuation) {
        this.client = client;
        super(continuation);
    }
    
    @Override
    public final Object k(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.client.matchSongId(null, null, 0L, this);
    }
}
