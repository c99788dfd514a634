/*
 * Runs one of four zero-argument actions chosen by kind, with data cast to whatever that action
 * needs.
 */
package app.ui;

import app.music.LibState;

public final class ActionCallback implements a3.a_2 {
    // Selects which action this instance performs.
    public final int kind;
    public final Object data;

    public ActionCallback(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                ((a3.a_2) this.data).b();
                return O2.n_2.a;
            case 1:
                LibState state = (LibState) this.data;
                // Kind 1 returns a Float instead of the unit value: 0.9 while state.syncing is
                // true, else 0.2.
                return state.syncing ? 0.9F : 0.2F;
            case 2:
                ((e.i_2) this.data).W("android.permission.RECORD_AUDIO");
                return O2.n_2.a;
            default:
                // Any kind above 2 needs data to be a k3.v_2.
                StartupTask startupTask = new StartupTask(2, null);
                k3.v_2 scope = (k3.v_2) this.data;
                k3.x_2.r(scope, null, null, startupTask, 3);
                return O2.n_2.a;
        }
    }
}
