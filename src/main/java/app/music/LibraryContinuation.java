/*
 * Keeps the state of LibraryManager.syncMissingUrls while it is suspended and resumes that method
 * with this object. The state covers the song lists, an iterator over pending items, a
 * LinkedHashSet of ids and a long startedAt.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class LibraryContinuation extends ContinuationImpl {
    public final LibraryManager owner;
    public Object item;
    public LibraryManager library;
    public List songs;
    public List pending;
    public Iterator iterator;
    public LinkedHashSet ids;
    public long startedAt;
    public Object result;
    public int label;
    public LibraryContinuation(LibraryManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
// The sign bit marks this call to syncMissingUrls as a resumption, and result holds the value the
// suspended step returned.
label |= Integer.MIN_VALUE;
        return owner.syncMissingUrls(this);
    }
}
