/*
 * Renders a day-by-day listening diary in Compose. HistoryList groups the library's play marks and
 * the diary's mood logs into DayLog entries by day key, then calls DayCard once for each day in
 * the sorted list. DayCard draws a header with a relative or dated title and a play count, one
 * colored dot per play, mood chips, the day's top songs with tap actions, and a comment area that
 * shows a saved comment, a writing placeholder, a prompt or nothing. Both functions work the same
 * way: they build a dirty mask from changedFlags, skip the body when nothing changed, keep derived
 * values in remembered slots keyed on counts or inputs, and register a restart wrapper at the end.
 * HistoryList passes its own change bits for lib and accentColor down to each DayCard.
 */
package app.ui;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.graphics.Shape;
import app.media.util.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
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
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.music.AiService;
import app.music.DayLog;
import app.music.DiaryState;
import app.music.DiaryStore;
import app.music.FeelEntry;
import app.music.LibState;
import app.music.MoodLog;
import app.music.MoodPresets;
import app.music.PlayMark;
import app.music.Song;
import app.music.SortOrder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * The class is abstract and has only static members, so it groups the weekday table and the two
 * composables and is never instantiated.
 */
public abstract class SongHistoryUi {

    // Indexed by Calendar.DAY_OF_WEEK - 1, Sunday first
    public static final List WEEKDAYS = CollectionsKt.listOf(new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"});

    /**
     * Draws one day's card. day supplies the key, start, plays, moods and topSongs(). lib maps
     * song ids to Song. comment is the saved text for this day, or null. accentColor tints the
     * repeat counts. autoWrite is handed to the prefetch block built below. changedFlags holds the
     * caller's change information in bit groups: 6 for day, 48 for lib, 384 for comment, 3072 for
     * accentColor and 24576 for autoWrite.
     */
    public static final void DayCard(DayLog day, LibState lib, String comment, long accentColor, boolean autoWrite, Composer composer, int changedFlags) {
        composer.startRestartGroup(-15714430);
        int dirty;
        // When the caller left a group at zero, the function fills it in. It sets the higher bit
        // (4, 32, 256, 2048 or 16384) when the check returns true and the lower bit (2, 16, 128,
        // 1024 or 8192) otherwise. A group the caller already set is copied unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(day) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changedInstance(lib) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.changed(comment) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composer.changed(accentColor) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= composer.changed(autoWrite) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the lower bit of every group, and 9363 also tests bit 1. The
        // body is skipped only when all five groups hold their lower bit, bit 1 is clear and
        // composer.getSkipping() returns true. Any argument reported with its higher bit forces the whole
        // card to be drawn.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // This slot is filled once, while it still holds Composer.Companion.getEmpty(), and reused afterwards. The
            // scope handed to the action therefore stays the same across redraws.
            Object rememberedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                CoroutineScope newScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(newScope);
                composer.updateRememberedValue(scopeHolder);
                rememberedScope = scopeHolder;
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            composer.startReplaceGroup(-636841026);
            // writing starts as Boolean.FALSE and aiComment as null. Both holders are created once
            // and kept, and the comment area at the end of the card reads them to choose its
            // branch.
            Object rememberedWriting = composer.rememberedValue();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (rememberedWriting == empty) {
                rememberedWriting = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedWriting);
            }
            MutableState writing = (MutableState) rememberedWriting;
            composer.endReplaceGroup(); composer.startReplaceGroup(-636839418); Object rememberedComment = composer.rememberedValue();
            if (rememberedComment == empty) {
                rememberedComment = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedComment);
            }
            State aiComment = (MutableState) rememberedComment;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-636836954);
            // The action is rebuilt whenever the scope or the day object differs, so a card reused
            // for another day never keeps the previous day's action. It receives the same writing
            // and aiComment holders that the comment area reads.
            boolean actionChanged = composer.changedInstance(scope) | composer.changedInstance(day);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == empty) {
                rememberedAction = new SettingsActionRunner(scope, writing, aiComment, day, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 requestComment = (Function0) rememberedAction;
            composer.endReplaceGroup();
            String dayKey = day.key;
            composer.startReplaceGroup(-636827646);
            // 57344 is the autoWrite group (8192+16384+32768) and 896 is the comment group
            // (128+256+512). The prefetch block is rebuilt when autoWrite or comment carries its
            // higher bit, or when day or requestComment differs. It captures all four values.
            boolean effectChanged = (57344 & dirty) == 16384 | (dirty & 896) == 256 | composer.changedInstance(day) | composer.changed(requestComment);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                PrefetchSuspendFunction prefetchSuspendFunction = new PrefetchSuspendFunction(autoWrite, comment, day, requestComment, null);
                composer.updateRememberedValue(prefetchSuspendFunction);
                rememberedEffect = prefetchSuspendFunction;
            }
            Function2 effectBlock = (Function2) rememberedEffect;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(dayKey, effectBlock, composer, 0);
            Modifier modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            // smallGap is shared by the card's inner spacing, the gap between dots and the gap
            // before each mood label, so changing it changes all three.
            float smallGap = 4;
            Modifier cardModifier = UiCompat.paddingAll(ComposeUtils.glass(fillWidth, 20, smallGap), 16);
            // Each layout node below repeats the same setup in a fixed order: read composer.getCompoundKeyHash() and
            // composer.getCurrentCompositionLocalMap(), build the node modifier, then apply the policy, the locals, the hash
            // and the modifier. The hash is applied only when composer.getInserting() is set or the stored
            // value differs. Each such node ends with composer.endNode().
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 update = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, update, columnPolicy);
            Function2 update2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, update2, columnLocals);
            Function2 update3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, update3);
            }
            Function2 update4 = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, update4, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, update, headerPolicy);
            UiCompat.updaterSet(composer, update2, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerHash))) {
                StringBuilderUtils.reconcileSlot(headerHash, composer, headerHash, update3);
            }
            UiCompat.updaterSet(composer, update4, headerModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
            // todayStart is local midnight of the current day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long todayStart = calendar.getTimeInMillis();
            Calendar calendar2 = Calendar.getInstance();
            long dayStart = day.start;
            calendar2.setTimeInMillis(dayStart);
            // Whole days between today's midnight and the day's start, with one hour of slack
            long daysAgo = (todayStart - dayStart + 3600000) / 86400000;
            // Example: a day that began at yesterday's midnight gives a difference of 86400000.
            // Adding 3600000 gives 90000000, and dividing by 86400000 gives 1, so the title is 昨天.
            // A 23-hour day across a clock change gives 82800000+3600000 = 86400000, which is
            // still 1. Older days are titled with the month (Calendar.MONTH is zero-based, hence
            // the +1), the day of the month and the WEEKDAYS label, in the form M月D日 周三.
            String title = daysAgo == 0L ? "今天" : daysAgo == 1L ? "昨天" : (calendar2.get(2) + 1) + "月" + calendar2.get(5) + "日 " + WEEKDAYS.get(calendar2.get(7) - 1);
            long titleSize = TextUnitKt.getSp(16);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            long titleColor = ThemeColors.colorPrimary;
            UiCompat.text(title, RowScopeInstance.INSTANCE.weight(modifier, 1f, true), titleColor, titleSize, titleWeight, null, 0, 0L, 0, 0, composer, 0);
            List plays = day.plays;
            // An empty play list shows 没听歌. HistoryList produces this for days that have only mood
            // logs. Otherwise the count is followed by 首.
            String countText = plays.isEmpty() ? "没听歌" : plays.size() + " 首";
            long countSize = TextUnitKt.getSp(12.5d);
            UiCompat.text(countText, null, ThemeColors.colorSecondary, countSize, null, null, 0, 0L, 0, 0, composer, 0);
            composer.endNode();
            composer.startReplaceGroup(804846674);
            boolean noPlays = plays.isEmpty();
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            // The dot row is laid out only when the day has at least one play.
            if (!noPlays) {
                Modifier dotsModifier = UiCompat.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 12, 0.0f, 0.0f);
                MeasurePolicy dotsPolicy = RowKt.rowMeasurePolicy(UiCompat.spacedBy(smallGap), Alignment.Companion.getTop(), composer, 6);
                int dotsHash = composer.getCompoundKeyHash();
                CompositionLocalMap dotsLocals = composer.getCurrentCompositionLocalMap();
                Modifier dotsNodeModifier = ComposedModifierKt.materializeModifier(composer, dotsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, update, dotsPolicy);
                UiCompat.updaterSet(composer, update2, dotsLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(dotsHash))) {
                    StringBuilderUtils.reconcileSlot(dotsHash, composer, dotsHash, update3);
                }
                UiCompat.updaterSet(composer, update4, dotsNodeModifier);
                composer.startReplaceGroup(170919781);
                for (PlayMark playMark : (List<PlayMark>) CollectionsKt.takeLast(plays, 36)) {
                    // A song id that lib.songs does not resolve, or a song whose mapX or mapY is
                    // null, gets ThemeColors.colorSecondary with 0.35f. Any other song gets
                    // StarMapColors.colorAt at its map coordinates. The short-circuit means
                    // song.mapY is never read when song is null.
                    Song song = (Song) lib.songs.get(Long.valueOf(playMark.playId));
                    long dotColor = (song != null ? song.energy : null) == null || song.valence == null ? UiCompat.colorCopyAlpha(ThemeColors.colorSecondary, 0.35f) : SongListScreenKt.energyColor(song.energy.floatValue(), song.valence.floatValue());
                    BoxKt.Box(UiCompat.background(ClipKt.clip(UiCompat.size(modifier, 7), RoundedCornerShapeKt.getCircleShape()), dotColor, rectangleShape), composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(804863474);
            List moods = day.moods;
            // The 心情 label and its chips appear only when the day has at least one mood log.
            if (!moods.isEmpty()) {
                Modifier moodsModifier = UiCompat.padding(modifier, 0.0f, 10, 0.0f, 0.0f);
                MeasurePolicy moodsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int moodsHash = composer.getCompoundKeyHash();
                CompositionLocalMap moodsLocals = composer.getCurrentCompositionLocalMap();
                Modifier moodsNodeModifier = ComposedModifierKt.materializeModifier(composer, moodsModifier);
                Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), moodsPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), moodsLocals);
                Function2 moodsUpdateHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(moodsHash))) {
                    StringBuilderUtils.reconcileSlot(moodsHash, composer, moodsHash, moodsUpdateHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), moodsNodeModifier);
                long labelSize = TextUnitKt.getSp(12);
                UiCompat.text("心情", null, ThemeColors.colorSecondary, labelSize, null, null, 0, 0L, 0, 0, composer, 0);
                composer.startReplaceGroup(170937635);
                // moodNames holds one entry per log in log order, so a mood picked twice appears
                // twice until the selection below.
                ArrayList moodNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(moods, 10));
                Iterator moodIterator = moods.iterator();
                while (moodIterator.hasNext()) {
                    moodNames.add(((MoodLog) moodIterator.next()).name);
                }
                // Up to five distinct mood names, each shown as a chip
                for (String moodName : (List<String>) CollectionsKt.take(CollectionsKt.distinct(moodNames), 5)) {
                    // This is a linear search for the first entry in MoodPresets.presets whose name
                    // matches. When no preset matches, found stays null and the chip shows the
                    // name without a color dot.
                    Iterator presetIterator = MoodPresets.presets.iterator();
                    Object found;
                    while (true) {
                        if (!presetIterator.hasNext()) {
                            found = null;
                            break;
                        } else {
                            found = presetIterator.next();
                            if (Intrinsics.areEqual(((FeelEntry) found).name, moodName)) {
                                break;
                            }
                        }
                    }
                    FeelEntry feelEntry = (FeelEntry) found;
                    float chipGap = 6;
                    Modifier chipModifier = UiCompat.paddingHV(UiCompat.background(ClipKt.clip(UiCompat.padding(modifier, chipGap, 0.0f, 0.0f, 0.0f), UiCompat.roundedCornerShape(999)), UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.7f), rectangleShape), 8, 3);
                    MeasurePolicy chipPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int chipHash = composer.getCompoundKeyHash();
                    CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
                    Modifier chipNodeModifier = ComposedModifierKt.materializeModifier(composer, chipModifier);
                    Function0 factory3 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), chipPolicy);
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), chipLocals);
                    Function2 chipUpdateHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(chipHash))) {
                        StringBuilderUtils.reconcileSlot(chipHash, composer, chipHash, chipUpdateHash);
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), chipNodeModifier);
                    composer.startReplaceGroup(338709777);
                    if (feelEntry != null) {
                        // The dot takes its color from the preset's own mapX and mapY, so a mood
                        // chip and a song dot with the same map position get the same color.
                        BoxKt.Box(UiCompat.background(ClipKt.clip(UiCompat.size(modifier, chipGap), RoundedCornerShapeKt.getCircleShape()), SongListScreenKt.energyColor(feelEntry.energy, feelEntry.valence), rectangleShape), composer, 0);
                    }
                    composer.endReplaceGroup();
                    long chipTextSize = TextUnitKt.getSp(11.5d);
                    long chipTextColor = ThemeColors.colorSecondary;
                    UiCompat.text(moodName, UiCompat.padding(modifier, smallGap, 0.0f, 0.0f, 0.0f), chipTextColor, chipTextSize, null, null, 0, 0L, 0, 0, composer, 0);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            int playCount = plays.size();
            composer.startReplaceGroup(804892613);
            // The top-song list is kept across redraws and rebuilt only when the play count or the
            // day object differs from the remembered one. day.topSongs() is not called again while
            // both stay the same.
            boolean countChanged = composer.changed(playCount) | composer.changedInstance(day);
            Object rememberedTop = composer.rememberedValue();
            if (countChanged || rememberedTop == empty) {
                rememberedTop = CollectionsKt.take(day.toPairs(), 3);
                composer.updateRememberedValue(rememberedTop);
            }
            List topSongs = (List) rememberedTop;
            composer.endReplaceGroup();
            composer.startReplaceGroup(804894254);
            // The element that separates the header area from the song rows is added only when
            // topSongs is non-empty.
            if (!topSongs.isEmpty()) {
                SpacerKt.Spacer(UiCompat.height(modifier, 8), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(804897059);
            // Each entry pairs a song id with how often it was played that day
            for (Pair topSong : (List<Pair>) topSongs) {
                long songId = ((Number) topSong.getFirst()).longValue();
                int playTimes = ((Number) topSong.getSecond()).intValue();
                // A song id missing from lib.songs is skipped without a row, so the card can show
                // fewer songs than topSongs lists.
                Song song2 = (Song) lib.songs.get(Long.valueOf(songId));
                if (song2 != null) {
                    Modifier rowBase = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0f), UiCompat.roundedCornerShape(12));
                    composer.startReplaceGroup(170968338);
                    // The click action is rebuilt when the context or the Song object changes, and
                    // it captures both.
                    boolean songChanged = composer.changedInstance(context) | composer.changed(song2);
                    Object rememberedClick = composer.rememberedValue();
                    if (songChanged || rememberedClick == empty) {
                        rememberedClick = new ContextActionLambda(context, song2, 0);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onSongClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    Modifier songRowModifier = UiCompat.paddingHV(UiCompat.clickable(rowBase, true, onSongClick), 0.0f, 5);
                    MeasurePolicy songRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int songRowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap songRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier songRowNodeModifier = ComposedModifierKt.materializeModifier(composer, songRowModifier);
                    Function0 factory4 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory4);
                    } else {
                        composer.useNode();
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), songRowPolicy);
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), songRowLocals);
                    Function2 songRowUpdateHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(songRowHash))) {
                        StringBuilderUtils.reconcileSlot(songRowHash, composer, songRowHash, songRowUpdateHash);
                    }
                    UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), songRowNodeModifier);
                    ChatItemContentKt.renderCover(song2, 34, composer, 48);
                    long songTitleSize = TextUnitKt.getSp(13.5d);
                    long songTitleColor = ThemeColors.colorPrimary;
                    Modifier songTitleModifier = rowScope.weight(UiCompat.padding(modifier, 10, 0.0f, 0.0f, 0.0f), 1f, false);
                    UiCompat.text(song2.title, songTitleModifier, songTitleColor, songTitleSize, null, null, 0, 0L, 2, 1, composer, 0);
                    String artistText = " · " + song2.artist;
                    long artistSize = TextUnitKt.getSp(12);
                    long artistColor = ThemeColors.colorSecondary;
                    UiCompat.text(artistText, RowScopeInstance.INSTANCE.weight(modifier, 1f, true), artistColor, artistSize, null, null, 0, 0L, 2, 1, composer, 0);
                    composer.startReplaceGroup(-276385668);
                    // The repeat count is shown only for songs played more than once. For example,
                    // 3 plays show ×3 in accentColor, and 1 play shows nothing.
                    if (playTimes > 1) {
                        String timesText = "×" + playTimes;
                        long timesSize = TextUnitKt.getSp(12);
                        // dirty >> 3 & 896 moves the accentColor bits 1024 and 2048 down to 128
                        // and 256, so this call receives the card's own accent-color change state.
                        UiCompat.text(timesText, UiCompat.padding(modifier, 6, 0.0f, 0.0f, 0.0f), accentColor, timesSize, null, null, 0, 0L, 0, 0, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
            }
            composer.endReplaceGroup();
            // The comment area has four outcomes, checked in this order: saved comment, writing
            // placeholder, prompt, or nothing at all.
            if (comment != null) {
                composer.startReplaceGroup(-817167307);
                String commentText = "✦ ".concat(comment);
                long commentSize = TextUnitKt.getSp(13.5d);
                long commentColor = ColorKt.Color(4284176288L);
                long commentLineHeight = TextUnitKt.getSp(21);
                Modifier commentModifier = UiCompat.padding(modifier, 0.0f, 10, 0.0f, 0.0f);
                List providers = AiService.PROVIDERS;
                boolean canRewrite;
                // The saved comment can be tapped only when AiService.isEnabled() returns true and
                // the day has plays. A tap runs requestComment, the same action the prompt uses.
                if (AiService.isAiConfigured() && !plays.isEmpty()) {
                    canRewrite = true;
                } else {
                    canRewrite = false;
                }
                UiCompat.text(commentText, UiCompat.clickable(commentModifier, canRewrite, requestComment), commentColor, commentSize, null, null, 0, commentLineHeight, 0, 0, composer, 0);
                composer.endReplaceGroup();
            } else if ((Boolean) writing.getValue()) {
                composer.startReplaceGroup(-816908147);
                UiCompat.text("微光在写…", UiCompat.padding(modifier, 0.0f, 10, 0.0f, 0.0f), ThemeColors.colorSecondary, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
                composer.endReplaceGroup();
            } else {
                List providers = AiService.PROVIDERS;
                // The prompt needs the same two conditions as the tappable comment. It shows the
                // held aiComment text in ThemeColors.colorHighlight when one exists, and otherwise the
                // default ✦ 让微光写两句 in ThemeColors.colorTertiary.
                if (AiService.isAiConfigured() && !plays.isEmpty()) {
                    composer.startReplaceGroup(-816766756);
                    String value = (String) aiComment.getValue();
                    String promptText = value == null ? "✦ 让微光写两句" : value;
                    long promptSize = TextUnitKt.getSp(13);
                    long promptColor = (String) aiComment.getValue() != null ? ThemeColors.colorHighlight : ThemeColors.colorTertiary;
                    UiCompat.text(promptText, UiCompat.clickable(UiCompat.padding(modifier, 0.0f, 10, 0.0f, 0.0f), true, requestComment), promptColor, promptSize, null, null, 0, 0L, 0, 0, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // When AI is disabled or the day has no plays, this branch draws nothing below
                    // the songs.
                    composer.startReplaceGroup(-816561753);
                    composer.endReplaceGroup();
                }
            }
            composer.endNode();
        }
        // This runs whether the body was drawn or skipped. The holder receives a
        // ComposeCallWrapper with all five arguments and the original changedFlags, so the card
        // can be invoked again with the same inputs.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposeCallWrapper(day, lib, comment, accentColor, autoWrite, changedFlags));
        }
    }

    /**
     * Builds the day list from lib.plays and the diary moods, then renders one DayCard per day, or
     * a hint when there are no days. In changedFlags, group 6 is lib and group 48 is accentColor.
     */
    public static final void HistoryList(LibState lib, long accentColor, Composer composer, int changedFlags) {
        int dirty;
        Intrinsics.checkNotNullParameter(lib, "lib");
        composer.startRestartGroup(1686501691);
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composer.changedInstance(lib) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(accentColor) ? 32 : 16;
        }
        // 18 is 2+16, the lower bit of both groups, and 19 also tests bit 1. The body is skipped
        // only when neither argument was reported as changed, bit 1 is clear and composer.getSkipping()
        // returns true.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DiaryStore store = DiaryStore.INSTANCE;
            // diaryState is read again through getValue() each time it is needed, both for the
            // mood list and for the per-day comments.
            State diaryState = SnapshotStateKt.collectAsState(DiaryStore.INSTANCE.getState(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            List plays = lib.plays;
            int playCount = plays.size();
            int moodCount = ((DiaryState) diaryState.getValue()).moods.size();
            composer.startReplaceGroup(265216425);
            // The grouped list is rebuilt only when the number of plays or the number of moods
            // changes. An edit that keeps both counts keeps the previously built list.
            boolean countsChanged = composer.changed(playCount) | composer.changed(moodCount);
            Object remembered = composer.rememberedValue();
            if (countsChanged || remembered == Composer.Companion.getEmpty()) {
                List moods = ((DiaryState) diaryState.getValue()).moods;
                Intrinsics.checkNotNullParameter(moods, "moods");
                // dayGroups keeps keys in first-insertion order. Each value pairs a plays list (k)
                // with a moods list (l). dayStarts stores the start computed from the first
                // timestamp seen for each key.
                LinkedHashMap dayGroups = new LinkedHashMap<>();
                HashMap dayStarts = new HashMap<>();
                // Walk the plays from last to first, grouping them by day key
                Iterator reversed = plays.listIterator(plays.size());
                while (true) {
                    ListIterator listIterator = (ListIterator) reversed;
                    boolean hasPrevious = listIterator.hasPrevious();
                    DiaryStore loopStore = DiaryStore.INSTANCE;
                    if (!hasPrevious) {
                        break;
                    }
                    PlayMark playMark = (PlayMark) listIterator.previous();
                    String playKey = DiaryStore.dayKey(playMark.position);
                    // The start is stored before the group is created, so every key in dayGroups
                    // also has an entry in dayStarts. The lookup after grouping therefore always
                    // finds a start.
                    if (dayStarts.get(playKey) == null) {
                        dayStarts.put(playKey, DiaryStore.startOfDay(playMark.position));
                    }
                    Object group = dayGroups.get(playKey);
                    if (group == null) {
                        ArrayList dayPlays = new ArrayList<>();
                        ArrayList dayMoods = new ArrayList<>();
                        Pair newGroup = new Pair(dayPlays, dayMoods);
                        dayGroups.put(playKey, newGroup);
                        group = newGroup;
                    }
                    ((Collection) ((Pair) group).getFirst()).add(playMark);
                }
                // Moods are attached after all plays. A day with moods but no plays gets a group
                // with an empty plays list, and DayCard shows it with 没听歌 and no dots.
                for (MoodLog moodLog : (List<MoodLog>) moods) {
                    String moodKey = DiaryStore.dayKey(moodLog.at);
                    if (dayStarts.get(moodKey) == null) {
                        dayStarts.put(moodKey, DiaryStore.startOfDay(moodLog.at));
                    }
                    Object group = dayGroups.get(moodKey);
                    if (group == null) {
                        ArrayList dayPlays = new ArrayList<>();
                        ArrayList dayMoods = new ArrayList<>();
                        Pair newGroup = new Pair(dayPlays, dayMoods);
                        dayGroups.put(moodKey, newGroup);
                        group = newGroup;
                    }
                    ((Collection) ((Pair) group).getSecond()).add(moodLog);
                }
                Set setEntrySet = dayGroups.entrySet();
                Intrinsics.checkNotNullExpressionValue(setEntrySet, "<get-entries>(...)");
                Iterable entries = (Iterable) setEntrySet;
                int capacity = CollectionsKt.collectionSizeOrDefault(entries, 10);
                ArrayList days = new ArrayList<>(capacity);
                // Each entry becomes a DayLog holding the key, its start, its plays arranged with
                // SortOrder(5) and its moods in the order they were added.
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    String key = (String) entry.getKey();
                    Pair group = (Pair) entry.getValue();
                    Object start = dayStarts.get(key);
                    Intrinsics.checkNotNull(start);
                    long dayStart = ((Number) start).longValue();
                    List dayPlays = CollectionsKt.sortedWith((Iterable) group.getFirst(), new SortOrder(5));
                    List dayMoods = (List) group.getSecond();
                    days.add(new DayLog(key, dayStart, dayPlays, dayMoods));
                }
                // The day list is then arranged with SortOrder(4). The 60 is the same figure the
                // footer note states. The result is stored in the remembered slot for later
                // redraws.
                remembered = CollectionsKt.take(CollectionsKt.sortedWith(days, new SortOrder(4)), 60);
                composer.updateRememberedValue(remembered);
            }
            List dayList = (List) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(265219347);
            // With no days, the hint is drawn and the function returns early. The normal ending is
            // skipped, so it registers its own DeferredComposable, with last argument 0, before
            // returning.
            boolean noDays = dayList.isEmpty();
            Modifier modifier = Modifier.Companion;
            if (noDays) {
                long hintSize = TextUnitKt.getSp(13);
                long hintColor = ThemeColors.colorSecondary;
                UiCompat.text("听过的歌和选过的心情，会按天记在这里", UiCompat.paddingHV(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 48), hintColor, hintSize, null, null, 3, 0L, 0, 0, composer, 0);
                composer.endReplaceGroup();
                ScopeUpdateScope emptyScopeUpdate = composer.endRestartGroup();
                if (emptyScopeUpdate != null) {
                    emptyScopeUpdate.updateScope(new DeferredComposable(lib, accentColor, changedFlags, 0));
                }
                return;
            }
            composer.endReplaceGroup();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(UiCompat.spacedBy(12), Alignment.Companion.getStart(), composer, 6);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            Function2 updateHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, updateHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            composer.startReplaceGroup(-1906764913);
            Iterator dayIterator = dayList.iterator();
            int index = 0;
            while (dayIterator.hasNext()) {
                Object item = dayIterator.next();
                int nextIndex = index + 1;
                // index starts at 0 and only grows, so it can be negative only after the int
                // wraps; in that case the loop throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DayLog dayLog = (DayLog) item;
                // When comments has no value for this key, DayCard receives null and shows its
                // placeholder or prompt branch instead of a saved comment.
                String dayComment = (String) ((DiaryState) diaryState.getValue()).notes.get(dayLog.key);
                // autoWrite is true only for index 1 to 3, the second through fourth days in the
                // list. The first day and the fifth day onward get false. The flag expression
                // shifts lib's bits (group 6) up by 3 into DayCard's lib group 48, and
                // accentColor's bits (group 48) up by 6 into DayCard's group 3072. The day,
                // comment and autoWrite groups stay zero, so DayCard checks those itself.
                DayCard(dayLog, lib, dayComment, accentColor, 1 <= index && index < 4, composer, ((dirty << 3) & 112) | ((dirty << 6) & 7168));
                index = nextIndex;
            }
            composer.endReplaceGroup();
            long noteSize = TextUnitKt.getSp(11.5d);
            long noteColor = ThemeColors.colorSecondary;
            long noteLineHeight = TextUnitKt.getSp(17);
            float notePadding = 4;
            UiCompat.text("只记最近 60 天里听过歌的日子；开着微光时听的歌也会顺手量一下能量，让星图更准", UiCompat.paddingHV(modifier, notePadding, notePadding), noteColor, noteSize, null, null, 0, noteLineHeight, 0, 0, composer, 0);
            composer.endNode();
        }
        // On the normal path the holder gets a DeferredComposable with last argument 1, unlike the
        // 0 used on the empty-list path.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DeferredComposable(lib, accentColor, changedFlags, 1));
        }
    }
}
