/*
 * Renders a list item body showing NowPlayingPanel.Content for the stored NowPlaying and color.
 * Both switch branches do the same work, so kind does not change the output.
 */
package app.ui;

import app.music.NowPlaying;
import app.player.NowPlayingPanel;

public final class ItemListContent implements a3.f_2 {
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
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                u.c_2 columnScope = (u.c_2) scopeArg;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                b3.i_2.e(columnScope, "$this$item");
                // The panel is skipped through composer.P() only when bit 0 of changed is clear,
                // bit 4 is set and composer.B() returns true. For example, changed 16 qualifies
                // and 17 does not.
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    NowPlaying np = this.data;
                    NowPlayingPanel.Content(np, this.color, composer, 0);
                }
                return O2.n_2.a;
            }
            default: {
                u.c_2 columnScope = (u.c_2) scopeArg;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                b3.i_2.e(columnScope, "$this$item");
                // Same body as kind 0.
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    NowPlaying np = this.data;
                    NowPlayingPanel.Content(np, this.color, composer, 0);
                }
                return O2.n_2.a;
            }
        }
    }
}
