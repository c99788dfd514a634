/*
 * Fills the list receiver in display order, because each u.g_2.a call appends an entry. When items
 * is empty, a fixed series of entries comes first: some are always shown and others depend on
 * recentItems, header, footer.plays, nightlyState and the "nightlyAsked" preference. Next comes
 * one entry per item, added through LazyColumn.b, and finally a hint if showFooter holds true.
 * Each state holder is read once while the list is built.
 */
package app.ui;

import android.content.SharedPreferences;

import app.core.PlayerUi;
import app.music.Recap;

import java.util.List;

public final class LazyColumnContent implements a3.c_2 {
    public final long accent;
    public final k3.v_2 scope;
    public final Recap footer;
    public final J.d0_2 showFooter;
    public final J.d0_2 nightlyState;
    public final J.d0_2 playing;
    public final Recap header;
    public final J.d0_2 recentItems;
    public final List items;

    public LazyColumnContent(List items, Recap header, Recap footer, J.d0_2 recentItems, long accent, k3.v_2 scope, J.d0_2 playing, J.d0_2 nightlyState, J.d0_2 showFooter) {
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
    public final Object a(Object obj) {
        u.g_2 LazyColumn = (u.g_2) obj;
        b3.i_2.e(LazyColumn, "$this$LazyColumn");
        // With items present, this whole block is skipped, so only the per-item entries and the
        // optional hint appear.
        if (this.items.isEmpty()) {
            if (!((List) this.recentItems.getValue()).isEmpty()) {
                u.g_2.a(LazyColumn, new R.a_2(1797458308, new ListItemContent(this.accent, this.recentItems, 0), true));
            }
            u.g_2.a(LazyColumn, new R.a_2(-591908801, new ListItemContent2(this.scope, 0), true));
            // Header may be null and is then skipped. Footer is read without a null check on the
            // next line, so it must never be null.
            if (this.header != null) {
                u.g_2.a(LazyColumn, new R.a_2(1368563621, new LyricsItemContent(this.header, this.accent, this.playing, 0), true));
            }
            // The footer entry needs at least 5 plays, so 4 plays hides both it and the nightly
            // prompt.
            if (this.footer.plays >= 5) {
                u.g_2.a(LazyColumn, new R.a_2(1502567469, new LyricsItemContent(this.footer, this.accent, this.playing, 1), true));
            }
            if (this.footer.plays >= 5 && (!((Boolean) this.nightlyState.getValue()).booleanValue())) {
                SharedPreferences sharedPreferences = PlayerUi.prefs;
                // If PlayerUi.prefs is null, the prompt is treated as not yet asked and is shown.
                // Otherwise it shows only while "nightlyAsked" is false or unset.
                if (sharedPreferences != null ? !sharedPreferences.getBoolean("nightlyAsked", false) : true) {
                    u.g_2.a(LazyColumn, new R.a_2(1260870156, new ListItemContent(this.accent, this.nightlyState, 1), true));
                }
            }
            u.g_2.a(LazyColumn, new R.a_2(-1166688216, new ListItemContent2(this.playing, 1), true));
            u.g_2.a(LazyColumn, new R.a_2(-1408385529, new TimedItem(this.accent), true));
        }
        final List list = this.items;
        final long accentColor = this.accent;
        // The count and IndexAccessLambda capture the same list as the item builder, so indices
        // always match the item data.
        LazyColumn.b(list.size(), null, new IndexAccessLambda(3, list), new R.a_2(-632812321, new ItemListContent3(accentColor, list), true));
        if (((Boolean) this.showFooter.getValue()).booleanValue()) {
            u.g_2.a(LazyColumn, PlaceholderHintLambda.placeholderHint);
        }
        return O2.n_2.a;
    }
}
