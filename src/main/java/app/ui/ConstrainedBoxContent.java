/*
 * Fills a BoxWithConstraints scope. It reads the maximum width from the constraints and sizes a
 * child as fractions of that width. It then passes the shape, a remembered ItemMapper draw block
 * and a remembered ItemListContent4 content block to LazyDslKt.LazyColumn. The content block carries items,
 * index, onClick and color.
 */
package app.ui;

import androidx.compose.runtime.Composer;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import app.ui.UiCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.music.ItemMapper;

import java.util.List;

public final class ConstrainedBoxContent implements Function3 {
    public final LazyListState shape;
    public final List items;
    public final int index;
    public final Function1 onClick;
    public final long color;

    public ConstrainedBoxContent(LazyListState shape, List items, int index, Function1 onClick, long color) {
        this.shape = shape;
        this.items = items;
        this.index = index;
        this.onClick = onClick;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxWithConstraints = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        // If the caller left bits 1 and 2 of changed zero, 4 or 2 is first added from composer.changed
        // on the scope. The body is then skipped only when the value masked with 19 equals 18 and
        // composer.getSkipping() returns true.
        if ((((changed & 6) == 0 ? changed | (composer.changed(boxWithConstraints) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // When the constraints have a bounded height, the width is the scope's maxHeight from
            // UiCompat.boxMaxHeight; otherwise it is positive infinity.
            float maxWidth = UiCompat.boxMaxHeight(boxWithConstraints);
            Modifier base = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            Modifier scaled = GraphicsLayerModifierKt.graphicsLayer(base, new ItemMapper(15));
            composer.startReplaceGroup(1156357042);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                // Created once and never rebuilt, since no input is compared before reuse.
                remembered = new ItemMapper(14);
                composer.updateRememberedValue(remembered);
            }
            Function1 drawBlock = (Function1) remembered;
            composer.endReplaceGroup();
            Modifier drawn = DrawModifierKt.drawWithContent(scaled, drawBlock);
            // Both sides scale with maxWidth: 300 gives 120 by 165, and an infinite width gives
            // infinite values for both.
            PaddingValues size = UiCompat.paddingValues(0.0F, 0.4F * maxWidth, 0.0F, maxWidth * 0.55F);
            composer.startReplaceGroup(1156371348);
            boolean contentChanged = composer.changedInstance(this.items) | composer.changed(this.index) | composer.changed(this.onClick) | composer.changed(this.color);
            Object content = composer.rememberedValue();
            if (contentChanged || content == Composer.Companion.getEmpty()) {
                content = new ItemListContent4(this.items, this.index, this.onClick, this.color);
                composer.updateRememberedValue(content);
            }
            Function1 contentBlock = (Function1) content;
            composer.endReplaceGroup();
            LazyDslKt.LazyColumn(drawn, this.shape, size, false, null, null, null, false, contentBlock, composer, 0, 248);
        }
        return Unit.INSTANCE;
    }
}
