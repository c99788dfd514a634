/*
 * List item body that draws ChatItemContentKt.TimestampRow for the stored timestamp. It uses the
 * same skip test as the other item bodies: with changed 0x10 and composer.getSkipping() true, it calls
 * composer.skipToGroupEnd() instead of drawing.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function3;

public final class TimedItem implements Function3 {
    public final long timestamp;

    public TimedItem(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        LazyItemScope columnScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$item");
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            ChatItemContentKt.renderTimeSlotSongs(this.timestamp, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
