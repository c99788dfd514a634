/*
 * Writes the captured string into the captured state. Ids 0 and 1 stop there, while any other id
 * also stores the string under the "player" key of PlayerUi.prefs.
 */
package app.ui;

import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class PlayerPreferenceSaver implements Function0 {
    public final String value;
    public final MutableState state;
    public final int id;

    public PlayerPreferenceSaver(String value, MutableState state, int id) {
        this.id = id;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.setValue(this.value);
                break;
            case 1:
                this.state.setValue(this.value);
                break;
            default:
                MutableState state = this.state;
                String player = this.value;
                // The state is updated before persisting, so it changes even when prefs is null
                // and nothing is saved. apply writes in the background and reports no failure.
                state.setValue(player);
                Intrinsics.checkNotNullParameter(player, "v");
                android.content.SharedPreferences sharedPreferences = app.core.PlayerUi.prefs;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        android.content.SharedPreferences.Editor putString = edit.putString("player", player);
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
