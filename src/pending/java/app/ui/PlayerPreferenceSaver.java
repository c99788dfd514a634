/*
 * Writes the captured string into the captured state. Ids 0 and 1 stop there, while any other id
 * also stores the string under the "player" key of PlayerUi.prefs.
 */
package app.ui;

public final class PlayerPreferenceSaver implements a3.a_2 {
    public final String value;
    public final J.d0_2 state;
    public final int id;

    public PlayerPreferenceSaver(String value, J.d0_2 state, int id) {
        this.id = id;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                this.state.setValue(this.value);
                break;
            case 1:
                this.state.setValue(this.value);
                break;
            default:
                J.d0_2 state = this.state;
                String player = this.value;
                // The state is updated before persisting, so it changes even when prefs is null
                // and nothing is saved. apply writes in the background and reports no failure.
                state.setValue(player);
                b3.i_2.e(player, "v");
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
        return O2.n_2.a;
    }
}
