/*
 * The first entry of the library list: the "曲库" heading with the sync button, and under it the
 * sync status row while a sync runs or left a message. With an empty library the sync button is
 * left to the import panel below.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.music.LibState;
import app.util.StringBuilderUtils;

/**
 * Content of one lazy-list item. Compose calls invoke with the item scope, the composer and the
 * changed flags, and it emits a full-width column that holds the heading row and, when shown, the
 * status row.
 */
public final class SongLibrarySection implements Function3 {
    /**
     * When true, the sync button and the status row are both left out, while the heading text is
     * still drawn.
     */
    public final boolean libraryEmpty;
    public final LibState lib;
    public final Function0 onSync;

    public SongLibrarySection(boolean libraryEmpty, LibState lib, Function0 onSync) {
        this.libraryEmpty = libraryEmpty;
        this.lib = lib;
        this.onSync = onSync;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // When the flags masked by 17 equal 16 and the composer allows skipping, the last output
        // of this group is kept and nothing below runs.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LibState lib = this.lib;
        Modifier base = Modifier.Companion;
        // These are the node factory and the four appliers that write the measure policy, locals,
        // key hash and modifier onto a layout node. The column and the row below share them.
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

        // The column is built by hand, as Layout would build it. The policy, key hash, locals and
        // modifier are read before the node starts, then applied once createNode or useNode has
        // run.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxWidth(base, 1.0F));
        // This start pairs with the last endNode of invoke. createNode is called only while
        // inserting; otherwise the existing node is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        UiCompat.updaterSet(composer, setPolicy, columnPolicy);
        UiCompat.updaterSet(composer, setLocals, locals);
        // The hash is handed to reconcileSlot only on insert or when it differs from the
        // remembered value.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
        }
        UiCompat.updaterSet(composer, setModifier, materialized);

        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
        int rowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        // The row fills the width and has 6 dp of top padding, because padding takes start, top,
        // end and bottom in that order.
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, UiCompat.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 6, 0.0F, 0.0F));
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        UiCompat.updaterSet(composer, setPolicy, rowPolicy);
        UiCompat.updaterSet(composer, setLocals, rowLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            StringBuilderUtils.reconcileSlot(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        UiCompat.updaterSet(composer, setModifier, rowMaterialized);
        // The weight of 1 with fill lets the heading take all the width the sync button leaves.
        // The zero arguments give null alignment, unspecified line height, Clip overflow and
        // unlimited lines, as UiCompat.text reads them.
        UiCompat.text("曲库", RowScopeInstance.INSTANCE.weight(base, 1f, true), ThemeColors.colorPrimary, TextUnitKt.getSp(28), FontWeight.Companion.getBold(), ThemeColors.textStyle, 0, 0L, 0, 0, composer, 0);
        // The replace group keeps the slot layout steady whether or not the button is emitted.
        composer.startReplaceGroup(-1923016205);
        if (!this.libraryEmpty) {
            PlaylistScreens.syncButton(lib.syncing, this.onSync, composer, 0);
        }
        composer.endReplaceGroup();
        // This closes the row, so the status row below becomes a second child of the column.
        composer.endNode();

        composer.startReplaceGroup(-1923011043);
        // The status row stays while a sync runs, and afterwards as long as the sync left a message
        // (an error to retry, or what it read).
        if (!this.libraryEmpty && (lib.syncing || lib.syncMsg.length() > 0)) {
            // The row gets the same onSync callback as the heading's button.
            PlaylistScreens.syncingRow(0, composer, this.onSync, lib.syncMsg, lib.syncing);
        }
        composer.endReplaceGroup();
        // This closes the column opened at the top.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
