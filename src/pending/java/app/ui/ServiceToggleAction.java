/*
 * Zero-argument action whose mode is fixed by the constructor. Kind 0 uses a Context: when enabled
 * it sends play keys to the chosen player package, and otherwise it opens the market. Kind 1
 * passes the inverted enabled flag to an a3.c_2 callback.
 */
package app.ui;

import android.content.Context;

import app.music.PlayerLauncher;

public final class ServiceToggleAction implements a3.a_2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ServiceToggleAction(a3.c_2 onChange, boolean enabled) {
        kind = 1;
        this.target = onChange;
        this.enabled = enabled;
    }

    public ServiceToggleAction(Context context, boolean enabled) {
        kind = 0;
        this.enabled = enabled;
        this.target = context;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0: {
                Context ctx = (Context) this.target;
                if (enabled) {
                    PlayerLauncher instance = PlayerLauncher.INSTANCE;
                    PlayerLauncher.dispatchPlayKeys(ctx, PlayerLauncher.choosePlayerPackage(ctx));
                } else {
                    PlayerLauncher.openMarket(ctx);
                }
                return O2.n_2.a;
            }
            default: {
                // Sends the opposite of the captured value, so each invocation flips the state the
                // caller passed in.
                Boolean next = !this.enabled;
                ((a3.c_2) this.target).a(next);
                return O2.n_2.a;
            }
        }
    }
}
