/*
 * Draws, with Jetpack Compose, a music player's chat home screen and the parts inside it: user and
 * assistant bubbles with song lists and play-in-order or station toggles, a mood picker grid, a
 * scrolling row of songs for the current time, two create options, a now-playing card, a resume
 * row, song covers and a typing indicator. renderHomeScreen is the entry point. It reads shared
 * state from DjAssistant, LibraryManager, MusicLauncher and ScopeHolder, then lays out the
 * header, orb, feed, suggestion chips and input bar, and opens a bottom sheet picked by a mode
 * string. Each render function turns its `changed` mask into a `dirty` mask, may skip its body
 * when no argument changed, and ends by storing a restart object that holds its own arguments.
 * Click handlers are action objects cached in the composer and rebuilt only when their inputs
 * change. Every layout node is emitted in the same fixed order: policy, locals, key hash,
 * modifier.
 */
package app.ui;

import androidx.compose.ui.unit.TextUnitKt;
import app.core.CoreUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.ScrollKt;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.UiCompat;
import androidx.compose.ui.layout.ContentScale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import app.core.PlayerUi;
import app.media.util.ComposeUtils;
import app.music.AiService;
import app.music.ChatMessage;
import app.music.DjAssistant;
import app.music.FeelEntry;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.MoodPresets;
import app.music.MusicLauncher;
import app.music.NowPlaying;
import app.music.Recap;
import app.music.ShareCardHelper;
import app.music.Song;
import app.music.TitleCleaner;
import app.util.StringBuilderUtils;
import app.music.VisualizerManager;
import app.recap.RecapUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

/**
 * Abstract and without instance members, so everything here is reached through its static
 * functions and the quickPrompts list.
 */
public abstract class ChatItemContentKt {

    // Suggestion chips shown above the input bar.
    public static final List quickPrompts = CollectionsKt.listOf(new String[]{"\u6765\u70b9\u5b89\u9759\u7684",
            "\u60f3\u542c\u70b9\u5f00\u5fc3\u7684", "\u6709\u70b9\u7d2f", "\u968f\u4fbf\u653e\u4e00\u9996"});

    /**
     * Draws one chat message as a rounded bubble holding message.text. When message.songs is not
     * empty it also draws a card that lists those songs, followed by up to two action rows. Song
     * rows are resolved through the library's songsById map. The play-in-order row needs at least
     * three ids. The station row needs message.feel to match the label of an entry in
     * MoodPresets.presets. accent colors the icons and the action labels.
     */
    public static final void renderStationCard(ChatMessage message, long accent, Composer composer, int changed) {
        composer.startRestartGroup(-1178815592);
        int dirtyArgs;
        // Bits 1–2 of changed (mask 6) belong to message; when the caller left them at 0,
        // composer.changedInstance(message) picks 4 or 2 for them. Bits 4–5 (mask 0x30) are filled the same way
        // for accent, with 32 or 16.
        if ((changed & 6) == 0) {
            dirtyArgs = changed | (composer.changedInstance(message) ? 4 : 2);
        } else {
            dirtyArgs = changed;
        }
        int dirty = (changed & 0x30) == 0 ? dirtyArgs | (composer.changed(accent) ? 32 : 16) : dirtyArgs;
        // 0x13 keeps bit 0 and the low bit of each argument pair. The body is skipped only when
        // the result is exactly 18 (2 from message plus 16 from accent, bit 0 clear) and
        // composer.getSkipping() also returns true. Example: changed = 0 with the checks giving 2 and 16
        // yields dirty = 18, and the body can be skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Context is captured by every ContextActionLambda and PlayerActionRunner built
            // below, and it is part of their cache keys.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Snapshot of the library's id-to-song map. Ids in the message are looked up here, so
            // an id missing from the map is skipped without a row.
            Map songsById = ((LibState) SnapshotStateKt.collectAsState(LibraryManager.state, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue()).songs;
            Modifier modifierBase = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            boolean fromUser = message.me;
            Alignment.Horizontal startAlign = Alignment.Companion.getStart();
            Alignment.Horizontal bubbleAlign;
            // The outer column of a user message is aligned with Alignment.Companion.getEnd(), and that of other
            // messages with Alignment.Companion.getStart(). startAlign stays Alignment.Companion.getStart() in both cases and is used later for
            // the song card's own column.
            if (fromUser) {
                bubbleAlign = Alignment.Companion.getEnd();
            } else {
                bubbleAlign = startAlign;
                startAlign = bubbleAlign;
            }
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, bubbleAlign, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Node emission: composer.createNode gets the factory only when composer.getInserting() is true, otherwise
            // composer.useNode() runs. The UiCompat.updaterSet calls that follow set measure policy, locals, key hash
            // and modifier in that order. The same sequence repeats for every node in this file
            // and must stay in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, setLocals, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written through StringBuilderUtils.reconcileSlot only when
            // composer.getInserting() is true or the value from composer.rememberedValue() differs from columnHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, setModifier, columnModifier);
            // Bubble text uses size 14 with a line height of 21.
            long fontSize = TextUnitKt.getSp(14);
            long lineHeight = TextUnitKt.getSp(21);
            boolean userBubble = message.me;
            // User bubble text takes UiCompat.colorWhite() and is drawn over the gradient brush chosen below;
            // other bubbles use ThemeColors.colorPrimary.
            long textColor = userBubble ? UiCompat.colorWhite() : ThemeColors.colorPrimary;
            // Width is capped at 280 before the shape is applied, so long messages wrap inside
            // that width.
            Modifier maxWidth = UiCompat.widthInMax(modifierBase, 280);
            // A user bubble gets 18 on the first corner and 6 on the second. An assistant bubble
            // gets the reverse. Both get 18 on the last two corners, which puts the small corner
            // on opposite sides for the two speakers.
            float topStart = userBubble ? (float) 18 : 6;
            float topEnd;
            if (userBubble) {
                topEnd = 6;
            } else {
                topEnd = 18;
            }
            float bottomCorner = 18;
            Shape circleShape = RoundedCornerShapeKt.getCircleShape();
            Modifier bubbleShape = ClipKt.clip(maxWidth,
                    UiCompat.roundedCornerShape(topStart, topEnd, bottomCorner, bottomCorner));
            Brush bubbleBrush;
            // User bubbles fill with a two-stop gradient from a fixed color to ThemeColors.colorError.
            // Other bubbles get a single brush made from UiCompat.colorWhite() with 0.85.
            if (userBubble) {
                Color[] gradientColors = new Color[2];
                long peach = ColorKt.Color(4294355846L);
                gradientColors[0] = UiCompat.colorBox(peach);
                long accentColor = ThemeColors.colorError;
                gradientColors[1] = UiCompat.colorBox(accentColor);
                List gradientList = CollectionsKt.listOf(gradientColors);
                bubbleBrush = UiCompat.brushLinear(gradientList);
            } else {
                bubbleBrush = UiCompat.solidColor(UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.85F));
            }
            Modifier bubbleBackground = BackgroundKt.background(bubbleShape, bubbleBrush, RectangleShapeKt.getRectangleShape(), 1f);
            float spacing = 10;
            // The text gets padding of 14 and 10. That 10 (spacing) is reused below as row padding
            // and as the indent of the action labels.
            Modifier bubblePadding = UiCompat.paddingHV(bubbleBackground, 14, spacing);
            UiCompat.text(message.text, bubblePadding, textColor, fontSize, null, null, 0, lineHeight, 0, 0, composer, 0);
            composer.startReplaceGroup(51045197);
            // Everything from here on, including both action rows, needs a non-empty songIds. A
            // message with a matching mood but no ids therefore shows only the bubble.
            List songIds = message.songs;
            if (!songIds.isEmpty()) {
                float listTop = 6;
                // The song card has a top offset of 6 (listTop), a width of 300, and the
                // ComposeUtils.glassCard style with 16 and 2.
                Modifier listModifier = UiCompat.paddingHV(ComposeUtils.glass(UiCompat.widthInMax(UiCompat.padding(modifierBase, 0.0F, listTop, 0.0F, 0.0F), 300), 16, 2), 0.0F, 4);
                MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, startAlign, composer, 0);
                int listHash = composer.getCompoundKeyHash();
                CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, listModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, setMeasurePolicy, listPolicy);
                UiCompat.updaterSet(composer, setLocals, listLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listHash)) {
                    StringBuilderUtils.reconcileSlot(listHash, composer, listHash, setKeyHash);
                }
                UiCompat.updaterSet(composer, setModifier, listMaterialized);
                composer.startReplaceGroup(-1818414448);
                Iterator iterator = songIds.iterator();
                Object empty;
                Alignment.Vertical centerVertically;
                // centerVertically and empty are assigned before the hasNext test on every pass.
                // They still hold values after the break, and the action rows below depend on
                // that.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    centerVertically = Alignment.Companion.getCenterVertically();
                    empty = Composer.Companion.getEmpty();
                    if (!hasNext) {
                        break;
                    }
                    // Ids are read as Number and converted with longValue() before the lookup. An
                    // id with no entry in songsById returns null and produces no row.
                    Song song = (Song) songsById.get(((Number) iterator.next()).longValue());
                    if (song != null) {
                        Modifier rowWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
                        composer.startReplaceGroup(1893088785);
                        // The cached ContextActionLambda is reused unless the Context or the song
                        // changed, or nothing is cached yet (the `empty` marker). This keeps the
                        // same handler object across redraws.
                        boolean invalid = composer.changedInstance(context) | composer.changed(song);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new ContextActionLambda(context, song, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        Modifier rowModifier = UiCompat.paddingHV(UiCompat.clickable(rowWidth, true, onClick), spacing, listTop);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                        Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
                        }
                        UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                        // Cover at size 30. renderCover loads the 120 bitmap for any size up to
                        // 48.
                        renderCover(song, 30, composer, 48);
                        Regex bracketPattern = TitleCleaner.bracketPattern;
                        // The title goes through TitleCleaner.clean before display, while
                        // renderTimeSlotSongs shows song.title unchanged.
                        String title = TitleCleaner.stripBrackets(song.title);
                        long titleSize = TextUnitKt.getSp(13.5);
                        long titleColor = ThemeColors.colorPrimary;
                        Modifier titlePadding = UiCompat.padding(modifierBase, spacing, 0.0F, 0.0F, 0.0F);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero"
                                    .toString());
                        }
                        // The title carries a LayoutWeightElement of weight 1.0, so it takes the
                        // width left over by the cover and the artist suffix.
                        UiCompat.text(title, titlePadding.then(new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false)), titleColor, titleSize, null, null, 0, 0L, 2, 1, composer, 0);
                        composer.startReplaceGroup(-1024726820);
                        String artist = song.artist;
                        // The artist suffix is appended only for a non-empty artist; songs without
                        // one show the title alone.
                        if (artist.length() > 0) {
                            String artistSuffix = " \u00b7 ".concat(artist);
                            long artistSize = TextUnitKt.getSp(12);
                            UiCompat.text(artistSuffix, null, ThemeColors.colorTertiary, artistSize, null, null, 0, 0L, 2, 1, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                }
                composer.endReplaceGroup();
                // Both assistant states are read once here and shared by the play-in-order row and
                // the station row.
                State sequenceState = SnapshotStateKt.collectAsState(DjAssistant.queueIds, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
                State stationState = SnapshotStateKt.collectAsState(DjAssistant.pendingPlan, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
                composer.startReplaceGroup(-1818386120);
                // The play-in-order row needs three or more ids; with two songs only the station
                // row can appear.
                if (songIds.size() >= 3) {
                    boolean playingInOrder;
                    // Counts as playing only when the assistant's sequence equals songIds in order
                    // and no station is set. Example: songIds [4, 7, 9] with sequence [4, 7, 9]
                    // and station null gives true. The same sequence with any station set gives
                    // false.
                    if (Intrinsics.areEqual((List) sequenceState.getValue(), songIds) && (FeelEntry) stationState.getValue() == null) {
                        playingInOrder = true;
                    } else {
                        playingInOrder = false;
                    }
                    Modifier actionWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
                    composer.startReplaceGroup(-1818381413);
                    // playingInOrder is part of the cache key, so every switch between playing and
                    // stopped builds a PlayerActionRunner carrying the new flag.
                    boolean invalid = composer.changed(playingInOrder) | composer.changedInstance(context) | composer.changedInstance(message);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new PlayerActionRunner(playingInOrder, context, message, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Modifier actionModifier = UiCompat.paddingHV(UiCompat.clickable(actionWidth, true, onClick), 12, spacing);
                    MeasurePolicy actionPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int actionHash = composer.getCompoundKeyHash();
                    CompositionLocalMap actionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier actionMaterialized = ComposedModifierKt.materializeModifier(composer, actionModifier);
                    Function0 actionFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(actionFactory);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), actionPolicy);
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), actionLocals);
                    Function2 actionSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionHash)) {
                        StringBuilderUtils.reconcileSlot(actionHash, composer, actionHash, actionSetKeyHash);
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), actionMaterialized);
                    // Shows TabKind.Pause while the songs play in order and TabKind.Play
                    // otherwise. dirty & 0x70 forwards accent's change bits, which sit in the
                    // second slot here just as accent is the second argument of ComposeUtils.icon.
                    ComposeUtils.KindIcon(playingInOrder ? TabKind.Pause : TabKind.Play, accent, UiCompat.size(modifierBase, 13), composer,
                            dirty & 0x70 | 0x180);
                    // The playing label is a fixed string. Otherwise StringBuilderUtils.surround
                    // places the song count between two fixed strings, so three songs give a label
                    // built around 3.
                    String label = playingInOrder ? "\u6b63\u5728\u6309\u987a\u5e8f\u64ad\u653e \u00b7 \u70b9\u4e00\u4e0b\u505c\u6b62"
                            : "\u6309\u987a\u5e8f\u64ad\u653e\u8fd9 " + songIds.size() + " \u9996";
                    long labelSize = TextUnitKt.getSp(13);
                    FontWeight medium = FontWeight.Companion.getMedium();
                    // dirty << 3 & 0x380 moves accent's bits (0x70) into the third-argument slot,
                    // where accent is passed as the text color. Example: 0x20 becomes 0x100.
                    UiCompat.text(label, UiCompat.padding(modifierBase, spacing, 0.0F, 0.0F, 0.0F), accent, labelSize, medium, null, 0, 0L, 0, 0, composer, 0);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                // Linear search for the first MoodPresets.presets entry whose label equals
                // message.feel. Intrinsics.areEqual treats two nulls as equal. When nothing
                // matches, the loop ends with candidate set to null.
                Iterator presets = MoodPresets.presets.iterator();
                Object candidate;
                do {
                    if (!presets.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = presets.next();
                } while (!Intrinsics.areEqual(((FeelEntry) candidate).name, message.feel));
                FeelEntry station = (FeelEntry) candidate;
                composer.startReplaceGroup(-1818361700);
                // The station row is drawn only when a preset matched, independent of how many
                // song ids there are.
                if (station != null) {
                    boolean stationPlaying;
                    // Playing means DjAssistant.pendingPlan holds this exact entry and the result of
                    // CollectionsKt.take on the sequence with songIds.size() equals songIds. Unlike the
                    // play-in-order check, the sequence is not compared with songIds directly.
                    if (Intrinsics.areEqual((FeelEntry) stationState.getValue(), station)
                            && CollectionsKt.take((List) sequenceState.getValue(), songIds.size()).equals(songIds)) {
                        stationPlaying = true;
                    } else {
                        stationPlaying = false;
                    }
                    Modifier actionWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
                    composer.startReplaceGroup(1893141981);
                    // Keyed on stationPlaying, the Context, the station entry and the message; a
                    // change in any of them builds a new StationToggleAction.
                    boolean invalid = composer.changed(stationPlaying) | composer.changedInstance(context) | composer.changed(station) | composer.changedInstance(message);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new PlayerStartAction(stationPlaying, context, station, message);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Modifier actionModifier = UiCompat.paddingHV(UiCompat.clickable(actionWidth, true, onClick), 12, spacing);
                    MeasurePolicy actionPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int actionHash = composer.getCompoundKeyHash();
                    CompositionLocalMap actionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier actionMaterialized = ComposedModifierKt.materializeModifier(composer, actionModifier);
                    Function0 actionFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(actionFactory);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), actionPolicy);
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), actionLocals);
                    Function2 actionSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionHash)) {
                        StringBuilderUtils.reconcileSlot(actionHash, composer, actionHash, actionSetKeyHash);
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), actionMaterialized);
                    // Leading dot of size 9, colored by MoodColors.colorOf from the station's x
                    // and y.
                    BoxKt.Box(UiCompat.background(ClipKt.clip(UiCompat.size(modifierBase, 9), RoundedCornerShapeKt.getCircleShape()), SongListScreenKt.energyColor(station.energy, station.valence), RectangleShapeKt.getRectangleShape()), composer, 0);
                    String stationName = station.name;
                    // While playing, the label is the station name followed by a fixed suffix.
                    // Otherwise StringBuilderUtils.concat puts the name between a fixed prefix and
                    // a fixed suffix.
                    String label = stationPlaying ? stationName + "\u7535\u53f0\u653e\u7740\u5462 \u00b7 \u70b9\u4e00\u4e0b\u505c\u6b62"
                            : "\u4e00\u76f4\u653e\u4e0b\u53bb \u00b7 " + stationName + "\u7535\u53f0";
                    long labelSize = TextUnitKt.getSp(13);
                    FontWeight medium = FontWeight.Companion.getMedium();
                    UiCompat.text(label, UiCompat.padding(modifierBase, spacing, 0.0F, 0.0F, 0.0F), accent, labelSize, medium, null, 0, 0L, 0, 0, composer, 0);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        // When composer.endRestartGroup() returns a scope, a ChatBubbleRestart holding the original message,
        // accent and changed mask is stored on it, so this card can be drawn again with the same
        // arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeferredComposable(message, accent, changed, 2));
        }
    }

    /**
     * Draws a titled grid of all MoodPresets.presets entries. Each cell is a glowing colored dot over
     * a halo, with the mood label underneath. Tapping a cell passes that FeelEntry to onSelect
     * through an InvokeWithArg action.
     */
    public static final void renderMoodSection(Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(825807715);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single argument the skip test looks at bits 0–1 only: (dirty & 3) == 2 means
        // onSelect was reported unchanged.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierBase = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            Function2 columnSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, columnSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            ComposeUtils.LegendItem("\u6b64\u523b\u7684\u5fc3\u60c5", null, 0L, composer, 6, 6);
            // Adds a gap of 8 between the section title and the first row.
            SpacerKt.Spacer(UiCompat.height(modifierBase, 8), composer, 0);
            composer.startReplaceGroup(-232923);
            // Four moods per row.
            Iterator rows = CollectionsKt.chunked(MoodPresets.presets, 4).iterator();
            // The last row can hold fewer than four cells; ten presets, for example, give rows of
            // 4, 4 and 2.
            while (rows.hasNext()) {
                Iterable row = (List) rows.next();
                Modifier rowWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
                float rowBottom;
                // The same 2 serves as the row's bottom padding and as the label's top padding.
                float labelTop = rowBottom = 2;
                Modifier rowModifier = UiCompat.padding(rowWidth, 0.0F, 0.0F, 0.0F, rowBottom);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                composer.startReplaceGroup(555711748);
                for (FeelEntry mood : (Iterable<FeelEntry>) row) {
                    // One color from MoodColors.colorOf on the mood's x and y is reused for the
                    // halo, the dot glow and the dot gradient.
                    long moodColor = SongListScreenKt.energyColor(mood.energy, mood.valence);
                    Modifier cellShape = ClipKt.clip(RowScopeInstance.INSTANCE.weight(modifierBase, 1f, true), UiCompat.roundedCornerShape(18));
                    composer.startReplaceGroup(834839695);
                    // (dirty & 0xe) == 4 holds when onSelect was reported changed. In that case a
                    // new InvokeWithArg is built even for an unchanged mood entry.
                    boolean invalid = (dirty & 0xe) == 4 | composer.changed(mood);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new UiActionRunner(onSelect, 5, mood);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Modifier cellModifier = UiCompat.paddingHV(UiCompat.clickable(cellShape, true, onClick), 0.0F, 4);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy cellPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    int cellHash = composer.getCompoundKeyHash();
                    CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
                    Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composer, cellModifier);
                    Function0 cellFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cellFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    UiCompat.updaterSet(composer, setMeasurePolicy, cellPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    UiCompat.updaterSet(composer, setLocals, cellLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cellHash)) {
                        StringBuilderUtils.reconcileSlot(cellHash, composer, cellHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    UiCompat.updaterSet(composer, setModifier, cellMaterialized);
                    // Halo of size 40 with three stops in order: the mood color at 0.75, the same
                    // color at 0.22, then UiCompat.colorTransparent().
                    Modifier haloSize = UiCompat.size(modifierBase, 40);
                    Color[] haloColors = new Color[3];
                    long haloInner = UiCompat.colorCopyAlpha(moodColor, 0.75F);
                    haloColors[0] = UiCompat.colorBox(haloInner);
                    long haloMiddle = UiCompat.colorCopyAlpha(moodColor, 0.22F);
                    haloColors[1] = UiCompat.colorBox(haloMiddle);
                    long transparent = UiCompat.colorTransparent();
                    haloColors[2] = UiCompat.colorBox(transparent);
                    Modifier halo = BackgroundKt.background(haloSize, UiCompat.brushRadial(CollectionsKt.listOf(haloColors)), RectangleShapeKt.getRectangleShape(), 1f);
                    MeasurePolicy haloPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int haloHash = composer.getCompoundKeyHash();
                    CompositionLocalMap haloLocals = composer.getCurrentCompositionLocalMap();
                    Modifier haloMaterialized = ComposedModifierKt.materializeModifier(composer, halo);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cellFactory);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, setMeasurePolicy, haloPolicy);
                    UiCompat.updaterSet(composer, setLocals, haloLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), haloHash)) {
                        StringBuilderUtils.reconcileSlot(haloHash, composer, haloHash, setKeyHash);
                    }
                    UiCompat.updaterSet(composer, setModifier, haloMaterialized);
                    // Dot of size 20 with a ComposeUtils.glow of 6 in the mood color, filled with
                    // a gradient from UiCompat.colorWhite() to the mood color.
                    Modifier dotSize = UiCompat.size(modifierBase, 20);
                    Shape circle = RoundedCornerShapeKt.getCircleShape();
                    Modifier dot = ClipKt.clip(ComposeUtils.shadow(dotSize, 6, circle, 0L, moodColor, 12), circle);
                    Color[] dotColors = new Color[2];
                    long white = UiCompat.colorWhite();
                    dotColors[0] = UiCompat.colorBox(white);
                    dotColors[1] = UiCompat.colorBox(moodColor);
                    BoxKt.Box(BackgroundKt.background(dot, UiCompat.brushRadial(CollectionsKt.listOf(dotColors), 30.0F), RectangleShapeKt.getRectangleShape(), 1f), composer, 0);
                    // The halo box closes before the label is emitted, so the label sits below the
                    // halo in the cell's column.
                    composer.endNode();
                    long labelSize = TextUnitKt.getSp(13);
                    long labelColor = ThemeColors.colorSecondary;
                    // The label uses ThemeColors.colorSecondary at size 13.
                    Modifier labelPadding = UiCompat.padding(modifierBase, 0.0F, labelTop, 0.0F, 0.0F);
                    UiCompat.text(mood.name, labelPadding, labelColor, labelSize, null, null, 0, 0L, 0, 0, composer, 0);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeDispatcher(changed, 0, onSelect));
        }
    }

    /**
     * Shows a titled, horizontally scrolling row of cards for the songs that
     * DjAssistant.songsAtThisHour(6) returns. Each card has a glowing cover, a title and an artist,
     * and tapping it runs a ContextActionLambda. Nothing is drawn when the list is empty.
     */
    public static final void renderTimeSlotSongs(long accent, Composer composer, int changed) {
        composer.startRestartGroup(2027654895);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(accent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            State libraryState = SnapshotStateKt.collectAsState(LibraryManager.state, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            // Only the sizes of playLog and songsById are read from the library state, and they
            // are the cache keys for the song list.
            int logSize = ((LibState) libraryState.getValue()).plays.size();
            int songCount = ((LibState) libraryState.getValue()).songs.size();
            composer.startReplaceGroup(-1305766369);
            boolean logChanged = composer.changed(logSize);
            // The list is recomputed only when one of the two sizes changes or nothing is cached
            // yet. Changes that leave both counts the same, and the passing of time, reuse the
            // cached list. Example: playLog growing from 20 to 21 entries triggers a new
            // songsForNow(6) call.
            boolean invalid = composer.changed(songCount) | logChanged;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || remembered == empty) {
                DjAssistant assistant = DjAssistant.INSTANCE;
                remembered = DjAssistant.songsAtThisHour(6);
                composer.updateRememberedValue(remembered);
            }
            List songs = (List) remembered;
            composer.endReplaceGroup();
            // With no songs the function returns before emitting any layout. It still takes the
            // scope and stores an AccentRestart, with 0 where the normal exit uses 1.
            if (songs.isEmpty()) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ComposableRefreshWrapper(changed, 0, accent));
                }
                return;
            }
            Modifier modifierBase = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, setLocals, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, setModifier, columnModifier);
            // The section title is colored with accent. dirty << 6 & 0x380 moves accent's bits
            // from the first slot (0x6) to the third (0x380); 4, for example, becomes 0x100.
            ComposeUtils.LegendItem("\u8fd9\u4e2a\u70b9\u4f60\u5e38\u542c", null, accent, composer, dirty << 6 & 0x380 | 6, 2);
            Modifier rowWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            float rowTop;
            // 14 is both the gap between cards and the row's top padding.
            float itemGap = rowTop = 14;
            // Horizontal scrolling uses the state from UiKit.rememberScroll.
            Modifier rowModifier = ScrollKt.horizontalScroll(UiCompat.padding(rowWidth, 0.0F, rowTop, 0.0F, 0.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(UiCompat.spacedBy(itemGap), Alignment.Companion.getTop(), composer, 6);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setMeasurePolicy, rowPolicy);
            UiCompat.updaterSet(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, rowMaterialized);
            composer.startReplaceGroup(-554617659);
            for (Song song : (List<Song>) songs) {
                // Each card is 108 wide, matching the cover size given to renderCover, which loads
                // the 300 bitmap at that size.
                Modifier cardWidth = UiCompat.width(modifierBase, 108);
                float corner = 18;
                Modifier cardShape = ClipKt.clip(cardWidth, UiCompat.roundedCornerShape(corner));
                composer.startReplaceGroup(-2123485639);
                // Each card's action is rebuilt only when the Context or its song changes.
                boolean itemInvalid = composer.changedInstance(context) | composer.changed(song);
                Object action = composer.rememberedValue();
                if (itemInvalid || action == empty) {
                    action = new ContextActionLambda(context, song, 3);
                    composer.updateRememberedValue(action);
                }
                Function0 onClick = (Function0) action;
                composer.endReplaceGroup();
                Modifier cardModifier = UiCompat.clickable(cardShape, true, onClick);
                MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                int cardHash = composer.getCompoundKeyHash();
                CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                Function0 cardFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(cardFactory);
                } else {
                    composer.useNode();
                }
                Function2 cardSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                UiCompat.updaterSet(composer, cardSetPolicy, cardPolicy);
                Function2 cardSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                UiCompat.updaterSet(composer, cardSetLocals, cardLocals);
                Function2 cardSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardHash)) {
                    StringBuilderUtils.reconcileSlot(cardHash, composer, cardHash, cardSetKeyHash);
                }
                Function2 cardSetModifier = ComposeUiNode.Companion.getSetModifier();
                UiCompat.updaterSet(composer, cardSetModifier, cardMaterialized);
                float glowSize = 8;
                // The cover glow uses 8 (glowSize) and the card's corner of 18. glowSize is reused
                // as the title's top padding.
                Modifier coverGlow = ComposeUtils.shadow(modifierBase, glowSize, UiCompat.roundedCornerShape(corner), 0L, accent, 12);
                MeasurePolicy coverPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int coverHash = composer.getCompoundKeyHash();
                CompositionLocalMap coverLocals = composer.getCurrentCompositionLocalMap();
                Modifier coverMaterialized = ComposedModifierKt.materializeModifier(composer, coverGlow);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(cardFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, cardSetPolicy, coverPolicy);
                UiCompat.updaterSet(composer, cardSetLocals, coverLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), coverHash)) {
                    StringBuilderUtils.reconcileSlot(coverHash, composer, coverHash, cardSetKeyHash);
                }
                UiCompat.updaterSet(composer, cardSetModifier, coverMaterialized);
                renderCover(song, 108, composer, 48);
                composer.endNode();
                FontFamily titleFont = ThemeColors.textStyle;
                long titleSize = TextUnitKt.getSp(14);
                long titleColor = ThemeColors.colorPrimary;
                float textStart = 2;
                // Title and artist both start at 2, and the artist sits 1 below the title.
                Modifier titlePadding = UiCompat.padding(modifierBase, textStart, glowSize, 0.0F, 0.0F);
                UiCompat.text(song.title, titlePadding, titleColor, titleSize, null, titleFont, 0, 0L, 2, 1, composer, 0);
                long artistSize = TextUnitKt.getSp(11.5);
                long artistColor = ThemeColors.colorTertiary;
                Modifier artistPadding = UiCompat.padding(modifierBase, textStart, 1, 0.0F, 0.0F);
                UiCompat.text(song.artist, artistPadding, artistColor, artistSize, null, null, 0, 0L, 2, 1, composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRefreshWrapper(changed, 1, accent));
        }
    }

    /**
     * Draws a glass card with two tappable rows, separated by a divider. The first row calls onHum
     * and the second calls onCompose. Each row has a tinted round badge with a glyph, a title and
     * a subtitle.
     */
    public static final void renderCreateOptions(Function0 onHum, Function0 onCompose, Composer composer, int changed) {
        composer.startRestartGroup(1163826568);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onHum) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same test as in renderStationCard: with onHum in the low pair and onCompose in bits 4–5,
        // the body can be skipped only when the masked value is 18.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onCompose) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierBase = Modifier.Companion;
            Modifier cardModifier = IntrinsicKt.height(ComposeUtils.glass(SizeKt.fillMaxWidth(modifierBase, 1.0F), 22, 4), IntrinsicSize.Min);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
            Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
            composer.startReplaceGroup(-904846712);
            // Each Triple is built from a title, a subtitle and an action, and the three are cast
            // back out below. The order of the two entries decides which one gets accentAlt and
            // which one is preceded by the divider.
            Iterator options = CollectionsKt.listOf(new Triple[]{new Triple("\u54fc\u4e00\u6bb5",
                    "\u60f3\u4e0d\u8d77\u6b4c\u540d\uff0c\u54fc\u7ed9\u6211\u542c", onHum),
                    new Triple("\u4f5c\u4e00\u9996", "\u6309\u6b64\u523b\u7684\u5fc3\u60c5\u5199\u9996\u6b4c", onCompose)})
                    .iterator();
            int index = 0;
            while (options.hasNext()) {
                Object next = options.next();
                int nextIndex = index + 1;
                // index starts at 0 and grows by one per option, so this branch can only be
                // reached after integer overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Triple option = (Triple) next;
                String title = (String) option.getFirst();
                String subtitle = (String) option.getSecond();
                Function0 onClick = (Function0) option.getThird();
                composer.startReplaceGroup(-904846048);
                Shape rectangle = RectangleShapeKt.getRectangleShape();
                if (index == 1) {
                    // Thin divider between the two options.
                    BoxKt.Box(UiCompat.background(UiCompat.width(UiCompat.paddingHV(modifierBase, 0.0F, 14), (float) 0.6).then(SizeKt.fillMaxHeight(Modifier.Companion, 1f)), ThemeColors.colorDivider, rectangle), composer, 6);
                }
                composer.endReplaceGroup();
                Modifier optionClick = UiCompat.clickable(RowScopeInstance.INSTANCE.weight(modifierBase, 1f, true), true, onClick);
                float optionPadding = 14;
                Modifier optionModifier = UiCompat.paddingHV(optionClick, optionPadding, optionPadding);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy optionPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int optionHash = composer.getCompoundKeyHash();
                CompositionLocalMap optionLocals = composer.getCurrentCompositionLocalMap();
                Modifier optionMaterialized = ComposedModifierKt.materializeModifier(composer, optionModifier);
                Function0 optionFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(optionFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                UiCompat.updaterSet(composer, setMeasurePolicy, optionPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                UiCompat.updaterSet(composer, setLocals, optionLocals);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), optionHash)) {
                    StringBuilderUtils.reconcileSlot(optionHash, composer, optionHash, setKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                UiCompat.updaterSet(composer, setModifier, optionMaterialized);
                // Index 0 (hum) uses ThemeColors.colorAccent for badge and glyph, and index 1 uses
                // ThemeColors.colorError. The badge background is that tint at 0.12.
                long tint = index == 0 ? ThemeColors.colorAccent : ThemeColors.colorError;
                Modifier badge = UiCompat.background(ClipKt.clip(UiCompat.size(modifierBase, 34), RoundedCornerShapeKt.getCircleShape()), UiCompat.colorCopyAlpha(tint, 0.12F), rectangle);
                MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int badgeHash = composer.getCompoundKeyHash();
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badge);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(optionFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, setMeasurePolicy, badgePolicy);
                UiCompat.updaterSet(composer, setLocals, badgeLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeHash)) {
                    StringBuilderUtils.reconcileSlot(badgeHash, composer, badgeHash, setKeyHash);
                }
                UiCompat.updaterSet(composer, setModifier, badgeMaterialized);
                // The glyph follows the same index as the tint.
                String glyph = index == 0 ? "\u266a" : "\u2726";
                UiCompat.text(glyph, null, tint, TextUnitKt.getSp(15), null, null, 0, 0L, 0, 0, composer, 0);
                composer.endNode();
                Modifier textPadding = UiCompat.padding(modifierBase, 10, 0.0F, 0.0F, 0.0F);
                MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int textHash = composer.getCompoundKeyHash();
                CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textPadding);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(optionFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, setMeasurePolicy, textPolicy);
                UiCompat.updaterSet(composer, setLocals, textLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                    StringBuilderUtils.reconcileSlot(textHash, composer, textHash, setKeyHash);
                }
                UiCompat.updaterSet(composer, setModifier, textMaterialized);
                long titleSize = TextUnitKt.getSp(14);
                FontWeight semiBold = FontWeight.Companion.getBold();
                UiCompat.text(title, null, ThemeColors.colorPrimary, titleSize, semiBold, null, 0, 0L, 0, 0, composer, 0);
                long subtitleSize = TextUnitKt.getSp(11);
                long subtitleColor = ThemeColors.colorTertiary;
                UiCompat.text(subtitle, UiCompat.padding(modifierBase, 0.0F, 2, 0.0F, 0.0F), subtitleColor, subtitleSize, null, null, 0, 0L, 2, 1, composer, 0);
                composer.endNode();
                composer.endNode();
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableActionWrapper(onHum, onCompose, changed, 1));
        }
    }

    /**
     * Draws a clickable glass card for the current track. It holds the cover art or a gradient
     * placeholder, the cleaned title, a lyric or artist line, a round play/pause button, and a
     * thin progress bar filled from a produced state. Tapping the card body calls onOpen; the
     * button runs its own cached action.
     */
    public static final void renderNowPlaying(NowPlaying nowPlaying, long accent, Function0 onOpen, Composer composer, int changed) {
        composer.startRestartGroup(-506423035);
        int dirtyArgs;
        if ((changed & 6) == 0) {
            dirtyArgs = (composer.changedInstance(nowPlaying) ? 4 : 2) | changed;
        } else {
            dirtyArgs = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyArgs |= composer.changed(accent) ? 32 : 16;
        }
        // Three argument pairs. The body can be skipped only when dirty & 0x93 equals 146 = 2 + 16
        // + 128, one unchanged bit per argument, and composer.getSkipping() returns true.
        int dirty = (changed & 0x180) == 0 ? dirtyArgs | (composer.changedInstance(onOpen) ? 256 : 128) : dirtyArgs;
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Bitmap art = nowPlaying.art;
            composer.startReplaceGroup(1017425782);
            // The ImageBitmap wrapper is built once per Bitmap instance and stays null when
            // nowPlaying.art is null, leaving the placeholder gradient alone.
            boolean artChanged = composer.changed(art);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (artChanged || remembered == empty) {
                Bitmap currentArt = nowPlaying.art;
                if (currentArt != null) {
                    remembered = AndroidImageBitmap_androidKt.asImageBitmap(currentArt);
                } else {
                    remembered = null;
                }
                composer.updateRememberedValue(remembered);
            }
            ImageBitmap artImage = (ImageBitmap) remembered;
            composer.endReplaceGroup();
            Float initialProgress = 0.0F;
            composer.startReplaceGroup(1017428604);
            // A new ProgressProducer is made whenever nowPlaying changes. nowPlaying is also
            // passed to SnapshotStateKt.produceState together with the starting value 0.0F, and the resulting state
            // drives the fill width of the bar.
            boolean playbackChanged = composer.changedInstance(nowPlaying);
            Object producer = composer.rememberedValue();
            if (playbackChanged || producer == empty) {
                producer = new ProgressProducer(nowPlaying, null);
                composer.updateRememberedValue(producer);
            }
            Function2 produce = (Function2) producer;
            composer.endReplaceGroup();
            // dirty << 3 & 0x70 lifts nowPlaying's bits (0x6) into the second slot, where
            // nowPlaying is passed to SnapshotStateKt.produceState; 6 is set for the first slot.
            State progress = SnapshotStateKt.produceState(initialProgress, nowPlaying, produce, composer, dirty << 3 & 0x70 | 6);
            Modifier modifierBase = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            float cardLevel = 8;
            // cardLevel 8 is the card's glassCard level and later the play button's glow strength.
            // The whole card calls onOpen.
            Modifier cardModifier = UiCompat.clickable(ComposeUtils.glass(fillWidth, 22, cardLevel), true, onOpen);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, setLocals, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, setModifier, columnMaterialized);
            Modifier rowWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            float inset = 10;
            // inset 10 pads the row on three sides and is reused as the glow strength around the
            // art.
            Modifier rowPadding = UiCompat.padding(rowWidth, inset, inset, inset, 9);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setMeasurePolicy, rowPolicy);
            UiCompat.updaterSet(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, rowMaterialized);
            Modifier artSize = UiCompat.size(modifierBase, 54);
            float artCorner = 14;
            Modifier artShape = ClipKt.clip(ComposeUtils.shadow(artSize, inset, UiCompat.roundedCornerShape(artCorner), 0L, accent, 12), UiCompat.roundedCornerShape(artCorner));
            Color[] placeholderColors = new Color[2];
            // Placeholder gradient built from two fixed colors. It sits under the art and is all
            // that shows when artImage is null.
            long lavender = ColorKt.Color(4291347186L);
            placeholderColors[0] = UiCompat.colorBox(lavender);
            long cream = ColorKt.Color(4294959784L);
            placeholderColors[1] = UiCompat.colorBox(cream);
            Modifier artBackground = BackgroundKt.background(artShape, UiCompat.brushLinear(CollectionsKt.listOf(placeholderColors)), RectangleShapeKt.getRectangleShape(), 1f);
            Alignment boxStart = Alignment.Companion.getTopStart();
            MeasurePolicy artPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxStart, false);
            int artHash = composer.getCompoundKeyHash();
            CompositionLocalMap artLocals = composer.getCurrentCompositionLocalMap();
            Modifier artMaterialized = ComposedModifierKt.materializeModifier(composer, artBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setMeasurePolicy, artPolicy);
            UiCompat.updaterSet(composer, setLocals, artLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), artHash)) {
                StringBuilderUtils.reconcileSlot(artHash, composer, artHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, artMaterialized);
            composer.startReplaceGroup(1112161248);
            if (artImage != null) {
                UiCompat.image(artImage, null, SizeKt.fillMaxSize(Modifier.Companion, 1f), ContentScale.Companion.getCrop(), null, composer, 25008);
            }
            composer.endReplaceGroup();
            composer.endNode();
            Modifier textModifier = UiCompat.paddingHV(RowScopeInstance.INSTANCE.weight(modifierBase, 1f, true), artCorner, 0.0F);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 0);
            int textHash = composer.getCompoundKeyHash();
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setMeasurePolicy, textPolicy);
            UiCompat.updaterSet(composer, setLocals, textLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                StringBuilderUtils.reconcileSlot(textHash, composer, textHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, textMaterialized);
            Regex bracketPattern = TitleCleaner.bracketPattern;
            // The title is cleaned with TitleCleaner.clean and drawn at size 17, semi bold, in
            // ThemeColors.textStyle.
            String title = TitleCleaner.stripBrackets(nowPlaying.title);
            FontFamily titleFont = ThemeColors.textStyle;
            long titleSize = TextUnitKt.getSp(17);
            FontWeight semiBold = FontWeight.Companion.getBold();
            UiCompat.text(title, null, ThemeColors.colorPrimary, titleSize, semiBold, titleFont, 0, 0L, 2, 1, composer, 0);
            DjAssistant assistant = DjAssistant.INSTANCE;
            // Show the current lyric line when there is one, otherwise the artist.
            String subtitle = nowPlaying.lyric;
            // checkNotNull throws if isShowable accepted a null lyric. A lyric line is colored
            // with accent; the artist fallback uses ThemeColors.colorSecondary.
            boolean showLyric = DjAssistant.isLyricLine(subtitle);
            if (showLyric) {
                Intrinsics.checkNotNull(subtitle);
            } else {
                subtitle = nowPlaying.artist;
            }
            long subtitleSize = TextUnitKt.getSp(12.5);
            long subtitleColor = showLyric ? accent : ThemeColors.colorSecondary;
            UiCompat.text(subtitle, UiCompat.padding(modifierBase, 0.0F, 3, 0.0F, 0.0F), subtitleColor, subtitleSize, null, null, 0, 0L, 2, 1, composer, 0);
            composer.endNode();
            Modifier buttonSize = UiCompat.size(modifierBase, 42);
            Shape circle;
            Shape buttonShape = circle = RoundedCornerShapeKt.getCircleShape();
            Modifier buttonGlow = ClipKt.clip(ComposeUtils.shadow(buttonSize, cardLevel, circle, 0L, accent, 12), buttonShape);
            long white = UiCompat.colorWhite();
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier buttonBackground = UiCompat.background(buttonGlow, white, rectangle);
            composer.startReplaceGroup(1293491965);
            // ActionSupplier(11) is cached with no keys, so one instance serves every redraw and
            // holds no reference to nowPlaying.
            Object toggleHolder = composer.rememberedValue();
            if (toggleHolder == empty) {
                toggleHolder = new ActionSupplier(11);
                composer.updateRememberedValue(toggleHolder);
            }
            Function0 onToggle = (Function0) toggleHolder;
            composer.endReplaceGroup();
            Modifier buttonModifier = UiCompat.clickable(buttonBackground, true, onToggle);
            MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int buttonHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setMeasurePolicy, buttonPolicy);
            UiCompat.updaterSet(composer, setLocals, buttonLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonHash)) {
                StringBuilderUtils.reconcileSlot(buttonHash, composer, buttonHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, buttonMaterialized);
            // The icon follows nowPlaying.playing, showing Pause while playing and Play otherwise,
            // tinted with accent.
            TabKind icon = nowPlaying.playing ? TabKind.Pause : TabKind.Play;
            float iconSize = 16;
            ComposeUtils.KindIcon(icon, accent, UiCompat.size(modifierBase, iconSize), composer, dirty & 0x70 | 0x180);
            composer.endNode();
            composer.endNode();
            // Progress track: iconSize (16) is reused as padding, the track is 2 high with a
            // corner of 1 and a bottom padding of 1, and its background is accent at 0.12.
            Modifier trackWidth = UiCompat.paddingHV(SizeKt.fillMaxWidth(modifierBase, 1.0F), iconSize, 0.0F);
            float trackBottom;
            float trackCorner = trackBottom = 1;
            Modifier trackPadding = UiCompat.padding(trackWidth, 0.0F, 0.0F, 0.0F, trackBottom);
            float trackHeight = 2;
            Modifier track = UiCompat.background(ClipKt.clip(UiCompat.height(trackPadding, trackHeight), UiCompat.roundedCornerShape(trackCorner)), UiCompat.colorCopyAlpha(accent, 0.12F), rectangle);
            MeasurePolicy trackPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxStart, false);
            int trackHash = composer.getCompoundKeyHash();
            CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
            Modifier trackMaterialized = ComposedModifierKt.materializeModifier(composer, track);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setMeasurePolicy, trackPolicy);
            UiCompat.updaterSet(composer, setLocals, trackLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), trackHash)) {
                StringBuilderUtils.reconcileSlot(trackHash, composer, trackHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, trackMaterialized);
            // The produced progress value goes where other rows pass 1.0F for full width, so 0.5
            // fills half of the track.
            Modifier fill = UiCompat.height(SizeKt.fillMaxWidth(modifierBase, ((Number) progress.getValue()).floatValue()), trackHeight);
            Color[] fillColors = new Color[2];
            long fillStart = ThemeColors.colorAccent;
            fillColors[0] = UiCompat.colorBox(fillStart);
            fillColors[1] = UiCompat.colorBox(accent);
            // The fill gradient runs from ThemeColors.colorAccent to accent.
            BoxKt.Box(BackgroundKt.background(fill, UiCompat.brushHorizontal(CollectionsKt.listOf(fillColors)), RectangleShapeKt.getRectangleShape(), 1f), composer, 0);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayerControlsWrapper(nowPlaying, accent, onOpen, changed, 0));
        }
    }

    /**
     * Builds the whole home screen. nowPlaying may be null, while time, onOpenPlayer and
     * onOpenSettings are required. Local state holds the text input and the current mode string.
     * Weekly and monthly recaps are cached, and the input text, the prompt chips and the send
     * button all go through one shared send action.
     */
    public static final void renderHomeScreen(NowPlaying nowPlaying, long accent, MutableFloatState time, Function0 onOpenPlayer, Function0 onOpenSettings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(onOpenPlayer, "onOpenPlayer");
        Intrinsics.checkNotNullParameter(onOpenSettings, "onOpenSettings");
        composer.startRestartGroup(-2130136502);
        int dirtyArgs;
        if ((changed & 6) == 0) {
            dirtyArgs = (composer.changedInstance(nowPlaying) ? 4 : 2) | changed;
        } else {
            dirtyArgs = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyArgs |= composer.changed(accent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyArgs |= composer.changed(time) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyArgs |= composer.changedInstance(onOpenPlayer) ? 2048 : 1024;
        }
        // Each of the five arguments owns three bits. The body is skipped only when dirty & 0x2493
        // equals 9362 = 2 + 16 + 128 + 1024 + 8192, meaning every argument was reported unchanged,
        // and composer.getSkipping() returns true.
        int dirty = (changed & 0x6000) == 0 ? dirtyArgs | (composer.changedInstance(onOpenSettings) ? 16384 : 8192) : dirtyArgs;
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The coroutine scope is created once, wrapped in CompositionScopedCoroutineScopeCanceller and cached with no keys. The
            // send action and the feed content capture it later.
            Object scopeHolder = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeHolder == empty) {
                CoroutineScope createdScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(createdScope);
                composer.updateRememberedValue(holder);
                scopeHolder = holder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
            DjAssistant assistant = DjAssistant.INSTANCE;
            State messagesState = SnapshotStateKt.collectAsState(DjAssistant.chatHistory, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State chatActiveState = SnapshotStateKt.collectAsState(DjAssistant.isReplying, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            LibraryManager library = LibraryManager.INSTANCE;
            // Recaps are recomputed every five new listens.
            int listenBucket = ((LibState) SnapshotStateKt.collectAsState(LibraryManager.state, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue()).plays.size() / 5;
            composer.startReplaceGroup(-437309732);
            boolean bucketChanged = composer.changed(listenBucket);
            Object weekly = composer.rememberedValue();
            if (bucketChanged || weekly == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                // The weekly window spans 604800000 ms (seven days) ending at the time of the
                // rebuild.
                weekly = ShareCardHelper.build(currentTimeMillis - 604800000L, currentTimeMillis, "\u672c\u5468\u542c\u6b4c",
                        "\u8fd9\u5468");
                composer.updateRememberedValue(weekly);
            }
            Recap weekRecap = (Recap) weekly;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-437307066);
            Object nightlyHolder = composer.rememberedValue();
            if (nightlyHolder == empty) {
                SharedPreferences prefs = PlayerUi.prefs;
                // The nightly flag is read from preferences once and kept in a state; a null
                // PlayerUi.prefs gives false. This cache does not re-read the preferences later.
                nightlyHolder = SnapshotStateKt.mutableStateOf(prefs != null ? prefs.getBoolean("nightly", false) : false, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(nightlyHolder);
            }
            MutableState nightlyState = (MutableState) nightlyHolder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-437304022);
            boolean monthBucketChanged = composer.changed(listenBucket);
            Object monthly = composer.rememberedValue();
            if (monthBucketChanged || monthly == empty) {
                Recap lastMonth = ShareCardHelper.monthly(System.currentTimeMillis());
                // The monthly recap is kept only when its label differs from the fixed label
                // compared here and its count is at least 5. Otherwise monthRecap is null; a recap
                // with count 4, for example, becomes null.
                if (!Intrinsics.areEqual(lastMonth.span, "\u8fd9\u4e2a\u6708") && lastMonth.plays >= 5) {
                    monthly = lastMonth;
                } else {
                    monthly = null;
                }
                composer.updateRememberedValue(monthly);
            }
            Recap monthRecap = (Recap) monthly;
            composer.endReplaceGroup();
            // Messages are shown only while chatActive is true; otherwise CollectionsKt.emptyList() is used.
            // Whether this list is empty decides between the hero and compact layouts, and whether
            // the clear button and chips appear.
            List messages = ((Boolean) chatActiveState.getValue()).booleanValue() ? (List) messagesState.getValue() : CollectionsKt.emptyList();
            State thinkingState = SnapshotStateKt.collectAsState(DjAssistant.isBusy, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State headlineState = SnapshotStateKt.collectAsState(DjAssistant.lastAiReplyRef, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State stationState = SnapshotStateKt.collectAsState(DjAssistant.pendingPlan, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State launchState = SnapshotStateKt.collectAsState(VisualizerManager.bandsState, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            Object[] inputKeys = new Object[0];
            composer.startReplaceGroup(-437291214);
            Object inputInit = composer.rememberedValue();
            if (inputInit == empty) {
                inputInit = new ActionSupplier(6);
                composer.updateRememberedValue(inputInit);
            }
            Function0 inputFactory = (Function0) inputInit;
            composer.endReplaceGroup();
            // Input text state, created by rememberSaveable with no keys and ActionSupplier(6) as
            // initializer. Every text handler below captures this same state object.
            MutableState inputState = (MutableState) RememberSaveableKt.<Object>rememberSaveable(inputKeys, null, null, (Function0<Object>) inputFactory, composer, 3072, 6);
            LazyListState scrollState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            composer.startReplaceGroup(-437288122);
            // send is a single EffectLambda over the scope and the input state, shared by the
            // prompt chips, the keyboard action and the send button. It is rebuilt when either of
            // those changes.
            boolean sendInvalid = composer.changed(inputState) | composer.changedInstance(coroutineScope);
            Object sendHolder = composer.rememberedValue();
            if (sendInvalid || sendHolder == empty) {
                sendHolder = new EffectLambda(coroutineScope, 2, inputState);
                composer.updateRememberedValue(sendHolder);
            }
            Function1 send = (Function1) sendHolder;
            composer.endReplaceGroup();
            Integer messageCount = messages.size();
            Boolean thinking = isThinking(thinkingState);
            composer.startReplaceGroup(-437284527);
            boolean scrollInvalid = composer.changedInstance(messages) | composer.changed(scrollState) | composer.changed(thinkingState);
            Object scrollHolder = composer.rememberedValue();
            if (scrollInvalid || scrollHolder == empty) {
                scrollHolder = new ScrollToBottomEffect(messages, scrollState, thinkingState, null);
                composer.updateRememberedValue(scrollHolder);
            }
            Function2 scrollEffect = (Function2) scrollHolder;
            composer.endReplaceGroup();
            // messageCount and thinking go to EffectsKt.LaunchedEffect together with the ScrollToBottomEffect. The
            // effect is rebuilt when the message list, the scroll state or the thinking state
            // changes.
            EffectsKt.LaunchedEffect(messageCount, thinking, scrollEffect, composer, 0);
            Object[] modeKeys = new Object[0];
            composer.startReplaceGroup(-437280718);
            Object modeInit = composer.rememberedValue();
            if (modeInit == empty) {
                modeInit = new ActionSupplier(7);
                composer.updateRememberedValue(modeInit);
            }
            Function0 modeFactory = (Function0) modeInit;
            composer.endReplaceGroup();
            MutableState modeState = (MutableState) RememberSaveableKt.<Object>rememberSaveable(modeKeys, null, null, (Function0<Object>) modeFactory, composer, 3072, 6);
            State requestState = SnapshotStateKt.collectAsState(ScopeHolder.scope, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            // The pending request text is passed to EffectsKt.LaunchedEffect with a RecapWeekCoroutine that captures
            // both requestState and modeState.
            String request = (String) requestState.getValue();
            composer.startReplaceGroup(-437277708);
            boolean requestInvalid = composer.changed(requestState) | composer.changed(modeState);
            Object requestHolder = composer.rememberedValue();
            if (requestInvalid || requestHolder == empty) {
                requestHolder = new RecapWeekCoroutine(requestState, modeState, null);
                composer.updateRememberedValue(requestHolder);
            }
            Function2 requestEffect = (Function2) requestHolder;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(request, requestEffect, composer, 0);
            // Back handling is enabled only while the chat is active, holds at least one message,
            // and the mode string is empty, which is the case that draws no sheet. The handler
            // ActionSupplier(8) is cached once.
            boolean backEnabled = (Boolean) chatActiveState.getValue() && !((List) messagesState.getValue()).isEmpty()
                    && ((String) modeState.getValue()).length() == 0;
            composer.startReplaceGroup(-437268848);
            Object backHolder = composer.rememberedValue();
            if (backHolder == empty) {
                backHolder = new ActionSupplier(8);
                composer.updateRememberedValue(backHolder);
            }
            Function0 onBack = (Function0) backHolder;
            composer.endReplaceGroup();
            BackHandlerKt.BackHandler(backEnabled, onBack, composer, 48, 0);
            Modifier modifierBase = Modifier.Companion;
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            Alignment boxStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxStart, false);
            // In this function nodes are emitted through composer.getCompoundKeyHash(), composer.getCurrentCompositionLocalMap() and composer.getInserting(),
            // the same calls the other functions read. Groups are
            // closed with composer.endReplaceGroup() and composer.endNode().
            int rootHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, fillSize);
            Function0 rootFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rootFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rootPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rootLocals);
            Function2 rootSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                StringBuilderUtils.reconcileSlot(rootHash, composer, rootHash, rootSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rootModifier);
            // The content column gets 22 (edge) padding on each side and a bottom padding of
            // MusicPromoKt.headerHeight + 6.
            Modifier insets = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1f))));
            float edge = 22;
            Modifier horizontalPadding = UiCompat.paddingHV(insets, edge, 0.0F);
            float headerHeight = MusicPromoKt.headerHeight;
            float small = 6;
            Modifier contentModifier = UiCompat.padding(horizontalPadding, 0.0F, 0.0F, 0.0F, headerHeight + small);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            Function2 columnSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, columnSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            // Header row of height 40: day label, status dot, status text, a spacer, the optional
            // station pill, the optional clear button and the menu button.
            Modifier headerModifier = UiCompat.height(SizeKt.fillMaxWidth(modifierBase, 1f), 40);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            Function0 headerFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), headerLocals);
            Function2 headerSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                StringBuilderUtils.reconcileSlot(headerHash, composer, headerHash, headerSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), headerMaterialized);
            String dayLabel = timeOfDayLabel();
            long dayLabelSize = TextUnitKt.getSp(13);
            UiCompat.text(dayLabel, null, ThemeColors.colorSecondary, dayLabelSize, null, null, 0, 0L, 0, 0, composer, 0);
            float gap = 10;
            Modifier dotPadding = UiCompat.padding(modifierBase, gap, 0.0F, 0.0F, 0.0F);
            float dotSize = 5;
            Modifier dot = ClipKt.clip(UiCompat.size(dotPadding, dotSize),
                    RoundedCornerShapeKt.getCircleShape());
            // The dot uses ThemeColors.colorLink only while something is playing; a null or paused
            // nowPlaying gives the muted color.
            BoxKt.Box(UiCompat.background(dot, nowPlaying != null && nowPlaying.playing ? ThemeColors.colorLink : ThemeColors.colorTertiary, RectangleShapeKt.getRectangleShape()), composer, 0);
            String status;
            // Status priority: thinking first, then playing (source app name plus one suffix),
            // then no track, then paused (app name plus another suffix). Thinking while music
            // plays still shows the thinking text.
            if (isThinking(thinkingState)) {
                status = "\u5728\u60f3\u2026";
            } else {
                String source;
                String suffix;
                if (nowPlaying != null && nowPlaying.playing) {
                    MusicLauncher apps = MusicLauncher.INSTANCE;
                    source = MusicLauncher.getAppLabel(nowPlaying.packageName);
                    suffix = " \u00b7 \u5728\u542c";
                    status = source.concat(suffix);
                } else if (nowPlaying == null) {
                    status = "\u5728\u8fd9\u513f";
                } else {
                    MusicLauncher apps = MusicLauncher.INSTANCE;
                    source = MusicLauncher.getAppLabel(nowPlaying.packageName);
                    suffix = " \u00b7 \u6682\u505c";
                    status = source.concat(suffix);
                }
            }
            long statusSize = TextUnitKt.getSp(13);
            long statusColor = ThemeColors.colorTertiary;
            UiCompat.text(status, UiCompat.padding(modifierBase, small, 0.0F, 0.0F, 0.0F), statusColor, statusSize, null, null, 0, 0L, 0, 0, composer, 0);
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(modifierBase, 1f, true), composer, 0);
            FeelEntry station = currentStation(stationState);
            composer.startReplaceGroup(507102797);
            // The pill exists only while a station is set, and tapping it runs ActionSupplier(9),
            // cached once. Its label is the station label plus a fixed suffix, next to a dot in
            // the station's mood color.
            if (station != null) {
                Modifier pillShape = ClipKt.clip(UiCompat.padding(modifierBase, 0.0F, 0.0F, 4, 0.0F), UiCompat.roundedCornerShape(999));
                Color.Companion colorToken = Color.Companion;
                Modifier pill = UiCompat.background(pillShape, UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.7F), RectangleShapeKt.getRectangleShape());
                composer.startReplaceGroup(2089701517);
                Object stopHolder = composer.rememberedValue();
                if (stopHolder == empty) {
                    stopHolder = new ActionSupplier(9);
                    composer.updateRememberedValue(stopHolder);
                }
                Function0 onStop = (Function0) stopHolder;
                composer.endReplaceGroup();
                Modifier pillModifier = UiCompat.paddingHV(UiCompat.clickable(pill, true, onStop), gap, dotSize);
                MeasurePolicy pillPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
                int pillHash = composer.getCompoundKeyHash();
                CompositionLocalMap pillLocals = composer.getCurrentCompositionLocalMap();
                Modifier pillMaterialized = ComposedModifierKt.materializeModifier(composer, pillModifier);
                Function0 pillFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(pillFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), pillPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), pillLocals);
                Function2 pillSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), pillHash)) {
                    StringBuilderUtils.reconcileSlot(pillHash, composer, pillHash, pillSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), pillMaterialized);
                Modifier stationDot = ClipKt.clip(UiCompat.size(modifierBase, small),
                        RoundedCornerShapeKt.getCircleShape());
                BoxKt.Box(UiCompat.background(stationDot, SongListScreenKt.energyColor(station.energy, station.valence), RectangleShapeKt.getRectangleShape()), composer, 0);
                String stationLabel = station.name + "\u7535\u53f0 \u00b7 \u505c";
                long pillTextSize = TextUnitKt.getSp(12);
                long pillTextColor = ThemeColors.colorSecondary;
                UiCompat.text(stationLabel, UiCompat.padding(modifierBase, small, 0.0F, 0.0F, 0.0F), pillTextColor, pillTextSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(507121887);
            // The clear text appears only when there are visible messages; its ActionSupplier(10)
            // is cached once.
            if (!messages.isEmpty()) {
                long clearSize = TextUnitKt.getSp(13);
                long clearColor = ThemeColors.colorTertiary;
                Modifier clearShape = ClipKt.clip(modifierBase, UiCompat.roundedCornerShape(999));
                composer.startReplaceGroup(507125934);
                Object clearHolder = composer.rememberedValue();
                if (clearHolder == empty) {
                    clearHolder = new ActionSupplier(10);
                    composer.updateRememberedValue(clearHolder);
                }
                Function0 onClear = (Function0) clearHolder;
                composer.endReplaceGroup();
                UiCompat.text("\u6e05\u7a7a", UiCompat.paddingHV(UiCompat.clickable(clearShape, true, onClear), 8, small), clearColor, clearSize, null, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            float menuSize = 36;
            // Menu button of size 36 that calls onOpenSettings directly. menuSize is reused as the
            // fade width of the chip row.
            Modifier menuModifier = UiCompat.clickable(ClipKt.clip(UiCompat.size(modifierBase, menuSize), RoundedCornerShapeKt.getCircleShape()), true, onOpenSettings);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy menuPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int menuHash = composer.getCompoundKeyHash();
            CompositionLocalMap menuLocals = composer.getCurrentCompositionLocalMap();
            Modifier menuMaterialized = ComposedModifierKt.materializeModifier(composer, menuModifier);
            Function0 menuFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(menuFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), menuPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), menuLocals);
            Function2 menuSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), menuHash)) {
                StringBuilderUtils.reconcileSlot(menuHash, composer, menuHash, menuSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), menuMaterialized);
            ComposeUtils.KindIcon(TabKind.More, ThemeColors.colorTertiary, UiCompat.size(modifierBase, 20), composer, 438);
            composer.endNode();
            composer.endNode();
            boolean noMessages = messages.isEmpty();
            composer.startReplaceGroup(239229851);
            // The orb action captures launchState, nowPlaying and thinkingState and is rebuilt
            // when any of them changes. The compact and hero orbs share it.
            boolean orbInvalid = composer.changed(launchState) | composer.changedInstance(nowPlaying) | composer.changed(thinkingState);
            Object orbHolder = composer.rememberedValue();
            if (orbInvalid || orbHolder == empty) {
                orbHolder = new MultiAction(launchState, nowPlaying, thinkingState, 1);
                composer.updateRememberedValue(orbHolder);
            }
            Function0 onOrbClick = (Function0) orbHolder;
            composer.endReplaceGroup();
            if (!noMessages) {
                // Compact header: small orb beside the headline.
                composer.startReplaceGroup(-1173586784);
                Modifier compactModifier = UiCompat.padding(SizeKt.fillMaxWidth(modifierBase, 1f), 0.0F, 0.0F, 0.0F, 4);
                MeasurePolicy compactPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
                int compactHash = composer.getCompoundKeyHash();
                CompositionLocalMap compactLocals = composer.getCurrentCompositionLocalMap();
                Modifier compactMaterialized = ComposedModifierKt.materializeModifier(composer, compactModifier);
                Function0 compactFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(compactFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), compactPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compactLocals);
                Function2 compactSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compactHash)) {
                    StringBuilderUtils.reconcileSlot(compactHash, composer, compactHash, compactSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), compactMaterialized);
                // dirty >> 3 & 0x70 moves time's bits (0x380) into the second slot, and dirty << 6
                // & 0x1c00 moves accent's bits (0x70) into the fourth, matching the order
                // modifier, time, onOrbClick, accent. Example: time 0x100 becomes 0x20, accent
                // 0x20 becomes 0x800.
                CoreUtils.drawSphere(UiCompat.size(modifierBase, 60), time, onOrbClick, accent, composer,
                        dirty >> 3 & 0x70 | 6 | dirty << 6 & 0x1c00, 0);
                String headline = (String) headlineState.getValue();
                // A null headline becomes an empty string in the compact layout, whereas the hero
                // layout falls back to fixed text.
                String headlineText = headline == null ? "" : headline;
                FontFamily titleFont = ThemeColors.textStyle;
                long headlineSize = TextUnitKt.getSp(14.5);
                long headlineLineHeight = TextUnitKt.getSp(21);
                long headlineColor = ThemeColors.colorSecondary;
                UiCompat.text(headlineText, UiCompat.padding(RowScopeInstance.INSTANCE.weight(modifierBase, 1f, true), small, 0.0F, 0.0F, 0.0F), headlineColor, headlineSize, null, titleFont, 0, headlineLineHeight, 2, 2, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Empty chat: large orb with a greeting.
                composer.startReplaceGroup(-1173080926);
                Modifier heroModifier = SizeKt.fillMaxWidth(modifierBase, 1f);
                MeasurePolicy heroPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxStart, false);
                int heroHash = composer.getCompoundKeyHash();
                CompositionLocalMap heroLocals = composer.getCurrentCompositionLocalMap();
                Modifier heroMaterialized = ComposedModifierKt.materializeModifier(composer, heroModifier);
                Function0 heroFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(heroFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), heroPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), heroLocals);
                Function2 heroSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), heroHash)) {
                    StringBuilderUtils.reconcileSlot(heroHash, composer, heroHash, heroSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), heroMaterialized);
                // Hero orb of size 180 inside the full-width box, with the same time and accent
                // flag shifts as the compact orb.
                CoreUtils.drawSphere(UiCompat.offset(BoxScopeInstance.INSTANCE.align(UiCompat.size(modifierBase, 180), Alignment.Companion.getTopEnd()), 46, -18), time, onOrbClick, accent, composer, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
                Modifier greetingModifier = UiCompat.padding(modifierBase, 0.0F, 70, 30, edge);
                MeasurePolicy greetingPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composer, 0);
                int greetingHash = composer.getCompoundKeyHash();
                CompositionLocalMap greetingLocals = composer.getCurrentCompositionLocalMap();
                Modifier greetingMaterialized = ComposedModifierKt.materializeModifier(composer, greetingModifier);
                Function0 greetingFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(greetingFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), greetingPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), greetingLocals);
                Function2 greetingSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), greetingHash)) {
                    StringBuilderUtils.reconcileSlot(greetingHash, composer, greetingHash, greetingSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), greetingMaterialized);
                // The greeting's section title is tinted with accent, whose bits move into the
                // third slot through dirty << 3 & 0x380.
                ComposeUtils.LegendItem("\u5fae\u5149\u5728\u60f3", null, accent, composer, dirty << 3 & 0x380 | 6, 2);
                String headline = (String) headlineState.getValue();
                String headlineText = headline == null ? "\u4eca\u5929\u60f3\u542c\u70b9\u4ec0\u4e48\uff1f" : headline;
                FontFamily titleFont = ThemeColors.textStyle;
                long heroSize = TextUnitKt.getSp(23);
                long heroLineHeight = TextUnitKt.getSp(35);
                FontWeight medium = FontWeight.Companion.getMedium();
                long heroColor = ThemeColors.colorPrimary;
                UiCompat.text(headlineText, UiCompat.padding(modifierBase, 0.0F, gap, 0.0F, 0.0F), heroColor, heroSize, medium, titleFont, 0, heroLineHeight, 2, 4, composer, 0);
                composer.startReplaceGroup(2089777203);
                List providers = AiService.PROVIDERS;
                // The key hint appears only while AiService.isAiConfigured() is false, and tapping it
                // opens settings, like the menu button does.
                if (!AiService.isAiConfigured()) {
                    long hintSize = TextUnitKt.getSp(12);
                    long hintColor = ThemeColors.colorError;
                    UiCompat.text("\u586b\u4e0a AI \u5bc6\u94a5\uff0c\u5fae\u5149\u4f1a\u66f4\u61c2\u4f60 \u2192", UiCompat.clickable(UiCompat.padding(modifierBase, 0.0F, gap, 0.0F, 0.0F), true, onOpenSettings), hintColor, hintSize, null, null, 0, 0L, 0, 0, composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(239284656);
            // The card is drawn only for a non-null nowPlaying. dirty & 0x7e keeps the bits of
            // nowPlaying and accent, and dirty >> 3 & 0x380 moves onOpenPlayer's bits (0x1c00)
            // into the third slot while dropping time's; 0x800, for example, becomes 0x100.
            if (nowPlaying != null) {
                renderNowPlaying(nowPlaying, accent, onOpenPlayer, composer, dirty & 0x7e | dirty >> 3 & 0x380);
            }
            composer.endReplaceGroup();
            Modifier listWeight = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifierBase, 1f), 1f, true);
            float listBottom = 26;
            Modifier listModifier = ComposeUtils.fadeEdges(listWeight, edge, listBottom);
            PaddingValues listPadding = UiCompat.paddingValues(edge, edge);
            // Items are spaced 10 (gap) apart when there are messages and 26 when the feed is
            // empty.
            Arrangement.HorizontalOrVertical listSpacing = UiCompat.spacedBy(!messages.isEmpty() ? gap : listBottom);
            composer.startReplaceGroup(239298230);
            boolean feedChanged = composer.changedInstance(messages) | composer.changed(messagesState);
            int accentFlags = dirty & 0x70;
            // The feed cache keys on messages, messagesState, accent (accentFlags == 32 means
            // accent was reported changed), the scope, both recaps, modeState and thinkingState.
            // nightlyState is not a key because it is the single state created once above.
            boolean feedInvalid = feedChanged | accentFlags == 32 | composer.changedInstance(coroutineScope) | composer.changedInstance(monthRecap) | composer.changed(modeState) | composer.changedInstance(weekRecap) | composer.changed(thinkingState);
            Object feedHolder = composer.rememberedValue();
            if (feedInvalid || feedHolder == empty) {
                feedHolder = new LazyColumnContent(messages, monthRecap, weekRecap, messagesState, accent, coroutineScope, modeState, nightlyState, thinkingState);
                composer.updateRememberedValue(feedHolder);
            }
            Function1 feed = (Function1) feedHolder;
            composer.endReplaceGroup();
            // The feed is drawn with scrollState, the same state the scroll effect receives, with
            // 22 padding and the spacing chosen above.
            LazyDslKt.LazyColumn(listModifier, scrollState, listPadding, false, listSpacing, null, null, false, feed, composer, 384, 232);
            composer.startReplaceGroup(239323167);
            // The chips appear only when the assistant is not thinking and there are visible
            // messages. The first chip runs ModeAction(modeState, 6); the rest send a quick
            // prompt.
            if (!isThinking(thinkingState) && !messages.isEmpty()) {
                Modifier chipsModifier = UiCompat.padding(ScrollKt.horizontalScroll(ComposeUtils.fadeEnd(SizeKt.fillMaxWidth(modifierBase, 1f),
                        menuSize), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 0.0F, 0.0F, 0.0F, gap);
                MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(UiCompat.spacedBy(8), Alignment.Companion.getTop(), composer, 6);
                int chipsHash = composer.getCompoundKeyHash();
                CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
                Modifier chipsMaterialized = ComposedModifierKt.materializeModifier(composer, chipsModifier);
                Function0 chipsFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(chipsFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), chipsPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), chipsLocals);
                Function2 chipsSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipsHash)) {
                    StringBuilderUtils.reconcileSlot(chipsHash, composer, chipsHash, chipsSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), chipsMaterialized);
                long chipTextSize = TextUnitKt.getSp(12.5);
                Color.Companion colorToken = Color.Companion;
                long white = UiCompat.colorWhite();
                float pillRadius = 999;
                Modifier composeShape = ClipKt.clip(modifierBase, UiCompat.roundedCornerShape(pillRadius));
                Modifier composeChip = UiCompat.background(composeShape, ThemeColors.colorError, RectangleShapeKt.getRectangleShape());
                composer.startReplaceGroup(507245802);
                boolean composeInvalid = composer.changed(modeState);
                Object composeHolder = composer.rememberedValue();
                if (composeInvalid || composeHolder == empty) {
                    composeHolder = new StateResetter(modeState, 6);
                    composer.updateRememberedValue(composeHolder);
                }
                Function0 onCompose = (Function0) composeHolder;
                composer.endReplaceGroup();
                Modifier composeClick = UiCompat.clickable(composeChip, true, onCompose);
                float chipHorizontal = 12;
                float chipVertical = 7;
                UiCompat.text("\u2726 \u4f5c\u4e00\u9996", UiCompat.paddingHV(composeClick, chipHorizontal, chipVertical), white, chipTextSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.startReplaceGroup(507249677);
                // Each quickPrompts entry becomes a chip whose InvokeWithArg(send, 4, prompt)
                // action is rebuilt only when send or the prompt changes.
                for (String prompt : (List<String>) ChatItemContentKt.quickPrompts) {
                    long promptSize = TextUnitKt.getSp(12.5);
                    long promptColor = ColorKt.Color(4285163176L);
                    Modifier promptShape = ClipKt.clip(modifierBase, UiCompat.roundedCornerShape(pillRadius));
                    Color.Companion promptColorToken = Color.Companion;
                    Modifier promptChip = UiCompat.background(promptShape, UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.55F), RectangleShapeKt.getRectangleShape());
                    composer.startReplaceGroup(2089851267);
                    boolean promptInvalid = composer.changed(send) | composer.changed(prompt);
                    Object promptHolder = composer.rememberedValue();
                    if (promptInvalid || promptHolder == empty) {
                        promptHolder = new UiActionRunner(send, 4, prompt);
                        composer.updateRememberedValue(promptHolder);
                    }
                    Function0 onPrompt = (Function0) promptHolder;
                    composer.endReplaceGroup();
                    UiCompat.text(prompt, UiCompat.paddingHV(UiCompat.clickable(promptChip, true, onPrompt), chipHorizontal, chipVertical), promptColor, promptSize, null, null, 0, 0L, 0, 0, composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Input bar: a fully rounded glass pill (radius 999) padded 18 on one side and 6 on
            // the other three. It holds the field box, the optional hum chip and the send button.
            Modifier barModifier = UiCompat.padding(ComposeUtils.glass(SizeKt.fillMaxWidth(modifierBase, 1f),
                    999, 4), 18, small, small, small);
            MeasurePolicy barPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int barHash = composer.getCompoundKeyHash();
            CompositionLocalMap barLocals = composer.getCurrentCompositionLocalMap();
            Modifier barMaterialized = ComposedModifierKt.materializeModifier(composer, barModifier);
            Function0 barFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(barFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), barPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), barLocals);
            Function2 barSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), barHash)) {
                StringBuilderUtils.reconcileSlot(barHash, composer, barHash, barSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), barMaterialized);
            Modifier fieldWeight = RowScopeInstance.INSTANCE.weight(modifierBase, 1f, true);
            MeasurePolicy fieldPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxStart, false);
            int fieldHash = composer.getCompoundKeyHash();
            CompositionLocalMap fieldLocals = composer.getCurrentCompositionLocalMap();
            Modifier fieldMaterialized = ComposedModifierKt.materializeModifier(composer, fieldWeight);
            Function0 fieldFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(fieldFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), fieldPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), fieldLocals);
            Function2 fieldSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), fieldHash)) {
                StringBuilderUtils.reconcileSlot(fieldHash, composer, fieldHash, fieldSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), fieldMaterialized);
            composer.startReplaceGroup(2089863524);
            // The placeholder is drawn in the same box as the field only while the input is empty,
            // so it disappears with the first character.
            if (((String) inputState.getValue()).length() == 0) {
                long placeholderSize = TextUnitKt.getSp(14);
                UiCompat.text("\u8bf4\u70b9\u4ec0\u4e48\uff0c\u6bd4\u5982\u300c\u4e0b\u96e8\u4e86\u300d", null, ThemeColors.colorTertiary, placeholderSize, null, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            String input = (String) inputState.getValue();
            long inputSize = TextUnitKt.getSp(14);
            long inputColor = ThemeColors.colorPrimary;
            // The field text uses ThemeColors.colorPrimary at size 14, with a cursor brush
            // from ThemeColors.colorAccent.
            TextStyle inputStyle = UiCompat.textStyle(inputColor, inputSize);
            Brush cursorBrush = UiCompat.solidColor(ThemeColors.colorAccent);
            KeyboardOptions keyboardOptions = UiCompat.keyboardOptionsImeSend();
            composer.startReplaceGroup(2089878599);
            boolean sendActionInvalid = composer.changed(send) | composer.changed(inputState);
            Object sendActionHolder = composer.rememberedValue();
            if (sendActionInvalid || sendActionHolder == empty) {
                // The keyboard action wraps send and the input state in EffectLambda(send, 1,
                // inputState), and KeyboardActions receives it after five null actions.
                sendActionHolder = new EffectLambda(send, 1, inputState);
                composer.updateRememberedValue(sendActionHolder);
            }
            Function1 onSend = (Function1) sendActionHolder;
            composer.endReplaceGroup();
            KeyboardActions keyboardActions = new KeyboardActions(null, null, null, null, null, onSend);
            Modifier fieldModifier = SizeKt.fillMaxWidth(modifierBase, 1f);
            composer.startReplaceGroup(2089868582);
            boolean inputChanged = composer.changed(inputState);
            Object changeHolder = composer.rememberedValue();
            if (inputChanged || changeHolder == empty) {
                // Every edit goes through StateSetter(inputState, 11), which is rebuilt only when
                // the state object changes.
                changeHolder = new SettingsUpdater(inputState, 11);
                composer.updateRememberedValue(changeHolder);
            }
            Function1 onValueChange = (Function1) changeHolder;
            composer.endReplaceGroup();
            BasicTextFieldKt.BasicTextField(input, onValueChange, fieldModifier, false, false, inputStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush, null, composer, 102236544, 24576, 48664);
            composer.endNode();
            composer.startReplaceGroup(507289664);
            // The hum chip has the same condition as the placeholder: it exists only while the
            // input is empty. It runs ModeAction(modeState, 7).
            if (((String) inputState.getValue()).length() == 0) {
                long humSize = TextUnitKt.getSp(14);
                long humColor = ThemeColors.colorError;
                FontWeight medium = FontWeight.Companion.getMedium();
                Modifier humShape = ClipKt.clip(UiCompat.size(UiCompat.padding(modifierBase, 0.0F, 0.0F, small, 0.0F), 34), RoundedCornerShapeKt.getCircleShape());
                Color.Companion humColorToken = Color.Companion;
                Modifier humChip = UiCompat.background(humShape, UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.7F), RectangleShapeKt.getRectangleShape());
                composer.startReplaceGroup(507298954);
                boolean humInvalid = composer.changed(modeState);
                Object humHolder = composer.rememberedValue();
                if (humInvalid || humHolder == empty) {
                    humHolder = new StateResetter(modeState, 7);
                    composer.updateRememberedValue(humHolder);
                }
                Function0 onHum = (Function0) humHolder;
                composer.endReplaceGroup();
                UiCompat.text("\u54fc", UiCompat.padding(UiCompat.clickable(humChip, true, onHum), 0.0F, 7, 0.0F, 0.0F), humColor, humSize, medium, null, 3, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            Modifier sendShape = ClipKt.clip(UiCompat.size(modifierBase, 38),
                    RoundedCornerShapeKt.getCircleShape());
            Color[] sendColors = new Color[2];
            long peach = ColorKt.Color(4294355846L);
            sendColors[0] = UiCompat.colorBox(peach);
            long sendEnd = ThemeColors.colorAccent;
            sendColors[1] = UiCompat.colorBox(sendEnd);
            List sendColorList = CollectionsKt.listOf(sendColors);
            Modifier sendBackground = BackgroundKt.background(sendShape, UiCompat.brushLinear(sendColorList), RectangleShapeKt.getRectangleShape(), 1f);
            // The send button is disabled while the assistant is thinking; otherwise it calls
            // InvokeWithArg(send, 6, inputState). Its gradient starts from the same fixed color as
            // the user bubble and ends at ThemeColors.colorAccent.
            boolean sendEnabled = !isThinking(thinkingState);
            composer.startReplaceGroup(507309864);
            boolean sendButtonInvalid = composer.changed(send) | composer.changed(inputState);
            Object sendButtonHolder = composer.rememberedValue();
            if (sendButtonInvalid || sendButtonHolder == empty) {
                sendButtonHolder = new UiActionRunner(send, 6, inputState);
                composer.updateRememberedValue(sendButtonHolder);
            }
            Function0 onSendClick = (Function0) sendButtonHolder;
            composer.endReplaceGroup();
            Modifier sendModifier = UiCompat.clickable(sendBackground, sendEnabled, onSendClick);
            MeasurePolicy sendPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int sendHash = composer.getCompoundKeyHash();
            CompositionLocalMap sendLocals = composer.getCurrentCompositionLocalMap();
            Modifier sendMaterialized = ComposedModifierKt.materializeModifier(composer, sendModifier);
            Function0 sendFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(sendFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), sendPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), sendLocals);
            Function2 sendSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), sendHash)) {
                StringBuilderUtils.reconcileSlot(sendHash, composer, sendHash, sendSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), sendMaterialized);
            long arrowColor = UiCompat.colorWhite();
            long arrowSize = TextUnitKt.getSp(17);
            FontWeight bold = FontWeight.Companion.getW600();
            UiCompat.text("\u2191", null, arrowColor, arrowSize, bold, null, 0, 0L, 0, 0, composer, 0);
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // Bottom sheet for the current mode.
            String mode = (String) modeState.getValue();
            // Labeled blocks route on the mode string. gen and hum draw their own sheets and leave
            // through break sheet. recap and recap_month fall out of the switch into the shared
            // recap sheet. Any other value, the empty string included, breaks out of recap into an
            // empty group.
            sheet: {
                recap: {
                    switch (mode) {
                        case "gen":
                            {
                                composer.startReplaceGroup(1685317874);
                                DjAssistant djAssistant = DjAssistant.INSTANCE;
                                // The gen sheet's seed is the playing station's label when there
                                // is one. DjAssistant.pendingPlan is read directly here rather than
                                // through stationState.
                                FeelEntry playingStation = (FeelEntry) DjAssistant.pendingPlan.getValue();
                                String seed;
                                if (playingStation == null || (seed = playingStation.name) == null) {
                                    // Otherwise the messages are scanned from the end for the
                                    // newest one whose isUser() is true; its text becomes the
                                    // seed, and "" is used when there is none. Example: [user A,
                                    // assistant B, user C, assistant D] gives C. When the chat is
                                    // inactive the scan runs over CollectionsKt.emptyList().
                                    ListIterator history = messages.listIterator(messages.size());
                                    Object previous;
                                    do {
                                        if (!history.hasPrevious()) {
                                            previous = null;
                                            break;
                                        }
                                        previous = history.previous();
                                    } while (!((ChatMessage) previous).me);
                                    ChatMessage lastUserMessage = (ChatMessage) previous;
                                    if (lastUserMessage != null) {
                                        seed = lastUserMessage.getText();
                                    } else {
                                        seed = "";
                                    }
                                }
                                composer.startReplaceGroup(1685320585);
                                boolean closeInvalid = composer.changed(modeState);
                                Object closeHolder = composer.rememberedValue();
                                if (closeInvalid || closeHolder == empty) {
                                    closeHolder = new StateResetter(modeState, 10);
                                    composer.updateRememberedValue(closeHolder);
                                }
                                Function0 onClose = (Function0) closeHolder;
                                composer.endReplaceGroup();
                                // dirty >> 6 & 0xe moves time's bits (0x380) into the first slot,
                                // accentFlags keeps accent in the second, and dirty & 0xe000 keeps
                                // onOpenSettings in the fifth slot, where this sheet also takes
                                // it.
                                SettingsScreens.GenerationSheet(time, accent, seed, onClose, onOpenSettings, composer,
                                        dirty >> 6 & 0xe | accentFlags | dirty & 0xe000);
                                composer.endReplaceGroup();
                                break sheet;
                            }
                        case "hum":
                            {
                                composer.startReplaceGroup(1685312049);
                                composer.startReplaceGroup(1685312745);
                                boolean closeInvalid = composer.changed(modeState);
                                Object closeHolder = composer.rememberedValue();
                                if (closeInvalid || closeHolder == empty) {
                                    closeHolder = new StateResetter(modeState, 8);
                                    composer.updateRememberedValue(closeHolder);
                                }
                                Function0 onClose = (Function0) closeHolder;
                                composer.endReplaceGroup();
                                // Hum sheet: time and accent are shifted as for gen, and dirty >>
                                // 3 & 0x1c00 moves onOpenSettings from 0xe000 into the fourth
                                // slot, because this sheet takes no seed argument.
                                SettingsScreens.HumSheet(time, accent, onClose, onOpenSettings, composer,
                                        dirty >> 6 & 0xe | accentFlags | dirty >> 3 & 0x1c00);
                                composer.endReplaceGroup();
                                break sheet;
                            }
                        case "recap":
                            break;
                        case "recap_month":
                            break;
                        default:
                            break recap;
                    }
                    composer.startReplaceGroup(1685314916);
                    // Both recap modes open the same sheet with weekRecap, and showMonth is true
                    // only for recap_month; monthRecap is not passed here.
                    boolean showMonth = Intrinsics.areEqual((String) modeState.getValue(), "recap_month");
                    composer.startReplaceGroup(1685316745);
                    boolean recapCloseInvalid = composer.changed(modeState);
                    Object recapCloseHolder = composer.rememberedValue();
                    if (recapCloseInvalid || recapCloseHolder == empty) {
                        recapCloseHolder = new StateResetter(modeState, 9);
                        composer.updateRememberedValue(recapCloseHolder);
                    }
                    Function0 onRecapClose = (Function0) recapCloseHolder;
                    composer.endReplaceGroup();
                    app.recap.RecapUtils.renderWeekPoster(weekRecap, accent, showMonth, onRecapClose, composer, accentFlags);
                    composer.endReplaceGroup();
                    break sheet;
                }
                // For any other mode only an empty group is emitted, so no sheet is drawn.
                composer.startReplaceGroup(705366855);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Here the restart is registered through scope.updateScope, with a ComposableLambdaWrapper that holds all
            // five arguments and changed.
            scope.updateScope(new ComposableLambdaWrapper(nowPlaying, accent, time, onOpenPlayer, onOpenSettings, changed));
        }
    }

    /**
     * Casts the state's value to FeelEntry; callers treat null as no station, which hides the
     * pill.
     */
    public static final FeelEntry currentStation(State state) {
        return (FeelEntry) state.getValue();
    }

    /**
     * Casts the state's value to String; the result is passed to EffectsKt.LaunchedEffect alongside
     * RecapWeekCoroutine.
     */
    public static final String textOf(State state) {
        return (String) state.getValue();
    }

    /**
     * Unboxes the state's Boolean, so a null value would throw NullPointerException; the thinking
     * state must hold true or false.
     */
    public static final boolean isThinking(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Draws a tappable rounded row that calls onResume. It holds an accent dot, a summary made of
     * a fixed prefix plus message.text, and a link label in accent.
     */
    public static final void renderResumeRow(ChatMessage message, long accent, Function0 onResume, Composer composer, int changed) {
        composer.startRestartGroup(-1042275259);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(accent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onResume) ? 256 : 128;
        }
        // Same three-argument test as in renderNowPlaying: the body can be skipped only when the
        // masked value is 146 = 2 + 16 + 128.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierBase = Modifier.Companion;
            Modifier rowModifier = UiCompat.paddingHV(UiCompat.clickable(ClipKt.clip(SizeKt.fillMaxWidth(modifierBase, 1.0F), UiCompat.roundedCornerShape(16)), true, onResume), 0.0F, 4);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
            Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
            BoxKt.Box(UiCompat.background(ClipKt.clip(UiCompat.size(modifierBase, 6), RoundedCornerShapeKt.getCircleShape()), accent, RectangleShapeKt.getRectangleShape()), composer, 0);
            // The summary takes the weight of the row and is cut to one line, so a long
            // message.text never pushes the link out.
            String summary = "\u4e0a\u6b21\u804a\u5230\uff1a" + message.text;
            long summarySize = TextUnitKt.getSp(13);
            long summaryColor = ThemeColors.colorSecondary;
            Modifier summaryWeight = RowScopeInstance.INSTANCE.weight(modifierBase, 1f, true);
            float summaryStart;
            // 10 is the start padding of both the summary and the link.
            float linkStart = summaryStart = 10;
            UiCompat.text(summary, UiCompat.padding(summaryWeight, summaryStart, 0.0F, 0.0F, 0.0F), summaryColor, summarySize, null, null, 0, 0L, 2, 1, composer, 0);
            long linkSize = TextUnitKt.getSp(13);
            // dirty << 3 & 0x380 moves accent's bits into the third slot, where accent is the text
            // color; the 0xc36 constant covers the other arguments.
            UiCompat.text("\u63a5\u7740\u804a \u2192", UiCompat.padding(modifierBase, linkStart, 0.0F, 0.0F, 0.0F), accent, linkSize, null, null, 0, 0L, 0, 0, composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeEffectRetry(message, accent, onResume, changed, 1));
        }
    }

    // Cover art over a mood-tinted gradient; larger sizes load a higher resolution bitmap.
    public static final void renderCover(Song song, int size, Composer composer, int changed) {
        // song must be non-null; the null-check reports the parameter under the name s.
        Intrinsics.checkNotNullParameter(song, "s");
        composer.startRestartGroup(1243093606);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(song) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(size) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The bitmap size depends only on the display size: 30 loads 120, 48 still loads 120,
            // and 108 loads 300.
            int loadSize = size > 48 ? 300 : 120;
            ImageBitmap cover = SettingsScreens.rememberCoverImage(song.pic, loadSize, composer, 0);
            Modifier coverShape = ClipKt.clip(UiCompat.size(Modifier.Companion, size),
                    UiCompat.roundedCornerShape(size / 4));
            Float songX = song.energy;
            // Songs without mood coordinates fall back to 0.5 on each axis for the tint color.
            float moodX = songX != null ? songX.floatValue() : 0.5F;
            Float songY = song.valence;
            float moodY = songY != null ? songY.floatValue() : 0.5F;
            Color[] gradientColors = new Color[2];
            // Gradient from the mood color at 0.55 to a fixed color, the same one the now-playing
            // placeholder uses as its second stop.
            long tint = UiCompat.colorCopyAlpha(SongListScreenKt.energyColor(moodX, moodY), 0.55F);
            gradientColors[0] = UiCompat.colorBox(tint);
            long cream = ColorKt.Color(4294959784L);
            gradientColors[1] = UiCompat.colorBox(cream);
            List gradientList = CollectionsKt.listOf(gradientColors);
            Modifier coverBackground = BackgroundKt.background(coverShape, UiCompat.brushLinear(gradientList), RectangleShapeKt.getRectangleShape(), 1f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, coverBackground);
            Function0 boxFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
            Function2 boxSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                StringBuilderUtils.reconcileSlot(boxHash, composer, boxHash, boxSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), boxMaterialized);
            composer.startReplaceGroup(1329281472);
            // When SettingsScreens.rememberCoverImage returns null, only the gradient shows.
            if (cover != null) {
                UiCompat.image(cover, null, SizeKt.fillMaxSize(Modifier.Companion, 1f), ContentScale.Companion.getCrop(), null, composer, 25008);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeCallWrapper2(song, size, changed));
        }
    }

    // Three pulsing dots shown while the assistant is replying.
    public static final void renderTyping(int changed, Composer composer) {
        composer.startRestartGroup(-102129167);
        // changed is the only input, so the body is skipped when it is 0 and composer.getSkipping() is true.
        // Note that here changed comes before composer in the parameter list.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A single transition named typing drives all three dots.
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("typing", composer, 0, 0);
            Modifier modifierBase = Modifier.Companion;
            float small = 6;
            float corner = 18;
            Shape circle = RoundedCornerShapeKt.getCircleShape();
            // Same corners as the assistant bubble in renderStationCard: 6 on the first corner and
            // 18 on the others.
            Modifier bubble = ClipKt.clip(modifierBase,
                    UiCompat.roundedCornerShape(small, corner, corner, corner));
            long background = UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.85F);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // The bubble gets padding 16 and 14 around a row whose items are 5 apart.
            Modifier bubbleModifier = UiCompat.paddingHV(UiCompat.background(bubble, background, rectangle), 16, 14);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(UiCompat.spacedBy(5), Alignment.Companion.getTop(), composer, 6);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, bubbleModifier);
            Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
            Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
            composer.startReplaceGroup(-292492982);
            for (int dotIndex = 0; dotIndex < 3; dotIndex++) {
                // Each dot passes 500 and dotIndex * 160 (0, 160, 320), so the alpha animations
                // between 0.25 and 1.0 are offset from one another. Each dot's label is
                // "d" followed by the index.
                FiniteAnimationSpec tween = AnimationSpecKt.tween(500, dotIndex * 160, EasingKt.getFastOutSlowInEasing());
                State alpha = InfiniteTransitionKt.animateFloat(transition, 0.25F, 1.0F, UiCompat.infiniteRepeatable((DurationBasedAnimationSpec) tween, true), "d" + dotIndex, composer, 4536, 0);
                BoxKt.Box(UiCompat.background(ClipKt.clip(UiCompat.size(modifierBase, small), RoundedCornerShapeKt.getCircleShape()), UiCompat.colorCopyAlpha(ThemeColors.colorSecondary, ((Number) alpha.getValue()).floatValue()), rectangle), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart stored here is a ScreenSwitcher built from changed and 5.
            scope.updateScope(new ScreenSwitcher(changed, 5));
        }
    }

    // Weekday name followed by a part-of-day word.
    public static final String timeOfDayLabel() {
        // Calendar field 11 is HOUR_OF_DAY (0–23) and field 7 is DAY_OF_WEEK, from 1 for Sunday to
        // 7 for Saturday, so subtracting 1 gives an index into the seven-entry list.
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(11);
        // The hour bands are half-open: 5–7, 8–10, 11–12, 13–16, 17–18 and 19–22 each get their
        // own word, and 23 through 4 share the last one. Example: hour 12 matches 11 <= hour < 13
        // and picks the third word, while hour 2 picks the last.
        return (String) CollectionsKt.listOf(new String[]{"\u5468\u65e5", "\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09",
                "\u5468\u56db", "\u5468\u4e94", "\u5468\u516d"}).get(instance.get(7) - 1) + (5 <= hour && hour < 8
                ? "\u6e05\u6668"
                : 8 <= hour && hour < 11 ? "\u4e0a\u5348"
                : 11 <= hour && hour < 13 ? "\u4e2d\u5348"
                : 13 <= hour && hour < 17 ? "\u5348\u540e"
                : 17 <= hour && hour < 19 ? "\u508d\u665a" : 19 <= hour && hour < 23 ? "\u591c\u91cc" : "\u6df1\u591c");
    }
}
