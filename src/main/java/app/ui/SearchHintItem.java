/*
 * Renders one of two list item bodies, chosen by kind. Kind 0 builds a clickable row: a UiCompat.icon
 * element, then text made from the player app's name and the current query. Any other kind hands
 * off to SongListScreen.SongListContent. The three Object fields change type with kind. Kind 0
 * reads a Context, a MutableState holding the query String, and a List. Other kinds read a LibState, a
 * NowPlaying and a MutableFloatState. The constructor arguments must therefore match kind, or the casts in invoke
 * throw.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import app.util.StringBuilderUtils;
import app.music.LibState;
import app.music.MusicLauncher;
import app.music.NowPlaying;

import java.util.List;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;

public final class SearchHintItem implements Function3 {
    // Selects which item body this instance renders.
    public final int kind;
    public final Object data;
    public final Object subject;
    public final long color;
    public final Object extra;

    public SearchHintItem(Object data, Object subject, long color, Object extra, int kind) {
        this.kind = kind;
        this.data = data;
        this.subject = subject;
        this.color = color;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // The body can only be skipped when bit 0 of changed is clear and bit 4 is set,
                // and then only if composer.getSkipping() returns true; in that case composer.skipToGroupEnd() replaces
                // the whole body. For example, changed 16 gives 16 & 17 = 16 and may skip, while
                // 17 gives 17 and always runs the body.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier companionModifier = Modifier.Companion;
                    Modifier padded = UiCompat.padding(SizeKt.fillMaxWidth(companionModifier, 1.0F), 0.0F, 12, 0.0F, 0.0F);
                    float vertical = 14;
                    Modifier clipped = ClipKt.clip(padded, UiCompat.roundedCornerShape(vertical));
                    composer.startReplaceGroup(-62269451);
                    Context ctx1 = (Context) this.data;
                    // The click callback is keyed on both the Context and the query state. A new
                    // MenuActionCallback replaces the stored one when either changes, or when the
                    // slot still holds the Composer.Companion.getEmpty() marker; otherwise the same instance is reused.
                    boolean hasChanged = composer.changedInstance(ctx1);
                    MutableState queryState = (MutableState) this.subject;
                    hasChanged |= composer.changed(queryState);
                    Object clickCallback = composer.rememberedValue();
                    if (hasChanged || clickCallback == Composer.Companion.getEmpty()) {
                        clickCallback = new MenuActionCallback(ctx1, queryState, 2);
                        composer.updateRememberedValue(clickCallback);
                    }
                    Function0 onClick = (Function0) clickCallback;
                    composer.endReplaceGroup();
                    Modifier clickable = UiCompat.clickable(clipped, true, onClick);
                    float horizontal = 10;
                    Modifier padded2 = UiCompat.paddingHV(clickable, horizontal, vertical);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded2);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // The row node is created through nodeFactory only when composer.getInserting() is set, and
                    // useNode() is called otherwise. The same flag also forces the key hash to be
                    // written below.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        StringBuilderUtils.reconcileSlot(compoundKeyHash, composer, compoundKeyHash, setHash);
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    long textColor = this.color;
                    UiCompat.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), UiCompat.size(companionModifier, 18), textColor, composer, 0);
                    MusicLauncher launcher = MusicLauncher.INSTANCE;
                    // The app name is looked up each time the body runs, from the package that
                    // MusicLauncher.resolvePlayer picks for this Context.
                    String appName = MusicLauncher.getAppLabel(MusicLauncher.resolvePlayer(ctx1));
                    String searchLabel;
                    StringBuilder sb;
                    // Both branches compute the same label from the query. Only the prefix
                    // differs: the longer prefix is used when the List in extra is empty.
                    if (((List) this.extra).isEmpty()) {
                        searchLabel = StringsKt.trim((CharSequence) (String) queryState.getValue()).toString();
                        sb = new StringBuilder("曲库里没有，去");
                    } else {
                        searchLabel = StringsKt.trim((CharSequence) (String) queryState.getValue()).toString();
                        sb = new StringBuilder("去");
                    }
                    // The text is the prefix, then the app name, then the label wrapped in 「 」.
                    // With a non-empty list, app name A and label L, it reads 去A搜「L」.
                    String hintText = sb.append(appName).append("搜「").append(searchLabel).append("」").toString();
                    long size = TextUnitKt.getSp(14);
                    UiCompat.text(hintText, UiCompat.padding(companionModifier, horizontal, 0.0F, 0.0F, 0.0F), textColor, size, null, null, 0, 0L, 0, 0, composer, 0);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableFloatState extraState = (MutableFloatState) this.extra;
                    SongListScreenKt.SongListContent((LibState) this.data, (NowPlaying) this.subject, this.color, extraState, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
