/*
 * Keeps path, key, offset and length for a suspended MusicLauncher.waitForPlayback call. k stores
 * the resumed value in result, sets the sign bit of state, and calls waitForPlayback again with
 * this object.
 */
package app.music;

public final class LoadContinuation extends U2.c_2 {
    public Object result;
    public final MusicLauncher owner;
    public int state;
    public String path;
    public long length;
    public long offset;
    public String key;

    public LoadContinuation(MusicLauncher musicLauncher, U2.c_2 continuation) {
        super(continuation);
        this.owner = musicLauncher;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.waitForPlayback(null, null, 0L, this);
    }
}
