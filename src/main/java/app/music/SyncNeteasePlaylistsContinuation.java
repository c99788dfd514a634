/*
 * Keeps LibraryManager.syncNeteasePlaylists' locals across suspension. They include an int, an
 * iterator, the current MediaBrowser item, lists and a string, plus the label of the resume point.
 */
package app.music;

import android.media.browse.MediaBrowser;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncNeteasePlaylistsContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public ArrayList L$4;
    public Iterator L$5;
    public MediaBrowser.MediaItem L$6;
    public ArrayList L$7;
    public String L$8;
    public int label;
    public Object result;
    public final LibraryManager this$0;

    public SyncNeteasePlaylistsContinuation(LibraryManager libraryManager, Continuation continuation) {
        super(continuation);
        this.this$0 = libraryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Before re-entry the sign bit of label is set. The three other arguments are passed as
        // null, so the resumed call depends on the saved slots.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncNeteasePlaylists(null, null, null, this);
    }
}
