/*
 * Renders one of three list item bodies, chosen by kind. Kind 0 shows category tabs driven by a
 * MutableIntState. Kind 1 shows a single clickable line of text that also acts on the MutableIntState. Any other
 * kind shows the SongHistoryUi history list for a LibState. Each branch casts data to the type it
 * needs, so kind and data must agree.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.music.LibState;

public final class PlaylistItemContent implements Function3 {
    // Selects which item body this instance renders.
    public final int kind;
    public final Object data;
    public final long color;

    /**
     * Nothing checks that data fits kind, so a mismatch surfaces as a ClassCastException in invoke.
     */
    public PlaylistItemContent(int kind, long color, Object data) {
        this.kind = kind;
        this.data = data;
        this.color = color;
    }

    /**
     * Always kind 0, with the MutableIntState as data.
     */
    public PlaylistItemContent(long color, MutableIntState nav) {
        this.kind = 0;
        this.color = color;
        this.data = nav;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope columnScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableIntState nav = (MutableIntState) this.data;
                    // The tab count comes from nav.getIntValue() on every run. The callback below is kept
                    // across runs and rebuilt only when nav changes or the slot holds the Composer.Companion.getEmpty()
                    // marker.
                    int tabCount = nav.getIntValue();
                    composer.startReplaceGroup(-62247712);
                    boolean hasChanged = composer.changed(nav);
                    Object lambda = composer.rememberedValue();
                    if (hasChanged || lambda == Composer.Companion.getEmpty()) {
                        lambda = new NavigateToIndex(nav, 1);
                        composer.updateRememberedValue(lambda);
                    }
                    Function1 onTab = (Function1) lambda;
                    composer.endReplaceGroup();
                    PlaylistScreens.categoryTabs(tabCount, this.color, onTab, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope columnScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long size = TextUnitKt.getSp(14);
                    Modifier padded = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // This padding is applied before the clickable modifier and the one on the
                    // next step after it, so only the later padding falls inside the clickable
                    // area.
                    padded = UiCompat.padding(padded, 0.0F, 18, 0.0F, 0.0F);
                    composer.startReplaceGroup(-62290977);
                    MutableIntState nav = (MutableIntState) this.data;
                    boolean hasChanged = composer.changed(nav);
                    Object lambda = composer.rememberedValue();
                    if (hasChanged || lambda == Composer.Companion.getEmpty()) {
                        lambda = new NavigateAction(nav, 1);
                        composer.updateRememberedValue(lambda);
                    }
                    Function0 navAction = (Function0) lambda;
                    composer.endReplaceGroup();
                    Modifier clickable = UiCompat.clickable(padded, true, navAction);
                    Modifier modifier = UiCompat.paddingHV(clickable, 0.0F, 10);
                    int align = 3; // TextAlign.Center
                    // The literal is drawn in this.color with TextAlign.Center alignment; tapping it runs
                    // NavigateAction(nav, 1).
                    UiCompat.text("\u5148\u542c\u5fae\u5149\u7535\u53f0\u548c\u514d\u8d39\u97f3\u4e50", modifier, this.color, size, null, null, align, 0L, 0, 0, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope columnScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every kind other than 0 and 1 lands here, so data must be a LibState.
                    LibState libState = (LibState) this.data;
                    SongHistoryUi.HistoryList(libState, this.color, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
