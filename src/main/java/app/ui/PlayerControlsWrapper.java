/*
 * A two-argument callback that forwards the track, id and action with the composer to
 * ChatItemContentKt.renderNowPlaying for kind 0, or to PlayerUi.MiniPlayerBar for any other kind. Both
 * calls get flags with bit 0 set through updateChangedFlags.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core.PlayerUi;
import app.music.NowPlaying;

public final class PlayerControlsWrapper implements Function2 {
    public final int kind;
    public final NowPlaying track;
    public final long id;
    public final int flags;
    public final Function0 onAction;

    public PlayerControlsWrapper(NowPlaying track, long id, Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.track = track;
        this.id = id;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatItemContentKt.renderNowPlaying(track, id, onAction, composer, changed);
                break;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, flags 4 becomes 5 here, the same as in case 0.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PlayerUi.MiniPlayerBar(track, id, onAction, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
