/*
 * Supplies the body of a list item that draws a recap week intro card through
 * RecapUtils.WeekIntroCard. The mode field picks one of two variants. Mode 0 passes a title built
 * from state.span plus a fixed suffix, with a StateResetter of kind 11 as the click action. Every
 * other mode passes a null title, kind 12, and 4 instead of 0 as the last argument. Both variants
 * use the same skip test and the same cached-action pattern around selection.
 */
package app.ui;

import app.music.Recap;
import app.recap.RecapUtils;

public final class LyricsItemContent implements a3.f_2 {
    /**
     * Chooses the branch in g: 0 gives the titled card, and any other value gives the untitled
     * one.
     */
    public final int mode;
    public final Recap state;
    /**
     * Passed unchanged to WeekIntroCard as its second argument in both modes.
     */
    public final long tint;
    /**
     * Wrapped by each branch's StateResetter and used as the cache key for that click action.
     */
    public final J.d0_2 selection;

    public LyricsItemContent(Recap state, long tint, J.d0_2 selection, int mode) {
        this.mode = mode;
        this.state = state;
        this.tint = tint;
        this.selection = selection;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                u.c_2 columnScope = (u.c_2) scope;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                b3.i_2.e(columnScope, "$this$item");
                // Skip test: the card is drawn unless changed masked with 0x11 equals 16 and
                // composer.B() is true. With changed 0x10 the mask gives 16, so the draw may be
                // skipped and composer.P() runs; with 0x11 it gives 17 and the card is always
                // drawn.
                if ((changed & 0x11) != 16 || !composer.B()) {
                    Recap state = this.state;
                    // The title is state.span followed by a fixed suffix; only this branch builds
                    // a title.
                    String title = state.span + "你是";
                    composer.U(-939176913);
                    J.d0_2 selection = this.selection;
                    boolean selectionChanged = composer.f(selection);
                    Object onClick = composer.K();
                    // A new StateResetter is built and passed to composer.e0 only when
                    // composer.f(selection) reports a change or composer.K() returned J.l_2.a.
                    // Otherwise the object from composer.K() is reused as the click action.
                    if (selectionChanged || onClick == J.l_2.a) {
                        onClick = new StateResetter(selection, 11);
                        composer.e0(onClick);
                    }
                    a3.a_2 onClickAction = (a3.a_2) onClick;
                    composer.p(false);
                    RecapUtils.WeekIntroCard(state, this.tint, title, onClickAction, composer, 0, 0);
                } else {
                    composer.P();
                }
                return O2.n_2.a;
            }
            default: {
                u.c_2 columnScope2 = (u.c_2) scope;
                J.p_2 composer2 = (J.p_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                b3.i_2.e(columnScope2, "$this$item");
                if ((changed2 & 0x11) != 16 || !composer2.B()) {
                    composer2.U(-1361661686);
                    J.d0_2 selection = this.selection;
                    boolean selectionChanged = composer2.f(selection);
                    Object onClick = composer2.K();
                    if (selectionChanged || onClick == J.l_2.a) {
                        onClick = new StateResetter(selection, 12);
                        composer2.e0(onClick);
                    }
                    a3.a_2 onClickAction = (a3.a_2) onClick;
                    composer2.p(false);
                    // The title is null here and the last argument is 4 rather than 0, which is
                    // the only difference from mode 0 apart from the resetter kind.
                    RecapUtils.WeekIntroCard(this.state, this.tint, null, onClickAction, composer2, 0, 4);
                } else {
                    composer2.P();
                }
                return O2.n_2.a;
            }
        }
    }
}
