/*
 * Carries state for MusicLauncher.playViaMediaSearch. invokeSuspend stores the incoming result, sets the top bit of label
 * and calls playViaMediaSearch with null arguments and itself last.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareContinuation extends ContinuationImpl {
    public android.content.Context context;
    public Object result;
    public int label;
    public final MusicLauncher this$0;
    public MusicLauncher savedState;

    public PrepareContinuation(MusicLauncher flow2, Continuation continuation) {
        super(continuation);
        this.this$0 = flow2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.playViaMediaSearch(null, null, null, this);
    }
}
