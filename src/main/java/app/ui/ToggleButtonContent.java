/*
 * Draws a clickable label on a background whose colours follow enabled, with clicks active only
 * while the selected state is false.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final String label;
    public final MutableState selected;

    public ToggleButtonContent(boolean enabled, Function0 onClick, String label, MutableState selected) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long size = TextUnitKt.getSp(13);
            // When enabled, the label uses UiCompat.colorWhite() on ThemeColors.colorError. Otherwise it uses
            // ThemeColors.colorSecondary on UiCompat.colorWhite() at 0.6 via UiCompat.colorCopyAlpha.
            long labelColor = this.enabled ? UiCompat.colorWhite() : ThemeColors.colorSecondary;
            Modifier base = ClipKt.clip(Modifier.Companion, UiCompat.roundedCornerShape(999));
            long backgroundColor = this.enabled ? ThemeColors.colorError : UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.6F);
            Modifier background = UiCompat.background(base, backgroundColor, RectangleShapeKt.getRectangleShape());
            // Read on every run. A true value turns clicking off even when enabled is true.
            boolean clickEnabled = !(Boolean) this.selected.getValue();
            composer.startReplaceGroup(-2042198207);
            boolean hasChanged = composer.changed(this.onClick);
            Object lambda = composer.rememberedValue();
            // onClick is wrapped in ActionCallback kind 0, which just calls it. The wrapper is
            // rebuilt only when onClick changes or the slot holds the Composer.Companion.getEmpty() marker.
            if (hasChanged || lambda == Composer.Companion.getEmpty()) {
                lambda = new ActionCallback(this.onClick, 0);
                composer.updateRememberedValue(lambda);
            }
            Function0 callback = (Function0) lambda;
            composer.endReplaceGroup();
            Modifier modifier = UiCompat.clickable(background, clickEnabled, callback);
            Modifier padded = UiCompat.paddingHV(modifier, 14, 8);
            UiCompat.text(this.label, padded, labelColor, size, null, null, 0, 0L, 0, 0, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
