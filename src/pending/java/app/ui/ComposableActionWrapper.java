/*
 * A two-argument callback that forwards action and content with the composer to one of two render
 * functions, chosen by kind. Kind 0 goes to b_2.p with content cast to R.a_2, and every other kind
 * goes to SongScreens.renderCreateOptions with content cast to a3.a_2. Content must have the type
 * its kind expects, or the cast throws ClassCastException.
 */
package app.ui;

public final class ComposableActionWrapper implements a3.e_2 {
    public final int kind;
    public final a3.a_2 action;
    public final O2.c_2 content;
    public final int flags;

    public ComposableActionWrapper(a3.a_2 action, O2.c_2 content, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        switch (kind) {
            case 0: {
                ((Number) obj2).getClass();
                // Bit 0 is set on flags before J.d_2.X, so flags 2 becomes 3.
                int changed = J.d_2.X(this.flags | 1);
                android.support.v4.media.session.b_2.p(action, (R.a_2) content, composer, changed);
                return O2.n_2.a;
            }
            default: {
                ((Number) obj2).intValue();
                int changed = J.d_2.X(this.flags | 1);
                SongScreens.renderCreateOptions(action, (a3.a_2) content, composer, changed);
                return O2.n_2.a;
            }
        }
    }
}
