/*
 * Runs a click action for one song in a given Android context. Kind 1 starts AiService with a
 * one-element collection holding the song. Every other kind, including unknown values, opens the
 * song with MusicLauncher.open.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import kotlin.Unit;
import app.core.CoreUtils;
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
                MusicLauncher musicLauncher = MusicLauncher.INSTANCE;
                MusicLauncher.play(context, song);
                return unitC;
            case 1:
                // AiService.startWith receives the song wrapped by CoreUtils.singleton rather than
                // the bare song, along with the context captured at construction.
                ShareCardHelper.playSongs(context, CollectionsKt.listOf(song), 0);
                return unitC;
            case 2:
                MusicLauncher musicLauncher2 = MusicLauncher.INSTANCE;
                MusicLauncher.play(context, song);
                return unitC;
            case 3:
                MusicLauncher musicLauncher3 = MusicLauncher.INSTANCE;
                MusicLauncher.play(context, song);
                return unitC;
            case 4:
                MusicLauncher musicLauncher4 = MusicLauncher.INSTANCE;
                MusicLauncher.play(context, song);
                return unitC;
            default:
                MusicLauncher musicLauncher5 = MusicLauncher.INSTANCE;
                MusicLauncher.play(context, song);
                return unitC;
        }
    }
}
