/*
 * Fills the list receiver in display order, because each LazyListScope.a call appends an entry. When items
 * is empty, a fixed series of entries comes first: some are always shown and others depend on
 * recentItems, header, footer.plays, nightlyState and the "nightlyAsked" preference. Next comes
 * one entry per item, added through LazyColumn.b, and finally a hint if showFooter holds true.
 * Each state holder is read once while the list is built.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import android.content.SharedPreferences;

import app.core.PlayerUi;
import app.music.Recap;

import java.util.List;

public final class LazyColumnContent implements Function1 {
    public final long accent;
    public final CoroutineScope scope;
    public final Recap footer;
    public final State showFooter;
    public final MutableState nightlyState;
    public final MutableState playing;
    public final Recap header;
    public final State recentItems;
    public final List items;

    public LazyColumnContent(List items, Recap header, Recap footer, State recentItems, long accent, CoroutineScope scope, MutableState playing, MutableState nightlyState, State showFooter) {
        this.items = items;
        this.header = header;
        this.footer = footer;
        this.recentItems = recentItems;
        this.accent = accent;
        this.scope = scope;
        this.playing = playing;
        this.nightlyState = nightlyState;
        this.showFooter = showFooter;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        // With items present, this whole block is skipped, so only the per-item entries and the
        // optional hint appear.
        if (this.items.isEmpty()) {
            if (!((List) this.recentItems.getValue()).isEmpty()) {
                LazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1797458308, true, new ListItemContent(this.accent, this.recentItems, 0)));
            }
            LazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-591908801, true, new ListItemContent2(this.scope, 0)));
            // Header may be null and is then skipped. Footer is read without a null check on the
            // next line, so it must never be null.
            if (this.header != null) {
                LazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1368563621, true, new LyricsItemContent(this.header, this.accent, this.playing, 0)));
            }
            // The footer entry needs at least 5 plays, so 4 plays hides both it and the nightly
            // prompt.
            if (this.footer.plays >= 5) {
                LazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1502567469, true, new LyricsItemContent(this.footer, this.accent, this.playing, 1)));
            }
            if (this.footer.plays >= 5 && (!((Boolean) this.nightlyState.getValue()).booleanValue())) {
                SharedPreferences sharedPreferences = PlayerUi.prefs;
                // If PlayerUi.prefs is null, the prompt is treated as not yet asked and is shown.
                // Otherwise it shows only while "nightlyAsked" is false or unset.
                if (sharedPreferences != null ? !sharedPreferences.getBoolean("nightlyAsked", false) : true) {
                    LazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1260870156, true, new ListItemContent(this.accent, this.nightlyState, 1)));
                }
            }
            LazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1166688216, true, new ListItemContent2(this.playing, 1)));
            LazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1408385529, true, new TimedItem(this.accent)));
        }
        final List list = this.items;
        final long accentColor = this.accent;
        // The count and IndexAccessLambda capture the same list as the item builder, so indices
        // always match the item data.
        LazyColumn.items(list.size(), null, new IndexAccessLambda(3, list), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemListContent3(accentColor, list)));
        if (((Boolean) this.showFooter.getValue()).booleanValue()) {
            LazyColumn.item(null, null, (Function3) PlaceholderHintLambda.placeholderHint);
        }
        return Unit.INSTANCE;
    }
}
