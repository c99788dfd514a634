/*
 * Draws the song-writing panel: a title and a hint line, then one of two layouts chosen by
 * SongComposer.isConfigured(). Without a configuration it shows a notice and a single button whose
 * action is a PairInvoker over onPlaySong and onStartSingleton. With one, it stacks several
 * blocks: a sphere whose action wraps the recording holder, a prompt field bound to lyricsText,
 * two chips tied to vocalEnabled, an optional status line from titleText, an optional card for the
 * song in editing, and a start button built as a RecordAction. All mutable state lives in the
 * MutableState holders passed in; this class only reads them and hands them to actions.
 */
package app.ui;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.UiCompat;
import app.util.StringBuilderUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import app.core.CoreUtils;
import app.media.util.ComposeUtils;
import app.music.Song;
import app.music.SongComposer;

public final class LyricsEditorScreen implements Function2 {
    public final Function0 $onPlaySong;
    public final Function0 $onStartSingleton;
    public final MutableFloatState $weight;
    /**
     * Holds a Boolean that picks the status line colour and the start button label; it also keys
     * the sphere and start actions.
     */
    public final MutableState $recording;
    public final long $accent;
    /**
     * Holds the prompt String; an empty value adds the placeholder text inside the field box.
     */
    public final MutableState $lyricsText;
    /**
     * Holds a Boolean read by both chips, one negated and one as is.
     */
    public final MutableState $vocalEnabled;
    /**
     * Holds a String shown as a status line only when non-empty.
     */
    public final MutableState $titleText;
    /**
     * Holds a Song or null; a non-null value adds the song card and changes the start label.
     */
    public final MutableState $editing;
    /**
     * Part of the cache keys for both the song card action and the start action, via composer.changedInstance.
     */
    public final Context context;
    /**
     * Passed only to RecordAction and part of its cache key.
     */
    public final CoroutineScope recorder;

    public LyricsEditorScreen(Function0 onPlaySong, Function0 onStartSingleton, MutableFloatState weight, MutableState recording, long accent,
            MutableState lyricsText, MutableState vocalEnabled, MutableState titleText, MutableState editing, Context context,
            CoroutineScope recorder) {
        this.$onPlaySong = onPlaySong;
        this.$onStartSingleton = onStartSingleton;
        this.$weight = weight;
        this.$recording = recording;
        this.$accent = accent;
        this.$lyricsText = lyricsText;
        this.$vocalEnabled = vocalEnabled;
        this.$titleText = titleText;
        this.$editing = editing;
        this.context = context;
        this.recorder = recorder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip test: when changed masked by 3 equals 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
        // runs. Changed 2 may skip; changed 0 or 1 always draws.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            long titleSize = TextUnitKt.getSp(17);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            long colorPrimary = ThemeColors.colorPrimary;
            // Title line in colorPrimary at TextUnitKt.getSp(17) with weight FontWeight.Companion.getBold().
            UiCompat.text("让微光作一首", null, colorPrimary, titleSize, titleWeight, null, 0, 0L, 0, 0, composer, 0);
            long hintSize = TextUnitKt.getSp(12.5);
            long colorTertiary = ThemeColors.colorTertiary;
            Modifier modifierCompanion = Modifier.Companion;
            // The second argument of UiCompat.padding is the only value that varies across its uses in this
            // method: 3 here, then 12, 14 or innerSpacing for later blocks.
            UiCompat.text("说说此刻，或者想要什么样的歌", UiCompat.padding(modifierCompanion, 0.0F, 3, 0.0F, 0.0F), colorTertiary, hintSize, null, null, 0, 0L, 0, 0, composer, 0);
            // Opens a group keyed 1788130761 that both branches close with composer.endReplaceGroup(). The
            // unconfigured branch closes it at its end; the configured branch closes it at once.
            composer.startReplaceGroup(1788130761);
            SongComposer songComposer = SongComposer.INSTANCE;
            boolean zIsConfigured = SongComposer.isConfigured();
            Alignment.Vertical alignTop = Alignment.Companion.getTop();
            // Each cached action below is rebuilt whenever composer.rememberedValue() returns this value.
            Object empty = Composer.Companion.getEmpty();
            if (!zIsConfigured) {
                long noticeSize = TextUnitKt.getSp(13);
                long colorSecondary = ThemeColors.colorSecondary;
                long noticeLineHeight = TextUnitKt.getSp(20);
                UiCompat.text("作曲要用你自己的作曲服务密钥：ElevenLabs，或者 MiniMax（MiniMax 已不对新用户开放）。", UiCompat.padding(modifierCompanion, 0.0F, 12, 0.0F, 0.0F), colorSecondary, noticeSize, null, null, 0, noticeLineHeight, 0, 0, composer, 0);
                Modifier rowModifier = UiCompat.padding(modifierCompanion, 0.0F, 14, 0.0F, 0.0F);
                // Container opening sequence, repeated for every box, row and column below: read
                // composer.getCompoundKeyHash() and composer.getCurrentCompositionLocalMap(), then build the modifier with ComposedModifierKt.materializeModifier and call
                // composer.startReusableNode(). Next it calls composer.createNode with the constructor when composer.getInserting() is
                // true, or composer.useNode() otherwise. Finally it sets the policy, local map, key
                // hash and modifier through UiCompat.updaterSet. Each such block is closed by a later
                // composer.endNode().
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignTop, composer, 0);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when composer.getInserting() is true or composer.rememberedValue() differs
                // from keyHash according to Intrinsics.areEqual.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                composer.startReplaceGroup(1667759832);
                Function0 onPlaySong = this.$onPlaySong;
                boolean zChanged = composer.changed(onPlaySong);
                Function0 onStartSingleton = this.$onStartSingleton;
                boolean zChangedBoth = zChanged | composer.changed(onStartSingleton);
                Object objRememberedValue = composer.rememberedValue();
                // The PairInvoker is rebuilt when either callback reports a change through
                // composer.changed, or when nothing was cached; a change in just one of the two is
                // enough.
                if (zChangedBoth || objRememberedValue == empty) {
                    objRememberedValue = new PairInvoker(onPlaySong, onStartSingleton, 0);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 onSettingsClick = (Function0) objRememberedValue;
                composer.endReplaceGroup();
                // The second and third arguments are false and 0L here, while the chips pass their
                // selection Boolean and colorAccent in those places.
                SettingsScreens.PillButton("去设置", false, 0L, onSettingsClick, composer, 6, 6);
                // Closes the row first, then the group opened with key 1788130761.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Closes the 1788130761 group right away, since the configured layout places
                // nothing inside it.
                composer.endReplaceGroup();
                // The sphere box takes full width (fraction 1.0) and 110 through UiCompat.height.
                Modifier sphereModifier = UiCompat.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 110);
                MeasurePolicy sphereBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, sphereModifier);
                Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                // The setters are kept in locals so every nested container below reuses them,
                // together with nodeConstructor from the sphere box.
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                UiCompat.updaterSet(composer, setMeasurePolicy, sphereBoxPolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                UiCompat.updaterSet(composer, setLocalMap, localMap);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                UiCompat.updaterSet(composer, setModifier, materialized);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                composer.startReplaceGroup(1667766554);
                // Sphere action: a StateResetter of kind 2 over recording, rebuilt only when
                // composer.changed(recording) is true or nothing is cached.
                MutableState recording = this.$recording;
                boolean zChanged2 = composer.changed(recording);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue2 == empty) {
                    objRememberedValue2 = new StateResetter(recording, 2);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function0 onSphereClick = (Function0) objRememberedValue2;
                composer.endReplaceGroup();
                // drawSphere receives FillElement for the box, plus $weight and $accent from the
                // caller.
                CoreUtils.drawSphere(fillMaxSize, this.$weight, onSphereClick, this.$accent, composer, 6, 0);
                composer.endNode();
                Modifier fieldWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                // 14 is used as the radius for UiCompat.roundedCornerShape, the first value for UiCompat.paddingHV, and later the
                // spacing above the action row. 12 is the second UiCompat.paddingHV value and the spacing above
                // the chips, status line and song card.
                float outerSpacing = 14;
                Modifier fieldBackground = UiCompat.background(ClipKt.clip(fieldWidth, UiCompat.roundedCornerShape(outerSpacing)), UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.7F), RectangleShapeKt.getRectangleShape());
                float innerSpacing = 12;
                Modifier fieldModifier = UiCompat.paddingHV(fieldBackground, outerSpacing, innerSpacing);
                MeasurePolicy fieldBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int fieldKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap fieldLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier fieldMaterialized = ComposedModifierKt.materializeModifier(composer, fieldModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, setMeasurePolicy, fieldBoxPolicy);
                UiCompat.updaterSet(composer, setLocalMap, fieldLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), fieldKeyHash)) {
                    StringBuilderUtils.reconcileSlot(fieldKeyHash, composer, fieldKeyHash, setKeyHash);
                }
                UiCompat.updaterSet(composer, setModifier, fieldMaterialized);
                composer.startReplaceGroup(1667774412);
                MutableState lyricsText = this.$lyricsText;
                // Placeholder shown while the prompt is empty
                if (((String) lyricsText.getValue()).length() == 0) {
                    UiCompat.text("比如：下班路上，有点累但还挺开心", null, colorTertiary, TextUnitKt.getSp(14), null, null, 0, 0L, 0, 0, composer, 0);
                }
                // The placeholder group is closed on both paths, so an empty and a non-empty
                // prompt leave the group depth the same.
                composer.endReplaceGroup();
                String promptValue = (String) lyricsText.getValue();
                long inputSize = TextUnitKt.getSp(14);
                TextStyle inputStyle = UiCompat.textStyle(colorPrimary, inputSize);
                long colorError = ThemeColors.colorError;
                Brush cursorBrush = UiCompat.solidColor(colorError);
                Modifier inputModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                composer.startReplaceGroup(1667777962);
                Object objRememberedValue3 = composer.rememberedValue();
                // Cached with no key check: the SettingsUpdater of kind 9 is built only on the
                // first call, when composer.rememberedValue() returns Composer.Companion.getEmpty(). After that the same object,
                // holding the first lyricsText holder, is reused.
                if (objRememberedValue3 == empty) {
                    objRememberedValue3 = new SettingsUpdater(lyricsText, 9);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                Function1 onPromptChange = (Function1) objRememberedValue3;
                composer.endReplaceGroup();
                // The field shows lyricsText's current value and is given onPromptChange, with the
                // text style and the colorError cursor brush built above.
                BasicTextFieldKt.BasicTextField(promptValue, onPromptChange, inputModifier, false, false, inputStyle, null, null, false, 0, 0, null, null, null, cursorBrush, null, composer, 432, 24576, 49112);
                composer.endNode();
                Modifier chipsModifier = UiCompat.padding(modifierCompanion, 0.0F, innerSpacing, 0.0F, 0.0F);
                // Chips row with spacing from UiCompat.spacedBy(8) between the two chips.
                MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(UiCompat.spacedBy(8), alignTop, composer, 6);
                int chipsKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap chipsLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier chipsMaterialized = ComposedModifierKt.materializeModifier(composer, chipsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, setMeasurePolicy, chipsPolicy);
                UiCompat.updaterSet(composer, setLocalMap, chipsLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipsKeyHash)) {
                    StringBuilderUtils.reconcileSlot(chipsKeyHash, composer, chipsKeyHash, setKeyHash);
                }
                UiCompat.updaterSet(composer, setModifier, chipsMaterialized);
                MutableState vocalEnabled = this.$vocalEnabled;
                // The first chip gets the negation of vocalEnabled and the second gets its value,
                // so exactly one of the two flags is true on every call.
                boolean zBooleanValue = !(Boolean) vocalEnabled.getValue();
                long colorAccent = ThemeColors.colorAccent;
                composer.startReplaceGroup(1667787893);
                Object objRememberedValue4 = composer.rememberedValue();
                // Both chip actions are cached once with no keys, like the prompt callback: kinds
                // 3 and 4 over the same vocalEnabled holder.
                if (objRememberedValue4 == empty) {
                    objRememberedValue4 = new StateResetter(vocalEnabled, 3);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                Function0 onVocalClick = (Function0) objRememberedValue4;
                composer.endReplaceGroup();
                SettingsScreens.PillButton("有人声", zBooleanValue, colorAccent, onVocalClick, composer, 3462,
                        0);
                boolean zBooleanValue2 = (Boolean) vocalEnabled.getValue();
                composer.startReplaceGroup(1667790580);
                Object objRememberedValue5 = composer.rememberedValue();
                if (objRememberedValue5 == empty) {
                    objRememberedValue5 = new StateResetter(vocalEnabled, 4);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                Function0 onInstrumentalClick = (Function0) objRememberedValue5;
                composer.endReplaceGroup();
                SettingsScreens.PillButton("纯音乐", zBooleanValue2, colorAccent, onInstrumentalClick,
                        composer, 3462, 0);
                composer.endNode();
                composer.startReplaceGroup(1788172197);
                State titleText = this.$titleText;
                // The status line is drawn only for a non-empty titleText, but its group is opened
                // and closed either way.
                if (((String) titleText.getValue()).length() > 0) {
                    String statusText = (String) titleText.getValue();
                    long statusSize = TextUnitKt.getSp(13);
                    // The colour follows recording: colorSecondary while true, colorError while
                    // false.
                    long statusColor = ((Boolean) recording.getValue()).booleanValue() ? ThemeColors.colorSecondary
                            : colorError;
                    Modifier statusModifier = UiCompat.padding(modifierCompanion, 0.0F, innerSpacing, 0.0F, 0.0F);
                    UiCompat.text(statusText, statusModifier, statusColor, statusSize, null, null, 0, 0L, 0, 0, composer, 0);
                }
                composer.endReplaceGroup();
                // The song card is drawn only when $editing holds a Song; the 1788177374 group is
                // closed on both paths.
                Song song = (Song) this.$editing.getValue();
                composer.startReplaceGroup(1788177374);
                if (song != null) {
                    Modifier songCard = ClipKt.clip(
                            UiCompat.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, innerSpacing, 0.0F, 0.0F),
                            UiCompat.roundedCornerShape(innerSpacing));
                    composer.startReplaceGroup(1667800379);
                    Context context = this.context;
                    // The card action is keyed on context through composer.changedInstance and on song through
                    // composer.changed; a change in either rebuilds the ContextActionLambda of kind 1.
                    boolean zChanged5 = composer.changedInstance(context) | composer.changed(song);
                    Object objRememberedValue6 = composer.rememberedValue();
                    if (zChanged5 || objRememberedValue6 == empty) {
                        objRememberedValue6 = new ContextActionLambda(context, song, 1);
                        composer.updateRememberedValue(objRememberedValue6);
                    }
                    Function0 onSongClick = (Function0) objRememberedValue6;
                    composer.endReplaceGroup();
                    Modifier songRowModifier = UiCompat.paddingHV(UiCompat.clickable(songCard, true, onSongClick), 0.0F, 6);
                    Alignment.Vertical alignCenterVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy songRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignCenterVertically, composer, 48);
                    int songRowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap songRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier songRowMaterialized = ComposedModifierKt.materializeModifier(composer, songRowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, setMeasurePolicy, songRowPolicy);
                    UiCompat.updaterSet(composer, setLocalMap, songRowLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), songRowKeyHash)) {
                        StringBuilderUtils.reconcileSlot(songRowKeyHash, composer, songRowKeyHash, setKeyHash);
                    }
                    UiCompat.updaterSet(composer, setModifier, songRowMaterialized);
                    // Text column with the song title at size 15 and a fixed second line at size
                    // 12; a Play chip of size 15 in $accent follows it in the row.
                    Modifier columnModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, setMeasurePolicy, columnPolicy);
                    UiCompat.updaterSet(composer, setLocalMap, columnLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        StringBuilderUtils.reconcileSlot(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    UiCompat.updaterSet(composer, setModifier, columnMaterialized);
                    long songTitleSize = TextUnitKt.getSp(15);
                    UiCompat.text(song.title, null, colorPrimary, songTitleSize, null, null, 0, 0L, 0, 0, composer, 0);
                    UiCompat.text("放进了曲库的「微光作曲」", null, colorTertiary, TextUnitKt.getSp(12), null, null, 0, 0L, 0, 0, composer, 0);
                    // Closes the text column; the next composer.endNode() closes the card row.
                    composer.endNode();
                    TabKind tabKind = TabKind.Play;
                    Modifier iconModifier = UiCompat.size(modifierCompanion, 15);
                    ComposeUtils.KindIcon(tabKind, this.$accent, iconModifier, composer, 390);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                Modifier actionModifier = UiCompat.padding(modifierCompanion, 0.0F, outerSpacing, 0.0F, 0.0F);
                MeasurePolicy actionPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignTop, composer, 0);
                int actionKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap actionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier actionMaterialized = ComposedModifierKt.materializeModifier(composer, actionModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, setMeasurePolicy, actionPolicy);
                UiCompat.updaterSet(composer, setLocalMap, actionLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionKeyHash)) {
                    StringBuilderUtils.reconcileSlot(actionKeyHash, composer, actionKeyHash, setKeyHash);
                }
                UiCompat.updaterSet(composer, setModifier, actionMaterialized);
                boolean zBooleanValue3 = (Boolean) recording.getValue();
                MutableState lastTake = this.$editing;
                // recording true takes precedence and gives the writing label even when a song is
                // present. With recording false, the label depends on whether $editing holds a
                // Song.
                String label = zBooleanValue3 ? "在写…"
                        : (Song) lastTake.getValue() != null ? "再写一首" : "开始";
                composer.startReplaceGroup(1667817247);
                // RecordAction is keyed only on recording, recorder and context. lyricsText,
                // vocalEnabled and the editing holder are passed in as holders and are not part of
                // the key.
                boolean zChanged6 = composer.changed(recording);
                CoroutineScope recorder = this.recorder;
                boolean zChanged7 = zChanged6 | composer.changedInstance(recorder);
                Context context = this.context;
                boolean zChanged8 = zChanged7 | composer.changedInstance(context);
                Object objRememberedValue7 = composer.rememberedValue();
                if (zChanged8 || objRememberedValue7 == empty) {
                    objRememberedValue7 = new RecordAction(recorder, recording, context, this.$lyricsText,
                            this.$vocalEnabled, lastTake);
                    composer.updateRememberedValue(objRememberedValue7);
                }
                Function0 onStartClick = (Function0) objRememberedValue7;
                composer.endReplaceGroup();
                // Start button, with the same false and 0L arguments as the settings button.
                SettingsScreens.PillButton(label, false, 0L, onStartClick, composer, 0, 6);
                // Closes the action row; on this path every opened container and group has now
                // been matched.
                composer.endNode();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
