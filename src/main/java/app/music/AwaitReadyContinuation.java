/*
 * Carries only a result and label for MusicLauncher.playViaMediaController. invokeSuspend stores the result, sets label's
 * top bit and calls playViaMediaController again with itself last.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitReadyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicLauncher this$0;

    public AwaitReadyContinuation(MusicLauncher flow2, Continuation continuation) {
        super(continuation);
        this.this$0 = flow2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.playViaMediaController(null, null, this);
    }
}
