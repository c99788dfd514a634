/*
 * Holds the arguments of one of three composable screen calls and replays that call when
 * h(composer, changed) is invoked, passing changedBits with its lowest bit set through J.d_2.X.
 * Kind 0 calls the playlist browser, kind 1 calls the song list, and any other kind calls b_2.g
 * with two callbacks. The fields modifier and contentContent hold different types per kind, so the
 * casts in h depend on which constructor built the object.
 */
package app.ui;

import app.music.LibState;
import app.music.NowPlaying;

public final class ThemedScreenContent implements a3.e_2 {
    public final int kind;
    public final int changedBits;
    public final Object contentContent;
    public final Object modifier;
    public final J.g0_2 resultsSection;
    public final long session;

    /**
     * This constructor always gives kind 2; the two callbacks go into modifier and contentContent,
     * which the default branch casts back to a3.a_2.
     */
    public ThemedScreenContent(J.g0_2 modifier, long j, a3.a_2 function0, a3.a_2 function02, int i) {
        this.kind = 2;
        this.modifier = function0;
        this.changedBits = i;
        this.resultsSection = modifier;
        this.session = j;
        this.contentContent = function02;
    }

    /**
     * The last argument selects the kind, and only 0 and 1 match the LibState and NowPlaying
     * stored here.
     */
    public ThemedScreenContent(LibState libState, NowPlaying nowPlaying, long j, J.g0_2 modifier, int i, int i1) {
        this.kind = i1;
        this.modifier = libState;
        this.contentContent = nowPlaying;
        this.session = j;
        this.resultsSection = modifier;
        this.changedBits = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                J.p_2 composer = (J.p_2) obj;
                ((Integer) obj2).intValue();
                // The second argument is unboxed but never used; only changedBits, with bit 0 set,
                // reaches the callee.
                int updateChangedFlags = J.d_2.X(this.changedBits | 1);
                PlaylistScreens.playlistBrowser((LibState) this.modifier, (NowPlaying) this.contentContent, this.session, this.resultsSection, composer, updateChangedFlags);
                return O2.n_2.a;
            }
            case 1: {
                J.p_2 composer = (J.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = J.d_2.X(this.changedBits | 1);
                SongListScreen.songList((LibState) this.modifier, (NowPlaying) this.contentContent, this.session, this.resultsSection, composer, updateChangedFlags);
                return O2.n_2.a;
            }
            default: {
                J.p_2 composer = (J.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = J.d_2.X(this.changedBits | 1);
                android.support.v4.media.session.b_2.g(this.resultsSection, this.session, (a3.a_2) this.modifier, (a3.a_2) this.contentContent, composer, updateChangedFlags);
                return O2.n_2.a;
            }
        }
    }
}
