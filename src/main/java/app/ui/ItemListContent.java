/*
 * Renders a list item body showing NowPlayingPanel.Content for the stored NowPlaying and color.
 * Both switch branches do the same work, so kind does not change the output.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function3;

import app.music.NowPlaying;
import app.player.NowPlayingPanel;

public final class ItemListContent implements Function3 {
    // Selects which item body this instance renders.
    public final int kind;
    public final NowPlaying data;
    public final long color;

    public ItemListContent(NowPlaying nowPlaying, long color, int kind) {
        this.kind = kind;
        this.data = nowPlaying;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope columnScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                // The panel is skipped through composer.skipToGroupEnd() only when bit 0 of changed is clear,
                // bit 4 is set and composer.getSkipping() returns true. For example, changed 16 qualifies
                // and 17 does not.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NowPlaying np = this.data;
                    NowPlayingPanel.Content(np, this.color, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope columnScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                // Same body as kind 0.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NowPlaying np = this.data;
                    NowPlayingPanel.Content(np, this.color, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
