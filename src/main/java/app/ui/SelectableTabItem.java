/*
 * Renders one entry of an indexed list of LrcLine values as a clickable column whose look depends
 * on its distance from selectedIndex. Each call to invoke looks up the line at the given index and
 * animates its scale and alpha toward targets. It applies them through a remembered
 * GraphicsLayerBlock2, then shows the line text and an optional translation. Tapping an entry
 * passes its LrcLine to onSelect through a remembered ItemClickAction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import app.util.StringBuilderUtils;
import app.music.LrcLine;

import java.util.List;

public final class SelectableTabItem extends Lambda implements Function4 {
    public final Function1 onSelect;
    public final List items;
    public final int selectedIndex;
    public final long color;

    public SelectableTabItem(List items, int selectedIndex, Function1 onSelect, long color) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope columnScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 1 and 2 of changed are filled in here only when the caller left them zero: 4 if
        // composer.changed reports the scope as changed, else 2. Bits 4 and 5 are filled the same way
        // for index, with 32 or 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(columnScope) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // 0x93 is 147 and 146 is 0x92, so a skip needs bit 0 clear and bits 1, 4 and 7 set. For
        // example, changed 146 qualifies, while 148 gives 148 & 147 = 144 and always runs the
        // body.
        if ((changed & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LrcLine line = (LrcLine) this.items.get(index);
            composer.startReplaceGroup(-791998874);
            // idx is 1 only for the selected entry. A non-selected entry targets scale 0.86, with
            // alpha 0.5 within two places of the selection and 0.28 beyond. For example, with
            // selectedIndex 5, index 3 gets 0.5 and index 2 gets 0.28.
            int idx = index == this.selectedIndex ? 1 : 0;
            int dist = Math.abs(index - this.selectedIndex);
            boolean isClose = dist <= 2;
            float scaleTarget = idx != 0 ? 1.0F : 0.86F;
            State scale = AnimateAsStateKt.animateFloatAsState(scaleTarget, AnimationSpecKt.tween(380, 0, EasingKt.getFastOutSlowInEasing()), 0.01f, "s", null, composer, 0, 20);
            float alphaTarget = idx != 0 ? 1.0F : (isClose ? 0.5F : 0.28F);
            State alpha = AnimateAsStateKt.animateFloatAsState(alphaTarget, AnimationSpecKt.tween(380, 0, EasingKt.getFastOutSlowInEasing()), 0.01f, "a", null, composer, 0, 20);
            Modifier companionModifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(companionModifier, 1.0F);
            composer.startReplaceGroup(-164084965);
            // The layer block captures the two animated state objects rather than their values. It
            // is rebuilt only when those objects change or the slot holds the Composer.Companion.getEmpty() marker.
            boolean changedBoth = composer.changed(scale) | composer.changed(alpha);
            Object remembered = composer.rememberedValue();
            boolean shouldUpdate = changedBoth || remembered == Composer.Companion.getEmpty();
            if (shouldUpdate) {
                Object created = new GraphicsLayerBlock2(scale, alpha);
                composer.updateRememberedValue(created);
                remembered = created;
            }
            Function1 layerBlock = (Function1) remembered;
            composer.endReplaceGroup();
            Modifier clipped = ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(fillWidth, layerBlock), UiCompat.roundedCornerShape(14));
            composer.startReplaceGroup(-164081103);
            boolean changedState = composer.changed(this.onSelect) | composer.changed(line);
            Object energized = composer.rememberedValue();
            boolean shouldUpdate2 = changedState || energized == Composer.Companion.getEmpty();
            if (shouldUpdate2) {
                Object cb = new ItemCallbackInvoker(this.onSelect, line, 2);
                composer.updateRememberedValue(cb);
                energized = cb;
            }
            Function0 tap = (Function0) energized;
            composer.endReplaceGroup();
            Modifier clickable = UiCompat.paddingHV(UiCompat.clickable(clipped, true, tap), 8, 9);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            boolean shouldSet = composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash));
            if (shouldSet) {
                StringBuilderUtils.reconcileSlot(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            String text = line.text;
            FontFamily textStyle = ThemeColors.textStyle;
            long size = TextUnitKt.getSp(20);
            long lh = TextUnitKt.getSp(29);
            // The selected entry uses FontWeight.Companion.getBold() and this.color; every other entry uses FontWeight.Companion.getMedium() and
            // ThemeColors.colorPrimary.
            FontWeight textDir = idx != 0 ? FontWeight.Companion.getBold() : FontWeight.Companion.getMedium();
            long colorTarget = idx != 0 ? this.color : ThemeColors.colorPrimary;
            UiCompat.text(text, null, colorTarget, size, textDir, textStyle, 3, lh, 0, 0, composer, 0);
            composer.startReplaceGroup(-1252114299);
            String tr = line.translation;
            // A null translation emits nothing. Otherwise it is drawn smaller, in this.color at
            // 0.8 via UiCompat.colorBlack() when selected, or in ThemeColors.colorSecondary otherwise.
            if (tr != null) {
                long trSize = TextUnitKt.getSp(13);
                long trLh = TextUnitKt.getSp(19);
                long trColor = (idx != 0) ? UiCompat.colorCopyAlpha(this.color, 0.8F) : ThemeColors.colorSecondary;
                UiCompat.text(tr, UiCompat.padding(companionModifier, 0.0F, 2, 0.0F, 0.0F), trColor, trSize, null, null, 3, trLh, 0, 0, composer, 0);
            }
            // These three calls run in reverse order to the startReplaceGroup(-1252114299), startReusableNode() and startReplaceGroup(-791998874)
            // calls above. Dropping or reordering one breaks that pairing.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
