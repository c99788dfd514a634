/*
 * Re-invokes PlaylistScreens.messageText for kind 0 or UiHelpers.showError for any other kind with
 * the stored text. It uses the composer from the first argument and flags from J.d_2.X of changed
 * with its lowest bit set; the second argument is ignored.
 */
package app.ui;

import app.common.UiHelpers;

public final class ComposeErrorHandler implements a3.e_2 {
    public final int kind;
    public final String text;
    public final int changed;

    public ComposeErrorHandler(int changed, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        switch (kind) {
            case 0:
                PlaylistScreens.messageText(this.text, composer, J.d_2.X(changed | 1));
                return O2.n_2.a;
            default:
                UiHelpers.showError(this.text, composer, J.d_2.X(changed | 1));
                return O2.n_2.a;
        }
    }

}
