/*
 * Renders one of three list item bodies, chosen by kind. Kind 0 shows category tabs driven by a
 * J.h0_2. Kind 1 shows a single clickable line of text that also acts on the J.h0_2. Any other
 * kind shows the SongHistoryUi history list for a LibState. Each branch casts data to the type it
 * needs, so kind and data must agree.
 */
package app.ui;

import app.music.LibState;

public final class PlaylistItemContent implements a3.f_2 {
    // Selects which item body this instance renders.
    public final int kind;
    public final Object data;
    public final long color;

    /**
     * Nothing checks that data fits kind, so a mismatch surfaces as a ClassCastException in g.
     */
    public PlaylistItemContent(int kind, long color, Object data) {
        this.kind = kind;
        this.data = data;
        this.color = color;
    }

    /**
     * Always kind 0, with the J.h0_2 as data.
     */
    public PlaylistItemContent(long color, J.h0_2 nav) {
        this.kind = 0;
        this.color = color;
        this.data = nav;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                u.c_2 columnScope = (u.c_2) scopeArg;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                b3.i_2.e(columnScope, "$this$item");
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    J.h0_2 nav = (J.h0_2) this.data;
                    // The tab count comes from nav.j() on every run. The callback below is kept
                    // across runs and rebuilt only when nav changes or the slot holds the J.l_2.a
                    // marker.
                    int tabCount = nav.j();
                    composer.U(-62247712);
                    boolean hasChanged = composer.f(nav);
                    Object lambda = composer.K();
                    if (hasChanged || lambda == J.l_2.a) {
                        lambda = new NavigateToIndex(nav, 1);
                        composer.e0(lambda);
                    }
                    a3.c_2 onTab = (a3.c_2) lambda;
                    composer.p(false);
                    PlaylistScreens.categoryTabs(tabCount, this.color, onTab, composer, 0);
                }
                return O2.n_2.a;
            }
            case 1: {
                u.c_2 columnScope = (u.c_2) scopeArg;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                b3.i_2.e(columnScope, "$this$item");
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    long size = B3.d_2.E(14);
                    V.o_2 padded = androidx.compose.foundation.layout.c_2.b(V.l_2.a, 1.0F);
                    // This padding is applied before the clickable modifier and the one on the
                    // next step after it, so only the later padding falls inside the clickable
                    // area.
                    padded = androidx.compose.foundation.layout.a_2.i(padded, 0.0F, 18, 0.0F, 0.0F, 13);
                    composer.U(-62290977);
                    J.h0_2 nav = (J.h0_2) this.data;
                    boolean hasChanged = composer.f(nav);
                    Object lambda = composer.K();
                    if (hasChanged || lambda == J.l_2.a) {
                        lambda = new NavigateAction(nav, 1);
                        composer.e0(lambda);
                    }
                    a3.a_2 navAction = (a3.a_2) lambda;
                    composer.p(false);
                    V.o_2 clickable = androidx.compose.foundation.a_2.e(padded, false, null, navAction, 7);
                    V.o_2 modifier = androidx.compose.foundation.layout.a_2.g(clickable, 0.0F, 10, 1);
                    N0.g_2 align = new N0.g_2(3);
                    // The literal is drawn in this.color with N0.g_2(3) alignment; tapping it runs
                    // NavigateAction(nav, 1).
                    G.x_2.b("\u5148\u542c\u5fae\u5149\u7535\u53f0\u548c\u514d\u8d39\u97f3\u4e50", modifier, this.color, size, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130544);
                }
                return O2.n_2.a;
            }
            default: {
                u.c_2 columnScope = (u.c_2) scopeArg;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                b3.i_2.e(columnScope, "$this$item");
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Every kind other than 0 and 1 lands here, so data must be a LibState.
                    LibState libState = (LibState) this.data;
                    SongHistoryUi.HistoryList(libState, this.color, composer, 0);
                }
                return O2.n_2.a;
            }
        }
    }
}
