/*
 * Writes a Boolean into a J.d0_2 when invoked. Kind 0 can only set it to true; other kinds copy
 * value as is.
 */
package app.ui;

public final class ValueSetterAction implements a3.a_2 {
    // Selects which action this instance performs.
    public final int kind;
    public final boolean value;
    public final J.d0_2 state;

    public ValueSetterAction(boolean value, J.d0_2 mutableState, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = mutableState;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // With value false, kind 0 leaves the state untouched rather than writing false.
                if (this.value) {
                    this.state.setValue(Boolean.TRUE);
                }
                return O2.n_2.a;
            default:
                Boolean enable = this.value;
                this.state.setValue(enable);
                return O2.n_2.a;
        }
    }
}
