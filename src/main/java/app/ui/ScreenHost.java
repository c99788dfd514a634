/*
 * Redraws MainScreen with the mode, loading flag, now-playing state, callbacks, palette, progress
 * and action handler captured at construction. The flags argument passed to h is only cast to
 * Integer and otherwise ignored; anything else throws ClassCastException.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.music.NowPlaying;
import app.music.LibState;

public final class ScreenHost implements Function2 {
    public final int $mode;
    public final boolean $isLoading;
    public final NowPlaying $uiState;
    public final LibState $callbacks;
    public final MoodPalette $palette;
    public final MutableFloatState $progress;
    public final Function1 $onAction;
    public final int $$changed;

    public ScreenHost(int mode, boolean isLoading, NowPlaying uiState, LibState callbacks, MoodPalette palette, MutableFloatState progress, Function1 onAction, int changed) {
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
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedFlags).getClass();
        // The stored changed value is forwarded with bit 0 set through updateChangedFlags; for example, 6
        // becomes 7.
        int changedValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MoodPalette palette = this.$palette;
        MutableFloatState progress = this.$progress;
        Function1 onAction = this.$onAction;
        MusicPromoKt.HomeContent(this.$mode, this.$isLoading, this.$uiState, this.$callbacks, palette, progress, onAction, composer, changedValue);
        return Unit.INSTANCE;
    }
}
