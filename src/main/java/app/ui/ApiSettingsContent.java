/*
 * Composable content lambda that hands its captured API key, base, model, enabled flag, label and
 * done callback to MusicPromoKt.SetupStep, then returns Unit; the incoming change argument is
 * unboxed but never used.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApiSettingsContent implements Function2 {
    public final String apiKey;
    public final String apiBase;
    public final String apiModel;
    public final boolean enabled;
    public final String label;
    public final Function0 onDone;
    public final int flags;

    public ApiSettingsContent(String apiKey, String apiBase, String apiModel, boolean enabled, String label, Function0 onDone, int flags) {
        this.apiKey = apiKey;
        this.apiBase = apiBase;
        this.apiModel = apiModel;
        this.enabled = enabled;
        this.label = label;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask comes from the captured flags with bit 0 forced on, e.g. flags 6 becomes 7,
        // before it passes through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MusicPromoKt.SetupStep(apiKey, apiBase, apiModel, enabled, this.label, onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
