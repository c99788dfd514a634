/*
 * Re-invokes ComposeUtils.LabelText with the captured text, modifier and value, and the second
 * argument is ignored. The flags are J.d_2.X of changed with its lowest bit set, while defaults is
 * passed through as it is.
 */
package app.ui;

import app.media.util.ComposeUtils;

public final class ComposeStringWrapper implements a3.e_2 {
    public final String text;
    public final V.o_2 modifier;
    public final long value;
    public final int changed;
    public final int defaults;

    public ComposeStringWrapper(String text, V.o_2 modifier, long value, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        int flags = J.d_2.X(changed | 1);
        ComposeUtils.LabelText(this.text, this.modifier, this.value, composer, flags, this.defaults);
        return O2.n_2.a;
    }

}
