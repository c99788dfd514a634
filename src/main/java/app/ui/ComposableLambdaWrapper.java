/*
 * A two-argument callback that forwards stored arguments, plus the composer from its first
 * argument, to one of three render functions. Which function is called depends on kind, and each
 * constructor fixes kind. The constructors pack their objects into the untyped fields first,
 * second and label in different arrangements, and h casts them back for its case. A wrapper built
 * by one constructor therefore only works in the matching case.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.music.NowPlaying;
import app.music.Song;

public final class ComposableLambdaWrapper implements Function2 {
    public final int kind;
    /**
     * Holds a MutableFloatState for kinds 0 and 2, and a Song for kind 1.
     */
    public final Object first;
    public final long seed;
    /**
     * Holds a String for kinds 0 and 1, and a NowPlaying for kind 2.
     */
    public final Object label;
    /**
     * Holds an Function0 for kinds 0 and 2, and a NowPlaying for kind 1.
     */
    public final Object second;
    public final int flags;
    public final Function0 onAction;

    public ComposableLambdaWrapper(MutableFloatState first, long seed, String label, Function0 onAction, Function0 second, int flags) {
        this.kind = 0;
        this.first = first;
        this.seed = seed;
        this.label = label;
        this.onAction = onAction;
        this.second = second;
        this.flags = flags;
    }

    public ComposableLambdaWrapper(Song song, NowPlaying nowPlaying, long seed, String label, Function0 onAction, int flags) {
        this.kind = 1;
        this.first = song;
        this.second = nowPlaying;
        this.seed = seed;
        this.label = label;
        this.onAction = onAction;
        this.flags = flags;
    }

    public ComposableLambdaWrapper(NowPlaying nowPlaying, long seed, MutableFloatState first, Function0 onAction, Function0 second, int flags) {
        this.kind = 2;
        this.label = nowPlaying;
        this.seed = seed;
        this.first = first;
        this.onAction = onAction;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                number.getClass();
                // Bit 0 is set on flags before updateChangedFlags, so flags 6 becomes 7. The second argument
                // is only cast to Number; its value is unused.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsScreens.GenerationSheet((MutableFloatState) first, seed, (String) label, onAction, (Function0) second, composer, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlaylistScreens.songRow((Song) first, (NowPlaying) second,
                    seed, (String) label, onAction, composer, changed);
                break;
            }
            // Any kind other than 0 or 1 lands here, which the third constructor relies on by
            // setting 2.
            default: {
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                number.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatItemContentKt.renderHomeScreen((NowPlaying) label, seed, (MutableFloatState) first, onAction, (Function0) second, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
