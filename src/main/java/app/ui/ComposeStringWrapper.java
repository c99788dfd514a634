/*
 * Re-invokes ComposeUtils.LegendItem with the captured text, modifier and value, and the second
 * argument is ignored. The flags are RecomposeScopeImplKt.updateChangedFlags of changed with its lowest bit set, while defaults is
 * passed through as it is.
 */
package app.ui;

import androidx.compose.runtime.Composer;




import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.media.util.ComposeUtils;

public final class ComposeStringWrapper implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long value;
    public final int changed;
    public final int defaults;

    public ComposeStringWrapper(String text, Modifier modifier, long value, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposeUtils.LegendItem(this.text, this.modifier, this.value, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }

}
