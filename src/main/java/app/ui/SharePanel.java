/*
 * Builds a share panel through the composer: first a row of two tab chips bound to selectedState,
 * then the bitmap as an image, then a footer row with a colored dot, a fixed note and a share
 * button. Each tab pairs a Boolean with a label, and clicking a chip runs a ValueSetterAction that
 * is given that Boolean and selectedState. Both rows go through the same sequence of composer
 * calls before their children are emitted, and composer.endNode() closes each row. The share action
 * captures context, the same bitmap instance that is shown, and selectedState.
 */
package app.ui;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;



import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.UiCompat;
import androidx.compose.ui.layout.ContentScale;
import app.util.StringBuilderUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Iterator;

import app.core.PlayerUi;
import app.music.Recap;

/**
 * The fields are set once in the constructor and read on every call to invoke. The same instance
 * therefore always renders the same bitmap, recap and dot color.
 */
public final class SharePanel implements Function2 {
   public final Bitmap bitmap;
   public final Recap recap;
   public final MutableState selectedState;
   public final long dotColor;
   public final Context context;

   public SharePanel(Bitmap bitmap, Recap recap, MutableState selectedState, long dotColor, Context context) {
      this.bitmap = bitmap;
      this.recap = recap;
      this.selectedState = selectedState;
      this.dotColor = dotColor;
      this.context = context;
   }

   /**
    * Runs a full composition pass unless the skip test below passes. It always returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The body is skipped only when the low two bits of changedArg are exactly 2 and
      // composer.getSkipping() returns true, and then composer.skipToGroupEnd() is the only call made. For example,
      // changedArg 6 has low bits 2 and can skip, while 7 has low bits 3 and always builds.
      if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
         Modifier modifier = Modifier.Companion;
         Modifier tabRowModifier = UiCompat.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 12);
         // The single value 6 is used three times: as the gap given to UiCompat.spacedBy for the tab row, as
         // the second padding argument of each chip, and as the size of the footer dot.
         float spacing = 6;
         MeasurePolicy tabRowPolicy = RowKt.rowMeasurePolicy(UiCompat.spacedBy(spacing), Alignment.Companion.getTop(), composer, 6);
         int tabRowKey = composer.getCompoundKeyHash();
         CompositionLocalMap tabRowLocals = composer.getCurrentCompositionLocalMap();
         Modifier tabRowMaterialized = ComposedModifierKt.materializeModifier(composer, tabRowModifier);
         Function0 tabRowFactory = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(tabRowFactory);
         } else {
            composer.useNode();
         }

         UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), tabRowPolicy);
         UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), tabRowLocals);
         Function2 tabRowSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The row key is written again only when composer.getInserting() is true or the value from
         // composer.rememberedValue() does not match tabRowKey under Intrinsics.areEqual.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), tabRowKey)) {
            StringBuilderUtils.reconcileSlot(tabRowKey, composer, tabRowKey, tabRowSetKey);
         }

         UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), tabRowMaterialized);
         // This group stays open for the whole tab loop and is closed by the composer.endReplaceGroup()
         // after the loop.
         composer.startReplaceGroup(-1606805046);
         Pair[] tabs = new Pair[2];
         Boolean weekTab = Boolean.FALSE;
         tabs[0] = new Pair(weekTab, "\u672c\u5468");
         Boolean recapTab = Boolean.TRUE;
         // The first tab's label is fixed. The second tab's label is computed by StringsKt.removeSuffix from
         // recap.title and a fixed string.
         String recapLabel = StringsKt.removeSuffix(recap.title, "\u542c\u6b4c");
         tabs[1] = new Pair(recapTab, recapLabel);
         Iterator iterator = CollectionsKt.listOf(tabs).iterator();
         Shape rectangle;
         Object empty;
         MutableState selected;
         // empty, selected and rectangle are assigned before the exit test, so they are set even
         // on the final pass. The footer code after the loop relies on them.
         while (true) {
            boolean hasNext = iterator.hasNext();
            empty = Composer.Companion.getEmpty();
            selected = this.selectedState;
            rectangle = RectangleShapeKt.getRectangleShape();
            if (!hasNext) {
               break;
            }

            Pair tab = (Pair) iterator.next();
            boolean tabValue = (Boolean) tab.getFirst();
            String tabLabel = (String) tab.getSecond();
            int isSelected;
            // The tabs carry FALSE and TRUE, so exactly one chip matches the Boolean in
            // selectedState and is marked selected.
            if (tabValue == ((Boolean) selected.getValue()).booleanValue()) {
               isSelected = 1;
            } else {
               isSelected = 0;
            }

            long fontSize = TextUnitKt.getSp(13);
            // The selected chip gets colorPrimary text and a background from UiCompat.colorCopyAlpha with 0.8F.
            // The other chip gets colorTertiary text and UiCompat.colorTransparent().
            long textColor = isSelected != 0 ? ThemeColors.colorPrimary : ThemeColors.colorTertiary;
            Modifier chipModifier = UiCompat.background(ClipKt.clip(modifier, UiCompat.roundedCornerShape(999)), isSelected != 0 ? UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.8F) : UiCompat.colorTransparent(), rectangle);
            composer.startReplaceGroup(-2087427844);
            boolean changed = composer.changed(tabValue);
            Object onClickSlot = composer.rememberedValue();
            // A new ValueSetterAction is built and stored only when composer.changed(tabValue) returns
            // true or the slot holds Composer.Companion.getEmpty(). Otherwise the stored action is reused.
            if (changed || onClickSlot == empty) {
               onClickSlot = new ValueSetterAction(tabValue, selected, 1);
               composer.updateRememberedValue(onClickSlot);
            }

            Function0 onClick = (Function0) onClickSlot;
            composer.endReplaceGroup();
            UiCompat.text(tabLabel, UiCompat.paddingHV(UiCompat.clickable(chipModifier, true, onClick), 14, spacing), textColor, fontSize, null, null, 0, 0L, 0, 0, composer, 0);
         }

         composer.endReplaceGroup();
         composer.endNode();
         Bitmap bitmap;
         // The bitmap is also kept in a local so the share action below captures the same instance
         // that is drawn. The modifier is full width, takes 0.75F, and is clipped with
         // UiCompat.roundedCornerShape(16).
         UiCompat.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap = this.bitmap), null,
               ClipKt.clip(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0F), 0.75F, false), UiCompat.roundedCornerShape(16)), ContentScale.Companion.getFit(), null, composer, 24624);
         Modifier footerModifier = UiCompat.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 14, 0.0F, 0.0F);
         Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
         MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(UiCompat.spacedBy(10), Alignment.Companion.getCenterVertically(), composer, 54);
         int footerKey = composer.getCompoundKeyHash();
         CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
         Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
         Function0 footerFactory = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(footerFactory);
         } else {
            composer.useNode();
         }

         UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), footerPolicy);
         UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), footerLocals);
         Function2 footerSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), footerKey)) {
            StringBuilderUtils.reconcileSlot(footerKey, composer, footerKey, footerSetKey);
         }

         UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), footerMaterialized);
         // The dot is sized with the shared value 6, clipped with RoundedCornerShapeKt.getCircleShape() and filled with
         // dotColor.
         BoxKt.Box(UiCompat.background(ClipKt.clip(UiCompat.size(modifier, spacing), RoundedCornerShapeKt.getCircleShape()), dotColor, rectangle), composer, 0);
         long noteSize = TextUnitKt.getSp(11.5);
         long noteColor = ThemeColors.colorTertiary;
         UiCompat.text("\u6240\u6709\u97f3\u4e50 App \u5408\u5728\u4e00\u8d77\u7b97\uff0c\u53ea\u5728\u624b\u673a\u91cc", RowScopeInstance.INSTANCE.weight(modifier, 1f, true), noteColor, noteSize, null, null, 0, 0L, 0, 0, composer, 0);
         long shareColor = ThemeColors.colorError;
         composer.startReplaceGroup(-1606771512);
         Context context = this.context;
         // The bitwise | makes both composer.changedInstance calls run on every pass, where || would skip the
         // second once the first returns true.
         boolean changed = composer.changedInstance(context) | composer.changedInstance(bitmap);
         Object onShareSlot = composer.rememberedValue();
         if (changed || onShareSlot == empty) {
            // The share action also receives selectedState along with context and bitmap.
            onShareSlot = new MultiAction(context, bitmap, selected, 3);
            composer.updateRememberedValue(onShareSlot);
         }

         Function0 onShare = (Function0) onShareSlot;
         composer.endReplaceGroup();
         SettingsScreens.PillButton("\u5206\u4eab", false, shareColor, onShare, composer, 390, 2);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
