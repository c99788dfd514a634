/*
 * Supplies the body of a list item that draws a recap week intro card through
 * RecapUtils.WeekIntroCard. The mode field picks one of two variants. Mode 0 passes a title built
 * from state.span plus a fixed suffix, with a StateResetter of kind 11 as the click action. Every
 * other mode passes a null title, kind 12, and 4 instead of 0 as the last argument. Both variants
 * use the same skip test and the same cached-action pattern around selection.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.music.Recap;
import app.recap.RecapUtils;

public final class LyricsItemContent implements Function3 {
    /**
     * Chooses the branch in invoke: 0 gives the titled card, and any other value gives the untitled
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
    public final MutableState selection;

    public LyricsItemContent(Recap state, long tint, MutableState selection, int mode) {
        this.mode = mode;
        this.state = state;
        this.tint = tint;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                LazyItemScope columnScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                // Skip test: the card is drawn unless changed masked with 0x11 equals 16 and
                // composer.getSkipping() is true. With changed 0x10 the mask gives 16, so the draw may be
                // skipped and composer.skipToGroupEnd() runs; with 0x11 it gives 17 and the card is always
                // drawn.
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    Recap state = this.state;
                    // The title is state.span followed by a fixed suffix; only this branch builds
                    // a title.
                    String title = state.span + "你是";
                    composer.startReplaceGroup(-939176913);
                    MutableState selection = this.selection;
                    boolean selectionChanged = composer.changed(selection);
                    Object onClick = composer.rememberedValue();
                    // A new StateResetter is built and passed to composer.updateRememberedValue only when
                    // composer.changed(selection) reports a change or composer.rememberedValue() returned Composer.Companion.getEmpty().
                    // Otherwise the object from composer.rememberedValue() is reused as the click action.
                    if (selectionChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new StateResetter(selection, 11);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 onClickAction = (Function0) onClick;
                    composer.endReplaceGroup();
                    RecapUtils.WeekIntroCard(state, this.tint, title, onClickAction, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope columnScope2 = (LazyItemScope) scope;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope2, "$this$item");
                if ((changed2 & 0x11) != 16 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-1361661686);
                    MutableState selection = this.selection;
                    boolean selectionChanged = composer2.changed(selection);
                    Object onClick = composer2.rememberedValue();
                    if (selectionChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new StateResetter(selection, 12);
                        composer2.updateRememberedValue(onClick);
                    }
                    Function0 onClickAction = (Function0) onClick;
                    composer2.endReplaceGroup();
                    // The title is null here and the last argument is 4 rather than 0, which is
                    // the only difference from mode 0 apart from the resetter kind.
                    RecapUtils.WeekIntroCard(this.state, this.tint, null, onClickAction, composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
