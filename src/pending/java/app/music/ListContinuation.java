package app.music;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

// Continuation state for MusicLauncher.collectAvailableMethods
public final class ListContinuation extends U2.c_2 {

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

    public ListContinuation(MusicLauncher repo, U2.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object k(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectAvailableMethods(null, null, null, this);
    }
}
