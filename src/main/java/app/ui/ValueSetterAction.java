/*
 * Writes a Boolean into a MutableState when invoked. Kind 0 can only set it to true; other kinds copy
 * value as is.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ValueSetterAction implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    public final boolean value;
    public final MutableState state;

    public ValueSetterAction(boolean value, MutableState mutableState, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With value false, kind 0 leaves the state untouched rather than writing false.
                if (this.value) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                Boolean enable = this.value;
                this.state.setValue(enable);
                return Unit.INSTANCE;
        }
    }
}
