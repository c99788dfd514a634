/*
 * Updates two captured states depending on id. Id 0 sets the first to TRUE and empties the second.
 * Any other id empties the first when it holds text, and otherwise sets the second to null.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final int id;
    public final MutableState state2;
    public final MutableState state1;

    public ClearStateAction(MutableState first, MutableState second, int id) {
        this.id = id;
        // Argument order is swapped relative to the field names: first is stored in state2 and
        // second in state1.
        this.state2 = first;
        this.state1 = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state2.setValue(Boolean.TRUE);
                this.state1.setValue("");
                break;
            default:
                MutableState text = this.state2;
                // On non-empty text, one call only clears the text, and a second call is needed to
                // set state1 to null.
                if (((String) text.getValue()).length() > 0) {
                    text.setValue("");
                } else {
                    this.state1.setValue(null);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
