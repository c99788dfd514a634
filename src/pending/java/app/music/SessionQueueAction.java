/*
 * Queues items on a controller, starting from startIndex, when the controller is passed in.
 */
package app.music;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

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
        v2.x_2 p0 = (v2.x_2)controller;
        Intrinsics.checkNotNullParameter(p0, "c");
        ArrayList items = this.items;
        // The bounds given to D are 0 and size-1, so the upper bound is -1 when items is empty.
        final int clampIndex = C2.b_2.D(this.startIndex, 0, items.size() - 1);
        // Hands the list, the index and 0L to f, then calls b and e in that order.
        p0.f(items, clampIndex, 0L);
        p0.b();
        p0.e();
        return Unit.INSTANCE;
    }
}
