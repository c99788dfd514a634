/*
 * Runs a click action for one song in a given Android context. Kind 1 plays the song in the app's
 * own player through ShareCardHelper.playSongs. Every other kind, including unknown values, plays the
 * song with MusicLauncher.play.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.music.ShareCardHelper;
import app.music.MusicLauncher;
import app.music.Song;

public final class ContextActionLambda implements Function0 {
    public final int kind;
    public final Context context;
    /**
     * The song every branch acts on. It is fixed at construction, so each instance serves exactly
     * one song.
     */
    public final Song state;

    public ContextActionLambda(Context context, Song song, int i) {
        this.kind = i;
        this.context = context;
        this.state = song;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Unit unitC = Unit.INSTANCE;
        Song song = this.state;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                MusicLauncher.play(context, song);
                return unitC;
            case 1:
                ShareCardHelper.playSongs(context, CollectionsKt.listOf(song), 0);
                return unitC;
            case 2:
                MusicLauncher.play(context, song);
                return unitC;
            case 3:
                MusicLauncher.play(context, song);
                return unitC;
            case 4:
                MusicLauncher.play(context, song);
                return unitC;
            default:
                MusicLauncher.play(context, song);
                return unitC;
        }
    }
}
