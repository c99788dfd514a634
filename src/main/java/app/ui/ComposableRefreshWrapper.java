/*
 * A two-argument callback that passes the stored id, the composer and flags with bit 0 set to
 * ChatItemContentKt.renderTimeSlotSongs, for every kind.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ComposableRefreshWrapper implements Function2 {
    public final int kind;
    public final long id;
    public final int flags;

    /**
     * Parameters come in the order flags, kind, id, not field order, so callers must pass them in
     * that order.
     */
    public ComposableRefreshWrapper(int flags, int kind, long id) {
        this.kind = kind;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;

        switch (kind) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, flags 4 becomes 5 before updateChangedFlags. The second argument's value is
                // discarded after its cast.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChatItemContentKt.renderTimeSlotSongs(id, composer, changed);
                break;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChatItemContentKt.renderTimeSlotSongs(id, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
