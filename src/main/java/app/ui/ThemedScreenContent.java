/*
 * Holds the arguments of one of three composable screen calls and replays that call when
 * invoke(composer, changed) is invoked, passing changedBits with its lowest bit set through RecomposeScopeImplKt.updateChangedFlags.
 * Kind 0 calls the playlist browser, kind 1 calls the song list, and any other kind calls SettingsScreens.HumSheet
 * with two callbacks. The fields modifier and contentContent hold different types per kind, so the
 * casts in invoke depend on which constructor built the object.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.music.LibState;
import app.music.NowPlaying;

public final class ThemedScreenContent implements Function2 {
    public final int kind;
    public final int changedBits;
    public final Object contentContent;
    public final Object modifier;
    public final MutableFloatState resultsSection;
    public final long session;

    /**
     * This constructor always gives kind 2; the two callbacks go into modifier and contentContent,
     * which the default branch casts back to Function0.
     */
    public ThemedScreenContent(MutableFloatState modifier, long j, Function0 function0, Function0 function02, int i) {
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
    public ThemedScreenContent(LibState libState, NowPlaying nowPlaying, long j, MutableFloatState modifier, int i, int i1) {
        this.kind = i1;
        this.modifier = libState;
        this.contentContent = nowPlaying;
        this.session = j;
        this.resultsSection = modifier;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The second argument is unboxed but never used; only changedBits, with bit 0 set,
                // reaches the callee.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PlaylistScreens.playlistBrowser((LibState) this.modifier, (NowPlaying) this.contentContent, this.session, this.resultsSection, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SongListScreenKt.SongListContent((LibState) this.modifier, (NowPlaying) this.contentContent, this.session, this.resultsSection, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SettingsScreens.HumSheet(this.resultsSection, this.session, (Function0) this.modifier, (Function0) this.contentContent, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
