/*
 * Forwards a captured interval, callback and flags, with the composer from the first argument, to
 * RecapUtils.NightlyPlaySettings. Both id branches are identical, so the id does not change the
 * call. The flags get their low bit set and pass through J.d_2.X first.
 */
package app.ui;

public final class ComposeRenderer implements a3.e_2 {
    public final long interval;
    public final a3.c_2 content;
    public final int flags;
    public final int id;

    public ComposeRenderer(long interval, a3.c_2 content, int flags, int id) {
        this.id = id;
        this.interval = interval;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object h(Object a, Object b) {
        switch (this.id) {
            case 0: {
                b = ((Integer) b).intValue();
                J.p_2 composer = (J.p_2) a;
                int state = J.d_2.X(this.flags | 1);
                app.recap.RecapUtils.NightlyPlaySettings(this.interval, this.content, composer, state);
                return O2.n_2.a;
            }
            default: {
                b = ((Integer) b).intValue();
                J.p_2 composer = (J.p_2) a;
                int state = J.d_2.X(this.flags | 1);
                app.recap.RecapUtils.NightlyPlaySettings(this.interval, this.content, composer, state);
                return O2.n_2.a;
            }
        }
    }
}
