package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

// Continuation state for MusicLauncher.collectAvailableMethods
public final class ListContinuation extends ContinuationImpl {

    public String title;
    public Context context;
    public String name;
    public Song query;
    public Iterator iterator;
    public Collection results;
    public boolean found;
    public final MusicLauncher owner;
    public Object value;
    public int state;
    public Collection items;

    public ListContinuation(MusicLauncher repo, Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectAvailableMethods(null, null, null, this);
    }
}
