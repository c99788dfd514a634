/*
 * Keeps LibraryManager.syncAppLibrary's locals across suspension: the browser and sessions, maps,
 * string builders, lists, an iterator and strings. label marks where the call continues.
 */
package app.music;

import android.media.browse.MediaBrowser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncAppLibraryContinuation extends ContinuationImpl {
    public int I$0;
    public MediaBrowser L$0;
    public BrowserSession L$1;
    public Map L$2;
    public StringBuilder L$3;
    public ArrayList L$4;
    public List L$5;
    public Iterator L$6;
    public Object L$7;
    public Object L$8;
    public ArrayList L$9;
    public BrowserSession L$10;
    public StringBuilder L$11;
    public Map L$12;
    public String L$13;
    public String L$14;
    public int label;
    /**
     * repo and result are extra slots beside the numbered ones, and result receives whatever value
     * the suspension resumed with.
     */
    public LibraryManager repo;
    public Object result;
    public final LibraryManager this$0;

    public SyncAppLibraryContinuation(LibraryManager libraryManager, Continuation continuation) {
        super(continuation);
        this.this$0 = libraryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit of label set, syncAppLibrary is re-entered with four null arguments
        // and this object. Its progress therefore has to come from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncAppLibrary(null, null, null, null, this);
    }
}
