/*
 * Queues items on a controller, starting from startIndex, when the controller is passed in.
 */
package app.music;

import kotlin.ranges.RangesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.media3.session.MediaController;

public final class SessionQueueAction implements Function1 {
    public final ArrayList items;
    public final int startIndex;
    
    public SessionQueueAction(int startIndex, ArrayList items) {
        super();
        this.items = items;
        this.startIndex = startIndex;
    }
    
    @Override
    public final Object invoke(Object controller) {
        MediaController p0 = (MediaController)controller;
        Intrinsics.checkNotNullParameter(p0, "c");
        ArrayList items = this.items;
        // The bounds given to coerceIn are 0 and size-1, so the upper bound is -1 when items is empty.
        final int clampIndex = RangesKt.coerceIn(this.startIndex, 0, items.size() - 1);
        // Hands the list, the index and 0L to setMediaItems, then prepares and plays.
        p0.setMediaItems(items, clampIndex, 0L);
        p0.prepare();
        p0.play();

        return Unit.INSTANCE;
    }
}
