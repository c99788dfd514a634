/*
 * Keeps path, key, offset and length for a suspended MusicLauncher.waitForPlayback call. invokeSuspend stores
 * the resumed value in result, sets the sign bit of state, and calls waitForPlayback again with
 * this object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final MusicLauncher owner;
    public int state;
    public String path;
    public long length;
    public long offset;
    public String key;

    public LoadContinuation(MusicLauncher musicLauncher, Continuation continuation) {
        super(continuation);
        this.owner = musicLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.waitForPlayback(null, null, 0L, this);
    }
}
