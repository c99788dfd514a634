/*
 * Jetpack Compose building blocks for the playlist screens: an import panel, a playlist browser
 * with search, playlist covers and headers, a source card for one playlist, song rows, a search
 * bar, sync controls, category tabs and a relative-time formatter. playlistBrowser is the hub. It
 * keeps three state holders created through RememberSaveableKt.rememberSaveable, derives search results, the open playlist's
 * songs and the recent plays from LibState as remembered lists, and hands everything to
 * BrowserListContent. playlistHeader and playlistSourceCard draw artwork through playlistCover,
 * which picks a colour pair from the static gradients list and reads songs from
 * LibraryManager.state. Every composable folds the caller's changed bits into dirty, skips its
 * body when nothing changed, and ends by storing a restart lambda that carries its own arguments.
 */
package app.ui;

import app.core.CoreUtils;
import app.media.util.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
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
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.animation.core.TweenSpec;
import kotlin.Unit;
import kotlin.sequences.Sequence;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.UiCompat;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.ScrollKt;
import app.util.StringBuilderUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.music.LibState;
import app.music.LibraryManager;
import app.music.MusicLauncher;
import app.music.NowPlaying;
import app.music.ActionHandler;
import app.music.PlayStats;
import app.music.Playlist;
import app.music.Song;

/**
 * All members are static and there is no per-instance state, so callers use the methods directly
 * on the class.
 */
public abstract class PlaylistScreens {
    /** Colour pairs for playlist cover gradients, picked by the hash of the playlist name. */
    public static final List gradients;

    static {
        // The array must stay non-empty, because playlistCover takes the name hash modulo
        // gradients.size() and an empty list would divide by zero. Adding, removing or reordering
        // pairs changes which pair every existing playlist name maps to.
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair(UiCompat.colorBox(ColorKt.Color(4291347186L)), UiCompat.colorBox(ColorKt.Color(4294363576L)));
        pairs[1] = new Pair(UiCompat.colorBox(ColorKt.Color(4294959784L)), UiCompat.colorBox(ColorKt.Color(4294355846L)));
        pairs[2] = new Pair(UiCompat.colorBox(ColorKt.Color(4289254645L)), UiCompat.colorBox(ColorKt.Color(4291347186L)));
        pairs[3] = new Pair(UiCompat.colorBox(ColorKt.Color(4294363576L)), UiCompat.colorBox(ColorKt.Color(4293502660L)));
        pairs[4] = new Pair(UiCompat.colorBox(ColorKt.Color(4290634707L)), UiCompat.colorBox(ColorKt.Color(4289254645L)));
        pairs[5] = new Pair(UiCompat.colorBox(ColorKt.Color(4293511666L)), UiCompat.colorBox(ColorKt.Color(4294956728L)));
        gradients = CollectionsKt.listOf(pairs);
    }

    /**
     * Shows the import panel: a clickable sphere, then a title and subtitle that follow
     * lib.loading. Only when not loading does it add a gradient sync button and the current status
     * text. onClick is wired only to the sync button; the sphere gets its own LibStateAction built
     * from lib.
     */
    public static final void importStatusPanel(LibState lib, MutableFloatState time, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(57692900);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty: lib uses bits 1–3, time bits
        // 4–6 and onClick bits 7–9. When the caller left a slot at zero, the value is compared
        // here. The slot then gets its upper bit (4, 32, 256) if the value differs, or its lower
        // bit (2, 16, 128) if not. A nonzero slot from the caller is taken as is.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(lib) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(time) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // The mask 0x93 keeps bits 1, 4 and 7, the lower bit of each slot, plus bit 0 of changed.
        // The body is skipped only when the result is 146. For example, dirty 0x92 (all three
        // values equal, bit 0 clear) qualifies. A changed lib sets 4 instead of 2, which leaves
        // bit 1 clear and forces the body to run. composer.getSkipping() must also agree before the skip
        // happens.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier base = Modifier.Companion;
            Modifier columnModifier = UiCompat.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 28, 0.0F, 0.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, setPolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, setModifier, materialized);
            Modifier sphereModifier = UiCompat.height(SizeKt.fillMaxWidth(base, 1.0F), 220);
            composer.startReplaceGroup(-1837603744);
            boolean libChanged = composer.changedInstance(lib);
            Object cached = composer.rememberedValue();
            // The sphere's action is rebuilt only when lib differs or nothing was stored yet (the
            // slot still holds Composer.Companion.getEmpty()). Otherwise the stored LibStateAction is reused, so the
            // sphere keeps the same callback object across recompositions.
            if (libChanged || cached == Composer.Companion.getEmpty()) {
                cached = new ActionCallback(lib, 1);
                composer.updateRememberedValue(cached);
            }
            Function0 onSphereClick = (Function0) cached;
            composer.endReplaceGroup();
            // dirty & 0x70 forwards exactly time's slot to the sphere. The added 6 fills the first
            // slot, the one sphereModifier occupies, with both bits. Under the slot convention
            // used throughout this file, a filled slot is taken as given rather than compared.
            CoreUtils.drawSphere(sphereModifier, time, onSphereClick, 0L, composer, dirty & 0x70 | 6, 8);
            // lib.loading alone chooses the heading. While loading it says the playlists are being
            // read; otherwise it invites the user to bring playlists over from the music app.
            String title = lib.syncing ? "正在读取你的歌单" : "把音乐 App 的歌单带过来";
            UiCompat.text(title, null, ThemeColors.colorPrimary, TextUnitKt.getSp(18), FontWeight.Companion.getBold(), null, 0, 0L, 0, 0, composer, 0);
            String status = lib.syncMsg;
            boolean loading = lib.syncing;
            // While loading, lib.statusText doubles as the subtitle. Once loading ends, the
            // subtitle becomes a fixed explanation and the status text is drawn below the sync
            // button instead, so it never appears in both places.
            String subtitle = loading ? status
                    : "网易云能读到歌单；别的 App 能读多少看它开放多少。听过的歌都会记下来，只存在这台手机里";
            float horizontal = 16;
            UiCompat.text(subtitle, UiCompat.padding(base, horizontal, 8, horizontal, 0.0F), ThemeColors.colorSecondary, TextUnitKt.getSp(13), null, null, 3, 0L, 0, 0, composer, 0);
            composer.startReplaceGroup(-1837587329);
            // The spacer, the button and the status line exist only when loading is false. During
            // loading the panel holds just the sphere, the title and the subtitle.
            if (!loading) {
                SpacerKt.Spacer(UiCompat.height(base, 24), composer, 0);
                float pill = 999;
                long accent = ThemeColors.colorError;
                Modifier shadowed = ClipKt.clip(ComposeUtils.shadow(base, 14, UiCompat.roundedCornerShape(pill), 0L, accent, 12),
                        UiCompat.roundedCornerShape(pill));
                Color[] buttonColors = new Color[2];
                buttonColors[0] = UiCompat.colorBox(ColorKt.Color(4294355846L));
                buttonColors[1] = UiCompat.colorBox(accent);
                List gradientColors = CollectionsKt.listOf(buttonColors);
                // gradientColors pairs a fixed colour with accent (ThemeColors.colorError) and
                // goes into the button's modifier together with onClick. The same accent colour is
                // also passed to shadowed.
                Modifier buttonModifier = UiCompat.paddingHV(UiCompat.clickable(BackgroundKt.background(shadowed, UiCompat.brushLinear(gradientColors), RectangleShapeKt.getRectangleShape(), 1f), true, onClick), 30, 13);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, setPolicy, boxPolicy);
                UiCompat.updaterSet(composer, setLocals, boxLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    StringBuilderUtils.reconcileSlot(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                UiCompat.updaterSet(composer, setModifier, boxMaterialized);
                UiCompat.text("同步歌单", null, UiCompat.colorWhite(), TextUnitKt.getSp(15), null, null, 0, 0L, 0, 0, composer, 0);
                composer.endNode();
                // status is lib.statusText, read before the loading branch. An empty string emits
                // no status text at all, rather than an empty text element.
                if (status.length() > 0) {
                    float statusPadding = 12;
                    UiCompat.text(lib.syncMsg, UiCompat.padding(base, statusPadding, 18, statusPadding, 0.0F), accent, TextUnitKt.getSp(12.5), null, null, 3, TextUnitKt.getSp(19), 0, 0, composer, 0);
                }
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        // When composer.endRestartGroup() yields a scope, its updateScope receives a ComposeRetryBinder holding
        // changed, the number 1 and the three arguments; playlistHeader uses the same class with
        // 0. Every method here ends with this step for its own arguments, so a restart replays the
        // call with the original changed bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRetryBinder(changed, 1, lib, time, onClick));
        }
    }

    /**
     * Lists the library. It tracks a search query, a number state and the id of the open playlist.
     * From lib it derives the search results, the open playlist's songs and the recent plays. All
     * of these, with the callbacks, go into a BrowserListContent that LazyDslKt.LazyColumn renders. stateValue
     * and time are only passed through to that content.
     */
    public static final void playlistBrowser(LibState lib, NowPlaying nowPlaying, long stateValue, MutableFloatState time, Composer composer, int changed) {
        composer.startRestartGroup(738998508);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(lib) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(nowPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(stateValue) ? 256 : 128;
        }
        // time's slot (bits 10–12) is filled inline, which gives dirtyAll with all four slots. The
        // remember check further down reads stateValue and time straight from dirtyAll instead of
        // comparing them again.
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changed(time) ? 2048 : 1024) : dirty;
        // The body runs unless (dirtyAll & 0x493) equals 1170. That value means bits 1, 4, 7 and
        // 10 are set and bit 0 is clear, so every one of the four values compared unchanged. Even
        // then the skip also needs composer.getSkipping() to agree.
        if ((dirtyAll & 0x493) != 1170 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object emptyMarker = Composer.Companion.getEmpty();

            composer.startReplaceGroup(1604427853);
            Object queryInit = composer.rememberedValue();
            if (queryInit == emptyMarker) {
                queryInit = new ActionSupplier(3);
                composer.updateRememberedValue(queryInit);
            }
            composer.endReplaceGroup();
            // Each initializer (ActionSupplier 3, 4 and 5) is stored only when the slot still
            // holds emptyMarker, and is reused afterwards. query holds a String. openPlaylistId
            // holds a nullable String, where null means no playlist is open. numberState is never
            // read here; it is only handed on to BrowserListContent.
            MutableState query = (MutableState) RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (Function0<Object>) (Function0) queryInit, composer, 3072, 6);

            composer.startReplaceGroup(1604429615);
            Object numberInit = composer.rememberedValue();
            if (numberInit == emptyMarker) {
                numberInit = new ActionSupplier(4);
                composer.updateRememberedValue(numberInit);
            }
            composer.endReplaceGroup();
            MutableIntState numberState = (MutableIntState) RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (Function0<Object>) (Function0) numberInit, composer, 3072, 6);

            composer.startReplaceGroup(1604431544);
            Object playlistIdInit = composer.rememberedValue();
            if (playlistIdInit == emptyMarker) {
                playlistIdInit = new ActionSupplier(5);
                composer.updateRememberedValue(playlistIdInit);
            }
            composer.endReplaceGroup();
            MutableState openPlaylistId = (MutableState) RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (Function0<Object>) (Function0) playlistIdInit, composer, 3072, 6);

            // Back closes the open playlist or clears the search.
            boolean backEnabled = (String) openPlaylistId.getValue() != null || ((String) query.getValue()).length() > 0;
            composer.startReplaceGroup(1604434568);
            // The back action captures both state holders. It is rebuilt only when composer.changed
            // reports a change for query or openPlaylistId, or when nothing was stored yet.
            boolean backChanged = composer.changed(query) | composer.changed(openPlaylistId);
            Object backCached = composer.rememberedValue();
            if (backChanged || backCached == emptyMarker) {
                backCached = new ClearStateAction(query, openPlaylistId, 1);
                composer.updateRememberedValue(backCached);
            }
            Function0 onBack = (Function0) backCached;
            composer.endReplaceGroup();
            BackHandlerKt.BackHandler(backEnabled, onBack, composer, 0, 0);

            // Both context-bound callbacks are keyed on context alone. contextAction is
            // IntentLauncher(context, 2) and songAction is ActionHandler(context, 1).
            // playlistCover builds a different ActionHandler, from songs and 0.
            composer.startReplaceGroup(1604437041);
            boolean contextChanged = composer.changedInstance(context);
            Object contextActionCached = composer.rememberedValue();
            if (contextChanged || contextActionCached == emptyMarker) {
                contextActionCached = new IntentLauncher(context, 2);
                composer.updateRememberedValue(contextActionCached);
            }
            Function0 contextAction = (Function0) contextActionCached;
            composer.endReplaceGroup();

            composer.startReplaceGroup(1604438900);
            boolean contextChanged2 = composer.changedInstance(context);
            Object songActionCached = composer.rememberedValue();
            if (contextChanged2 || songActionCached == emptyMarker) {
                songActionCached = new ActionHandler(context, 1);
                composer.updateRememberedValue(songActionCached);
            }
            Function1 songAction = (Function1) songActionCached;
            composer.endReplaceGroup();

            String queryValue = (String) query.getValue();
            composer.startReplaceGroup(1604440541);
            // The search results depend on the query text and the songs map. When neither changed
            // and a value is already stored, the stored list is reused as is.
            boolean queryChanged = composer.changed(queryValue);
            Map songs = lib.songs;
            boolean searchChanged = queryChanged | composer.changed(songs);
            Object searchCached = composer.rememberedValue();
            List emptyList = CollectionsKt.emptyList();
            Object fallback;
            // fallback is set to the shared empty list CollectionsKt.emptyList() on every path through this block.
            // The playlist block below relies on that: it stores fallback whenever no playlist
            // songs can be built, so this block must stay before it.
            if (!searchChanged && searchCached != emptyMarker) {
                fallback = emptyList;
            } else {
                String needle = StringsKt.trim((CharSequence) (String) query.getValue()).toString();
                // An empty needle caches the empty list. So no query means no search results, not
                // the whole library.
                if (needle.length() == 0) {
                    searchCached = emptyList;
                    fallback = searchCached;
                } else {
                    Iterable allSongs = (Iterable) songs.values();
                    fallback = emptyList;
                    ArrayList matches = new ArrayList<>();
                    // A song matches when StringsKt.contains, given the needle and true, accepts either its
                    // title or its artist. The loop walks every value of songs, so its cost grows
                    // with library size, and it is paid only when the query or songs change.
                    for (Object candidate : allSongs) {
                        Song song = (Song) candidate;
                        if (StringsKt.contains(song.title, needle, true) || StringsKt.contains(song.artist, needle, true)) {
                            matches.add(candidate);
                        }
                    }
                    // The cached list is matches passed through CollectionsKt.sortedWith with a new
                    // SongComparator and then through CollectionsKt.take with 200.
                    searchCached = CollectionsKt.take(CollectionsKt.sortedWith(matches, new SongComparator()), 200);
                }
                composer.updateRememberedValue(searchCached);
            }
            List results = (List) searchCached;
            composer.endReplaceGroup();

            // The loop stops at the first playlist whose id Intrinsics.areEqual pairs with openPlaylistId's
            // value, or leaves found null after the last element. If ids are duplicated, the
            // earliest playlist wins.
            List playlists = lib.playlists;
            Iterator iterator = playlists.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Intrinsics.areEqual(((Playlist) found).id, (String) openPlaylistId.getValue()));
            Playlist playlist = (Playlist) found;

            composer.startReplaceGroup(1604450251);
            boolean playlistChanged = composer.changed(playlist) | composer.changed(songs);
            Object playlistCached = composer.rememberedValue();
            // The open playlist's songs are rebuilt when playlist or songs changes. With no open
            // playlist, or with songIds null, the cached value is fallback, which the search block
            // left as the empty list.
            if (playlistChanged || playlistCached == emptyMarker) {
                if (playlist != null) {
                    Iterable ids = playlist.songIds;
                    if (ids != null) {
                        ArrayList playlistSongs = new ArrayList<>();
                        // Each id is looked up as a long in songs. Ids without a Song are dropped
                        // while the order is kept: ids [5, 9, 7] with only 5 and 7 in the map give
                        // [song 5, song 7].
                        for (Number number : (Iterable<Number>) ids) {
                            Song song = (Song) songs.get(number.longValue());
                            if (song != null) {
                                playlistSongs.add(song);
                            }
                        }
                        fallback = playlistSongs;
                    }
                }
                composer.updateRememberedValue(fallback);
                playlistCached = fallback;
            }
            List playlistSongs = (List) playlistCached;
            composer.endReplaceGroup();

            composer.startReplaceGroup(1604453564);
            List recentPlays = lib.history;
            boolean playsChanged = composer.changed(recentPlays) | composer.changed(songs);
            Object playsCached = composer.rememberedValue();
            // Each PlayStats becomes a pair of its Song and the stats, in recentPlays order. Plays
            // whose songId is absent from songs are skipped, so recentEntries can be shorter than
            // recentPlays.
            if (playsChanged || playsCached == emptyMarker) {
                ArrayList recentEntries = new ArrayList<>();
                playsCached = recentEntries;
                for (PlayStats stats : (List<PlayStats>) recentPlays) {
                    Song song = (Song) songs.get(stats.playId);
                    Pair entry;
                    if (song != null) {
                        entry = new Pair(song, stats);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        recentEntries.add(entry);
                    }
                }
                composer.updateRememberedValue(playsCached);
            }
            List recentEntries = (List) playsCached;
            composer.endReplaceGroup();

            // libraryEmpty is true only when there are no playlists and no recent plays. The size
            // of the songs map plays no part in it.
            boolean libraryEmpty = playlists.isEmpty() && recentPlays.isEmpty();
            Modifier listModifier = WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1f));
            float horizontal = 20;
            PaddingValues contentPadding = UiCompat.paddingValues(horizontal, 18, horizontal, 120);
            composer.startReplaceGroup(1604468029);
            // The content lambda is rebuilt if any input differs. stateValue and time are not
            // compared again but read from their dirtyAll slots; each test is true exactly when
            // only the middle bit of that slot (256 or 2048) is set. Every value passed to
            // BrowserListContent has a term here, and a new one needs one too, or the list keeps
            // showing the stale value.
            boolean contentChanged = composer.changedInstance(playlist) | composer.changedInstance(playlistSongs) | (dirtyAll & 0x380) == 256
                    | composer.changed(openPlaylistId) | composer.changedInstance(context) | composer.changedInstance(nowPlaying) | composer.changed(songAction)
                    | composer.changed(libraryEmpty) | composer.changedInstance(lib) | composer.changed(contextAction) | composer.changed(numberState)
                    | (dirtyAll & 0x1c00) == 2048 | composer.changed(query) | composer.changedInstance(results) | composer.changedInstance(recentEntries);
            Object contentCached = composer.rememberedValue();
            if (contentChanged || contentCached == emptyMarker) {
                ResultListContent content = new ResultListContent(playlist, playlistSongs, libraryEmpty, results, lib,
                        recentEntries, stateValue, openPlaylistId, context, nowPlaying, songAction, contextAction,
                        numberState, time, query);
                composer.updateRememberedValue(content);
                contentCached = content;
            }
            Function1 listContent = (Function1) contentCached;
            composer.endReplaceGroup();
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, null, null, null, false, listContent, composer, 0, 250);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThemedScreenContent(lib, nowPlaying, stateValue, time, changed, 0));
        }
    }

    /**
     * Shows a one-line sync status. It draws a small dot in ThemeColors.colorAccent while syncing
     * and in colorError otherwise, then a label, then a retry text that runs onClick when not
     * syncing. The slots follow the order syncing, message, onClick, although changed comes first
     * in the parameter list.
     */
    public static final void syncingRow(int changed, Composer composer, Function0 onClick, String message, boolean syncing) {
        composer.startRestartGroup(1397174570);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(syncing) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(message) ? 32 : 16;
        }
        // The value that includes onClick's slot exists only inside this test and is not stored.
        // dirty is not read again in this method.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier base = Modifier.Companion;
            Modifier rowModifier = UiCompat.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 14, 0.0F, 0.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Status dot
            BoxKt.Box(UiCompat.background(ClipKt.clip(
                    UiCompat.size(base, 6), RoundedCornerShapeKt.getCircleShape()), syncing ? ThemeColors.colorAccent : ThemeColors.colorError, RectangleShapeKt.getRectangleShape()), composer, 0);
            // An empty message during a sync falls back to a generic syncing label. When not
            // syncing, the message is shown as is, even if empty. So syncing=false with message ""
            // leaves only the dot and the retry text.
            String label = syncing && message.length() == 0 ? "同步中…" : message;
            UiCompat.text(label, UiCompat.padding(RowScopeInstance.INSTANCE.weight(base, 1f, true), 8, 0.0F, 0.0F, 0.0F), ThemeColors.colorSecondary, TextUnitKt.getSp(12.5), null, null, 0, TextUnitKt.getSp(18), 0, 0, composer, 0);
            composer.startReplaceGroup(627423691);
            // Retry is offered only while syncing is false. During a sync, onClick has no trigger
            // in this row.
            if (!syncing) {
                UiCompat.text("重试", UiCompat.padding(UiCompat.clickable(base, true, onClick), 10, 0.0F, 0.0F, 0.0F), ThemeColors.colorError, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextContent(syncing, message, onClick, changed));
        }
    }

    /**
     * Draws a playlist's artwork box. The background is a two-colour gradient chosen from the
     * name. On top goes either the first available song artwork under an overlay or, with no
     * artwork, a text derived from the name. cornerRadius is passed into the box modifier, and
     * large only changes the size of that text.
     */
    public static final void playlistCover(Playlist playlist, Modifier modifier, int cornerRadius, boolean large, Composer composer, int changed) {
        composer.startRestartGroup(-2046199326);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(playlist) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(cornerRadius) ? 256 : 128;
        }
        // There are four slots: playlist, modifier, cornerRadius and large. The skip test uses the
        // same lower-bit pattern as elsewhere, 0x492 under the mask 0x493.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changed(large) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Masking with 0x7fffffff clears the sign bit, so the modulo can't give a negative
            // index; Math.abs would fail for Integer.MIN_VALUE. A hashCode of -5 becomes
            // 2147483643, and 2147483643 % 6 = 3, so that name gets pairs[3]. Equal names always
            // get the same pair.
            int hash = playlist.name.hashCode() & 0x7fffffff;
            List palette = PlaylistScreens.gradients;
            Pair pair = (Pair) palette.get(hash % palette.size());
            long startColor = UiCompat.colorUnbox((Color) pair.getFirst());
            long endColor = UiCompat.colorUnbox((Color) pair.getSecond());
            SnapshotStateKt.collectAsState(LibraryManager.changes, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
            // The songs map comes from LibraryManager.state rather than from a parameter. Which
            // artwork shows therefore follows the global library, even though the caller passes
            // only the playlist.
            Map songs = ((LibState) LibraryManager.state.getValue()).songs;
            List ids = playlist.songIds;
            Sequence idsIterable = CollectionsKt.asSequence(ids);
            // Artwork of the first playlist song that has one
            ImageBitmap cover = SettingsScreens.rememberCoverImage((String) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.take(idsIterable, 20),
                    new ActionHandler(songs, 0))),
                    360, composer, 48);
            // startColor and endColor come from pair.getFirst() and pair.getSecond(). They are wrapped into a list
            // for UiCompat.brushLinear, whose result becomes the box background after the modifier built from
            // cornerRadius.
            Modifier boxModifier = BackgroundKt.background(ClipKt.clip(modifier,
                    UiCompat.roundedCornerShape(cornerRadius)), UiCompat.brushLinear(CollectionsKt.listOf(new Color[]{UiCompat.colorBox(startColor), UiCompat.colorBox(endColor)})), RectangleShapeKt.getRectangleShape(), 1f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // With artwork, the image is drawn with fillMaxSize. A full-size overlay is then laid
            // over it, built from three colour stops: the first two transparent and the last a
            // fixed colour.
            if (cover != null) {
                composer.startReplaceGroup(-464908332);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                UiCompat.image(cover, null, fillMaxSize, ContentScale.Companion.getCrop(), null, composer, 25008);
                Color[] scrim = new Color[3];
                long transparent = UiCompat.colorTransparent();
                scrim[0] = UiCompat.colorBox(transparent);
                scrim[1] = UiCompat.colorBox(transparent);
                scrim[2] = UiCompat.colorBox(ColorKt.Color(1429219920));
                BoxKt.Box(BackgroundKt.background(fillMaxSize, UiCompat.brushVertical(CollectionsKt.listOf(scrim)), RectangleShapeKt.getRectangleShape(), 1f), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-464667679);
                // The fallback text is StringsKt.take applied to the name with 1. It is drawn at
                // TextUnitKt.getSp(26) when large and TextUnitKt.getSp(22) otherwise, in UiCompat.colorWhite() adjusted by UiCompat.colorCopyAlpha
                // with 0.92.
                String initial = StringsKt.take(playlist.name, 1);
                long textSize = TextUnitKt.getSp(large ? 26 : 22);
                long textColor = UiCompat.colorCopyAlpha(UiCompat.colorWhite(), 0.92F);
                UiCompat.text(initial, UiCompat.paddingAll(Modifier.Companion, 12), textColor, textSize, FontWeight.Companion.getBold(), null, 0, 0L, 0, 0, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsRowContent(playlist, modifier, cornerRadius, large, changed));
        }
    }

    /**
     * Shows a playlist tile: a cover built on squareCover with corner 20, the name, and a song
     * count. The whole column is clickable and runs onClick.
     */
    public static final void playlistHeader(Playlist playlist, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1410228648);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(playlist) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float corner = 20;
            Modifier clickable = UiCompat.clickable(ClipKt.clip(modifier,
                    UiCompat.roundedCornerShape(corner)), true, onClick);
            float smallPadding = 4;
            Modifier columnModifier = UiCompat.padding(clickable, 0.0F, 0.0F, 0.0F, smallPadding);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            Modifier base = Modifier.Companion;
            Modifier squareCover = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(base, 1.0F), 1.0F, false);
            float spacing = 10;
            // The flag keeps playlist's slot from dirty (& 0xe) and adds 0xd80, which sets both
            // bits of the cornerRadius (0x180) and large (0xc00) slots. playlistCover therefore
            // skips comparing the constants 20 and true. The modifier's slot stays zero, so
            // playlistCover compares the freshly built modifier itself.
            playlistCover(playlist, ComposeUtils.shadow(squareCover, spacing, UiCompat.roundedCornerShape(corner), 0L, ColorKt.Color(1433950890), 12), 20, true,
                    composer, dirty & 0xe | 0xd80);
            UiCompat.text(playlist.name, UiCompat.padding(base, smallPadding, spacing, 0.0F, 0.0F), ThemeColors.colorPrimary, TextUnitKt.getSp(15.5), FontWeight.Companion.getMedium(), ThemeColors.textStyle, 0, 0L, 2, 1, composer, 0);
            // The count is songIds.size(), so it includes ids for which playlistBrowser finds no
            // Song. Twelve ids give "12 首".
            String count = playlist.songIds.size() + " 首";
            UiCompat.text(count, UiCompat.padding(base, smallPadding, 2, 0.0F, 0.0F), ThemeColors.colorTertiary, TextUnitKt.getSp(12), null, null, 0, 0L, 0, 0, composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRetryBinder(changed, 0, playlist, modifier, onClick));
        }
    }

    /**
     * Header card for one playlist: a clickable label, a row with a 112 cover and the name over a
     * count-and-source summary, a button row, and for some playlists a hint. The callbacks go by
     * the code, not their names. The "‹ 曲库" label runs onPlay, the "按顺序播放" button runs onOpen, and
     * the open-in-app button runs onSync.
     */
    public static final void playlistSourceCard(Playlist playlist, int songCount, long color, Function0 onPlay, Function0 onOpen, Function0 onSync, Composer composer, int changed) {
        composer.startRestartGroup(-182240126);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(playlist) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(songCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onPlay) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 16384 : 8192;
        }
        // There are six slots; the last one, onSync, sits at bits 16–18 with 65536 or 131072. The
        // skip test needs every lower bit, 0x12492 = 74898, under the mask 0x12493.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onSync) ? 131072 : 65536) : dirty;
        if ((dirtyAll & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fromNetease compares the source package with one fixed package string. It decides
            // the open button's label and whether the songCount hint appears.
            // playlist.sourcePackage() is called again for each later check rather than kept in a
            // variable.
            boolean fromNetease = playlist.getPackageName().equals("com.netease.cloudmusic");
            Modifier base = Modifier.Companion;
            float gap = 14;
            Modifier columnModifier = UiCompat.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, gap);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, setPolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, setModifier, materialized);
            long secondary = ThemeColors.colorSecondary;
            // Tapping the "‹ 曲库" label runs onPlay.
            UiCompat.text("‹ 曲库", UiCompat.paddingHV(UiCompat.clickable(base, true, onPlay), 0.0F, 6), secondary, TextUnitKt.getSp(14), null, null, 0, 0L, 0, 0, composer, 0);

            Modifier rowModifier = UiCompat.padding(base, 0.0F, 12, 0.0F, 0.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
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
            float large = 16;
            // The cover uses corner 22 and large false, with color passed into the modifier built
            // next to it. As in playlistHeader, dirtyAll & 0xe | 0xd80 forwards the playlist slot
            // and marks both literal slots.
            playlistCover(playlist, ComposeUtils.shadow(UiCompat.size(base, 112), large, UiCompat.roundedCornerShape(22), 0L,
                    color, 12), 22, false, composer, dirtyAll & 0xe | 0xd80);

            Modifier infoModifier = UiCompat.padding(base, gap, 0.0F, 0.0F, 0.0F);
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int infoKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setPolicy, infoPolicy);
            UiCompat.updaterSet(composer, setLocals, infoLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), infoKeyHash)) {
                StringBuilderUtils.reconcileSlot(infoKeyHash, composer, infoKeyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, infoMaterialized);
            UiCompat.text(playlist.name, null, ThemeColors.colorPrimary, TextUnitKt.getSp(24), FontWeight.Companion.getBold(), ThemeColors.textStyle, 0, TextUnitKt.getSp(32), 2, 2, composer, 0);
            String source;
            // A playlist whose package equals the fixed package compared here gets a fixed source
            // name instead of MusicLauncher.appName. The same test hides the open button further
            // down.
            if (playlist.getPackageName().equals("com.jaltalia.weiguang")) {
                source = "微光自己放";
            } else {
                source = MusicLauncher.getAppLabel(playlist.getPackageName());
            }
            // summary joins the count and the source. For example, 30 and a source named S give
            // "30 首 · S".
            String summary = songCount + " 首 · " + source;
            long tertiary = ThemeColors.colorTertiary;
            UiCompat.text(summary, UiCompat.padding(base, 0.0F, 4, 0.0F, 0.0F), tertiary, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
            composer.endNode();
            composer.endNode();

            Modifier buttonsModifier = UiCompat.padding(base, 0.0F, large, 0.0F, 0.0F);
            float spacing = 10;
            MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(UiCompat.spacedBy(spacing), Alignment.Companion.getTop(), composer, 6);
            int buttonsKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(composer, buttonsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setPolicy, buttonsPolicy);
            UiCompat.updaterSet(composer, setLocals, buttonsLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonsKeyHash)) {
                StringBuilderUtils.reconcileSlot(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, buttonsMaterialized);
            long white = UiCompat.colorWhite();
            float pill = 999;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // The button filled with color is labelled "按顺序播放" and runs onOpen.
            Modifier playModifier = UiCompat.clickable(UiCompat.background(ClipKt.clip(base, UiCompat.roundedCornerShape(pill)), color, rectangle), true, onOpen);
            float vertical = 8;
            UiCompat.text("按顺序播放", UiCompat.paddingHV(playModifier, large, vertical), white, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
            composer.startReplaceGroup(1175696967);
            // For any package other than the fixed one, a second button appears and runs onSync.
            // fromNetease picks a fixed label; otherwise "打开" is prefixed to MusicLauncher.appName
            // of the package.
            if (!playlist.getPackageName().equals("com.jaltalia.weiguang")) {
                String openLabel;
                if (fromNetease) {
                    openLabel = "在网易云打开";
                } else {
                    openLabel = "打开".concat(MusicLauncher.getAppLabel(playlist.getPackageName()));
                }
                UiCompat.text(openLabel, UiCompat.paddingHV(UiCompat.clickable(UiCompat.background(ClipKt.clip(base, UiCompat.roundedCornerShape(pill)), UiCompat.colorCopyAlpha(white, 0.7F), rectangle), true, onSync), large, vertical), secondary, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.startReplaceGroup(2137053809);
            // Netease hands out only the first 12 songs of private playlists.
            if (fromNetease && songCount == 12) {
                // The test is exact equality, so 11 or 13 songs from that source show no hint.
                // songCount is whatever the caller passed, not playlist.songIds.size().
                UiCompat.text("可能是私密歌单，网易云只给了前 12 首。把它设成公开再同步一次，或者在网易云里点「播放全部」，微光会从播放队列补全。", UiCompat.padding(base, 0.0F, spacing, 0.0F, 0.0F), tertiary, TextUnitKt.getSp(12), null, null, 0, TextUnitKt.getSp(18), 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeTripleWrapper(playlist, songCount, color, onPlay, onOpen, onSync, changed));
        }
    }

    /**
     * Draws text in ThemeColors.colorTertiary across the full width, with 48 passed to the padding
     * modifier. There is a single slot, so the skip test is (dirty & 3) == 2. The text's slot is
     * not forwarded: UiCompat.text gets 0 rather than dirty & 0xe.
     */
    public static final void messageText(String text, Composer composer, int changed) {
        composer.startRestartGroup(371401818);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiCompat.text(text, UiCompat.paddingHV(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 48), ThemeColors.colorTertiary, TextUnitKt.getSp(13), null, null, 3, 0L, 0, 0, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeErrorHandler(changed, 0, text));
        }
    }

    /**
     * Builds the search row: an icon, a placeholder shown only while q is empty, the text field
     * that reports edits through onChange, and a clear text shown when q isn't empty. Bit 2 of
     * defaults marks hint as omitted by the caller.
     */
    public static final void searchBar(String q, String hint, Function1 onChange, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1114311161);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(q) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int hintDefault = defaults & 2;
        String placeholder;
        // With hint defaulted, its slot is forced to 0x30 so it is never compared. The default
        // text replaces placeholder only inside the running branch, after the skip test.
        if (hintDefault != 0) {
            dirty |= 0x30;
            placeholder = hint;
        } else if ((changed & 0x30) == 0) {
            placeholder = hint;
            dirty |= composer.changed(hint) ? 32 : 16;
        } else {
            placeholder = hint;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onChange) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (hintDefault != 0) {
                placeholder = "搜歌名或歌手";
            }
            Modifier base = Modifier.Companion;
            float padding = 16;
            Modifier rowModifier = UiCompat.paddingHV(ComposeUtils.glass(UiCompat.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, padding, 0.0F, 0.0F), 999, 2), padding, 11);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, setPolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, setModifier, materialized);
            long tertiary = ThemeColors.colorTertiary;
            UiCompat.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), UiCompat.size(base, 17), tertiary, composer, 0);

            Modifier fieldModifier = UiCompat.padding(RowScopeInstance.INSTANCE.weight(base, 1f, true), 10, 0.0F, 0.0F, 0.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, fieldModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setPolicy, boxPolicy);
            UiCompat.updaterSet(composer, setLocals, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                StringBuilderUtils.reconcileSlot(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, boxMaterialized);
            composer.startReplaceGroup(1107180175);
            // dirty >> 3 & 0xe moves hint's slot from bits 4–6 down to bits 1–3, the
            // first-argument slot, so the placeholder's change bits travel with it.
            if (q.length() == 0) {
                UiCompat.text(placeholder, null, tertiary, TextUnitKt.getSp(14), null, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            TextStyle textStyle = UiCompat.textStyle(ThemeColors.colorPrimary, TextUnitKt.getSp(14));
            Brush cursorBrush = UiCompat.solidColor(ThemeColors.colorError);
            // q's slot goes through unchanged (dirty & 0xe), and onChange's slot moves from bits
            // 7–9 to bits 4–6 (dirty >> 3 & 0x70). This matches their positions as the first and
            // second arguments.
            BasicTextFieldKt.BasicTextField(q, onChange, SizeKt.fillMaxWidth(base, 1.0F), false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer, dirty & 0xe | 0x6000180 | dirty >> 3 & 0x70, 24576, 48856);
            composer.endNode();
            composer.startReplaceGroup(-763776455);
            if (q.length() > 0) {
                composer.startReplaceGroup(-763773502);
                // The clear action depends only on onChange, read from its dirty slot instead of
                // compared again. It is first created when q is non-empty, because the whole block
                // sits inside that check.
                boolean onChangeChanged = (dirty & 0x380) == 256;
                Object cached = composer.rememberedValue();
                if (onChangeChanged || cached == Composer.Companion.getEmpty()) {
                    cached = new IntValueAction(3, onChange);
                    composer.updateRememberedValue(cached);
                }
                Function0 onClear = (Function0) cached;
                composer.endReplaceGroup();
                UiCompat.text("清除", UiCompat.padding(UiCompat.clickable(base, true, onClear), 8, 0.0F, 0.0F, 0.0F), ThemeColors.colorSecondary, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // When hint was defaulted, placeholder holds the default text, but defaults still
            // carries bit 2. A restarted call therefore substitutes the same text again.
            scope.updateScope(new ToolbarContent(q, placeholder, onChange, changed, defaults));
        }
    }

    /**
     * One song line: a cover, the title, a subtitle of artist, source app and detail, and a
     * trailing marker. The row gets a tinted background and the title takes color when nowPlaying
     * refers to this song. The whole row runs onClick.
     */
    public static final void songRow(Song song, NowPlaying nowPlaying, long color, String detail, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1838536907);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(song) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(nowPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(detail) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Long playingId;
            // isPlaying needs nowPlaying non-null, and its songId both non-null and equal to
            // song.id. A null nowPlaying or songId simply means the row is not playing.
            boolean isPlaying = nowPlaying != null && (playingId = nowPlaying.songId) != null
                    && playingId.longValue() == song.id;
            Modifier base = Modifier.Companion;
            Modifier clickable = UiCompat.clickable(ClipKt.clip(
                    SizeKt.fillMaxWidth(base, 1.0F), UiCompat.roundedCornerShape(14)), true, onClick);
            long background = isPlaying ? UiCompat.colorCopyAlpha(color, 0.1F) : UiCompat.colorTransparent();
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            float vertical = 7;
            Modifier rowModifier = UiCompat.paddingHV(UiCompat.background(clickable, background, rectangle), 8, vertical);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiCompat.updaterSet(composer, setPolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiCompat.updaterSet(composer, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiCompat.updaterSet(composer, setModifier, materialized);
            // dirty & 0xe forwards song's slot. 0x30 fills the slot of the constant 42 so
            // songCover doesn't compare it.
            ChatItemContentKt.renderCover(song, 42, composer, dirty & 0xe | 0x30);

            Modifier textModifier = UiCompat.padding(RowScopeInstance.INSTANCE.weight(base, 1f, true), 12, 0.0F, 0.0F, 0.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, textModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, setPolicy, columnPolicy);
            UiCompat.updaterSet(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                StringBuilderUtils.reconcileSlot(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, setModifier, columnMaterialized);
            long titleColor = isPlaying ? color : ThemeColors.colorPrimary;
            FontWeight weight = isPlaying ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
            UiCompat.text(song.title, null, titleColor, TextUnitKt.getSp(15), weight, null, 0, 0L, 2, 1, composer, 0);
            String artist = song.artist;
            // An empty artist is replaced by null, and sourceName is null when the song has no
            // sourcePackage. Both then go into the array given to CollectionsKt.listOfNotNull, together with detail.
            if (artist.length() <= 0) {
                artist = null;
            }
            String sourcePackage = song.src;
            String sourceName;
            if (sourcePackage != null) {
                sourceName = MusicLauncher.getAppLabel(sourcePackage);
            } else {
                sourceName = null;
            }
            // The parts are joined with " · " by CollectionsKt.joinToString. The subtitle line is emitted only when
            // the joined text is non-empty.
            String subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{artist, sourceName, detail}), " · ", "", "", -1, "...", null);
            composer.startReplaceGroup(296271246);
            if (subtitle.length() > 0) {
                UiCompat.text(subtitle, UiCompat.padding(base, 0.0F, 2, 0.0F, 0.0F), ThemeColors.colorTertiary, TextUnitKt.getSp(12), null, null, 0, 0L, 2, 1, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The trailing element is a small box in color while playing, and AppIcon.Play in
            // ThemeColors.colorTertiary otherwise.
            if (isPlaying) {
                composer.startReplaceGroup(-1298067311);
                BoxKt.Box(UiCompat.background(ClipKt.clip(
                        UiCompat.size(base, vertical), RoundedCornerShapeKt.getCircleShape()), color, rectangle), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1298064928);
                ComposeUtils.KindIcon(TabKind.Play, ThemeColors.colorTertiary, UiCompat.size(base, 15),
                        composer, 438);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableLambdaWrapper(song, nowPlaying, color, detail, onClick, changed));
        }
    }

    /**
     * Builds the sync button: a refresh icon and a label, clickable with onClick. drawForwardArcs
     * acts as the syncing flag. It picks the label, passes !drawForwardArcs into the clickable
     * modifier, and turns on the icon's rotation. statsIcon is the changed bit field for the two
     * slots.
     */
    public static final void syncButton(boolean drawForwardArcs, Function0 onClick, Composer composer, int statsIcon) {
        composer.startRestartGroup(8916492);
        int dirty;
        if ((statsIcon & 6) == 0) {
            dirty = (composer.changed(drawForwardArcs) ? 4 : 2) | statsIcon;
        } else {
            dirty = statsIcon;
        }
        // There are two slots, drawForwardArcs (2 or 4) and onClick (16 or 32). The skip test
        // needs 0x12 under the mask 0x13.
        if ((((statsIcon & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Endless rotation used while syncing
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("spin", composer, 0, 0);
            TweenSpec spinSpec = AnimationSpecKt.tween(1100, 0, EasingKt.getLinearEasing());
            // The transition and its 0-to-360 value, driven by spinSpec (1100 with EasingKt.getLinearEasing()), are
            // created on every composition. The value is read only when drawForwardArcs is true.
            State rotation = InfiniteTransitionKt.animateFloat(transition, 0.0F, 360.0F, UiCompat.infiniteRepeatable(spinSpec, false), "deg", composer, 29112, 0);
            Modifier base = Modifier.Companion;
            Modifier buttonModifier = UiCompat.paddingHV(UiCompat.clickable(ClipKt.clip(base, UiCompat.roundedCornerShape(999)), !drawForwardArcs, onClick), 10, 6);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            ImageVector refreshIcon = ComposeUtils.sharedValue;
            // The icon is built once and stored in the static ComposeUtils.sharedValue. Later calls find it
            // non-null and reuse it, so the path is assembled only on the first call.
            if (refreshIcon == null) {
                ImageVector.Builder builder = UiCompat.imageVectorBuilder("Filled.Refresh");
                int fillType = 0; // VectorKt.DefaultFillType (PathFillType.NonZero)
                Brush fill = UiCompat.solidColor(UiCompat.colorBlack());
                ArrayList path = new ArrayList<>(32);
                path.add(new PathNode.MoveTo(17.65F, 6.35F));
                path.add(new PathNode.CurveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F));
                path.add(new PathNode.RelativeCurveTo(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F));
                path.add(new PathNode.RelativeReflectiveCurveTo(3.57F, 8.0F, 7.99F, 8.0F));
                path.add(new PathNode.RelativeCurveTo(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F));
                path.add(new PathNode.RelativeHorizontalTo(-2.08F));
                path.add(new PathNode.RelativeCurveTo(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F));
                path.add(new PathNode.RelativeCurveTo(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F));
                path.add(new PathNode.RelativeReflectiveCurveTo(2.69F, -6.0F, 6.0F, -6.0F));
                path.add(new PathNode.RelativeCurveTo(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F));
                path.add(new PathNode.LineTo(13.0F, 11.0F));
                path.add(new PathNode.RelativeHorizontalTo(7.0F));
                path.add(new PathNode.VerticalTo(4.0F));
                path.add(new PathNode.RelativeLineTo(-2.35F, 2.35F));
                path.add(PathNode.Close.INSTANCE);
                UiCompat.addPath(builder, path, fill);
                refreshIcon = builder.build();
                ComposeUtils.sharedValue = refreshIcon;
            }
            long contentColor = ThemeColors.colorSecondary;
            Modifier iconModifier = UiCompat.size(base, 16);
            float angle;
            // An angle of 0, whether from the idle state or from an animated value that is exactly
            // 0, keeps the plain iconModifier. Only a nonzero angle goes through
            // GraphicsLayerModifierKt.graphicsLayer.
            if (drawForwardArcs) {
                angle = ((Number) rotation.getValue()).floatValue();
            } else {
                angle = 0.0F;
            }
            UiCompat.icon(refreshIcon,
                    angle != 0.0F
                    ? GraphicsLayerModifierKt.graphicsLayer(iconModifier, (Function1<GraphicsLayerScope, Unit>) layer -> { layer.setRotationZ(angle); return Unit.INSTANCE; }) : iconModifier,
                    contentColor, composer, 0);
            String label = drawForwardArcs ? "同步中" : "同步";
            UiCompat.text(label, UiCompat.padding(base, 4, 0.0F, 0.0F, 0.0F), contentColor, TextUnitKt.getSp(13), null, null, 0, 0L, 0, 0, composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewContent(drawForwardArcs, onClick, statsIcon));
        }
    }

    /**
     * Row of five category tabs. selectedTab is a tab id, not a position, and each tab's
     * TabClickAction is built from its id and onSelect. stateKey is the changed bit field.
     */
    public static final void categoryTabs(int selectedTab, long color, Function1 onSelect, Composer composer, int stateKey) {
        composer.startRestartGroup(289544694);
        int dirty;
        if ((stateKey & 6) == 0) {
            dirty = (composer.changed(selectedTab) ? 4 : 2) | stateKey;
        } else {
            dirty = stateKey;
        }
        if ((stateKey & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((stateKey & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier base = Modifier.Companion;
            Modifier rowModifier = UiCompat.padding(ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(base, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 0.0F, 22, 0.0F, 14);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringBuilderUtils.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            composer.startReplaceGroup(1632336145);
            // Tab id and label, in display order
            Pair[] items = new Pair[5];
            // Ids and display order differ: the second tab shown has id 4, and the last three have
            // ids 1, 2 and 3. So selectedTab 4 highlights "电台" and selectedTab 1 highlights "听过".
            // A new tab needs an unused id; reordering the array changes only positions.
            Integer num = 0;
            items[0] = new Pair(num, "歌单");
            Integer num2 = 4;
            items[1] = new Pair(num2, "电台");
            Integer num3 = 1;
            items[2] = new Pair(num3, "听过");
            Integer num4 = 2;
            items[3] = new Pair(num4, "星图");
            Integer num5 = 3;
            items[4] = new Pair(num5, "日记");
            for (Pair tab : (List<Pair>) CollectionsKt.listOf(items)) {
                int id = ((Number) tab.getFirst()).intValue();
                String label = (String) tab.getSecond();
                boolean selected = id == selectedTab;
                Modifier tabPadding = UiCompat.padding(base, 0.0F, 0.0F, 24, 0.0F);
                composer.startReplaceGroup(707145144);
                // Each tab's action is rebuilt when onSelect's slot is exactly 256 or when
                // composer.changed reports a different id; otherwise the stored action is reused.
                boolean onSelectChanged = (dirty & 0x380) == 256;
                boolean inputChanged = composer.changed(id) | onSelectChanged;
                Object cached = composer.rememberedValue();
                if (inputChanged || cached == Composer.Companion.getEmpty()) {
                    cached = new PersonaSelector(id, onSelect);
                    composer.updateRememberedValue(cached);
                }
                Function0 onTabClick = (Function0) cached;
                composer.endReplaceGroup();
                Modifier tabModifier = UiCompat.clickable(tabPadding, true, onTabClick);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
                int tabKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap tabLocals = composer.getCurrentCompositionLocalMap();
                Modifier tabMaterialized = ComposedModifierKt.materializeModifier(composer, tabModifier);
                Function0 tabConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tabConstructor);
                } else {
                    composer.useNode();
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), tabLocals);
                Function2 setTabKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), tabKeyHash)) {
                    StringBuilderUtils.reconcileSlot(tabKeyHash, composer, tabKeyHash, setTabKeyHash);
                }
                UiCompat.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), tabMaterialized);
                // The selected tab uses size 16, weight FontWeight.Companion.getBold() and colorPrimary; the others use
                // 15, FontWeight.Companion.getNormal() and colorTertiary. The underline box is emitted for every tab, and
                // only its colour switches between color and UiCompat.colorTransparent(). Each tab therefore has the
                // same set of children whether selected or not.
                long textSize = selected ? TextUnitKt.getSp(16) : TextUnitKt.getSp(15);
                UiCompat.text(label, null, selected ? ThemeColors.colorPrimary : ThemeColors.colorTertiary, textSize, selected ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), null, 0, 0L, 0, 0, composer, 0);
                // Underline of the selected tab
                BoxKt.Box(UiCompat.background(ClipKt.clip(
                        UiCompat.height(UiCompat.width(UiCompat.padding(base, 0.0F, 6, 0.0F, 0.0F), 16), 3), UiCompat.roundedCornerShape(2)), selected ? color : UiCompat.colorTransparent(), RectangleShapeKt.getRectangleShape()), composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableInvoker(selectedTab, color, onSelect, stateKey, 1));
        }
    }

    /**
     * Turns an epoch-millisecond time into a short relative label based on whole minutes since
     * now. Under 1 minute gives "刚刚", under 60 gives "N 分钟前", under 1440 gives "N 小时前", and
     * anything longer gives "N 天前".
     */
    public static final String formatElapsed(long time) {
        // Integer division truncates at every step. 59 999 ms is 0 minutes and reads "刚刚"; 90
        // minutes gives 90 / 60 = 1 hour; 3000 minutes gives 3000 / 60 / 24 = 2 days. A time in
        // the future yields zero or a negative count and also lands in "刚刚".
        long minutes = (System.currentTimeMillis() - time) / 60000;
        return minutes < 1L ? "刚刚"
                : minutes < 60L ? minutes + " 分钟前"
                : minutes < 1440L ? minutes / 60 + " 小时前" : minutes / 60 / 24 + " 天前";
    }
}
