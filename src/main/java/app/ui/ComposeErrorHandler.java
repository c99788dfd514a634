/*
 * Re-invokes PlaylistScreens.messageText for kind 0 or UiHelpers.showError for any other kind with
 * the stored text. It uses the composer from the first argument and flags from RecomposeScopeImplKt.updateChangedFlags of changed
 * with its lowest bit set; the second argument is ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

import app.common.UiHelpers;

public final class ComposeErrorHandler implements Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    public ComposeErrorHandler(int changed, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                PlaylistScreens.messageText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                UiHelpers.showError(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

}
