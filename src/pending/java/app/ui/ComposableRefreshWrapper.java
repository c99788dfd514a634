/*
 * A two-argument callback that passes the stored id, the composer and flags with bit 0 set to
 * SongScreens.renderTimeSlotSongs, for every kind.
 */
package app.ui;

public final class ComposableRefreshWrapper implements a3.e_2 {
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
    public final Object h(Object obj, Object obj2) {
        J.p_2 composer;

        switch (kind) {
            case 0:
                composer = (J.p_2) obj;
                ((Number) obj2).intValue();
                // For example, flags 4 becomes 5 before J.d_2.X. The second argument's value is
                // discarded after its cast.
                int changed = J.d_2.X(flags | 1);
                SongScreens.renderTimeSlotSongs(id, composer, changed);
                break;
            default:
                composer = (J.p_2) obj;
                ((Number) obj2).intValue();
                changed = J.d_2.X(flags | 1);
                SongScreens.renderTimeSlotSongs(id, composer, changed);
        }
        return O2.n_2.a;
    }
}
