/*
 * Re-invokes PlaylistScreens.playlistSourceCard with the captured playlist, index, value and three
 * actions, in the order they were given to the constructor. The composer comes from the first
 * argument and the second is ignored. The flags are RecomposeScopeImplKt.updateChangedFlags of changed with its lowest bit set.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.music.Playlist;

public final class ComposeTripleWrapper implements Function2 {
    public final Playlist playlist;
    public final int index;
    public final long value;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final int changed;

    public ComposeTripleWrapper(Playlist playlist, int index, long value, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, int changed) {
        this.playlist = playlist;
        this.index = index;
        this.value = value;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updateFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PlaylistScreens.playlistSourceCard(playlist, index, value, primaryAction, secondaryAction, tertiaryAction, composer, updateFlags);
        return Unit.INSTANCE;
    }

}
