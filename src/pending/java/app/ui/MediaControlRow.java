/*
 * Re-invokes one of two b_2 row functions with the captured title, subtitle, status and action:
 * mode 0 calls b_2.q and any other value calls b_2.h. The incoming changed argument is unboxed and
 * dropped. The stored flags go through J.d_2.X with bit 0 forced on, so 0 becomes 1 and 6 becomes
 * 7.
 */
package app.ui;

public final class MediaControlRow implements a3.e_2 {
    public final int $$changed;
    public final O2.c_2 $onAction;
    public final boolean $status;
    public final String $title;
    public final int mode;
    public final String subtitle;

    public MediaControlRow(String title, String subtitle, boolean status, O2.c_2 onAction, int changed, int mode) {
        this.mode = mode;
        this.$title = title;
        this.subtitle = subtitle;
        this.$status = status;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                J.p_2 composer = (J.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // onAction is cast to a3.c_2 here but to a3.a_2 in the other branch. The object
                // passed to the constructor must therefore fit the mode it is paired with, or this
                // cast throws ClassCastException.
                android.support.v4.media.session.b_2.q(this.$title, this.subtitle, this.$status, (a3.c_2) this.$onAction, composer, J.d_2.X(this.$$changed | 1));
                return O2.n_2.a;
            default:
                J.p_2 composer2 = (J.p_2) composerArg;
                ((Integer) changedArg).intValue();
                android.support.v4.media.session.b_2.h(this.$title, this.subtitle, this.$status, (a3.a_2) this.$onAction, composer2, J.d_2.X(this.$$changed | 1));
                return O2.n_2.a;
        }
    }
}
