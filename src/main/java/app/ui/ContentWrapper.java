/*
 * Holds a station, the current track, a duration, an enabled flag, two callbacks and flags. When invoke
 * is called, it passes them all to StationPlayerBar, together with the composer taken from the
 * first argument.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final app.music.Station account;
    public final app.music.NowPlaying track;
    public final long durationMillis;
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int flags;

    public ContentWrapper(app.music.Station account, app.music.NowPlaying track, long duration,
                          boolean enabled, Function0 onStop, Function0 onSkip, int flags) {
        this.account = account;
        this.track = track;
        this.durationMillis = duration;
        this.enabled = enabled;
        // The constructor's onStop becomes onPrimary and onSkip becomes onSecondary, and they
        // reach StationPlayerBar in that order.
        this.onPrimary = onStop;
        this.onSecondary = onSkip;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        b = ((Integer) b).intValue();
        Composer composer = (Composer) a;
        // The low bit of flags is always set before they go through RecomposeScopeImplKt.updateChangedFlags, and the result is the
        // last argument of the render call.
        int state = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.player.StationPlayer.StationPlayerBar(this.account, this.track, this.durationMillis, this.enabled, this.onPrimary, this.onSecondary, composer, state);
        return Unit.INSTANCE;
    }
}
