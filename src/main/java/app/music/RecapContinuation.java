/*
 * Keeps a Song and a LibraryManager for LibraryManager.resolveSongIdAsync while it is suspended,
 * and resumes that method with this object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecapContinuation extends ContinuationImpl {
    public final LibraryManager owner;
    public Object result;
    public Song song;
    public LibraryManager library;
  public int label;
    public RecapContinuation(LibraryManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
   @Override
   public final Object invokeSuspend(Object obj) {
          this.result = obj;
         label |= Integer.MIN_VALUE;
        // resolveSongIdAsync gets null for its first argument, together with this continuation and
        // its saved fields.
        return owner.resolveSongIdAsync(null, this);
    }
}
