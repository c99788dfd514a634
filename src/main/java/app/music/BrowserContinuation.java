/*
 * Suspension state for LibraryManager.browse, with fields for the manager, browser, parent id, a
 * result map, an index and a total between steps. On resume, invokeSuspend stores the result, ORs the top bit
 * into label and calls browse again with this object and nulls.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.media.browse.MediaBrowser;

import java.util.LinkedHashMap;

public final class BrowserContinuation extends ContinuationImpl {
    public LibraryManager manager;
    public MediaBrowser browser;
    public String parentId;
    public LinkedHashMap results;
    public int index;
    public int total;
    public Object result;
    public int label;
    public final LibraryManager owner;

    public BrowserContinuation(LibraryManager libraryManager, Continuation continuation) {
        super(continuation);
        this.owner = libraryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.browse(null, null, this);
    }
}
