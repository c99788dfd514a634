/*
 * Renders one list item chosen by ordinal, or calls composer.skipToGroupEnd() instead when the bit test passes
 * and composer.getSkipping() is true. Ordinal 0 passes the ChatMessage that CollectionsKt.last returns for the items
 * list to renderResumeRow, with a cached ActionSupplier(12). Any other ordinal calls
 * NightlyPlaySettings with a cached SettingsUpdater(items, 12), which writes the Boolean it
 * receives back into items.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListItemContent implements Function3 {
    public final long id;
    public final State items;
    public final int ordinal;

    public ListItemContent(long id, State items, int ordinal) {
        this.ordinal = ordinal;
        this.id = id;
        this.items = items;
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        switch (this.ordinal) {
            case 0: {
                LazyItemScope columnScope = (LazyItemScope) a;
                Composer composer = (Composer) b;
                b = ((Number) c).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                // skip only when the inputs are unchanged and the composer allows skipping
                if ((((int) b) & 17) != 16 || !composer.getSkipping()) {
                    app.music.ChatMessage chatMessage = (app.music.ChatMessage) CollectionsKt.last((List) this.items.getValue());
                    composer.startReplaceGroup(-1361670455);
                    // The object from composer.rememberedValue() is reused across passes. Only when it equals
                    // Composer.Companion.getEmpty() is a new ActionSupplier created and stored with updateRememberedValue, so one instance
                    // survives later passes.
                    Object cached = composer.rememberedValue();
                    if (cached == Composer.Companion.getEmpty()) {
                        cached = new ActionSupplier(12);
                        composer.updateRememberedValue(cached);
                    }
                    composer.endReplaceGroup();
                    ChatItemContentKt.renderResumeRow(chatMessage, this.id, (Function0) cached, composer, 384);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                LazyItemScope columnScope = (LazyItemScope) a;
                Composer composer = (Composer) b;
                b = ((Number) c).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$item");
                if ((((int) b) & 17) != 16 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1361657753);
                    Object cached = composer.rememberedValue();
                    if (cached == Composer.Companion.getEmpty()) {
                        // SettingsUpdater id 12 casts its argument to Boolean and sets the state
                        // to it, so in this branch items receives a Boolean.
                        cached = new SettingsUpdater((MutableState) this.items, 12);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 lambda = (Function1) cached;
                    composer.endReplaceGroup();
                    app.recap.RecapUtils.NightlyPlaySettings(this.id, lambda, composer, 48);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
