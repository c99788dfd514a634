/*
 * Holds a song, an int and flags. On h, it passes them with the composer from the first argument
 * to ChatItemContentKt.renderCover, after the flags get their low bit set and pass through updateChangedFlags.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper2 implements Function2 {
    public final app.music.Song song;
    public final int trackInfo;
    public final int id;

    public ComposeCallWrapper2(app.music.Song song, int trackInfo, int id) {
        this.song = song;
        this.trackInfo = trackInfo;
        this.id = id;
    }

    @Override
    public Object invoke(Object a, Object b) {
        b = ((Integer) b).intValue();
        Composer composer = (Composer) a;
        int state = RecomposeScopeImplKt.updateChangedFlags(this.id | 1);
        ChatItemContentKt.renderCover(this.song, this.trackInfo, composer, state);
        return Unit.INSTANCE;
    }
}
