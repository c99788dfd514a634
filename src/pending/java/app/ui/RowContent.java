/*
 * Re-invokes b_2.b with the captured integer and with the captured changed flags after bit 0 is
 * forced on, so 2 becomes 3. The incoming changed argument is unboxed and ignored.
 */
package app.ui;

public final class RowContent implements a3.e_2 {
    public final int $$default;
    public final int $$changed;

    public RowContent(int value, int changed) {
        this.$$default = value;
        this.$$changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).intValue();
        android.support.v4.media.session.b_2.b(this.$$default, composer, J.d_2.X(this.$$changed | 1));
        return O2.n_2.a;
    }
}
