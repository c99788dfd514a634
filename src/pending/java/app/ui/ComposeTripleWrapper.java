/*
 * Re-invokes PlaylistScreens.PlaylistRow with the captured playlist, index, value and three
 * actions, in the order they were given to the constructor. The composer comes from the first
 * argument and the second is ignored. The flags are J.d_2.X of changed with its lowest bit set.
 */
package app.ui;

import app.music.Playlist;

public final class ComposeTripleWrapper implements a3.e_2 {
    public final Playlist playlist;
    public final int index;
    public final long value;
    public final a3.a_2 primaryAction;
    public final a3.a_2 secondaryAction;
    public final a3.a_2 tertiaryAction;
    public final int changed;

    public ComposeTripleWrapper(Playlist playlist, int index, long value, a3.a_2 primaryAction, a3.a_2 secondaryAction, a3.a_2 tertiaryAction, int changed) {
        this.playlist = playlist;
        this.index = index;
        this.value = value;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        int updateFlags = J.d_2.X(changed | 1);
        PlaylistScreens.PlaylistRow(playlist, index, value, primaryAction, secondaryAction, tertiaryAction, composer, updateFlags);
        return O2.n_2.a;
    }

}
