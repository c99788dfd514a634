/*
 * Re-invokes one of three composables chosen by the constructor used: a chip list for kind 0, the
 * sphere inflation animation for kind 1, and the weekly recap intro card for kind 2. The composer
 * comes from the first argument and the second is ignored. The two int fields play different roles
 * per kind, as noted at the calls.
 */
package app.ui;

import java.util.List;

import app.core.CoreUtils;
import app.core.PlayerUi;
import app.music.Recap;
import app.recap.RecapUtils;

public final class ComposeRetryBinderList implements a3.e_2 {
    public final int kind;
    public final Object subject;
    public final long value;
    public final Object extra;
    public final O2.c_2 callback;
    public final int number;
    public final int bits;

    public ComposeRetryBinderList(Recap recap, long value, String label, a3.a_2 onClick, int number, int bits) {
        kind = 2;
        this.subject = recap;
        this.value = value;
        this.extra = label;
        this.callback = onClick;
        this.number = number;
        this.bits = bits;
    }

    public ComposeRetryBinderList(V.o_2 modifier, J.Y0_2 state, a3.a_2 onClick, long value, int number, int bits) {
        kind = 1;
        this.extra = modifier;
        this.subject = state;
        this.callback = onClick;
        this.value = value;
        this.number = number;
        this.bits = bits;
    }

    public ComposeRetryBinderList(List items, int number, long value, V.o_2 modifier, a3.c_2 onSelect, int bits) {
        kind = 0;
        this.subject = items;
        this.number = number;
        this.value = value;
        this.extra = modifier;
        this.callback = onSelect;
        this.bits = bits;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        switch (kind) {
            case 0:
                // Kind 0 derives its flags from bits and passes number as an ordinary argument.
                PlayerUi.ComposableChip((List) this.subject, this.number, this.value, (V.o_2) this.extra, (a3.c_2) this.callback, composer, J.d_2.X(this.bits | 1));
                return O2.n_2.a;
            case 1:
                // Kinds 1 and 2 derive their flags from number with its lowest bit set and pass
                // bits through as a trailing argument, so swapping the two ints in a constructor
                // changes both values the composable sees.
                CoreUtils.animateSphereInflation((V.o_2) this.extra, (J.Y0_2) this.subject, (a3.a_2) this.callback, this.value, composer, J.d_2.X(this.number | 1), this.bits);
                return O2.n_2.a;
            default:
                RecapUtils.WeekIntroCard((Recap) this.subject, this.value, (String) this.extra, (a3.a_2) this.callback, composer, J.d_2.X(this.number | 1), this.bits);
                return O2.n_2.a;
        }
    }

}
