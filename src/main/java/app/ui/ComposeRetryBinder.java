/*
 * Re-invokes one of five composables chosen by kind with the arguments captured at construction,
 * using the composer from the first argument and ignoring the second. Kinds 0 to 2 and the default
 * come from the general constructor, which stores subject, extra and other in that order; kind 3
 * has its own constructor. Each case casts the three slots back to the types its composable takes,
 * so a slot filled with the wrong type fails with a ClassCastException only when h runs.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core.PlayerUi;
import app.media.util.ComposeUtils;
import app.music.LibState;
import app.music.FeelEntry;
import app.music.Playlist;

public final class ComposeRetryBinder implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object extra;
    public final Object other;
    public final int changed;

    public ComposeRetryBinder(int changed, int kind, Object subject, Object extra, Object other) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.other = other;
        this.changed = changed;
    }

    public ComposeRetryBinder(MoodPalette palette, MutableFloatState state, Modifier modifier, int changed) {
        kind = 3;
        this.subject = palette;
        this.other = state;
        // The state goes into other and the modifier into extra, the reverse of the argument
        // order, which is the layout case 3 reads back.
        this.extra = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int baseChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                PlaylistScreens.playlistHeader((Playlist) this.subject, (Modifier) this.extra, (Function0) this.other, composer, baseChangedFlags);
                return Unit.INSTANCE;
            case 1: {
                MutableFloatState state = (MutableFloatState) this.extra;
                Function0 onClick = (Function0) this.other;
                PlaylistScreens.importStatusPanel((LibState) this.subject, state, onClick, composer, baseChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                MoodPalette palette = (MoodPalette) this.extra;
                MutableFloatState state = (MutableFloatState) this.other;
                PlayerUi.MoodPanel((FeelEntry) this.subject, palette, state, composer, baseChangedFlags);
                return Unit.INSTANCE;
            }
            case 3:
                ComposeUtils.TimedCanvas((MoodPalette) this.subject, (MutableFloatState) this.other, (Modifier) this.extra, composer, baseChangedFlags);
                return Unit.INSTANCE;
            // Any kind above 3 lands here and expects two Strings and a modifier.
            default:
                ComposeUtils.HeaderText((String) this.subject, (Modifier) this.extra, (String) this.other, composer, baseChangedFlags);
                return Unit.INSTANCE;
        }
    }

}
