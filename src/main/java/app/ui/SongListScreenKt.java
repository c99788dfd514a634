/*
 * Draws a song map screen from the library: songs with both energy and valence are plotted, and
 * tapping or dragging on the map picks one song or a whole line of songs. SongListContent first
 * derives three values from lib.getSongs(): the plotted song list, the
 * LibraryManager.popularityLevels count, and the count of unrated songs. It then lays out, top to
 * bottom, an empty-state text, a rating status row, the map, a card for the selected song and a
 * panel listing the drawn line. The tap, drag and draw callbacks share the remembered store, state
 * and selected holders, so a pick made on the map shows up in the card and panel below it.
 * energyColor and songColor turn a song's energy and valence into the colour of its dot.
 */
package app.ui;

import app.media.util.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.runtime.snapshots.SnapshotStateList;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import app.util.StringBuilderUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.music.AiService;
import app.music.DjAssistant;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.NowPlaying;
import app.music.Song;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SongListScreenKt {
    public static final int $stable;
    public static final long lowColor;
    public static final long highColor;

    static {
        $stable = 0;
        // The two fixed endpoints read by energyColor, computed once when the class loads.
        lowColor = ColorKt.Color(4287604968L);
        highColor = ColorKt.Color(4294089330L);
    }

    /**
     * Each value is cached in the composer slot table: it is read back, reused while its key check
     * reports no change and the slot is not the empty marker Composer.Companion.getEmpty(), and otherwise rebuilt and
     * written with composer.updateRememberedValue. Every composer.startReplaceGroup(key) is matched by a composer.endReplaceGroup() placed after its if, so
     * the calls stay balanced whether or not the branch ran. Every node opened with composer.startReusableNode() is closed
     * by a later composer.endNode().
     */
    public static final void SongListContent(LibState lib, NowPlaying nowPlaying, long accent, MutableFloatState time, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lib, "lib");
        Intrinsics.checkNotNullParameter(time, "time");
        composer.startRestartGroup(1902901644);
        // Compose change flags, two bits per parameter
        int dirty;
        // Each parameter has its own flag field: lib in mask 6, nowPlaying in 0x30, accent in
        // 0x180 and time in 0xc00. A field is filled here only when the caller left it zero. It
        // gets the higher value (4, 32, 256, 2048) when the composer check returns true, otherwise
        // the lower one (2, 16, 128, 1024).
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(lib) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(nowPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(accent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(time) ? 2048 : 1024;
        }
        // 0x493 takes bit 0 plus the lower bit of each of the four fields, and 1170 is
        // 2|16|128|1024. The whole body is skipped only when all four fields hold the lower value,
        // bit 0 is clear and composer.getSkipping() agrees. For example, changed = 0 with every check false
        // gives dirty = 1170, so the skip path is taken if composer.getSkipping() is true.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Context is used only as a key and argument for the card, row and play-button
            // callbacks further down.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // The scope is created only on the first composition, wrapped in CompositionScopedCoroutineScopeCanceller and stored.
                // Later passes read the same wrapper back, so its getCoroutineScope() stays the same object
                // and the tag button's callback is not rebuilt.
                CoroutineScope coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
                composer.updateRememberedValue(scopeHolder);
                rememberedValue = scopeHolder;
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
            // These four DjAssistant values drive the status row and the queue panel. taggingSid
            // is read as a Boolean, taggingStatus as a String, queueIds as a List and queueIndex
            // as a Number.
            State taggingSid = SnapshotStateKt.collectAsState(DjAssistant.isTagging, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State taggingStatus = SnapshotStateKt.collectAsState(DjAssistant.statusText, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State queueIds = SnapshotStateKt.collectAsState(DjAssistant.queueIds, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            State queueIndex = SnapshotStateKt.collectAsState(DjAssistant.queueIndex, EmptyCoroutineContext.INSTANCE, composer, 0, 0);

            // Songs that already have energy and valence, with the corrected score applied
            Map songsKey = lib.getSongs();
            composer.startReplaceGroup(-1723857486);
            // The filter and copy run again only when this map check reports a change. Between
            // rebuilds songs stays the same list instance, which keeps the tap, drag and draw
            // callbacks below (keyed on songs) from being rebuilt.
            boolean songsChanged = composer.changed(songsKey);
            Object rememberedSongs = composer.rememberedValue();
            if (songsChanged || rememberedSongs == empty) {
                Iterable values = (Iterable) lib.getSongs().values();
                ArrayList rated = new ArrayList<>();
                for (Object element : values) {
                    Song candidate = (Song) element;
                    if (candidate.energy != null && candidate.valence != null) {
                        rated.add(element);
                    }
                }
                // The result holds only copies made with LibraryManager.popularityScore for each
                // rated song. A song with energy but no valence appears neither here nor in the
                // unrated count below.
                ArrayList corrected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rated, 10));
                for (Song ratedSong : (ArrayList<Song>) rated) {
                    corrected.add(Song.copy(ratedSong, null, null, null, LibraryManager.popularityScore(ratedSong), null, null, null, null, null, 2031));
                }
                composer.updateRememberedValue(corrected);
                rememberedSongs = corrected;
            }
            List songs = (List) rememberedSongs;
            composer.endReplaceGroup();

            Map levelsKey = lib.getSongs();
            composer.startReplaceGroup(-1723853079);
            // This value is keyed on the songs map, yet it is only the length of
            // LibraryManager.popularityLevels; it does not look at the map's contents.
            boolean levelsChanged = composer.changed(levelsKey);
            Object rememberedLevels = composer.rememberedValue();
            if (levelsChanged || rememberedLevels == empty) {
                rememberedLevels = LibraryManager.popularityLevels.length;
                composer.updateRememberedValue(rememberedLevels);
            }
            int levels = ((Number) rememberedLevels).intValue();
            composer.endReplaceGroup();

            // Titled songs that still have no energy value
            Map unratedKey = lib.getSongs();
            composer.startReplaceGroup(-1723850894);
            boolean unratedChanged = composer.changed(unratedKey);
            Object rememberedUnrated = composer.rememberedValue();
            if (unratedChanged || rememberedUnrated == empty) {
                Iterable values = (Iterable) lib.getSongs().values();
                int count;
                // An empty collection gives 0 without iterating. Otherwise only songs with null
                // energy and a non-empty title are counted.
                if (values instanceof Collection && ((Collection) values).isEmpty()) {
                    count = 0;
                } else {
                    count = 0;
                    for (Song candidate : (Iterable<Song>) values) {
                        // ++count runs only for matching songs. It turns negative only if the
                        // count passes Integer.MAX_VALUE, and then the loop throws instead of
                        // returning a wrapped count.
                        if (candidate.energy == null && candidate.title.length() > 0 && ++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                rememberedUnrated = count;
                composer.updateRememberedValue(rememberedUnrated);
            }
            int unrated = ((Number) rememberedUnrated).intValue();
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1723847613);
            Object rememberedStore = composer.rememberedValue();
            // Created once and never replaced. The same store instance is given to both PageLoader
            // and WaveformDraw, so they work on one shared object.
            if (rememberedStore == empty) {
                rememberedStore = new SnapshotStateList();
                composer.updateRememberedValue(rememberedStore);
            }
            SnapshotStateList store = (SnapshotStateList) rememberedStore;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1723845682);
            Object rememberedState = composer.rememberedValue();
            // Created once and never replaced. Its value is later read as a List of Song: the
            // panel lists it, and it is passed to PageLoader, WaveformDraw and PlayerActionRunner.
            // Because the holder never changes, it is never needed as a callback key.
            if (rememberedState == empty) {
                rememberedState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState);
            }
            MutableState state = (MutableState) rememberedState;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1723843422);
            Object rememberedSelected = composer.rememberedValue();
            // Starts as null and is read back as a Song or null. ChatSessionCollector and
            // PageLoader receive the holder, and the card below appears only while its value is
            // non-null.
            if (rememberedSelected == empty) {
                rememberedSelected = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSelected);
            }
            MutableState selected = (MutableState) rememberedSelected;
            composer.endReplaceGroup();

            Modifier modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1f);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // The outer column that holds every section. Its node sequence (key hash, local map,
            // materialized modifier, factory, then the composer.getInserting() branch and the four setters, done by UiCompat.updaterSet and StringBuilderUtils.reconcileSlot) is
            // repeated for each nested layout below.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key-hash step runs only on the first pass or when the value read back differs
            // from keyHash. This avoids redoing it on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);

            composer.startReplaceGroup(-619371348);
            // Shown only when no song has both energy and valence, so it never appears together
            // with the map below.
            if (songs.isEmpty()) {
                Modifier emptyModifier = UiCompat.paddingHV(SizeKt.fillMaxWidth(modifier, 1f), 0.0F, 28);
                MeasurePolicy emptyPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
                int emptyKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap emptyLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier emptyMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                Function0 emptyFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(emptyFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), emptyPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), emptyLocalMap);
                Function2 emptySetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), emptyKeyHash)) {
                    StringBuilderUtils.reconcileSlot(emptyKeyHash, composer, emptyKeyHash, emptySetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), emptyMaterialized);
                long titleSize = TextUnitKt.getSp(17);
                FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                UiCompat.text("把曲库排成一片星空", null, ThemeColors.colorPrimary, titleSize, titleWeight, null, 0, 0L, 0, 0, composer, 0);
                long subtitleSize = TextUnitKt.getSp(13);
                long subtitleColor = ThemeColors.colorSecondary;
                long subtitleLineHeight = TextUnitKt.getSp(20);
                float sidePadding = 12;
                UiCompat.text("微光按明亮和能量给每首歌定个位置；画一条线，就是一张情绪渐进的歌单", UiCompat.padding(modifier, sidePadding, 8, sidePadding, 0.0F), subtitleColor, subtitleSize, null, null, 3, subtitleLineHeight, 0, 0, composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(-619352557);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row is shown while there are unrated songs or while taggingStatus is non-empty.
            // During a run, the status text can keep the row visible even after unrated reaches 0.
            if (unrated > 0 || ((String) taggingStatus.getValue()).length() > 0) {
                Modifier statusModifier = ComposeUtils.glass(UiCompat.padding(SizeKt.fillMaxWidth(modifier, 1f), 0.0F, 0.0F, 0.0F, 12), 18, 2);
                float rowPadding = 14;
                Modifier paddedStatus = UiCompat.paddingAll(statusModifier, rowPadding);
                MeasurePolicy statusPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int statusKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap statusLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier statusMaterialized = ComposedModifierKt.materializeModifier(composer, paddedStatus);
                Function0 statusFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(statusFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), statusPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), statusLocalMap);
                Function2 statusSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), statusKeyHash)) {
                    StringBuilderUtils.reconcileSlot(statusKeyHash, composer, statusKeyHash, statusSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), statusMaterialized);
                String text;
                // Text priority: the live status string comes first; if it is empty, a missing AI
                // key gives the settings message; otherwise unrated is concatenated between two
                // fixed strings.
                if (((String) taggingStatus.getValue()).length() > 0) {
                    text = (String) taggingStatus.getValue();
                } else {
                    text = !AiService.isAiConfigured()
                            ? "给歌定位置要用 AI，先在设置里填密钥"
                            : "还有 " + unrated + " 首没上星图";
                }
                long statusSize = TextUnitKt.getSp(13);
                long statusColor = ThemeColors.colorSecondary;
                UiCompat.text(text, RowScopeInstance.INSTANCE.weight(modifier, 1f, true), statusColor, statusSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.startReplaceGroup(653722931);
                // The action pill appears only when all three conditions hold. With no key, while
                // isTagging is true, or with nothing unrated, only the text is shown.
                if (AiService.isAiConfigured() && !(Boolean) taggingSid.getValue() && unrated > 0) {
                    long buttonSize = TextUnitKt.getSp(13);
                    long buttonTextColor = UiCompat.colorWhite();
                    Modifier pill = ClipKt.clip(modifier, UiCompat.roundedCornerShape(999));
                    Color[] gradientColors = new Color[2];
                    long gradientStart = ColorKt.Color(4294355846L);
                    gradientColors[0] = UiCompat.colorBox(gradientStart);
                    long gradientEnd = ThemeColors.colorError;
                    gradientColors[1] = UiCompat.colorBox(gradientEnd);
                    List gradient = CollectionsKt.listOf(gradientColors);
                    Modifier gradientPill = BackgroundKt.background(pill, UiCompat.brushLinear(gradient), RectangleShapeKt.getRectangleShape(), 1f);
                    composer.startReplaceGroup(653732920);
                    boolean scopeChanged = composer.changedInstance(scope);
                    Object rememberedTagClick = composer.rememberedValue();
                    // The callback is keyed only on scope. Since scope is remembered once, this
                    // ActionCallback is normally built a single time.
                    if (scopeChanged || rememberedTagClick == empty) {
                        rememberedTagClick = new ActionCallback(scope, 3);
                        composer.updateRememberedValue(rememberedTagClick);
                    }
                    Function0 onClick = (Function0) rememberedTagClick;
                    composer.endReplaceGroup();
                    UiCompat.text("放上去", UiCompat.paddingHV(UiCompat.clickable(gradientPill, true, onClick), rowPadding, 7), buttonTextColor, buttonSize, null, null, 0, 0L, 0, 0, composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(-619316327);
            // The map, its three corner labels and the hint appear only when at least one song is
            // plotted.
            if (!songs.isEmpty()) {
                Modifier mapModifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1f), 1.0F, false);
                float mapPadding = 4;
                Modifier paddedMap = ComposeUtils.glass(mapModifier, 22, mapPadding);
                Alignment topStart = Alignment.Companion.getTopStart();
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int mapKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap mapLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier mapMaterialized = ComposedModifierKt.materializeModifier(composer, paddedMap);
                Function0 mapFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(mapFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), mapLocalMap);
                Function2 mapSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), mapKeyHash)) {
                    StringBuilderUtils.reconcileSlot(mapKeyHash, composer, mapKeyHash, mapSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), mapMaterialized);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                composer.startReplaceGroup(653745089);
                // The tap handler is rebuilt when songs changes, so it always works on the current
                // list. It also gets the selected holder so it can write the picked song.
                boolean tapChanged = composer.changedInstance(songs);
                Object rememberedTap = composer.rememberedValue();
                if (tapChanged || rememberedTap == empty) {
                    rememberedTap = ChatSessionCollectorKt.chatSessionCollector((Function1) pointerScope -> new SelectionUpdate((PointerInputScope) pointerScope, songs, selected));
                    composer.updateRememberedValue(rememberedTap);
                }
                Function2 onTap = (Function2) rememberedTap;
                composer.endReplaceGroup();
                Modifier tappable = SuspendingPointerInputFilterKt.pointerInput(fillSize, songs, onTap);
                composer.startReplaceGroup(653760951);
                boolean dragChanged = composer.changedInstance(songs);
                Object rememberedDrag = composer.rememberedValue();
                if (dragChanged || rememberedDrag == empty) {
                    rememberedDrag = PageLoaderKt.pageLoader(store, state, selected, songs);
                    composer.updateRememberedValue(rememberedDrag);
                }
                Function2 onDrag = (Function2) rememberedDrag;
                composer.endReplaceGroup();
                // The drag handler is chained onto the tap modifier, so both apply to the same
                // full-size area.
                Modifier draggable = SuspendingPointerInputFilterKt.pointerInput(tappable, songs, onDrag);
                composer.startReplaceGroup(653801013);
                // (dirty & 0x1c00) == 2048 tests whether time's field holds its "changed" value,
                // and (dirty & 0x380) == 256 does the same for accent. The draw callback is also
                // rebuilt when songs or nowPlaying changes, so it always holds the latest values
                // of all four.
                boolean drawChanged = (dirty & 0x1c00) == 2048 | composer.changedInstance(songs) | composer.changedInstance(nowPlaying) | (dirty & 0x380) == 256;
                Object rememberedDraw = composer.rememberedValue();
                if (drawChanged || rememberedDraw == empty) {
                    WaveformDraw draw = new WaveformDraw(time, songs, store, state, nowPlaying, accent);
                    composer.updateRememberedValue(draw);
                    rememberedDraw = draw;
                }
                Function1 onDraw = (Function1) rememberedDraw;
                composer.endReplaceGroup();
                // The draw callback gets the same store and state holders as the drag handler, so
                // what a drag writes is what gets drawn.
                ComposeUtils.DrawCanvas(draggable, onDraw, composer, 0);
                long highSize = TextUnitKt.getSp(11);
                long highLabelColor = ThemeColors.colorTertiary;
                // The three labels are placed by boxScope.align with different alignments, each with
                // the same 12 padding. "高能量" uses topStart, and "安静" and "明亮 →" use Alignment.Companion.getBottomStart() and
                // Alignment.Companion.getBottomEnd().
                Modifier highLabel = boxScope.align(modifier, topStart);
                float labelPadding = 12;
                UiCompat.text("高能量", UiCompat.paddingAll(highLabel, labelPadding), highLabelColor, highSize, null, null, 0, 0L, 0, 0, composer, 0);
                long quietSize = TextUnitKt.getSp(11);
                long quietLabelColor = ThemeColors.colorTertiary;
                UiCompat.text("安静", UiCompat.paddingAll(boxScope.align(modifier, Alignment.Companion.getBottomStart()), labelPadding), quietLabelColor, quietSize, null, null, 0, 0L, 0, 0, composer, 0);
                long brightSize = TextUnitKt.getSp(11);
                long brightLabelColor = ThemeColors.colorTertiary;
                UiCompat.text("明亮 →", UiCompat.paddingAll(boxScope.align(modifier, Alignment.Companion.getBottomEnd()), labelPadding), brightLabelColor, brightSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.endNode();
                // The correction note is added only when levels is at least 8. For example, 40
                // songs and 12 levels give the count 40 followed by the note built from 12; 40
                // songs and 5 levels give only the count.
                String hint = "点星星放这首；手指画一条线，生成一张歌单。共 "
                        + songs.size() + " 颗" + (levels >= 8
                        ? "，" + levels
                        + " 首按实际听感校正过能量" : "");
                long hintSize = TextUnitKt.getSp(12);
                long hintColor = ThemeColors.colorTertiary;
                UiCompat.text(hint, UiCompat.padding(modifier, mapPadding, 8, 0.0F, 0.0F), hintColor, hintSize, null, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();

            Song song = (Song) selected.getValue();
            composer.startReplaceGroup(-619180174);
            // The card reflects whatever the tap or drag handlers last wrote into selected. It
            // disappears when selected holds null again.
            if (song != null) {
                Modifier cardBase = SizeKt.fillMaxWidth(modifier, 1f);
                float cardGap = 12;
                Modifier card = ComposeUtils.glass(UiCompat.padding(cardBase, 0.0F, cardGap, 0.0F, 0.0F), 18, 2);
                composer.startReplaceGroup(653880848);
                // The click callback is rebuilt when the Context or the selected song changes, so
                // a click always acts on the song currently shown.
                boolean cardChanged = composer.changedInstance(context) | composer.changed(song);
                Object rememberedCardClick = composer.rememberedValue();
                if (cardChanged || rememberedCardClick == empty) {
                    rememberedCardClick = new ContextActionLambda(context, song, 4);
                    composer.updateRememberedValue(rememberedCardClick);
                }
                Function0 onCardClick = (Function0) rememberedCardClick;
                composer.endReplaceGroup();
                Modifier clickableCard = UiCompat.paddingAll(UiCompat.clickable(card, true, onCardClick), 14);
                MeasurePolicy cardPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int cardKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap cardLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, clickableCard);
                Function0 cardFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(cardFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), cardPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cardLocalMap);
                Function2 cardSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardKeyHash)) {
                    StringBuilderUtils.reconcileSlot(cardKeyHash, composer, cardKeyHash, cardSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), cardMaterialized);
                Modifier dot = ClipKt.clip(UiCompat.size(modifier, 10),
                        UiCompat.roundedCornerShape(5));
                // The dot uses songColor, so the card's dot gets the same colour as that song's
                // point on the map.
                BoxKt.Box(UiCompat.background(dot, songColor(song), RectangleShapeKt.getRectangleShape()), composer, 0);
                Modifier textColumn = UiCompat.paddingHV(RowScopeInstance.INSTANCE.weight(modifier, 1f, true), cardGap, 0.0F);
                MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                int textKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textColumn);
                Function0 textFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(textFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), textPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), textLocalMap);
                Function2 textSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                    StringBuilderUtils.reconcileSlot(textKeyHash, composer, textKeyHash, textSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), textMaterialized);
                long songTitleSize = TextUnitKt.getSp(15);
                long songTitleColor = ThemeColors.colorPrimary;
                UiCompat.text(song.title, null, songTitleColor, songTitleSize, null, null, 0, 0L, 2, 1, composer, 0);
                long artistSize = TextUnitKt.getSp(12);
                long artistColor = ThemeColors.colorTertiary;
                UiCompat.text(song.artist, null, artistColor, artistSize, null, null, 0, 0L, 0, 1, composer, 0);
                composer.endNode();
                // dirty >> 3 & 0x70 moves accent's flag field from bits 7–9 down to bits 4–6, the
                // field for the icon call's second argument, which is accent. The constant 0x186
                // is OR-ed in after it.
                ComposeUtils.KindIcon(TabKind.Play, accent, UiCompat.size(modifier, 16), composer, dirty >> 3 & 0x70 | 0x186);
                composer.endNode();
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(-619156912);
            // The panel exists only while the drawn line is non-empty.
            if (!((List) state.getValue()).isEmpty()) {
                // The player queue is this line when it holds the same song ids in the same order
                boolean isQueueSame;
                // With an empty queue the comparison is skipped and the panel shows the "not
                // playing" form. Otherwise the line's ids are collected as Long in line order and
                // passed to Intrinsics.areEqual with queueIds. For example, queue [7, 3, 9] is checked
                // against line ids [7, 3, 9].
                if (!((List) queueIds.getValue()).isEmpty()) {
                    List ids = (List) queueIds.getValue();
                    Iterable lineSongs = (List) state.getValue();
                    ArrayList lineIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lineSongs, 10));
                    for (Song lineSong : (Iterable<Song>) lineSongs) {
                        lineIds.add(Long.valueOf(lineSong.id));
                    }
                    isQueueSame = Intrinsics.areEqual(ids, lineIds);
                } else {
                    isQueueSame = false;
                }
                Modifier panelBase = ComposeUtils.glass(UiCompat.padding(SizeKt.fillMaxWidth(modifier, 1f), 0.0F, 12, 0.0F, 0.0F), 18, 2);
                float rowGap = 8;
                Modifier panel = UiCompat.paddingHV(panelBase, 0.0F, rowGap);
                MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                int panelKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap panelLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer, panel);
                Function0 panelFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(panelFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), panelPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), panelLocalMap);
                Function2 panelSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), panelKeyHash)) {
                    StringBuilderUtils.reconcileSlot(panelKeyHash, composer, panelKeyHash, panelSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), panelMaterialized);
                Modifier headerBase = SizeKt.fillMaxWidth(modifier, 1f);
                float headerPaddingH = 14;
                float headerPaddingV = 6;
                Modifier header = UiCompat.paddingHV(headerBase, headerPaddingH, headerPaddingV);
                MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int headerKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, header);
                Function0 headerFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(headerFactory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), headerLocalMap);
                Function2 headerSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                    StringBuilderUtils.reconcileSlot(headerKeyHash, composer, headerKeyHash, headerSetKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), headerMaterialized);
                // When playing, the header uses a 1-based position: queueIndex 2 with 5 queued ids
                // passes 3 and 5. Otherwise it passes the line's song count.
                String headerText = isQueueSame
                        ? "连播中 " + (((Number) queueIndex.getValue()).intValue() + 1) + "/" + ((List) queueIds.getValue()).size()
                        : "这条线上的 " + ((List) state.getValue()).size() + " 首";
                long headerSize = TextUnitKt.getSp(14);
                FontWeight headerWeight = FontWeight.Companion.getSemiBold();
                long headerColor = ThemeColors.colorPrimary;
                UiCompat.text(headerText, RowScopeInstance.INSTANCE.weight(modifier, 1f, true), headerColor, headerSize, headerWeight, null, 0, 0L, 0, 0, composer, 0);
                // isQueueSame picks the label, the text colour and the pill colour together. The
                // play pill uses accent, and the stop pill uses UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.7F).
                String label = isQueueSame ? "停止" : "按顺序播放";
                long labelSize = TextUnitKt.getSp(13);
                long labelColor;
                if (isQueueSame) {
                    labelColor = ThemeColors.colorSecondary;
                } else {
                    labelColor = UiCompat.colorWhite();
                }
                Modifier buttonShape = ClipKt.clip(modifier, UiCompat.roundedCornerShape(999));
                long buttonColor;
                if (isQueueSame) {
                    buttonColor = UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.7F);
                } else {
                    buttonColor = accent;
                }
                Modifier button = UiCompat.background(buttonShape, buttonColor, RectangleShapeKt.getRectangleShape());
                composer.startReplaceGroup(-92422262);
                // Keyed on isQueueSame and the Context. When the queue starts or stops matching,
                // the callback is rebuilt with the new flag, so the same pill switches between its
                // two actions.
                boolean buttonChanged = composer.changed(isQueueSame) | composer.changedInstance(context);
                Object rememberedPlayClick = composer.rememberedValue();
                if (buttonChanged || rememberedPlayClick == empty) {
                    rememberedPlayClick = new PlayerActionRunner(isQueueSame, context, state, 1);
                    composer.updateRememberedValue(rememberedPlayClick);
                }
                Function0 onClick2 = (Function0) rememberedPlayClick;
                composer.endReplaceGroup();
                UiCompat.text(label, UiCompat.paddingHV(UiCompat.clickable(button, true, onClick2), headerPaddingH, 7), labelColor, labelSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.endNode();
                composer.startReplaceGroup(653938793);
                // The startReplaceGroup/endReplaceGroup pair opened before this loop wraps all rows. Each row also opens and
                // closes its own group for its click callback.
                Iterator iterator = ((List) state.getValue()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int number = index + 1;
                    // The check passes on every normal pass. It is reached only if index had
                    // wrapped negative, and then the loop stops by throwing.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Song lineSong = (Song) item;
                    // Only one row can be current, and only while the queue matches the line. For
                    // example, queueIndex 1 highlights the row numbered 2, whose title then uses
                    // accent and the header's font weight.
                    boolean isCurrent = isQueueSame && index == ((Number) queueIndex.getValue()).intValue();
                    Modifier rowBase = SizeKt.fillMaxWidth(modifier, 1f);
                    composer.startReplaceGroup(-92410929);
                    // Each row's click callback is keyed on its own song, so reordering the line
                    // rebuilds only the rows whose song changed position.
                    boolean rowChanged = composer.changedInstance(context) | composer.changed(lineSong);
                    Object rememberedRowClick = composer.rememberedValue();
                    if (rowChanged || rememberedRowClick == empty) {
                        rememberedRowClick = new ContextActionLambda(context, lineSong, 5);
                        composer.updateRememberedValue(rememberedRowClick);
                    }
                    Function0 onRowClick = (Function0) rememberedRowClick;
                    composer.endReplaceGroup();
                    Modifier row = UiCompat.paddingHV(UiCompat.clickable(rowBase, true, onRowClick), headerPaddingH, rowGap);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, row);
                    Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap);
                    Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        StringBuilderUtils.reconcileSlot(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                    String numberText = String.valueOf(number);
                    long numberSize = TextUnitKt.getSp(12);
                    long numberColor = ThemeColors.colorTertiary;
                    UiCompat.text(numberText, UiCompat.size(modifier, 22), numberColor, numberSize, null, null, 0, 0L, 0, 0, composer, 0);
                    Modifier rowDot = ClipKt.clip(UiCompat.size(modifier, rowGap),
                            UiCompat.roundedCornerShape(4));
                    BoxKt.Box(UiCompat.background(rowDot, songColor(lineSong), RectangleShapeKt.getRectangleShape()), composer, 0);
                    long rowTitleSize = TextUnitKt.getSp(14);
                    long rowTitleColor = isCurrent ? accent : ThemeColors.colorPrimary;
                    FontWeight rowTitleWeight = isCurrent ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
                    Modifier rowTitle = RowScopeInstance.INSTANCE.weight(UiCompat.padding(modifier, 10, 0.0F, 0.0F, 0.0F), 1f, true);
                    UiCompat.text(lineSong.title, rowTitle, rowTitleColor, rowTitleSize, rowTitleWeight, null, 0, 0L, 2, 1, composer, 0);
                    composer.endNode();
                    // number is already index + 1, so this advances index by one per row.
                    index = number;
                }
                composer.endReplaceGroup();
                long footerSize = TextUnitKt.getSp(11.5);
                long footerColor = ThemeColors.colorTertiary;
                UiCompat.text("音乐 App 每播完一首，微光会接着放线上的下一首", UiCompat.paddingHV(modifier, headerPaddingH, headerPaddingV), footerColor, footerSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        // A restart scope exists only when composer.endRestartGroup() returns one. The original changed value is
        // passed on, not the computed dirty flags.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ThemedScreenContent(lib, nowPlaying, accent, time, changed, 1));
        }
    }

    // Energy picks between the low and high colour pairs, valence blends within each pair
    public static final long energyColor(float energy, float valence) {
        // Valence is the third argument of both inner UiCompat.colorLerp calls, which pick within
        // lowColor/lowBright and within the second fixed colour/highColor. Energy is the third
        // argument of the outer call, which chooses between those two results.
        long lowBright = ColorKt.Color(4289759456L);
        return UiCompat.colorLerp(UiCompat.colorLerp(lowColor, lowBright, valence), UiCompat.colorLerp(ColorKt.Color(4288663744L), highColor, valence), energy);
    }

    /**
     * Used for the card dot and the line rows. A missing energy or valence falls back to 0.5, so
     * energy null with valence 0.8 becomes energyColor(0.5, 0.8).
     */
    public static final long songColor(Song song) {
        Float energy = song.energy;
        float e = energy != null ? energy.floatValue() : 0.5F;
        Float valence = song.valence;
        return energyColor(e, valence != null ? valence.floatValue() : 0.5F);
    }
}
