/*
 * Renders one row of a lazy list. The row index picks a list of playlists from items, and those
 * playlists are laid out side by side in a single row node, one card each. Tapping a card runs a
 * remembered callback built from the playlist and the shared selectedState, so every row writes to
 * the same selection state. The groups and the node opened here are closed in reverse order, and
 * that order must be kept for the composer's groups to match.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;



import androidx.compose.foundation.layout.SizeKt;
import app.ui.UiCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import app.music.Playlist;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import app.util.StringBuilderUtils;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

public final class SectionListLambda extends Lambda implements Function4 {
    /**
     * Holds one inner list of Playlist per row, indexed directly by the lazy-list index. An index
     * outside the list's range makes ArrayList.get throw.
     */
    public final List items;
    public final MutableState selectedState;

    public SectionListLambda(List arrayList, MutableState mutableState) {
        super(4);
        this.items = arrayList;
        this.selectedState = mutableState;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // mark which arguments changed so an unchanged row can be skipped
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Reaching 146 under mask 147 needs the unchanged-scope bit 2, the unchanged-index bit 16
        // and bit 128 from the caller, with the low bit clear. For example, caller flags 128 with
        // both arguments unchanged give 146, so a skipping composer reuses the row.
        if ((intValue2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List list = (List) this.items.get(intValue);
            composer.startReplaceGroup(-1929210411);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier padded = UiCompat.padding(fillMaxWidth, 0.0f, 0.0f, 0.0f, 18);
            MeasurePolicy compositionValues = RowKt.rowMeasurePolicy(UiCompat.spacedBy(16), Alignment.Companion.getCenterVertically(), composer, 6);
            int i1 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 b = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only its properties are set again below.
            if (composer.getInserting()) {
                composer.createNode(b);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), compositionValues);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocals);
            Function2 function2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the remembered value differs from the
            // current one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i1)) {
                StringBuilderUtils.reconcileSlot(i1, composer, i1, function2);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            composer.startReplaceGroup(-423134440);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Playlist playlist = (Playlist) it.next();
                Modifier g = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
                composer.startReplaceGroup(-423132828);
                MutableState mutableState = this.selectedState;
                boolean z = composer.changed(mutableState) | composer.changedInstance(playlist);
                Object objK = composer.rememberedValue();
                // The callback is rebuilt when selectedState or the playlist instance changed, or
                // when nothing is stored yet. Otherwise PlaylistCard gets the same object again.
                if (z || objK == Composer.Companion.getEmpty()) {
                    objK = new PlaylistCallback(playlist, 1, mutableState);
                    composer.updateRememberedValue(objK);
                }
                Function0 function0 = (Function0) objK;
                composer.endReplaceGroup();
                PlaylistScreens.playlistHeader(playlist, g, function0, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-423131583);
            // A row with a single playlist gets a spacer carrying the same weighted modifier as
            // the cards, standing in for a second card. An empty row draws neither cards nor a
            // spacer.
            if (list.size() == 1) {
                SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true), composer, 0);
            }
            composer.endReplaceGroup();
            // end(true) closes the row node opened by startReusableNode. The final end(false) then
            // closes the group opened before the row.
            composer.endNode();
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
