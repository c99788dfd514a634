/*
 * Holds a song, an int and flags. On h, it passes them with the composer from the first argument
 * to SongScreens.renderCover, after the flags get their low bit set and pass through J.d_2.X.
 */
package app.ui;

public final class ComposeCallWrapper2 implements a3.e_2 {
    public final app.music.Song song;
    public final int trackInfo;
    public final int id;

    public ComposeCallWrapper2(app.music.Song song, int trackInfo, int id) {
        this.song = song;
        this.trackInfo = trackInfo;
        this.id = id;
    }

    @Override
    public Object h(Object a, Object b) {
        b = ((Integer) b).intValue();
        J.p_2 composer = (J.p_2) a;
        int state = J.d_2.X(this.id | 1);
        app.ui.SongScreens.renderCover(this.song, this.trackInfo, composer, state);
        return O2.n_2.a;
    }
}
