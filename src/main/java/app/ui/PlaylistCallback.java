/*
 * Opens a playlist from the library grid: sets the selection state to the playlist's id. kind only
 * tells the call sites apart.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.music.Playlist;

public final class PlaylistCallback implements Function0 {
    public final Playlist playlist;
    public final int kind;
    public final MutableState selectedState;

    public PlaylistCallback(Playlist playlist, int kind, MutableState selectedState) {
        this.playlist = playlist;
        this.kind = kind;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        this.selectedState.setValue(this.playlist.id);
        return Unit.INSTANCE;
    }
}
