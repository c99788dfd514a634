/*
 * Keeps the state of LibraryManager.connectBrowser while it is suspended, including a key, a
 * BooleanRef and an index, and calls back into that method when resumed.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class StoreContinuation extends ContinuationImpl {
    public final LibraryManager store;
    public String key;
    public BooleanRef value;
    public Object result;
    public int index;
    public int label;
    
public StoreContinuation(LibraryManager store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
// Flags the resumption in label's sign bit; connectBrowser gets null for its other two arguments
// and this continuation.
label |= Integer.MIN_VALUE;
        return store.connectBrowser(null, null, this);
    }
}
