/*
 * Applies one fixed update to a single captured state, chosen by id. The updates are setting
 * FALSE, TRUE or null, flipping a Boolean, writing a fixed mode string or an empty string, or, for
 * id 19, recording "nightlyAsked" in prefs before setting TRUE. Id 2 alone writes nothing and
 * instead returns a Float derived from the state; every other id returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateResetter implements Function0 {
    public final int id;
    public final MutableState state;

    public StateResetter(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // value starts as FALSE and is what ids 0, 3 and 17 write. Only id 2 replaces it, with a
        // Float to return.
        Object value = Boolean.FALSE;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.id) {
            case 0:
                state.setValue(value);
                break;
            case 1:
                // The flip used by ids 1, 20 and the default unboxes the current value, so a null
                // or non-Boolean state throws instead of toggling.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 2:
                // Example: a TRUE state yields 0.9 and FALSE yields 0.25, and the state itself is
                // left unchanged.
                if (((Boolean) state.getValue()).booleanValue()) {
                    value = Float.valueOf(0.9f);
                } else {
                    value = Float.valueOf(0.25f);
                }
                return value;
            case 3:
                state.setValue(value);
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            case 5: {
                java.util.List gradients = app.ui.PlaylistScreens.gradients;
                state.setValue(null);
                break;
            }
            case 6:
                // Ids 6 and 14 write "gen", ids 7 and 13 write "hum", id 11 writes "recap_month"
                // and id 12 writes "recap".
                state.setValue("gen");
                break;
            case 7:
                state.setValue("hum");
                break;
            case 8:
                state.setValue("");
                break;
            case 9:
                state.setValue("");
                break;
            case 10:
                state.setValue("");
                break;
            case 11: {
                java.util.List prompts = ChatItemContentKt.quickPrompts;
                state.setValue("recap_month");
                break;
            }
            case 12: {
                java.util.List prompts = ChatItemContentKt.quickPrompts;
                state.setValue("recap");
                break;
            }
            case 13: {
                java.util.List prompts = ChatItemContentKt.quickPrompts;
                state.setValue("hum");
                break;
            }
            case 14: {
                java.util.List prompts = ChatItemContentKt.quickPrompts;
                state.setValue("gen");
                break;
            }
            case 15:
                state.setValue(Boolean.TRUE);
                break;
            case 16:
                state.setValue(null);
                break;
            case 17:
                state.setValue(value);
                break;
            case 18:
                state.setValue(null);
                break;
            case 19:
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        // The flag is persisted before the state changes. If prefs is null, the
                        // state still becomes TRUE but nothing is stored.
                        android.content.SharedPreferences.Editor putBoolean = edit.putBoolean("nightlyAsked", true);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                state.setValue(Boolean.TRUE);
                break;
            case 20:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            default:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
        }
        return unit;
    }
}
