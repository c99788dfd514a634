/*
 * Item content lambda for a list of chat messages. For each index it renders the ChatMessage at
 * that position through ChatItemContentKt.renderChatItem, passing the captured itemKey, and skips
 * the work when neither input changed.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import androidx.compose.foundation.lazy.LazyItemScope;

import app.music.ChatMessage;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ItemListContent3 extends Lambda implements Function4 {
    public final List items;
    public final long itemKey;

    public ItemListContent3(long itemKey, List items) {
        super(4);
        this.items = items;
        this.itemKey = itemKey;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope columnScope = (LazyItemScope) scope;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When bits 1–2 of changed are clear, composer.changed decides the scope bits: 4 if it reports a
        // change, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Masked with 0x93, 146 means scope unchanged (2), index unchanged (16) and bit 0x80 set;
        // e.g. changed 0x80 plus 2 and 16 gives 0x92. Rendering is then skipped via composer.skipToGroupEnd()
        // when composer.getSkipping() is also true.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // items.get throws IndexOutOfBoundsException if index is past the end of the list.
            ChatMessage message = (ChatMessage) items.get(index);
            composer.startReplaceGroup(738471131);
            ChatItemContentKt.renderStationCard(message, itemKey, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
