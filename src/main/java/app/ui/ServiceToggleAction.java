/*
 * Zero-argument action whose mode is fixed by the constructor. Kind 0 uses a Context: when enabled
 * it sends play keys to the chosen player package, and otherwise it opens the market. Kind 1
 * passes the inverted enabled flag to an Function1 callback.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import app.music.MusicLauncher;

public final class ServiceToggleAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ServiceToggleAction(Function1 onChange, boolean enabled) {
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
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context ctx = (Context) this.target;
                if (enabled) {
                    MusicLauncher instance = MusicLauncher.INSTANCE;
                    MusicLauncher.dispatchPlayKeys(ctx, MusicLauncher.resolvePlayer(ctx));
                } else {
                    MusicLauncher.openMarket(ctx);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Sends the opposite of the captured value, so each invocation flips the state the
                // caller passed in.
                Boolean next = !this.enabled;
                ((Function1) this.target).invoke(next);
                return Unit.INSTANCE;
            }
        }
    }
}
