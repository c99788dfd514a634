/*
 * Holds the state of LibraryManager.syncAll across suspension. The L$ slots keep its locals, and
 * label records where to continue. invokeSuspend stores the resumed value and re-enters syncAll
 * with this object.
 */
package app.music;

import android.media.browse.MediaBrowser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncAllContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public List L$2;
    public Object L$3;
    public ArrayList L$4;
    public Serializable L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public BrowserSession L$9;
    public MediaBrowser L$10;
    public int label;
    public LibraryManager repository;
    public Object result;
    public final LibraryManager this$0;

    public SyncAllContinuation(LibraryManager libraryManager, Continuation continuation) {
        super(continuation);
        this.this$0 = libraryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry. syncAll gets null for its other arguments,
        // so whatever it needs on resume must come from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncAll(null, null, this);
    }
}
