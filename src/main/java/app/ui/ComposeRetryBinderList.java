/*
 * Re-invokes one of three composables chosen by the constructor used: a chip list for kind 0, the
 * sphere inflation animation for kind 1, and the weekly recap intro card for kind 2. The composer
 * comes from the first argument and the second is ignored. The two int fields play different roles
 * per kind, as noted at the calls.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;




import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.core.CoreUtils;
import app.core.PlayerUi;
import app.music.Recap;
import app.recap.RecapUtils;

public final class ComposeRetryBinderList implements Function2 {
    public final int kind;
    public final Object subject;
    public final long value;
    public final Object extra;
    public final kotlin.Function callback;
    public final int number;
    public final int bits;

    public ComposeRetryBinderList(Recap recap, long value, String label, Function0 onClick, int number, int bits) {
        kind = 2;
        this.subject = recap;
        this.value = value;
        this.extra = label;
        this.callback = onClick;
        this.number = number;
        this.bits = bits;
    }

    public ComposeRetryBinderList(Modifier modifier, State state, Function0 onClick, long value, int number, int bits) {
        kind = 1;
        this.extra = modifier;
        this.subject = state;
        this.callback = onClick;
        this.value = value;
        this.number = number;
        this.bits = bits;
    }

    public ComposeRetryBinderList(List items, int number, long value, Modifier modifier, Function1 onSelect, int bits) {
        kind = 0;
        this.subject = items;
        this.number = number;
        this.value = value;
        this.extra = modifier;
        this.callback = onSelect;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // Kind 0 derives its flags from bits and passes number as an ordinary argument.
                PlayerUi.ComposableChip((List) this.subject, this.number, this.value, (Modifier) this.extra, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.bits | 1));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 derive their flags from number with its lowest bit set and pass
                // bits through as a trailing argument, so swapping the two ints in a constructor
                // changes both values the composable sees.
                CoreUtils.drawSphere((Modifier) this.extra, (State) this.subject, (Function0) this.callback, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.bits);
                return Unit.INSTANCE;
            default:
                RecapUtils.WeekIntroCard((Recap) this.subject, this.value, (String) this.extra, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.bits);
                return Unit.INSTANCE;
        }
    }

}
