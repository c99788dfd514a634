/*
 * Acts as a two-argument callback whose behavior $kind selects. Kind 0 writes the two Float
 * arguments into the two state holders through k(). Any other kind converts the first argument
 * into a horizontal fraction and stores it in $targetY$delegate.
 */
package app.ui;

public final class ValueChangeHandler implements a3.e_2 {
    public final int $kind;
    public final Object $target$delegate;
    public final J.d0_2 $targetY$delegate;

    public ValueChangeHandler(Object target, J.d0_2 targetY, int kind) {
        this.$kind = kind;
        this.$target$delegate = target;
        this.$targetY$delegate = targetY;
    }

    @Override
    public final Object h(Object first, Object second) {
        switch (this.$kind) {
            case 0:
                {
                    float floatValue = (Float) first;
                    float floatValue1 = (Float) second;
                    ((J.g0_2) this.$target$delegate).k(floatValue);
                    ((J.g0_2) this.$targetY$delegate).k(floatValue1);
                    return O2.n_2.a;
                }
            default:
                {
                    n0.s_2 change = (n0.s_2) first;
                    ((Float) second).getClass();
                    // Horizontal position as a fraction of the width, clamped to 0..1
                    Float fraction = C2.b_2.C(b0.c_2.d(change.c) / (int) (((n0.C_2) this.$target$delegate).G >> 32), 0.0F, 1.0F);
                    // For example, d(change.c) of 90 with 360 in the upper 32 bits of G gives
                    // 0.25. Positions left of zero or past the width are stored as 0 or 1.
                    this.$targetY$delegate.setValue(fraction);
                    return O2.n_2.a;
                }
        }
    }
}
