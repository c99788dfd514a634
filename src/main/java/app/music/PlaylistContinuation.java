/*
 * Holds the suspended state of DjAssistant.tagSongsWithEmotions, including an iterator, the
 * collected results, playlists and an index, and re-enters that method with this object when
 * resumed.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class PlaylistContinuation extends ContinuationImpl {
    public int label;
    public final DjAssistant owner;
    public Object result;
    public Iterator iterator;
    public List collected;
    public List playlists;
    public int index;
   
public PlaylistContinuation(DjAssistant owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
this.result = obj;
// The sign bit marks a resumption, and result carries the value the suspended step produced.
label |= Integer.MIN_VALUE;
        return owner.tagSongsWithEmotions(this);
    }
}
