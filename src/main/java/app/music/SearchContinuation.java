/*
 * Holds the locals of a suspended MusicLauncher.playWithFallbacks call, such as the iterator, the
 * query Song and the Context. invokeSuspend records the resumed value, sets the sign bit of state, and
 * re-enters playWithFallbacks with null arguments and itself.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import java.util.Iterator;

public final class SearchContinuation extends ContinuationImpl {
    public String title;
    public final MusicLauncher owner;
    public String name;
    public Iterator iterator;
    public MusicLauncher repo;
    public Object result;
    public int state;
    public Object value;
    public Context context;
    public Song query;

    public SearchContinuation(MusicLauncher musicLauncher, Continuation continuation) {
        super(continuation);
        this.owner = musicLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.playWithFallbacks(null, null, null, this);
    }
}
