/*
 * Carries the locals of a suspended BitmapLoader.loadBitmap call across suspension. invokeSuspend stores the resumed
 * value, sets the sign bit of state, and calls loadBitmap again with null, 0 and this object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation state for BitmapLoader.loadBitmap.
 */
public final class RecognizeContinuation extends ContinuationImpl {
    public Mutex lock;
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
        return this.owner.loadBitmap(null, 0, this);
    }
}
