/*
 * Redraws MainScreen with the mode, loading flag, now-playing state, callbacks, palette, progress
 * and action handler captured at construction. The flags argument passed to h is only cast to
 * Integer and otherwise ignored; anything else throws ClassCastException.
 */
package app.ui;

import app.music.NowPlaying;
import app.model.PlayerCallbacks;

public final class ScreenHost implements a3.e_2 {
    public final int $mode;
    public final boolean $isLoading;
    public final NowPlaying $uiState;
    public final PlayerCallbacks $callbacks;
    public final MoodPalette $palette;
    public final J.g0_2 $progress;
    public final a3.c_2 $onAction;
    public final int $$changed;

    public ScreenHost(int mode, boolean isLoading, NowPlaying uiState, PlayerCallbacks callbacks, MoodPalette palette, J.g0_2 progress, a3.c_2 onAction, int changed) {
        this.$mode = mode;
        this.$isLoading = isLoading;
        this.$uiState = uiState;
        this.$callbacks = callbacks;
        this.$palette = palette;
        this.$progress = progress;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedFlags) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedFlags).getClass();
        // The stored changed value is forwarded with bit 0 set through J.d_2.X; for example, 6
        // becomes 7.
        int changedValue = J.d_2.X(this.$$changed | 1);
        MoodPalette palette = this.$palette;
        J.g0_2 progress = this.$progress;
        a3.c_2 onAction = this.$onAction;
        ApiSettingsKt.MainScreen(this.$mode, this.$isLoading, this.$uiState, this.$callbacks, palette, progress, onAction, composer, changedValue);
        return O2.n_2.a;
    }
}
