/*
 * Builds a list item that shows PlaylistScreens.playlistSourceCard for a Playlist, passing the
 * item count and three remembered callbacks. Each callback sits in its own U(...) and p(false)
 * pair. Each is rebuilt only when its own inputs change or its slot holds the Composer.Companion.getEmpty() marker, so
 * the three update independently.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import app.music.Playlist;

import java.util.List;

public final class SearchResultSectionContent implements Function3 {
    public final Playlist manager;
    public final List items;
    public final long color;
    public final MutableState state;
    public final Context context;

    public SearchResultSectionContent(Playlist manager, List items, long color, MutableState state, Context context) {
        this.manager = manager;
        this.items = items;
        this.color = color;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope columnScope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$item");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List items = this.items;
            // The count is taken from the list size on each run; an empty list passes 0.
            int itemCount = items.size();
            composer.startReplaceGroup(-62329115);
            MutableState state = this.state;
            boolean hasChanged = composer.changed(state);
            Object lambda = composer.rememberedValue();
            // StateResetter kind 5 depends only on state. The UiActionRunner with kind 2 depends
            // on context and items, and the one with kind 3 depends on manager and context.
            if (hasChanged || lambda == Composer.Companion.getEmpty()) {
                lambda = new StateResetter(state, 5);
                composer.updateRememberedValue(lambda);
            }
            Function0 resetAction = (Function0) lambda;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-62328466);
            Context context = this.context;
            boolean hasChanged2 = composer.changedInstance(context) | composer.changedInstance(items);
            Object runAction = composer.rememberedValue();
            if (hasChanged2 || runAction == Composer.Companion.getEmpty()) {
                runAction = new UiActionRunner(context, 2, items);
                composer.updateRememberedValue(runAction);
            }
            Function0 onAction = (Function0) runAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-62326479);
            Playlist manager = this.manager;
            boolean hasChanged3 = composer.changedInstance(manager) | composer.changedInstance(context);
            Object onOpen = composer.rememberedValue();
            if (hasChanged3 || onOpen == Composer.Companion.getEmpty()) {
                onOpen = new UiActionRunner(manager, 3, context);
                composer.updateRememberedValue(onOpen);
            }
            Function0 openAction = (Function0) onOpen;
            composer.endReplaceGroup();
            // Argument order matters here: the reset action comes first, then the kind 2 runner,
            // then the kind 3 runner.
            PlaylistScreens.playlistSourceCard(this.manager, itemCount, this.color, resetAction, onAction, openAction, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
