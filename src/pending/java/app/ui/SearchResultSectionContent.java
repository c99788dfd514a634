/*
 * Builds a list item that shows PlaylistScreens.playlistSourceCard for a Playlist, passing the
 * item count and three remembered callbacks. Each callback sits in its own U(...) and p(false)
 * pair. Each is rebuilt only when its own inputs change or its slot holds the J.l_2.a marker, so
 * the three update independently.
 */
package app.ui;

import android.content.Context;

import app.music.Playlist;

import java.util.List;

public final class SearchResultSectionContent implements a3.f_2 {
    public final Playlist manager;
    public final List items;
    public final long color;
    public final J.d0_2 state;
    public final Context context;

    public SearchResultSectionContent(Playlist manager, List items, long color, J.d0_2 state, Context context) {
        this.manager = manager;
        this.items = items;
        this.color = color;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        u.c_2 columnScope = (u.c_2) scopeArg;
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        b3.i_2.e(columnScope, "$this$item");
        if ((changed & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            List items = this.items;
            // The count is taken from the list size on each run; an empty list passes 0.
            int itemCount = items.size();
            composer.U(-62329115);
            J.d0_2 state = this.state;
            boolean hasChanged = composer.f(state);
            Object lambda = composer.K();
            // StateResetter kind 5 depends only on state. The UiActionRunner with kind 2 depends
            // on context and items, and the one with kind 3 depends on manager and context.
            if (hasChanged || lambda == J.l_2.a) {
                lambda = new StateResetter(state, 5);
                composer.e0(lambda);
            }
            a3.a_2 resetAction = (a3.a_2) lambda;
            composer.p(false);
            composer.U(-62328466);
            Context context = this.context;
            boolean hasChanged2 = composer.h(context) | composer.h(items);
            Object runAction = composer.K();
            if (hasChanged2 || runAction == J.l_2.a) {
                runAction = new UiActionRunner(context, 2, items);
                composer.e0(runAction);
            }
            a3.a_2 onAction = (a3.a_2) runAction;
            composer.p(false);
            composer.U(-62326479);
            Playlist manager = this.manager;
            boolean hasChanged3 = composer.h(manager) | composer.h(context);
            Object onOpen = composer.K();
            if (hasChanged3 || onOpen == J.l_2.a) {
                onOpen = new UiActionRunner(manager, 3, context);
                composer.e0(onOpen);
            }
            a3.a_2 openAction = (a3.a_2) onOpen;
            composer.p(false);
            // Argument order matters here: the reset action comes first, then the kind 2 runner,
            // then the kind 3 runner.
            PlaylistScreens.playlistSourceCard(this.manager, itemCount, this.color, resetAction, onAction, openAction, composer, 0);
        }
        return O2.n_2.a;
    }
}
