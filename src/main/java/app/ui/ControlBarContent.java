/*
 * A two-argument callback that passes its stored fields, the composer and flags with bit 0 set to
 * CoreUtils.drawAudioBands.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;




import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core.CoreUtils;

public final class ControlBarContent implements Function2 {
    public final long id;
    public final MutableState items;
    public final MutableFloatState modifier;
    public final Function0 onClick;
    public final Modifier state;
    public final int flags;
    public final float size;
    public final boolean enabled;

    public ControlBarContent(Modifier state, MutableState items, Function0 onClick, boolean enabled, long id, MutableFloatState modifier, float size, int flags) {
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.enabled = enabled;
        this.id = id;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.getClass();
        // For example, flags 0 becomes 1 before RecomposeScopeImplKt.updateChangedFlags. The second argument is cast to Number and
        // never used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CoreUtils.drawAudioBands(state, items, onClick, enabled, id, modifier, size, composer, changed);
        return Unit.INSTANCE;
    }
}
