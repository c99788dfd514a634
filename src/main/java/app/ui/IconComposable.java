/*
 * Restart lambda that redraws one of four icon or progress composables for the captured NowPlaying
 * and colour, selected by $switchCase.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.PlayerUi;
import app.music.NowPlaying;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.core.UiKit;

public final class IconComposable implements Function2 {

    public final int $switchCase;

    public final NowPlaying info;

    public final long color;

    public final int mask;

    public IconComposable(NowPlaying info, long color, int mask, int caseIndex) {
        this.$switchCase = caseIndex;
        this.info = info;
        this.color = color;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int index = this.$switchCase;
        Composer $composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Case 0 is the progress bar, 1 the frame icon, 2 the glyph icon, and every other index
        // the badge icon. Each receives mask with bit 0 set and passed through updateChangedFlags,
        // so mask 4 becomes 5 first.
        switch (index) {
            case 0:
                PlayerUi.ProgressBar(this.info, this.color, $composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            case 1:
                UiKit.frameIcon(this.info, this.color, $composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            case 2:
                UiKit.glyphIcon(this.info, this.color, $composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            default:
                UiKit.badgeIcon(this.info, this.color, $composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
