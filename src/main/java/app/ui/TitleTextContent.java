/*
 * Draws the String held in a MutableState as small text in ThemeColors.colorSecondary, padded by 18,
 * reading the value again each time the body runs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;



import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import kotlin.jvm.functions.Function2;

public final class TitleTextContent implements Function2 {
    public final MutableState data;

    public TitleTextContent(MutableState data) {
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The text is skipped through composer.skipToGroupEnd() only when bit 0 of changed is clear, bit 1 is
        // set and composer.getSkipping() returns true.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = (String) this.data.getValue();
            long fontSize = TextUnitKt.getSp(11);
            long textColor = ThemeColors.colorSecondary;
            long lineHeight = TextUnitKt.getSp(16);
            UiCompat.text(text, UiCompat.paddingHV(Modifier.Companion, 18, 0.0F), textColor, fontSize, null, null, 0, lineHeight, 0, 0, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
