/*
 * A two-argument callback that passes its stored fields, the composer and flags with bit 0 set to
 * CoreUtils.drawAudioBands.
 */
package app.ui;

import app.core.CoreUtils;

public final class ControlBarContent implements a3.e_2 {
    public final long id;
    public final J.d0_2 items;
    public final J.g0_2 modifier;
    public final a3.a_2 onClick;
    public final V.o_2 state;
    public final int flags;
    public final float size;
    public final boolean enabled;

    public ControlBarContent(V.o_2 state, J.d0_2 items, a3.a_2 onClick, boolean enabled, long id, J.g0_2 modifier, float size, int flags) {
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.enabled = enabled;
        this.id = id;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        Number number = (Number) obj2;
        number.getClass();
        // For example, flags 0 becomes 1 before J.d_2.X. The second argument is cast to Number and
        // never used.
        int changed = J.d_2.X(this.flags | 1);
        CoreUtils.drawAudioBands(state, items, onClick, enabled, id, modifier, size, composer, changed);
        return O2.n_2.a;
    }
}
