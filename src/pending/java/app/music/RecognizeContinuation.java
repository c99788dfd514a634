/*
 * Carries the locals of a suspended BitmapLoader.load call across suspension. k stores the resumed
 * value, sets the sign bit of state, and calls load again with null, 0 and this object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for BitmapLoader.load.
 */
public final class RecognizeContinuation extends ContinuationImpl {
    public s3.e_2 lock;
    public int index;
    public Object result;
    public int state;
    public String tag;
    public final BitmapLoader owner;
    public Object value;

    public RecognizeContinuation(BitmapLoader bitmapLoader, Continuation continuation) {
        super(continuation);
        this.owner = bitmapLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, 0, this);
    }
}
