/*
 * List item body that draws ChatItemContentKt.TimestampRow for the stored timestamp. It uses the
 * same skip test as the other item bodies: with changed 0x10 and composer.B() true, it calls
 * composer.P() instead of drawing.
 */
package app.ui;

public final class TimedItem implements a3.f_2 {
    public final long timestamp;

    public TimedItem(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        u.c_2 columnScope = (u.c_2) scope;
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        b3.i_2.e(columnScope, "$this$item");
        if ((changed & 0x11) != 16 || !composer.B()) {
            ChatItemContentKt.TimestampRow(this.timestamp, composer, 0);
        } else {
            composer.P();
        }
        return O2.n_2.a;
    }
}
