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
        lowColor = c0.o_2.d(4287604968L);
        highColor = c0.o_2.d(4294089330L);
    }

    /**
     * Each value is cached in the composer slot table: it is read back, reused while its key check
     * reports no change and the slot is not the empty marker J.l_2.a, and otherwise rebuilt and
     * written with e0. Every composer.U(key) is matched by a composer.s() placed after its if, so
     * the calls stay balanced whether or not the branch ran. Every node opened with Y() is closed
     * by a later composer.r().
     */
    public static final void SongListContent(LibState lib, NowPlaying nowPlaying, long accent, J.g0_2 time, J.p_2 composer, int changed) {
        b3.i_2.e(lib, "lib");
        b3.i_2.e(time, "time");
        composer.W(1902901644);
        // Compose change flags, two bits per parameter
        int dirty;
        // Each parameter has its own flag field: lib in mask 6, nowPlaying in 0x30, accent in
        // 0x180 and time in 0xc00. A field is filled here only when the caller left it zero. It
        // gets the higher value (4, 32, 256, 2048) when the composer check returns true, otherwise
        // the lower one (2, 16, 128, 1024).
        if ((changed & 6) == 0) {
            dirty = (composer.h(lib) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(nowPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(accent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(time) ? 2048 : 1024;
        }
        // 0x493 takes bit 0 plus the lower bit of each of the four fields, and 1170 is
        // 2|16|128|1024. The whole body is skipped only when all four fields hold the lower value,
        // bit 0 is clear and composer.B() agrees. For example, changed = 0 with every check false
        // gives dirty = 1170, so the skip path is taken if B() is true.
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            // The Context is used only as a key and argument for the card, row and play-button
            // callbacks further down.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Object rememberedValue = composer.K();
            J.X_2 empty = J.l_2.a;
            if (rememberedValue == empty) {
                // The scope is created only on the first composition, wrapped in J.z_2 and stored.
                // Later passes read the same wrapper back, so its k field stays the same object
                // and the tag button's callback is not rebuilt.
                p3.c_2 coroutineScope = J.d_2.y(composer);
                J.z_2 scopeHolder = new J.z_2(coroutineScope);
                composer.e0(scopeHolder);
                rememberedValue = scopeHolder;
            }
            p3.c_2 scope = ((J.z_2) rememberedValue).k;
            // These four DjAssistant values drive the status row and the queue panel. taggingSid
            // is read as a Boolean, taggingStatus as a String, queueIds as a List and queueIndex
            // as a Number.
            J.Y0_2 taggingSid = J.d_2.u(DjAssistant.isTagging, composer);
            J.Y0_2 taggingStatus = J.d_2.u(DjAssistant.taggingStatus, composer);
            J.Y0_2 queueIds = J.d_2.u(DjAssistant.queueIds, composer);
            J.Y0_2 queueIndex = J.d_2.u(DjAssistant.queueIndex, composer);

            // Songs that already have energy and valence, with the corrected score applied
            Map songsKey = lib.getSongs();
            composer.U(-1723857486);
            // The filter and copy run again only when this map check reports a change. Between
            // rebuilds songs stays the same list instance, which keeps the tap, drag and draw
            // callbacks below (keyed on songs) from being rebuilt.
            boolean songsChanged = composer.f(songsKey);
            Object rememberedSongs = composer.K();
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
                ArrayList corrected = new ArrayList<>(P2.n_2.q0(rated));
                for (Song ratedSong : (ArrayList<Song>) rated) {
                    corrected.add(Song.copy$default(ratedSong, null, null, null, LibraryManager.popularityScore(ratedSong), null, null, null, null, null, 2031));
                }
                composer.e0(corrected);
                rememberedSongs = corrected;
            }
            List songs = (List) rememberedSongs;
            composer.s();

            Map levelsKey = lib.getSongs();
            composer.U(-1723853079);
            // This value is keyed on the songs map, yet it is only the length of
            // LibraryManager.popularityLevels; it does not look at the map's contents.
            boolean levelsChanged = composer.f(levelsKey);
            Object rememberedLevels = composer.K();
            if (levelsChanged || rememberedLevels == empty) {
                rememberedLevels = LibraryManager.popularityLevels.length;
                composer.e0(rememberedLevels);
            }
            int levels = ((Number) rememberedLevels).intValue();
            composer.s();

            // Titled songs that still have no energy value
            Map unratedKey = lib.getSongs();
            composer.U(-1723850894);
            boolean unratedChanged = composer.f(unratedKey);
            Object rememberedUnrated = composer.K();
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
                composer.e0(rememberedUnrated);
            }
            int unrated = ((Number) rememberedUnrated).intValue();
            composer.s();

            composer.U(-1723847613);
            Object rememberedStore = composer.K();
            // Created once and never replaced. The same store instance is given to both PageLoader
            // and WaveformDraw, so they work on one shared object.
            if (rememberedStore == empty) {
                rememberedStore = new T.s_2();
                composer.e0(rememberedStore);
            }
            T.s_2 store = (T.s_2) rememberedStore;
            composer.s();

            composer.U(-1723845682);
            Object rememberedState = composer.K();
            // Created once and never replaced. Its value is later read as a List of Song: the
            // panel lists it, and it is passed to PageLoader, WaveformDraw and PlayerActionRunner.
            // Because the holder never changes, it is never needed as a callback key.
            if (rememberedState == empty) {
                rememberedState = J.d_2.L(P2.u_2.k);
                composer.e0(rememberedState);
            }
            J.d0_2 state = (J.d0_2) rememberedState;
            composer.s();

            composer.U(-1723843422);
            Object rememberedSelected = composer.K();
            // Starts as null and is read back as a Song or null. ChatSessionCollector and
            // PageLoader receive the holder, and the card below appears only while its value is
            // non-null.
            if (rememberedSelected == empty) {
                rememberedSelected = J.d_2.L(null);
                composer.e0(rememberedSelected);
            }
            J.d0_2 selected = (J.d0_2) rememberedSelected;
            composer.s();

            V.l_2 modifier = V.l_2.a;
            V.o_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier);
            t.c_2 top = t.i_2.b;
            V.e_2 start = V.b_2.v;
            // The outer column that holds every section. Its node sequence (key hash, local map,
            // materialized modifier, factory, then the A() branch and the four J.d_2.U setters) is
            // repeated for each nested layout below.
            t.v_2 columnPolicy = t.t_2.a(top, start, composer, 0);
            int keyHash = J.d_2.E(composer);
            J.o0_2 localMap = composer.x();
            V.o_2 materialized = V.a_2.d(composer, fillWidth);
            t0.n_2 factory = t0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.c(), columnPolicy);
            J.d_2.U(composer, t0.i_2.e(), localMap);
            t0.h setKeyHash = t0.i_2.b();
            // The key-hash step runs only on the first pass or when the value read back differs
            // from keyHash. This avoids redoing it on every recomposition.
            if (composer.A() || !b3.i_2.a(composer.K(), keyHash)) {
                A3.b_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            J.d_2.U(composer, t0.i_2.d(), materialized);

            composer.U(-619371348);
            // Shown only when no song has both energy and valence, so it never appears together
            // with the map below.
            if (songs.isEmpty()) {
                V.o_2 emptyModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.c(modifier), 0.0F,
                        28, 1);
                t.v_2 emptyPolicy = t.t_2.a(top, V.b_2.w, composer, 48);
                int emptyKeyHash = J.d_2.E(composer);
                J.o0_2 emptyLocalMap = composer.x();
                V.o_2 emptyMaterialized = V.a_2.d(composer, emptyModifier);
                t0.n_2 emptyFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(emptyFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), emptyPolicy);
                J.d_2.U(composer, t0.i_2.e(), emptyLocalMap);
                t0.h emptySetKeyHash = t0.i_2.b();
                if (composer.A() || !b3.i_2.a(composer.K(), emptyKeyHash)) {
                    A3.b_2.q(emptyKeyHash, composer, emptyKeyHash, emptySetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), emptyMaterialized);
                long titleSize = B3.d_2.E(17);
                H0.k_2 titleWeight = B3.d_2.B();
                G.x_2.b("把曲库排成一片星空", null, ColorsHolder.primary(), titleSize, null, titleWeight, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                long subtitleSize = B3.d_2.E(13);
                long subtitleColor = ColorsHolder.secondary();
                long subtitleLineHeight = B3.d_2.E(20);
                float sidePadding = 12;
                G.x_2.b("微光按明亮和能量给每首歌定个位置；画一条线，就是一张情绪渐进的歌单",
                        androidx.compose.foundation.layout.a_2.i(modifier, sidePadding, 8, sidePadding, 0.0F, 8), subtitleColor, subtitleSize, null, null, null, 0L,
                        null, new N0.g_2(3), subtitleLineHeight, 0, false, 0, 0, null, null, composer, 3462, 6, 129520);
                composer.r();
            }
            composer.s();

            composer.U(-619352557);
            V.f_2 centerVertically = V.b_2.u;
            // The row is shown while there are unrated songs or while taggingStatus is non-empty.
            // During a run, the status text can keep the row visible even after unrated reaches 0.
            if (unrated > 0 || ((String) taggingStatus.getValue()).length() > 0) {
                V.o_2 statusModifier = d3.a_2.E(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c(modifier),
                        0.0F, 0.0F, 0.0F, 12, 7), 18, 2);
                float rowPadding = 14;
                V.o_2 paddedStatus = androidx.compose.foundation.layout.a_2.e(statusModifier, rowPadding);
                t.N_2 statusPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                int statusKeyHash = J.d_2.E(composer);
                J.o0_2 statusLocalMap = composer.x();
                V.o_2 statusMaterialized = V.a_2.d(composer, paddedStatus);
                t0.n_2 statusFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(statusFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), statusPolicy);
                J.d_2.U(composer, t0.i_2.e(), statusLocalMap);
                t0.h statusSetKeyHash = t0.i_2.b();
                if (composer.A() || !b3.i_2.a(composer.K(), statusKeyHash)) {
                    A3.b_2.q(statusKeyHash, composer, statusKeyHash, statusSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), statusMaterialized);
                String text;
                // Text priority: the live status string comes first; if it is empty, a missing AI
                // key gives the settings message; otherwise A3.b_2.f is given unrated and two
                // fixed strings.
                if (((String) taggingStatus.getValue()).length() > 0) {
                    text = (String) taggingStatus.getValue();
                } else {
                    text = !AiService.hasKey()
                            ? "给歌定位置要用 AI，先在设置里填密钥"
                            : A3.b_2.f(unrated, "还有 ", " 首没上星图");
                }
                long statusSize = B3.d_2.E(13);
                long statusColor = ColorsHolder.secondary();
                G.x_2.b(text, t.O_2.g(modifier), statusColor, statusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 131056);
                composer.U(653722931);
                // The action pill appears only when all three conditions hold. With no key, while
                // isTagging is true, or with nothing unrated, only the text is shown.
                if (AiService.hasKey() && !(Boolean) taggingSid.getValue() && unrated > 0) {
                    long buttonSize = B3.d_2.E(13);
                    long buttonTextColor = c0.o_2.u();
                    V.o_2 pill = android.support.v4.media.session.b_2.B(modifier, y.e_2.a(999));
                    c0.t_2[] gradientColors = new c0.t_2[2];
                    long gradientStart = c0.o_2.d(4294355846L);
                    gradientColors[0] = new c0.t_2(gradientStart);
                    long gradientEnd = ColorsHolder.tertiary();
                    gradientColors[1] = new c0.t_2(gradientEnd);
                    List gradient = P2.m_2.m0(gradientColors);
                    V.o_2 gradientPill = androidx.compose.foundation.a_2.a(pill,
                            new c0.B_2(gradient, null, 0L, 9187343241974906880L, 0));
                    composer.U(653732920);
                    boolean scopeChanged = composer.h(scope);
                    Object rememberedTagClick = composer.K();
                    // The callback is keyed only on scope. Since scope is remembered once, this
                    // ActionCallback is normally built a single time.
                    if (scopeChanged || rememberedTagClick == empty) {
                        rememberedTagClick = new ActionCallback(scope, 3);
                        composer.e0(rememberedTagClick);
                    }
                    a3.a_2 onClick = (a3.a_2) rememberedTagClick;
                    composer.s();
                    G.x_2.b("放上去",
                            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(gradientPill, false, null,
                            onClick, 7), rowPadding, 7), buttonTextColor, buttonSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3462, 0, 131056);
                }
                composer.s();
                composer.r();
            }
            composer.s();

            composer.U(-619316327);
            // The map, its three corner labels and the hint appear only when at least one song is
            // plotted.
            if (!songs.isEmpty()) {
                V.o_2 mapModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.c(modifier), 1.0F);
                float mapPadding = 4;
                V.o_2 paddedMap = d3.a_2.E(mapModifier, 22, mapPadding);
                V.g_2 topStart = V.b_2.k;
                r0.E boxPolicy = t.n_2.e(topStart, false);
                int mapKeyHash = J.d_2.E(composer);
                J.o0_2 mapLocalMap = composer.x();
                V.o_2 mapMaterialized = V.a_2.d(composer, paddedMap);
                t0.n_2 mapFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(mapFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), boxPolicy);
                J.d_2.U(composer, t0.i_2.e(), mapLocalMap);
                t0.h mapSetKeyHash = t0.i_2.b();
                if (composer.A() || !b3.i_2.a(composer.K(), mapKeyHash)) {
                    A3.b_2.q(mapKeyHash, composer, mapKeyHash, mapSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), mapMaterialized);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                V.o_2 fillSize = androidx.compose.foundation.layout.c_2.a();
                composer.U(653745089);
                // The tap handler is rebuilt when songs changes, so it always works on the current
                // list. It also gets the selected holder so it can write the picked song.
                boolean tapChanged = composer.h(songs);
                Object rememberedTap = composer.K();
                if (tapChanged || rememberedTap == empty) {
                    rememberedTap = new ChatSessionCollector(songs, selected, null);
                    composer.e0(rememberedTap);
                }
                a3.e_2 onTap = (a3.e_2) rememberedTap;
                composer.s();
                V.o_2 tappable = n0.w_2.a(fillSize, songs, onTap);
                composer.U(653760951);
                boolean dragChanged = composer.h(songs);
                Object rememberedDrag = composer.K();
                if (dragChanged || rememberedDrag == empty) {
                    rememberedDrag = new PageLoader(store, state, selected, songs, null);
                    composer.e0(rememberedDrag);
                }
                a3.e_2 onDrag = (a3.e_2) rememberedDrag;
                composer.s();
                // The drag handler is chained onto the tap modifier, so both apply to the same
                // full-size area.
                V.o_2 draggable = n0.w_2.a(tappable, songs, onDrag);
                composer.U(653801013);
                // (dirty & 0x1c00) == 2048 tests whether time's field holds its "changed" value,
                // and (dirty & 0x380) == 256 does the same for accent. The draw callback is also
                // rebuilt when songs or nowPlaying changes, so it always holds the latest values
                // of all four.
                boolean drawChanged = (dirty & 0x1c00) == 2048 | composer.h(songs) | composer.h(nowPlaying) | (dirty & 0x380) == 256;
                Object rememberedDraw = composer.K();
                if (drawChanged || rememberedDraw == empty) {
                    WaveformDraw draw = new WaveformDraw(time, songs, store, state, nowPlaying, accent);
                    composer.e0(draw);
                    rememberedDraw = draw;
                }
                a3.c_2 onDraw = (a3.c_2) rememberedDraw;
                composer.s();
                // The draw callback gets the same store and state holders as the drag handler, so
                // what a drag writes is what gets drawn.
                d3.a_2.b(draggable, onDraw, composer, 0);
                long highSize = B3.d_2.E(11);
                long highLabelColor = ColorsHolder.tertiary2();
                // The three labels are placed by boxScope.a with different alignments, each with
                // the same 12 padding. "高能量" uses topStart, and "安静" and "明亮 →" use V.b_2.q and
                // V.b_2.s.
                V.o_2 highLabel = boxScope.a(modifier, topStart);
                float labelPadding = 12;
                G.x_2.b("高能量", androidx.compose.foundation.layout.a_2.e(highLabel, labelPadding), highLabelColor, highSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                long quietSize = B3.d_2.E(11);
                long quietLabelColor = ColorsHolder.tertiary2();
                G.x_2.b("安静", androidx.compose.foundation.layout.a_2.e(boxScope.a(modifier, V.b_2.q), labelPadding), quietLabelColor, quietSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                long brightSize = B3.d_2.E(11);
                long brightLabelColor = ColorsHolder.tertiary2();
                G.x_2.b("明亮 →", androidx.compose.foundation.layout.a_2.e(boxScope.a(modifier, V.b_2.s), labelPadding), brightLabelColor, brightSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                composer.r();
                // The correction note is added only when levels is at least 8. For example, 40
                // songs and 12 levels give the count 40 followed by the note built from 12; 40
                // songs and 5 levels give only the count.
                String hint = "点星星放这首；手指画一条线，生成一张歌单。共 "
                        + songs.size() + " 颗" + (levels >= 8
                        ? A3.b_2.f(levels, "，",
                        " 首按实际听感校正过能量") : "");
                long hintSize = B3.d_2.E(12);
                long hintColor = ColorsHolder.tertiary2();
                G.x_2.b(hint, androidx.compose.foundation.layout.a_2.i(modifier, mapPadding, 8, 0.0F, 0.0F, 12), hintColor, hintSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
            }
            composer.s();

            Song song = (Song) selected.getValue();
            composer.U(-619180174);
            // The card reflects whatever the tap or drag handlers last wrote into selected. It
            // disappears when selected holds null again.
            if (song != null) {
                V.o_2 cardBase = androidx.compose.foundation.layout.c_2.c(modifier);
                float cardGap = 12;
                V.o_2 card = d3.a_2.E(androidx.compose.foundation.layout.a_2.i(cardBase, 0.0F, cardGap, 0.0F, 0.0F, 13), 18, 2);
                composer.U(653880848);
                // The click callback is rebuilt when the Context or the selected song changes, so
                // a click always acts on the song currently shown.
                boolean cardChanged = composer.h(context) | composer.f(song);
                Object rememberedCardClick = composer.K();
                if (cardChanged || rememberedCardClick == empty) {
                    rememberedCardClick = new ContextActionLambda(context, song, 4);
                    composer.e0(rememberedCardClick);
                }
                a3.a_2 onCardClick = (a3.a_2) rememberedCardClick;
                composer.s();
                V.o_2 clickableCard = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.e(card, false, null,
                        onCardClick, 7), 14);
                t.N_2 cardPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                int cardKeyHash = J.d_2.E(composer);
                J.o0_2 cardLocalMap = composer.x();
                V.o_2 cardMaterialized = V.a_2.d(composer, clickableCard);
                t0.n_2 cardFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(cardFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), cardPolicy);
                J.d_2.U(composer, t0.i_2.e(), cardLocalMap);
                t0.h cardSetKeyHash = t0.i_2.b();
                if (composer.A() || !b3.i_2.a(composer.K(), cardKeyHash)) {
                    A3.b_2.q(cardKeyHash, composer, cardKeyHash, cardSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), cardMaterialized);
                V.o_2 dot = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifier, 10),
                        y.e_2.a(5));
                // The dot uses songColor, so the card's dot gets the same colour as that song's
                // point on the map.
                t.n_2.a(androidx.compose.foundation.a_2.c(songColor(song), dot), composer, 0);
                V.o_2 textColumn = androidx.compose.foundation.layout.a_2.g(t.O_2.g(modifier), cardGap, 0.0F, 2);
                t.v_2 textPolicy = t.t_2.a(top, start, composer, 0);
                int textKeyHash = J.d_2.E(composer);
                J.o0_2 textLocalMap = composer.x();
                V.o_2 textMaterialized = V.a_2.d(composer, textColumn);
                t0.n_2 textFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(textFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), textPolicy);
                J.d_2.U(composer, t0.i_2.e(), textLocalMap);
                t0.h textSetKeyHash = t0.i_2.b();
                if (composer.A() || !b3.i_2.a(composer.K(), textKeyHash)) {
                    A3.b_2.q(textKeyHash, composer, textKeyHash, textSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), textMaterialized);
                long songTitleSize = B3.d_2.E(15);
                long songTitleColor = ColorsHolder.primary();
                G.x_2.b(song.title, null, songTitleColor, songTitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                        3456, 3120, 120818);
                long artistSize = B3.d_2.E(12);
                long artistColor = ColorsHolder.tertiary2();
                G.x_2.b(song.artist, null, artistColor, artistSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                        3456, 3072, 122866);
                composer.r();
                // dirty >> 3 & 0x70 moves accent's flag field from bits 7–9 down to bits 4–6, the
                // field for the icon call's second argument, which is accent. The constant 0x186
                // is OR-ed in after it.
                d3.a_2.f(PlayerIcon.Play, accent, androidx.compose.foundation.layout.c_2.h(modifier, 16), composer, dirty >> 3 & 0x70 | 0x186);
                composer.r();
            }
            composer.s();

            composer.U(-619156912);
            // The panel exists only while the drawn line is non-empty.
            if (!((List) state.getValue()).isEmpty()) {
                // The player queue is this line when it holds the same song ids in the same order
                boolean isQueueSame;
                // With an empty queue the comparison is skipped and the panel shows the "not
                // playing" form. Otherwise the line's ids are collected as Long in line order and
                // passed to b3.i_2.a with queueIds. For example, queue [7, 3, 9] is checked
                // against line ids [7, 3, 9].
                if (!((List) queueIds.getValue()).isEmpty()) {
                    List ids = (List) queueIds.getValue();
                    Iterable lineSongs = (List) state.getValue();
                    ArrayList lineIds = new ArrayList<>(P2.n_2.q0(lineSongs));
                    for (Song lineSong : (Iterable<Song>) lineSongs) {
                        lineIds.add(Long.valueOf(lineSong.id));
                    }
                    isQueueSame = b3.i_2.a(ids, lineIds);
                } else {
                    isQueueSame = false;
                }
                V.o_2 panelBase = d3.a_2.E(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c(modifier),
                        0.0F, 12, 0.0F, 0.0F, 13), 18, 2);
                float rowGap = 8;
                V.o_2 panel = androidx.compose.foundation.layout.a_2.g(panelBase, 0.0F, rowGap, 1);
                t.v_2 panelPolicy = t.t_2.a(t.i_2.b, start, composer, 0);
                int panelKeyHash = J.d_2.E(composer);
                J.o0_2 panelLocalMap = composer.x();
                V.o_2 panelMaterialized = V.a_2.d(composer, panel);
                t0.n_2 panelFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(panelFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), panelPolicy);
                J.d_2.U(composer, t0.i_2.e(), panelLocalMap);
                t0.h panelSetKeyHash = t0.i_2.b();
                if (composer.A() || !b3.i_2.a(composer.K(), panelKeyHash)) {
                    A3.b_2.q(panelKeyHash, composer, panelKeyHash, panelSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), panelMaterialized);
                V.o_2 headerBase = androidx.compose.foundation.layout.c_2.c(modifier);
                float headerPaddingH = 14;
                float headerPaddingV = 6;
                V.o_2 header = androidx.compose.foundation.layout.a_2.f(headerBase, headerPaddingH, headerPaddingV);
                t.N_2 headerPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                int headerKeyHash = J.d_2.E(composer);
                J.o0_2 headerLocalMap = composer.x();
                V.o_2 headerMaterialized = V.a_2.d(composer, header);
                t0.n_2 headerFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(headerFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), headerPolicy);
                J.d_2.U(composer, t0.i_2.e(), headerLocalMap);
                t0.h headerSetKeyHash = t0.i_2.b();
                if (composer.A() || !b3.i_2.a(composer.K(), headerKeyHash)) {
                    A3.b_2.q(headerKeyHash, composer, headerKeyHash, headerSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), headerMaterialized);
                // When playing, the header uses a 1-based position: queueIndex 2 with 5 queued ids
                // passes 3 and 5. Otherwise it passes the line's song count.
                String headerText = isQueueSame
                        ? r1.g_2.a(((Number) queueIndex.getValue()).intValue() + 1, ((List) queueIds.getValue()).size(),
                        "连播中 ", "/")
                        : A3.b_2.f(((List) state.getValue()).size(), "这条线上的 ", " 首");
                long headerSize = B3.d_2.E(14);
                H0.k_2 headerWeight = B3.d_2.B();
                long headerColor = ColorsHolder.primary();
                G.x_2.b(headerText, t.O_2.g(modifier), headerColor, headerSize, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131024);
                // isQueueSame picks the label, the text colour and the pill colour together. The
                // play pill uses accent, and the stop pill uses c0.t_2.b(c0.o_2.u(), 0.7F).
                String label = isQueueSame ? "停止" : "按顺序播放";
                long labelSize = B3.d_2.E(13);
                long labelColor;
                if (isQueueSame) {
                    labelColor = ColorsHolder.secondary();
                } else {
                    labelColor = c0.o_2.u();
                }
                V.o_2 buttonShape = android.support.v4.media.session.b_2.B(modifier, y.e_2.a(999));
                long buttonColor;
                if (isQueueSame) {
                    buttonColor = c0.t_2.b(c0.o_2.u(), 0.7F);
                } else {
                    buttonColor = accent;
                }
                V.o_2 button = androidx.compose.foundation.a_2.c(buttonColor, buttonShape);
                composer.U(-92422262);
                // Keyed on isQueueSame and the Context. When the queue starts or stops matching,
                // the callback is rebuilt with the new flag, so the same pill switches between its
                // two actions.
                boolean buttonChanged = composer.g(isQueueSame) | composer.h(context);
                Object rememberedPlayClick = composer.K();
                if (buttonChanged || rememberedPlayClick == empty) {
                    rememberedPlayClick = new PlayerActionRunner(isQueueSame, context, state, 1);
                    composer.e0(rememberedPlayClick);
                }
                a3.a_2 onClick2 = (a3.a_2) rememberedPlayClick;
                composer.s();
                G.x_2.b(label,
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(button, false, null,
                        onClick2, 7), headerPaddingH, 7), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131056);
                composer.r();
                composer.U(653938793);
                // The U/s pair opened before this loop wraps all rows. Each row also opens and
                // closes its own group for its click callback.
                Iterator iterator = ((List) state.getValue()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int number = index + 1;
                    // The check passes on every normal pass. It is reached only if index had
                    // wrapped negative, and then the loop stops by throwing.
                    if (index < 0) {
                        P2.m_2.p0();
                        throw null;
                    }
                    Song lineSong = (Song) item;
                    // Only one row can be current, and only while the queue matches the line. For
                    // example, queueIndex 1 highlights the row numbered 2, whose title then uses
                    // accent and the header's font weight.
                    boolean isCurrent = isQueueSame && index == ((Number) queueIndex.getValue()).intValue();
                    V.o_2 rowBase = androidx.compose.foundation.layout.c_2.c(modifier);
                    composer.U(-92410929);
                    // Each row's click callback is keyed on its own song, so reordering the line
                    // rebuilds only the rows whose song changed position.
                    boolean rowChanged = composer.h(context) | composer.f(lineSong);
                    Object rememberedRowClick = composer.K();
                    if (rowChanged || rememberedRowClick == empty) {
                        rememberedRowClick = new ContextActionLambda(context, lineSong, 5);
                        composer.e0(rememberedRowClick);
                    }
                    a3.a_2 onRowClick = (a3.a_2) rememberedRowClick;
                    composer.s();
                    V.o_2 row = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(rowBase, false,
                            null, onRowClick, 7), headerPaddingH, rowGap);
                    t.N_2 rowPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                    int rowKeyHash = J.d_2.E(composer);
                    J.o0_2 rowLocalMap = composer.x();
                    V.o_2 rowMaterialized = V.a_2.d(composer, row);
                    t0.n_2 rowFactory = t0.i_2.a();
                    composer.Y();
                    if (composer.A()) {
                        composer.l(rowFactory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, t0.i_2.c(), rowPolicy);
                    J.d_2.U(composer, t0.i_2.e(), rowLocalMap);
                    t0.h rowSetKeyHash = t0.i_2.b();
                    if (composer.A() || !b3.i_2.a(composer.K(), rowKeyHash)) {
                        A3.b_2.q(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                    }
                    J.d_2.U(composer, t0.i_2.d(), rowMaterialized);
                    String numberText = String.valueOf(number);
                    long numberSize = B3.d_2.E(12);
                    long numberColor = ColorsHolder.tertiary2();
                    G.x_2.b(numberText, androidx.compose.foundation.layout.c_2.h(modifier, 22), numberColor, numberSize, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                    V.o_2 rowDot = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifier, rowGap),
                            y.e_2.a(4));
                    t.n_2.a(androidx.compose.foundation.a_2.c(songColor(lineSong), rowDot), composer, 0);
                    long rowTitleSize = B3.d_2.E(14);
                    long rowTitleColor = isCurrent ? accent : ColorsHolder.primary();
                    H0.k_2 rowTitleWeight = isCurrent ? B3.d_2.B() : H0.k_2.m;
                    V.o_2 rowTitle = t.O_2.g(androidx.compose.foundation.layout.a_2.i(modifier, 10, 0.0F, 0.0F, 0.0F, 14));
                    G.x_2.b(lineSong.title, rowTitle, rowTitleColor, rowTitleSize, null, rowTitleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                            3072, 3120, 120784);
                    composer.r();
                    // number is already index + 1, so this advances index by one per row.
                    index = number;
                }
                composer.s();
                long footerSize = B3.d_2.C(11.5);
                long footerColor = ColorsHolder.tertiary2();
                G.x_2.b("音乐 App 每播完一首，微光会接着放线上的下一首",
                        androidx.compose.foundation.layout.a_2.f(modifier, headerPaddingH, headerPaddingV), footerColor, footerSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
                composer.r();
            }
            composer.s();
            composer.r();
        }
        // A restart scope exists only when composer.t() returns one. The original changed value is
        // passed on, not the computed dirty flags.
        J.u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.f(new RestartLambda(lib, nowPlaying, accent, time, changed, 1));
        }
    }

    // Energy picks between the low and high colour pairs, valence blends within each pair
    public static final long energyColor(float energy, float valence) {
        // Valence is the third argument of both inner c0.o_2.v calls, which pick within
        // lowColor/lowBright and within the second fixed colour/highColor. Energy is the third
        // argument of the outer call, which chooses between those two results.
        long lowBright = c0.o_2.d(4289759456L);
        return c0.o_2.v(c0.o_2.v(lowColor, lowBright, valence), c0.o_2.v(c0.o_2.d(4288663744L), highColor, valence), energy);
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
