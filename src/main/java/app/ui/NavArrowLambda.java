/*
 * Draws one of two navigation chips: kind 0 draws the previous chip and any other value draws the
 * next one, both in the primary theme colour. Each branch keeps its earlier output when nothing
 * changed and the composer is skipping.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import app.ui.UiCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.media.util.ComposeUtils;
import androidx.compose.ui.Modifier;

public final class NavArrowLambda implements Function2 {
    public static final NavArrowLambda INSTANCE = new NavArrowLambda(0);
    public static final NavArrowLambda NEXT_INSTANCE = new NavArrowLambda(1);
    public final int kind;

    public NavArrowLambda(int i) {
        this.kind = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The earlier output is kept only when the two low flag bits read exactly 2 (for
                // example flags 2 or 6, but not 3) and the composer is skipping. Any other case
                // draws the chip again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeUtils.KindIcon(TabKind.Prev, ThemeColors.colorPrimary, UiCompat.size(Modifier.Companion, 24), composer, 438);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeUtils.KindIcon(TabKind.Next, ThemeColors.colorPrimary, UiCompat.size(Modifier.Companion, 24), composer2, 438);
                }
                return Unit.INSTANCE;
        }
    }
}
