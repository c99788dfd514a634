/*
 * Draws, with Jetpack Compose, a music player's chat home screen and the parts inside it: user and
 * assistant bubbles with song lists and play-in-order or station toggles, a mood picker grid, a
 * scrolling row of songs for the current time, two create options, a now-playing card, a resume
 * row, song covers and a typing indicator. renderHomeScreen is the entry point. It reads shared
 * state from DjAssistant, LibraryManager, MusicLauncher and ModeRequests, then lays out the
 * header, orb, feed, suggestion chips and input bar, and opens a bottom sheet picked by a mode
 * string. Each render function turns its `changed` mask into a `dirty` mask, may skip its body
 * when no argument changed, and ends by storing a restart object that holds its own arguments.
 * Click handlers are action objects cached in the composer and rebuilt only when their inputs
 * change. Every layout node is emitted in the same fixed order: policy, locals, key hash,
 * modifier.
 */
package app.ui;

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
import app.core.UiKit;
import app.media.util.ComposeUtils;
import app.music.AiService;
import app.music.ChatMessage;
import app.music.DjAssistant;
import app.music.FeelEntry;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.MediaApps;
import app.music.MoodPresets;
import app.music.MusicLauncher;
import app.music.NowPlaying;
import app.music.Recap;
import app.music.ShareCardHelper;
import app.music.Song;
import app.music.TitleCleaner;
import app.util.StringBuilderUtils;
import b3.Intrinsics;

/**
 * Abstract and without instance members, so everything here is reached through its static
 * functions and the quickPrompts list.
 */
public abstract class ChatItemContentKt {

    // Suggestion chips shown above the input bar.
    public static final List quickPrompts = P2.m_2.m0(new String[]{"\u6765\u70b9\u5b89\u9759\u7684",
            "\u60f3\u542c\u70b9\u5f00\u5fc3\u7684", "\u6709\u70b9\u7d2f", "\u968f\u4fbf\u653e\u4e00\u9996"});

    /**
     * Draws one chat message as a rounded bubble holding message.text. When message.songIds is not
     * empty it also draws a card that lists those songs, followed by up to two action rows. Song
     * rows are resolved through the library's songsById map. The play-in-order row needs at least
     * three ids. The station row needs message.mood to match the label of an entry in
     * MoodPresets.presets. accent colors the icons and the action labels.
     */
    public static final void renderStationCard(ChatMessage message, long accent, J.p_2 composer, int changed) {
        composer.W(-1178815592);
        int dirtyArgs;
        // Bits 1–2 of changed (mask 6) belong to message; when the caller left them at 0,
        // composer.h(message) picks 4 or 2 for them. Bits 4–5 (mask 0x30) are filled the same way
        // for accent, with 32 or 16.
        if ((changed & 6) == 0) {
            dirtyArgs = changed | (composer.h(message) ? 4 : 2);
        } else {
            dirtyArgs = changed;
        }
        int dirty = (changed & 0x30) == 0 ? dirtyArgs | (composer.e(accent) ? 32 : 16) : dirtyArgs;
        // 0x13 keeps bit 0 and the low bit of each argument pair. The body is skipped only when
        // the result is exactly 18 (2 from message plus 16 from accent, bit 0 clear) and
        // composer.B() also returns true. Example: changed = 0 with the checks giving 2 and 16
        // yields dirty = 18, and the body can be skipped.
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // The Context is captured by every SongClickAction and PlaylistToggleAction built
            // below, and it is part of their cache keys.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // Snapshot of the library's id-to-song map. Ids in the message are looked up here, so
            // an id missing from the map is skipped without a row.
            Map songsById = ((LibState) J.d_2.u(LibraryManager.state, composer).getValue()).songsById;
            V.l_2 modifierBase = V.l_2.a;
            V.o_2 fillWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
            boolean fromUser = message.fromUser;
            V.e_2 startAlign = V.b_2.v;
            V.e_2 bubbleAlign;
            // The outer column of a user message is aligned with V.b_2.x, and that of other
            // messages with V.b_2.v. startAlign stays V.b_2.v in both cases and is used later for
            // the song card's own column.
            if (fromUser) {
                bubbleAlign = V.b_2.x;
            } else {
                bubbleAlign = startAlign;
                startAlign = bubbleAlign;
            }
            t.c_2 columnArrangement = t.i_2.b;
            t.v_2 columnPolicy = t.t_2.a(columnArrangement, bubbleAlign, composer, 0);
            int columnHash = composer.P;
            J.o0_2 columnLocals = composer.m();
            V.o_2 columnModifier = V.a_2.d(composer, fillWidth);
            t0.j_2.i.getClass();
            t0.n_2 nodeFactory = t0.i_2.b;
            // Node emission: composer.l gets the factory only when composer.O is true, otherwise
            // composer.h0 runs. The J.d_2.U calls that follow set measure policy, locals, key hash
            // and modifier in that order. The same sequence repeats for every node in this file
            // and must stay in that order.
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            t0.h setMeasurePolicy = t0.i_2.e;
            J.d_2.U(composer, setMeasurePolicy, columnPolicy);
            t0.h setLocals = t0.i_2.d;
            J.d_2.U(composer, setLocals, columnLocals);
            t0.h setKeyHash = t0.i_2.f;
            // The key hash is written through StringBuilderUtils.reconcileSlot only when
            // composer.O is true or the value from composer.K() differs from columnHash.
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, setKeyHash);
            }
            t0.h setModifier = t0.i_2.c;
            J.d_2.U(composer, setModifier, columnModifier);
            // Bubble text uses size 14 with a line height of 21.
            long fontSize = PlayerUi.intToTextUnit(14);
            long lineHeight = PlayerUi.intToTextUnit(21);
            boolean userBubble = message.fromUser;
            // User bubble text takes c0.t_2.c and is drawn over the gradient brush chosen below;
            // other bubbles use ThemeColors.textPrimary.
            long textColor = userBubble ? c0.t_2.c : ThemeColors.textPrimary;
            // Width is capped at 280 before the shape is applied, so long messages wrap inside
            // that width.
            V.o_2 maxWidth = androidx.compose.foundation.layout.c_2.l(modifierBase, 280);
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
            y.d_2 circleShape = y.e_2.a;
            V.o_2 bubbleShape = android.support.v4.media.session.b_2.B(maxWidth,
                    new y.d_2(new y.b_2(topStart), new y.b_2(topEnd), new y.b_2(bottomCorner), new y.b_2(bottomCorner)));
            c0.o_2 bubbleBrush;
            // User bubbles fill with a two-stop gradient from a fixed color to ThemeColors.accent.
            // Other bubbles get a single brush made from c0.t_2.c with 0.85.
            if (userBubble) {
                c0.t_2[] gradientColors = new c0.t_2[2];
                long peach = c0.o_2.d(4294355846L);
                gradientColors[0] = new c0.t_2(peach);
                long accentColor = ThemeColors.accent;
                gradientColors[1] = new c0.t_2(accentColor);
                List gradientList = P2.m_2.m0(gradientColors);
                bubbleBrush = new c0.B_2(gradientList, null, 0L, 9187343241974906880L, 0);
            } else {
                bubbleBrush = new c0.P_2(c0.t_2.b(c0.t_2.c, 0.85F));
            }
            V.o_2 bubbleBackground = androidx.compose.foundation.a_2.a(bubbleShape, bubbleBrush);
            float spacing = 10;
            // The text gets padding of 14 and 10. That 10 (spacing) is reused below as row padding
            // and as the indent of the action labels.
            V.o_2 bubblePadding = androidx.compose.foundation.layout.a_2.f(bubbleBackground, 14, spacing);
            G.x_2.b(message.text, bubblePadding, textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6,
                    130032);
            composer.U(51045197);
            // Everything from here on, including both action rows, needs a non-empty songIds. A
            // message with a matching mood but no ids therefore shows only the bubble.
            List songIds = message.songIds;
            if (!songIds.isEmpty()) {
                float listTop = 6;
                // The song card has a top offset of 6 (listTop), a width of 300, and the
                // ComposeUtils.glassCard style with 16 and 2.
                V.o_2 listModifier = androidx.compose.foundation.layout.a_2.g(ComposeUtils.glassCard(androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.i(modifierBase,
                        0.0F, listTop, 0.0F, 0.0F, 13), 300), 16, 2), 0.0F, 4, 1);
                t.v_2 listPolicy = t.t_2.a(columnArrangement, startAlign, composer, 0);
                int listHash = composer.P;
                J.o0_2 listLocals = composer.m();
                V.o_2 listMaterialized = V.a_2.d(composer, listModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, setMeasurePolicy, listPolicy);
                J.d_2.U(composer, setLocals, listLocals);
                if (composer.O || !Intrinsics.areEqual(composer.K(), listHash)) {
                    StringBuilderUtils.reconcileSlot(listHash, composer, listHash, setKeyHash);
                }
                J.d_2.U(composer, setModifier, listMaterialized);
                composer.U(-1818414448);
                Iterator iterator = songIds.iterator();
                J.X_2 empty;
                V.f_2 centerVertically;
                // centerVertically and empty are assigned before the hasNext test on every pass.
                // They still hold values after the break, and the action rows below depend on
                // that.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    centerVertically = V.b_2.u;
                    empty = J.l_2.a;
                    if (!hasNext) {
                        break;
                    }
                    // Ids are read as Number and converted with longValue() before the lookup. An
                    // id with no entry in songsById returns null and produces no row.
                    Song song = (Song) songsById.get(((Number) iterator.next()).longValue());
                    if (song != null) {
                        V.o_2 rowWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
                        composer.U(1893088785);
                        // The cached SongClickAction is reused unless the Context or the song
                        // changed, or nothing is cached yet (the `empty` marker). This keeps the
                        // same handler object across redraws.
                        boolean invalid = composer.h(context) | composer.f(song);
                        Object remembered = composer.K();
                        if (invalid || remembered == empty) {
                            remembered = new SongClickAction(context, song, 2);
                            composer.e0(remembered);
                        }
                        a3.a_2 onClick = (a3.a_2) remembered;
                        composer.p(false);
                        V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(rowWidth,
                                false, null, onClick, 7), spacing, listTop);
                        t.N_2 rowPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        J.o0_2 rowLocals = composer.m();
                        V.o_2 rowMaterialized = V.a_2.d(composer, rowModifier);
                        t0.j_2.i.getClass();
                        t0.n_2 rowFactory = t0.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(rowFactory);
                        } else {
                            composer.h0();
                        }
                        J.d_2.U(composer, t0.i_2.e, rowPolicy);
                        J.d_2.U(composer, t0.i_2.d, rowLocals);
                        t0.h rowSetKeyHash = t0.i_2.f;
                        if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                            StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
                        }
                        J.d_2.U(composer, t0.i_2.c, rowMaterialized);
                        // Cover at size 30. renderCover loads the 120 bitmap for any size up to
                        // 48.
                        renderCover(song, 30, composer, 48);
                        j3.g_2 bracketPattern = TitleCleaner.BRACKETS;
                        // The title goes through TitleCleaner.clean before display, while
                        // renderTimeSlotSongs shows song.title unchanged.
                        String title = TitleCleaner.clean(song.title);
                        long titleSize = PlayerUi.toTextUnitFromDouble(13.5);
                        long titleColor = ThemeColors.textPrimary;
                        V.o_2 titlePadding = androidx.compose.foundation.layout.a_2.i(modifierBase, spacing, 0.0F, 0.0F, 0.0F, 14);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero"
                                    .toString());
                        }
                        // The title carries a LayoutWeightElement of weight 1.0, so it takes the
                        // width left over by the cover and the artist suffix.
                        G.x_2.b(title, titlePadding.e(new LayoutWeightElement(C2.b_2.A(1.0F, Float.MAX_VALUE), false)), titleColor, titleSize,
                                null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120,
                                120816);
                        composer.U(-1024726820);
                        String artist = song.artist;
                        // The artist suffix is appended only for a non-empty artist; songs without
                        // one show the title alone.
                        if (artist.length() > 0) {
                            String artistSuffix = " \u00b7 ".concat(artist);
                            long artistSize = PlayerUi.intToTextUnit(12);
                            G.x_2.b(artistSuffix, null, ThemeColors.textMuted, artistSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                                    null, composer, 3456, 3120, 120818);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                }
                composer.p(false);
                // Both assistant states are read once here and shared by the play-in-order row and
                // the station row.
                J.Y0_2 sequenceState = J.d_2.u(DjAssistant.sequence, composer);
                J.Y0_2 stationState = J.d_2.u(DjAssistant.station, composer);
                composer.U(-1818386120);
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
                    V.o_2 actionWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
                    composer.U(-1818381413);
                    // playingInOrder is part of the cache key, so every switch between playing and
                    // stopped builds a PlaylistToggleAction carrying the new flag.
                    boolean invalid = composer.g(playingInOrder) | composer.h(context) | composer.h(message);
                    Object remembered = composer.K();
                    if (invalid || remembered == empty) {
                        remembered = new PlaylistToggleAction(playingInOrder, context, message, 0);
                        composer.e0(remembered);
                    }
                    a3.a_2 onClick = (a3.a_2) remembered;
                    composer.p(false);
                    V.o_2 actionModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(actionWidth, false,
                            null, onClick, 7), 12, spacing);
                    t.N_2 actionPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                    int actionHash = composer.P;
                    J.o0_2 actionLocals = composer.m();
                    V.o_2 actionMaterialized = V.a_2.d(composer, actionModifier);
                    t0.j_2.i.getClass();
                    t0.n_2 actionFactory = t0.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(actionFactory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, t0.i_2.e, actionPolicy);
                    J.d_2.U(composer, t0.i_2.d, actionLocals);
                    t0.h actionSetKeyHash = t0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.K(), actionHash)) {
                        StringBuilderUtils.reconcileSlot(actionHash, composer, actionHash, actionSetKeyHash);
                    }
                    J.d_2.U(composer, t0.i_2.c, actionMaterialized);
                    // Shows PlayerIcon.Pause while the songs play in order and PlayerIcon.Play
                    // otherwise. dirty & 0x70 forwards accent's change bits, which sit in the
                    // second slot here just as accent is the second argument of ComposeUtils.icon.
                    ComposeUtils.icon(playingInOrder ? PlayerIcon.Pause : PlayerIcon.Play, accent, androidx.compose.foundation.layout.c_2.h(modifierBase, 13), composer,
                            dirty & 0x70 | 0x180);
                    // The playing label is a fixed string. Otherwise StringBuilderUtils.surround
                    // places the song count between two fixed strings, so three songs give a label
                    // built around 3.
                    String label = playingInOrder ? "\u6b63\u5728\u6309\u987a\u5e8f\u64ad\u653e \u00b7 \u70b9\u4e00\u4e0b\u505c\u6b62"
                            : StringBuilderUtils.surround(songIds.size(), "\u6309\u987a\u5e8f\u64ad\u653e\u8fd9 ", " \u9996");
                    long labelSize = PlayerUi.intToTextUnit(13);
                    H0.k_2 medium = H0.k_2.n;
                    // dirty << 3 & 0x380 moves accent's bits (0x70) into the third-argument slot,
                    // where accent is passed as the text color. Example: 0x20 becomes 0x100.
                    G.x_2.b(label, androidx.compose.foundation.layout.a_2.i(modifierBase, spacing, 0.0F, 0.0F, 0.0F, 14), accent, labelSize, null, medium,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty << 3 & 0x380 | 0x30c30, 0,
                            131024);
                    composer.p(true);
                }
                composer.p(false);
                // Linear search for the first MoodPresets.presets entry whose label equals
                // message.mood. Intrinsics.areEqual treats two nulls as equal. When nothing
                // matches, the loop ends with candidate set to null.
                Iterator presets = MoodPresets.presets.iterator();
                Object candidate;
                do {
                    if (!presets.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = presets.next();
                } while (!Intrinsics.areEqual(((FeelEntry) candidate).label, message.mood));
                FeelEntry station = (FeelEntry) candidate;
                composer.U(-1818361700);
                // The station row is drawn only when a preset matched, independent of how many
                // song ids there are.
                if (station != null) {
                    boolean stationPlaying;
                    // Playing means DjAssistant.station holds this exact entry and the result of
                    // P2.l_2.O0 on the sequence with songIds.size() equals songIds. Unlike the
                    // play-in-order check, the sequence is not compared with songIds directly.
                    if (Intrinsics.areEqual((FeelEntry) stationState.getValue(), station)
                            && P2.l_2.O0((List) sequenceState.getValue(), songIds.size()).equals(songIds)) {
                        stationPlaying = true;
                    } else {
                        stationPlaying = false;
                    }
                    V.o_2 actionWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
                    composer.U(1893141981);
                    // Keyed on stationPlaying, the Context, the station entry and the message; a
                    // change in any of them builds a new StationToggleAction.
                    boolean invalid = composer.g(stationPlaying) | composer.h(context) | composer.f(station) | composer.h(message);
                    Object remembered = composer.K();
                    if (invalid || remembered == empty) {
                        remembered = new StationToggleAction(stationPlaying, context, station, message);
                        composer.e0(remembered);
                    }
                    a3.a_2 onClick = (a3.a_2) remembered;
                    composer.p(false);
                    V.o_2 actionModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(actionWidth, false,
                            null, onClick, 7), 12, spacing);
                    t.N_2 actionPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                    int actionHash = composer.P;
                    J.o0_2 actionLocals = composer.m();
                    V.o_2 actionMaterialized = V.a_2.d(composer, actionModifier);
                    t0.j_2.i.getClass();
                    t0.n_2 actionFactory = t0.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(actionFactory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, t0.i_2.e, actionPolicy);
                    J.d_2.U(composer, t0.i_2.d, actionLocals);
                    t0.h actionSetKeyHash = t0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.K(), actionHash)) {
                        StringBuilderUtils.reconcileSlot(actionHash, composer, actionHash, actionSetKeyHash);
                    }
                    J.d_2.U(composer, t0.i_2.c, actionMaterialized);
                    // Leading dot of size 9, colored by MoodColors.colorOf from the station's x
                    // and y.
                    t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifierBase,
                            9), y.e_2.a), MoodColors.colorOf(station.x, station.y), c0.o_2.a_3), composer, 0);
                    String stationName = station.label;
                    // While playing, the label is the station name followed by a fixed suffix.
                    // Otherwise StringBuilderUtils.concat puts the name between a fixed prefix and
                    // a fixed suffix.
                    String label = stationPlaying ? stationName + "\u7535\u53f0\u653e\u7740\u5462 \u00b7 \u70b9\u4e00\u4e0b\u505c\u6b62"
                            : StringBuilderUtils.concat("\u4e00\u76f4\u653e\u4e0b\u53bb \u00b7 ", stationName, "\u7535\u53f0");
                    long labelSize = PlayerUi.intToTextUnit(13);
                    H0.k_2 medium = H0.k_2.n;
                    G.x_2.b(label, androidx.compose.foundation.layout.a_2.i(modifierBase, spacing, 0.0F, 0.0F, 0.0F, 14), accent, labelSize, null, medium,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty << 3 & 0x380 | 0x30c30, 0,
                            131024);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        // When composer.t() returns a scope, a ChatBubbleRestart holding the original message,
        // accent and changed mask is stored on it, so this card can be drawn again with the same
        // arguments.
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ChatBubbleRestart(message, accent, changed, 2);
        }
    }

    /**
     * Draws a titled grid of all MoodPresets.presets entries. Each cell is a glowing colored dot over
     * a halo, with the mood label underneath. Tapping a cell passes that FeelEntry to onSelect
     * through an InvokeWithArg action.
     */
    public static final void renderMoodSection(a3.c_2 onSelect, J.p_2 composer, int changed) {
        composer.W(825807715);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single argument the skip test looks at bits 0–1 only: (dirty & 3) == 2 means
        // onSelect was reported unchanged.
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            V.l_2 modifierBase = V.l_2.a;
            V.o_2 fillWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, V.b_2.v, composer, 0);
            int columnHash = composer.P;
            J.o0_2 columnLocals = composer.m();
            V.o_2 columnModifier = V.a_2.d(composer, fillWidth);
            t0.j_2.i.getClass();
            t0.n_2 columnFactory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(columnFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, columnPolicy);
            J.d_2.U(composer, t0.i_2.d, columnLocals);
            t0.h columnSetKeyHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, columnSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, columnModifier);
            ComposeUtils.sectionTitle("\u6b64\u523b\u7684\u5fc3\u60c5", null, 0L, composer, 6, 6);
            // Adds a gap of 8 between the section title and the first row.
            t.b_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, 8));
            composer.U(-232923);
            // Four moods per row.
            Iterator rows = P2.l_2.v0(MoodPresets.presets, 4).iterator();
            // The last row can hold fewer than four cells; ten presets, for example, give rows of
            // 4, 4 and 2.
            while (rows.hasNext()) {
                Iterable row = (List) rows.next();
                V.o_2 rowWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
                float rowBottom;
                // The same 2 serves as the row's bottom padding and as the label's top padding.
                float labelTop = rowBottom = 2;
                V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.i(rowWidth, 0.0F, 0.0F, 0.0F, rowBottom, 7);
                t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.t, composer, 0);
                int rowHash = composer.P;
                J.o0_2 rowLocals = composer.m();
                V.o_2 rowMaterialized = V.a_2.d(composer, rowModifier);
                t0.j_2.i.getClass();
                t0.n_2 rowFactory = t0.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(rowFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.e, rowPolicy);
                J.d_2.U(composer, t0.i_2.d, rowLocals);
                t0.h rowSetKeyHash = t0.i_2.f;
                if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                    StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.c, rowMaterialized);
                composer.U(555711748);
                for (FeelEntry mood : (Iterable<FeelEntry>) row) {
                    // One color from MoodColors.colorOf on the mood's x and y is reused for the
                    // halo, the dot glow and the dot gradient.
                    long moodColor = MoodColors.colorOf(mood.x, mood.y);
                    V.o_2 cellShape = android.support.v4.media.session.b_2.B(t.O_2.g(modifierBase), y.e_2.a(18));
                    composer.U(834839695);
                    // (dirty & 0xe) == 4 holds when onSelect was reported changed. In that case a
                    // new InvokeWithArg is built even for an unchanged mood entry.
                    boolean invalid = (dirty & 0xe) == 4 | composer.f(mood);
                    Object remembered = composer.K();
                    if (invalid || remembered == J.l_2.a) {
                        remembered = new InvokeWithArg(onSelect, 5, mood);
                        composer.e0(remembered);
                    }
                    a3.a_2 onClick = (a3.a_2) remembered;
                    composer.p(false);
                    V.o_2 cellModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(cellShape, false,
                            null, onClick, 7), 0.0F, 4, 1);
                    V.e_2 centerHorizontally = V.b_2.w;
                    t.v_2 cellPolicy = t.t_2.a(t.i_2.b, centerHorizontally, composer, 48);
                    int cellHash = composer.P;
                    J.o0_2 cellLocals = composer.m();
                    V.o_2 cellMaterialized = V.a_2.d(composer, cellModifier);
                    t0.j_2.i.getClass();
                    t0.n_2 cellFactory = t0.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(cellFactory);
                    } else {
                        composer.h0();
                    }
                    t0.h setMeasurePolicy = t0.i_2.e;
                    J.d_2.U(composer, setMeasurePolicy, cellPolicy);
                    t0.h setLocals = t0.i_2.d;
                    J.d_2.U(composer, setLocals, cellLocals);
                    t0.h setKeyHash = t0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.K(), cellHash)) {
                        StringBuilderUtils.reconcileSlot(cellHash, composer, cellHash, setKeyHash);
                    }
                    t0.h setModifier = t0.i_2.c;
                    J.d_2.U(composer, setModifier, cellMaterialized);
                    // Halo of size 40 with three stops in order: the mood color at 0.75, the same
                    // color at 0.22, then c0.t_2.f.
                    V.o_2 haloSize = androidx.compose.foundation.layout.c_2.h(modifierBase, 40);
                    c0.t_2[] haloColors = new c0.t_2[3];
                    long haloInner = c0.t_2.b(moodColor, 0.75F);
                    haloColors[0] = new c0.t_2(haloInner);
                    long haloMiddle = c0.t_2.b(moodColor, 0.22F);
                    haloColors[1] = new c0.t_2(haloMiddle);
                    long transparent = c0.t_2.f;
                    haloColors[2] = new c0.t_2(transparent);
                    V.o_2 halo = androidx.compose.foundation.a_2.a(haloSize, B1.C_2.N(P2.m_2.m0(haloColors), 0L, 0.0F, 14));
                    r0.E haloPolicy = t.n_2.e(V.b_2.o, false);
                    int haloHash = composer.P;
                    J.o0_2 haloLocals = composer.m();
                    V.o_2 haloMaterialized = V.a_2.d(composer, halo);
                    composer.Y();
                    if (composer.O) {
                        composer.l(cellFactory);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, setMeasurePolicy, haloPolicy);
                    J.d_2.U(composer, setLocals, haloLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), haloHash)) {
                        StringBuilderUtils.reconcileSlot(haloHash, composer, haloHash, setKeyHash);
                    }
                    J.d_2.U(composer, setModifier, haloMaterialized);
                    // Dot of size 20 with a ComposeUtils.glow of 6 in the mood color, filled with
                    // a gradient from c0.t_2.c to the mood color.
                    V.o_2 dotSize = androidx.compose.foundation.layout.c_2.h(modifierBase, 20);
                    y.d_2 circle = y.e_2.a;
                    V.o_2 dot = android.support.v4.media.session.b_2.B(ComposeUtils.glow(dotSize, 6, circle, 0L, moodColor, 12), circle);
                    c0.t_2[] dotColors = new c0.t_2[2];
                    long white = c0.t_2.c;
                    dotColors[0] = new c0.t_2(white);
                    dotColors[1] = new c0.t_2(moodColor);
                    t.n_2.a(androidx.compose.foundation.a_2.a(dot, B1.C_2.N(P2.m_2.m0(dotColors), 0L, 30.0F, 10)), composer, 0);
                    // The halo box closes before the label is emitted, so the label sits below the
                    // halo in the cell's column.
                    composer.p(true);
                    long labelSize = PlayerUi.intToTextUnit(13);
                    long labelColor = ThemeColors.textSecondary;
                    // The label uses ThemeColors.textSecondary at size 13.
                    V.o_2 labelPadding = androidx.compose.foundation.layout.a_2.i(modifierBase, 0.0F, labelTop, 0.0F, 0.0F, 13);
                    G.x_2.b(mood.label, labelPadding, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3504, 0, 131056);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new MoodPickerRestart(changed, 0, onSelect);
        }
    }

    /**
     * Shows a titled, horizontally scrolling row of cards for the songs that
     * DjAssistant.songsForNow(6) returns. Each card has a glowing cover, a title and an artist,
     * and tapping it runs a SongClickAction. Nothing is drawn when the list is empty.
     */
    public static final void renderTimeSlotSongs(long accent, J.p_2 composer, int changed) {
        composer.W(2027654895);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(accent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            J.Y0_2 libraryState = J.d_2.u(LibraryManager.state, composer);
            // Only the sizes of playLog and songsById are read from the library state, and they
            // are the cache keys for the song list.
            int logSize = ((LibState) libraryState.getValue()).playLog.size();
            int songCount = ((LibState) libraryState.getValue()).songsById.size();
            composer.U(-1305766369);
            boolean logChanged = composer.d(logSize);
            // The list is recomputed only when one of the two sizes changes or nothing is cached
            // yet. Changes that leave both counts the same, and the passing of time, reuse the
            // cached list. Example: playLog growing from 20 to 21 entries triggers a new
            // songsForNow(6) call.
            boolean invalid = composer.d(songCount) | logChanged;
            Object remembered = composer.K();
            J.X_2 empty = J.l_2.a;
            if (invalid || remembered == empty) {
                DjAssistant assistant = DjAssistant.INSTANCE;
                remembered = DjAssistant.songsForNow(6);
                composer.e0(remembered);
            }
            List songs = (List) remembered;
            composer.p(false);
            // With no songs the function returns before emitting any layout. It still takes the
            // scope and stores an AccentRestart, with 0 where the normal exit uses 1.
            if (songs.isEmpty()) {
                J.u0_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new AccentRestart(changed, 0, accent);
                }
                return;
            }
            V.l_2 modifierBase = V.l_2.a;
            V.o_2 fillWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
            t.c_2 columnArrangement = t.i_2.b;
            V.e_2 start = V.b_2.v;
            t.v_2 columnPolicy = t.t_2.a(columnArrangement, start, composer, 0);
            int columnHash = composer.P;
            J.o0_2 columnLocals = composer.m();
            V.o_2 columnModifier = V.a_2.d(composer, fillWidth);
            t0.j_2.i.getClass();
            t0.n_2 nodeFactory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            t0.h setMeasurePolicy = t0.i_2.e;
            J.d_2.U(composer, setMeasurePolicy, columnPolicy);
            t0.h setLocals = t0.i_2.d;
            J.d_2.U(composer, setLocals, columnLocals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, setKeyHash);
            }
            t0.h setModifier = t0.i_2.c;
            J.d_2.U(composer, setModifier, columnModifier);
            // The section title is colored with accent. dirty << 6 & 0x380 moves accent's bits
            // from the first slot (0x6) to the third (0x380); 4, for example, becomes 0x100.
            ComposeUtils.sectionTitle("\u8fd9\u4e2a\u70b9\u4f60\u5e38\u542c", null, accent, composer, dirty << 6 & 0x380 | 6, 2);
            V.o_2 rowWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
            float rowTop;
            // 14 is both the gap between cards and the row's top padding.
            float itemGap = rowTop = 14;
            // Horizontal scrolling uses the state from UiKit.rememberScroll.
            V.o_2 rowModifier = UiKit.horizontalScroll(androidx.compose.foundation.layout.a_2.i(rowWidth, 0.0F, rowTop, 0.0F, 0.0F, 13), UiKit.rememberScroll(composer));
            t.N_2 rowPolicy = t.M_2.a(t.i_2.g(itemGap), V.b_2.t, composer, 6);
            int rowHash = composer.P;
            J.o0_2 rowLocals = composer.m();
            V.o_2 rowMaterialized = V.a_2.d(composer, rowModifier);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setMeasurePolicy, rowPolicy);
            J.d_2.U(composer, setLocals, rowLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, rowMaterialized);
            composer.U(-554617659);
            for (Song song : (List<Song>) songs) {
                // Each card is 108 wide, matching the cover size given to renderCover, which loads
                // the 300 bitmap at that size.
                V.o_2 cardWidth = androidx.compose.foundation.layout.c_2.k(modifierBase, 108);
                float corner = 18;
                V.o_2 cardShape = android.support.v4.media.session.b_2.B(cardWidth, y.e_2.a(corner));
                composer.U(-2123485639);
                // Each card's action is rebuilt only when the Context or its song changes.
                boolean itemInvalid = composer.h(context) | composer.f(song);
                Object action = composer.K();
                if (itemInvalid || action == empty) {
                    action = new SongClickAction(context, song, 3);
                    composer.e0(action);
                }
                a3.a_2 onClick = (a3.a_2) action;
                composer.p(false);
                V.o_2 cardModifier = androidx.compose.foundation.a_2.e(cardShape, false, null, onClick, 7);
                t.v_2 cardPolicy = t.t_2.a(t.i_2.b, start, composer, 0);
                int cardHash = composer.P;
                J.o0_2 cardLocals = composer.m();
                V.o_2 cardMaterialized = V.a_2.d(composer, cardModifier);
                t0.j_2.i.getClass();
                t0.n_2 cardFactory = t0.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(cardFactory);
                } else {
                    composer.h0();
                }
                t0.h cardSetPolicy = t0.i_2.e;
                J.d_2.U(composer, cardSetPolicy, cardPolicy);
                t0.h cardSetLocals = t0.i_2.d;
                J.d_2.U(composer, cardSetLocals, cardLocals);
                t0.h cardSetKeyHash = t0.i_2.f;
                if (composer.O || !Intrinsics.areEqual(composer.K(), cardHash)) {
                    StringBuilderUtils.reconcileSlot(cardHash, composer, cardHash, cardSetKeyHash);
                }
                t0.h cardSetModifier = t0.i_2.c;
                J.d_2.U(composer, cardSetModifier, cardMaterialized);
                float glowSize = 8;
                // The cover glow uses 8 (glowSize) and the card's corner of 18. glowSize is reused
                // as the title's top padding.
                V.o_2 coverGlow = ComposeUtils.glow(modifierBase, glowSize, y.e_2.a(corner), 0L, accent, 12);
                r0.E coverPolicy = t.n_2.e(V.b_2.k, false);
                int coverHash = composer.P;
                J.o0_2 coverLocals = composer.m();
                V.o_2 coverMaterialized = V.a_2.d(composer, coverGlow);
                composer.Y();
                if (composer.O) {
                    composer.l(cardFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, cardSetPolicy, coverPolicy);
                J.d_2.U(composer, cardSetLocals, coverLocals);
                if (composer.O || !Intrinsics.areEqual(composer.K(), coverHash)) {
                    StringBuilderUtils.reconcileSlot(coverHash, composer, coverHash, cardSetKeyHash);
                }
                J.d_2.U(composer, cardSetModifier, coverMaterialized);
                renderCover(song, 108, composer, 48);
                composer.p(true);
                H0.m_2 titleFont = ThemeColors.titleFont;
                long titleSize = PlayerUi.intToTextUnit(14);
                long titleColor = ThemeColors.textPrimary;
                float textStart = 2;
                // Title and artist both start at 2, and the artist sits 1 below the title.
                V.o_2 titlePadding = androidx.compose.foundation.layout.a_2.i(modifierBase, textStart, glowSize, 0.0F, 0.0F, 12);
                G.x_2.b(song.title, titlePadding, titleColor, titleSize, null, null, titleFont, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1576320,
                        3120, 120752);
                long artistSize = PlayerUi.toTextUnitFromDouble(11.5);
                long artistColor = ThemeColors.textMuted;
                V.o_2 artistPadding = androidx.compose.foundation.layout.a_2.i(modifierBase, textStart, 1, 0.0F, 0.0F, 12);
                G.x_2.b(song.artist, artistPadding, artistColor, artistSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3504,
                        3120, 120816);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new AccentRestart(changed, 1, accent);
        }
    }

    /**
     * Draws a glass card with two tappable rows, separated by a divider. The first row calls onHum
     * and the second calls onCompose. Each row has a tinted round badge with a glyph, a title and
     * a subtitle.
     */
    public static final void renderCreateOptions(a3.a_2 onHum, a3.a_2 onCompose, J.p_2 composer, int changed) {
        composer.W(1163826568);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onHum) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same test as in renderStationCard: with onHum in the low pair and onCompose in bits 4–5,
        // the body can be skipped only when the masked value is 18.
        if ((((changed & 0x30) == 0 ? dirty | (composer.h(onCompose) ? 32 : 16) : dirty) & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            V.l_2 modifierBase = V.l_2.a;
            V.o_2 cardModifier = androidx.compose.foundation.layout.a_2.c(ComposeUtils.glassCard(androidx.compose.foundation.layout.c_2.b(modifierBase,
                    1.0F), 22, 4));
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, V.b_2.t, composer, 0);
            int rowHash = composer.P;
            J.o0_2 rowLocals = composer.m();
            V.o_2 rowMaterialized = V.a_2.d(composer, cardModifier);
            t0.j_2.i.getClass();
            t0.n_2 rowFactory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(rowFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, rowPolicy);
            J.d_2.U(composer, t0.i_2.d, rowLocals);
            t0.h rowSetKeyHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, rowMaterialized);
            composer.U(-904846712);
            // Each O2.l_2 is built from a title, a subtitle and an action, and the three are cast
            // back out below. The order of the two entries decides which one gets accentAlt and
            // which one is preceded by the divider.
            Iterator options = P2.m_2.m0(new O2.l_2[]{new O2.l_2("\u54fc\u4e00\u6bb5",
                    "\u60f3\u4e0d\u8d77\u6b4c\u540d\uff0c\u54fc\u7ed9\u6211\u542c", onHum),
                    new O2.l_2("\u4f5c\u4e00\u9996", "\u6309\u6b64\u523b\u7684\u5fc3\u60c5\u5199\u9996\u6b4c", onCompose)})
                    .iterator();
            int index = 0;
            while (options.hasNext()) {
                Object next = options.next();
                int nextIndex = index + 1;
                // index starts at 0 and grows by one per option, so this branch can only be
                // reached after integer overflow.
                if (index < 0) {
                    P2.m_2.p0();
                    throw null;
                }
                O2.l_2 option = (O2.l_2) next;
                String title = (String) option.k;
                String subtitle = (String) option.l;
                a3.a_2 onClick = (a3.a_2) option.m;
                composer.U(-904846048);
                B1.C_2 rectangle = c0.o_2.a_3;
                if (index == 1) {
                    // Thin divider between the two options.
                    t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.a_2.g(modifierBase,
                            0.0F, 14, 1), (float) 0.6).e(androidx.compose.foundation.layout.c_2.b), ThemeColors.divider, rectangle), composer, 6);
                }
                composer.p(false);
                V.o_2 optionClick = androidx.compose.foundation.a_2.e(t.O_2.g(modifierBase), false, null, onClick, 7);
                float optionPadding = 14;
                V.o_2 optionModifier = androidx.compose.foundation.layout.a_2.f(optionClick, optionPadding, optionPadding);
                V.f_2 centerVertically = V.b_2.u;
                t.N_2 optionPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                int optionHash = composer.P;
                J.o0_2 optionLocals = composer.m();
                V.o_2 optionMaterialized = V.a_2.d(composer, optionModifier);
                t0.j_2.i.getClass();
                t0.n_2 optionFactory = t0.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(optionFactory);
                } else {
                    composer.h0();
                }
                t0.h setMeasurePolicy = t0.i_2.e;
                J.d_2.U(composer, setMeasurePolicy, optionPolicy);
                t0.h setLocals = t0.i_2.d;
                J.d_2.U(composer, setLocals, optionLocals);
                t0.h setKeyHash = t0.i_2.f;
                if (composer.O || !Intrinsics.areEqual(composer.K(), optionHash)) {
                    StringBuilderUtils.reconcileSlot(optionHash, composer, optionHash, setKeyHash);
                }
                t0.h setModifier = t0.i_2.c;
                J.d_2.U(composer, setModifier, optionMaterialized);
                // Index 0 (hum) uses ThemeColors.accentAlt for badge and glyph, and index 1 uses
                // ThemeColors.accent. The badge background is that tint at 0.12.
                long tint = index == 0 ? ThemeColors.accentAlt : ThemeColors.accent;
                V.o_2 badge = androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifierBase,
                        34), y.e_2.a), c0.t_2.b(tint, 0.12F), rectangle);
                r0.E badgePolicy = t.n_2.e(V.b_2.o, false);
                int badgeHash = composer.P;
                J.o0_2 badgeLocals = composer.m();
                V.o_2 badgeMaterialized = V.a_2.d(composer, badge);
                composer.Y();
                if (composer.O) {
                    composer.l(optionFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, setMeasurePolicy, badgePolicy);
                J.d_2.U(composer, setLocals, badgeLocals);
                if (composer.O || !Intrinsics.areEqual(composer.K(), badgeHash)) {
                    StringBuilderUtils.reconcileSlot(badgeHash, composer, badgeHash, setKeyHash);
                }
                J.d_2.U(composer, setModifier, badgeMaterialized);
                // The glyph follows the same index as the tint.
                String glyph = index == 0 ? "\u266a" : "\u2726";
                G.x_2.b(glyph, null, tint, PlayerUi.intToTextUnit(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131058);
                composer.p(true);
                V.o_2 textPadding = androidx.compose.foundation.layout.a_2.i(modifierBase, 10, 0.0F, 0.0F, 0.0F, 14);
                t.v_2 textPolicy = t.t_2.a(t.i_2.b, V.b_2.v, composer, 0);
                int textHash = composer.P;
                J.o0_2 textLocals = composer.m();
                V.o_2 textMaterialized = V.a_2.d(composer, textPadding);
                composer.Y();
                if (composer.O) {
                    composer.l(optionFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, setMeasurePolicy, textPolicy);
                J.d_2.U(composer, setLocals, textLocals);
                if (composer.O || !Intrinsics.areEqual(composer.K(), textHash)) {
                    StringBuilderUtils.reconcileSlot(textHash, composer, textHash, setKeyHash);
                }
                J.d_2.U(composer, setModifier, textMaterialized);
                long titleSize = PlayerUi.intToTextUnit(14);
                H0.k_2 semiBold = H0.k_2.o;
                G.x_2.b(title, null, ThemeColors.textPrimary, titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026);
                long subtitleSize = PlayerUi.intToTextUnit(11);
                long subtitleColor = ThemeColors.textMuted;
                G.x_2.b(subtitle, androidx.compose.foundation.layout.a_2.i(modifierBase, 0.0F, 2, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3504, 3120, 120816);
                composer.p(true);
                composer.p(true);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionPairRestart(onHum, onCompose, changed, 1);
        }
    }

    /**
     * Draws a clickable glass card for the current track. It holds the cover art or a gradient
     * placeholder, the cleaned title, a lyric or artist line, a round play/pause button, and a
     * thin progress bar filled from a produced state. Tapping the card body calls onOpen; the
     * button runs its own cached action.
     */
    public static final void renderNowPlaying(NowPlaying nowPlaying, long accent, a3.a_2 onOpen, J.p_2 composer, int changed) {
        composer.W(-506423035);
        int dirtyArgs;
        if ((changed & 6) == 0) {
            dirtyArgs = (composer.h(nowPlaying) ? 4 : 2) | changed;
        } else {
            dirtyArgs = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyArgs |= composer.e(accent) ? 32 : 16;
        }
        // Three argument pairs. The body can be skipped only when dirty & 0x93 equals 146 = 2 + 16
        // + 128, one unchanged bit per argument, and composer.B() returns true.
        int dirty = (changed & 0x180) == 0 ? dirtyArgs | (composer.h(onOpen) ? 256 : 128) : dirtyArgs;
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            Bitmap art = nowPlaying.art;
            composer.U(1017425782);
            // The c0.g_2 wrapper is built once per Bitmap instance and stays null when
            // nowPlaying.art is null, leaving the placeholder gradient alone.
            boolean artChanged = composer.f(art);
            Object remembered = composer.K();
            J.X_2 empty = J.l_2.a;
            if (artChanged || remembered == empty) {
                Bitmap currentArt = nowPlaying.art;
                if (currentArt != null) {
                    remembered = new c0.g_2(currentArt);
                } else {
                    remembered = null;
                }
                composer.e0(remembered);
            }
            c0.g_2 artImage = (c0.g_2) remembered;
            composer.p(false);
            Float initialProgress = 0.0F;
            composer.U(1017428604);
            // A new ProgressProducer is made whenever nowPlaying changes. nowPlaying is also
            // passed to J.d_2.M together with the starting value 0.0F, and the resulting state
            // drives the fill width of the bar.
            boolean playbackChanged = composer.h(nowPlaying);
            Object producer = composer.K();
            if (playbackChanged || producer == empty) {
                producer = new ProgressProducer(nowPlaying, null);
                composer.e0(producer);
            }
            a3.e_2 produce = (a3.e_2) producer;
            composer.p(false);
            // dirty << 3 & 0x70 lifts nowPlaying's bits (0x6) into the second slot, where
            // nowPlaying is passed to J.d_2.M; 6 is set for the first slot.
            J.Y0_2 progress = J.d_2.M(initialProgress, nowPlaying, produce, composer, dirty << 3 & 0x70 | 6);
            V.l_2 modifierBase = V.l_2.a;
            V.o_2 fillWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
            float cardLevel = 8;
            // cardLevel 8 is the card's glassCard level and later the play button's glow strength.
            // The whole card calls onOpen.
            V.o_2 cardModifier = androidx.compose.foundation.a_2.e(ComposeUtils.glassCard(fillWidth, 22, cardLevel), false, null, onOpen, 7);
            t.c_2 columnArrangement = t.i_2.b;
            V.e_2 start = V.b_2.v;
            t.v_2 columnPolicy = t.t_2.a(columnArrangement, start, composer, 0);
            int columnHash = composer.P;
            J.o0_2 columnLocals = composer.m();
            V.o_2 columnMaterialized = V.a_2.d(composer, cardModifier);
            t0.j_2.i.getClass();
            t0.n_2 nodeFactory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            t0.h setMeasurePolicy = t0.i_2.e;
            J.d_2.U(composer, setMeasurePolicy, columnPolicy);
            t0.h setLocals = t0.i_2.d;
            J.d_2.U(composer, setLocals, columnLocals);
            t0.h setKeyHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, setKeyHash);
            }
            t0.h setModifier = t0.i_2.c;
            J.d_2.U(composer, setModifier, columnMaterialized);
            V.o_2 rowWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F);
            float inset = 10;
            // inset 10 pads the row on three sides and is reused as the glow strength around the
            // art.
            V.o_2 rowPadding = androidx.compose.foundation.layout.a_2.h(rowWidth, inset, inset, inset, 9);
            V.f_2 centerVertically = V.b_2.u;
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            J.o0_2 rowLocals = composer.m();
            V.o_2 rowMaterialized = V.a_2.d(composer, rowPadding);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setMeasurePolicy, rowPolicy);
            J.d_2.U(composer, setLocals, rowLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, rowMaterialized);
            V.o_2 artSize = androidx.compose.foundation.layout.c_2.h(modifierBase, 54);
            float artCorner = 14;
            V.o_2 artShape = android.support.v4.media.session.b_2.B(ComposeUtils.glow(artSize, inset, y.e_2.a(artCorner), 0L, accent, 12), y.e_2.a(artCorner));
            c0.t_2[] placeholderColors = new c0.t_2[2];
            // Placeholder gradient built from two fixed colors. It sits under the art and is all
            // that shows when artImage is null.
            long lavender = c0.o_2.d(4291347186L);
            placeholderColors[0] = new c0.t_2(lavender);
            long cream = c0.o_2.d(4294959784L);
            placeholderColors[1] = new c0.t_2(cream);
            V.o_2 artBackground = androidx.compose.foundation.a_2.a(artShape, B1.C_2.L(P2.m_2.m0(placeholderColors)));
            V.g_2 boxStart = V.b_2.k;
            r0.E artPolicy = t.n_2.e(boxStart, false);
            int artHash = composer.P;
            J.o0_2 artLocals = composer.m();
            V.o_2 artMaterialized = V.a_2.d(composer, artBackground);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setMeasurePolicy, artPolicy);
            J.d_2.U(composer, setLocals, artLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), artHash)) {
                StringBuilderUtils.reconcileSlot(artHash, composer, artHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, artMaterialized);
            composer.U(1112161248);
            if (artImage != null) {
                PlayerUi.image(artImage, null, androidx.compose.foundation.layout.c_2.c, r0.i_2.a, null, composer, 25008, 232);
            }
            composer.p(false);
            composer.p(true);
            V.o_2 textModifier = androidx.compose.foundation.layout.a_2.g(t.O_2.g(modifierBase), artCorner, 0.0F, 2);
            t.v_2 textPolicy = t.t_2.a(columnArrangement, start, composer, 0);
            int textHash = composer.P;
            J.o0_2 textLocals = composer.m();
            V.o_2 textMaterialized = V.a_2.d(composer, textModifier);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setMeasurePolicy, textPolicy);
            J.d_2.U(composer, setLocals, textLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), textHash)) {
                StringBuilderUtils.reconcileSlot(textHash, composer, textHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, textMaterialized);
            j3.g_2 bracketPattern = TitleCleaner.BRACKETS;
            // The title is cleaned with TitleCleaner.clean and drawn at size 17, semi bold, in
            // ThemeColors.titleFont.
            String title = TitleCleaner.clean(nowPlaying.title);
            H0.m_2 titleFont = ThemeColors.titleFont;
            long titleSize = PlayerUi.intToTextUnit(17);
            H0.k_2 semiBold = H0.k_2.o;
            G.x_2.b(title, null, ThemeColors.textPrimary, titleSize, null, semiBold, titleFont, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1772928, 3120,
                    120722);
            DjAssistant assistant = DjAssistant.INSTANCE;
            // Show the current lyric line when there is one, otherwise the artist.
            String subtitle = nowPlaying.lyric;
            // checkNotNull throws if isShowable accepted a null lyric. A lyric line is colored
            // with accent; the artist fallback uses ThemeColors.textSecondary.
            boolean showLyric = DjAssistant.isShowable(subtitle);
            if (showLyric) {
                Intrinsics.checkNotNull(subtitle);
            } else {
                subtitle = nowPlaying.artist;
            }
            long subtitleSize = PlayerUi.toTextUnitFromDouble(12.5);
            long subtitleColor = showLyric ? accent : ThemeColors.textSecondary;
            G.x_2.b(subtitle, androidx.compose.foundation.layout.a_2.i(modifierBase, 0.0F, 3, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, null, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816);
            composer.p(true);
            V.o_2 buttonSize = androidx.compose.foundation.layout.c_2.h(modifierBase, 42);
            y.d_2 circle;
            y.d_2 buttonShape = circle = y.e_2.a;
            V.o_2 buttonGlow = android.support.v4.media.session.b_2.B(ComposeUtils.glow(buttonSize, cardLevel, circle, 0L, accent, 12), buttonShape);
            long white = c0.t_2.c;
            B1.C_2 rectangle = c0.o_2.a_3;
            V.o_2 buttonBackground = androidx.compose.foundation.a_2.b(buttonGlow, white, rectangle);
            composer.U(1293491965);
            // IndexedLambda(11) is cached with no keys, so one instance serves every redraw and
            // holds no reference to nowPlaying.
            Object toggleHolder = composer.K();
            if (toggleHolder == empty) {
                toggleHolder = new IndexedLambda(11);
                composer.e0(toggleHolder);
            }
            a3.a_2 onToggle = (a3.a_2) toggleHolder;
            composer.p(false);
            V.o_2 buttonModifier = androidx.compose.foundation.a_2.e(buttonBackground, false, null, onToggle, 7);
            r0.E buttonPolicy = t.n_2.e(V.b_2.o, false);
            int buttonHash = composer.P;
            J.o0_2 buttonLocals = composer.m();
            V.o_2 buttonMaterialized = V.a_2.d(composer, buttonModifier);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setMeasurePolicy, buttonPolicy);
            J.d_2.U(composer, setLocals, buttonLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), buttonHash)) {
                StringBuilderUtils.reconcileSlot(buttonHash, composer, buttonHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, buttonMaterialized);
            // The icon follows nowPlaying.playing, showing Pause while playing and Play otherwise,
            // tinted with accent.
            PlayerIcon icon = nowPlaying.playing ? PlayerIcon.Pause : PlayerIcon.Play;
            float iconSize = 16;
            ComposeUtils.icon(icon, accent, androidx.compose.foundation.layout.c_2.h(modifierBase, iconSize), composer, dirty & 0x70 | 0x180);
            composer.p(true);
            composer.p(true);
            // Progress track: iconSize (16) is reused as padding, the track is 2 high with a
            // corner of 1 and a bottom padding of 1, and its background is accent at 0.12.
            V.o_2 trackWidth = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0F),
                    iconSize, 0.0F, 2);
            float trackBottom;
            float trackCorner = trackBottom = 1;
            V.o_2 trackPadding = androidx.compose.foundation.layout.a_2.i(trackWidth, 0.0F, 0.0F, 0.0F, trackBottom, 7);
            float trackHeight = 2;
            V.o_2 track = androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.d(trackPadding,
                    trackHeight), y.e_2.a(trackCorner)), c0.t_2.b(accent, 0.12F), rectangle);
            r0.E trackPolicy = t.n_2.e(boxStart, false);
            int trackHash = composer.P;
            J.o0_2 trackLocals = composer.m();
            V.o_2 trackMaterialized = V.a_2.d(composer, track);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, setMeasurePolicy, trackPolicy);
            J.d_2.U(composer, setLocals, trackLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), trackHash)) {
                StringBuilderUtils.reconcileSlot(trackHash, composer, trackHash, setKeyHash);
            }
            J.d_2.U(composer, setModifier, trackMaterialized);
            // The produced progress value goes where other rows pass 1.0F for full width, so 0.5
            // fills half of the track.
            V.o_2 fill = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.b(modifierBase,
                    ((Number) progress.getValue()).floatValue()), trackHeight);
            c0.t_2[] fillColors = new c0.t_2[2];
            long fillStart = ThemeColors.accentSoft;
            fillColors[0] = new c0.t_2(fillStart);
            fillColors[1] = new c0.t_2(accent);
            // The fill gradient runs from ThemeColors.accentSoft to accent.
            t.n_2.a(androidx.compose.foundation.a_2.a(fill, B1.C_2.I(P2.m_2.m0(fillColors))), composer, 0);
            composer.p(true);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new NowPlayingRestart(nowPlaying, accent, onOpen, changed, 0);
        }
    }

    /**
     * Builds the whole home screen. nowPlaying may be null, while time, onOpenPlayer and
     * onOpenSettings are required. Local state holds the text input and the current mode string.
     * Weekly and monthly recaps are cached, and the input text, the prompt chips and the send
     * button all go through one shared send action.
     */
    public static final void renderHomeScreen(NowPlaying nowPlaying, long accent, J.g0_2 time, a3.a_2 onOpenPlayer, a3.a_2 onOpenSettings, J.p_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(onOpenPlayer, "onOpenPlayer");
        Intrinsics.checkNotNullParameter(onOpenSettings, "onOpenSettings");
        composer.W(-2130136502);
        int dirtyArgs;
        if ((changed & 6) == 0) {
            dirtyArgs = (composer.h(nowPlaying) ? 4 : 2) | changed;
        } else {
            dirtyArgs = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyArgs |= composer.e(accent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyArgs |= composer.f(time) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyArgs |= composer.h(onOpenPlayer) ? 2048 : 1024;
        }
        // Each of the five arguments owns three bits. The body is skipped only when dirty & 0x2493
        // equals 9362 = 2 + 16 + 128 + 1024 + 8192, meaning every argument was reported unchanged,
        // and composer.B() returns true.
        int dirty = (changed & 0x6000) == 0 ? dirtyArgs | (composer.h(onOpenSettings) ? 16384 : 8192) : dirtyArgs;
        if ((dirty & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The coroutine scope is created once, wrapped in J.z_2 and cached with no keys. The
            // send action and the feed content capture it later.
            Object scopeHolder = composer.K();
            J.X_2 empty = J.l_2.a;
            if (scopeHolder == empty) {
                p3.c_2 createdScope = J.d_2.y(composer);
                J.z_2 holder = new J.z_2(createdScope);
                composer.e0(holder);
                scopeHolder = holder;
            }
            p3.c_2 coroutineScope = ((J.z_2) scopeHolder).k;
            DjAssistant assistant = DjAssistant.INSTANCE;
            J.d0_2 messagesState = J.d_2.u(DjAssistant.messages(), composer);
            J.Y0_2 chatActiveState = J.d_2.u(DjAssistant.chatActive(), composer);
            LibraryManager library = LibraryManager.INSTANCE;
            // Recaps are recomputed every five new listens.
            int listenBucket = ((LibState) J.d_2.u(LibraryManager.state, composer).getValue()).listens().size() / 5;
            composer.U(-437309732);
            boolean bucketChanged = composer.d(listenBucket);
            Object weekly = composer.K();
            if (bucketChanged || weekly == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                // The weekly window spans 604800000 ms (seven days) ending at the time of the
                // rebuild.
                weekly = ShareCardHelper.build(currentTimeMillis - 604800000L, currentTimeMillis, "\u672c\u5468\u542c\u6b4c",
                        "\u8fd9\u5468");
                composer.e0(weekly);
            }
            Recap weekRecap = (Recap) weekly;
            composer.s();
            composer.U(-437307066);
            Object nightlyHolder = composer.K();
            if (nightlyHolder == empty) {
                SharedPreferences prefs = PlayerUi.prefs;
                // The nightly flag is read from preferences once and kept in a state; a null
                // PlayerUi.prefs gives false. This cache does not re-read the preferences later.
                nightlyHolder = J.d_2.L(prefs != null ? prefs.getBoolean("nightly", false) : false);
                composer.e0(nightlyHolder);
            }
            J.d0_2 nightlyState = (J.d0_2) nightlyHolder;
            composer.s();
            composer.U(-437304022);
            boolean monthBucketChanged = composer.d(listenBucket);
            Object monthly = composer.K();
            if (monthBucketChanged || monthly == empty) {
                Recap lastMonth = ShareCardHelper.monthly(System.currentTimeMillis());
                // The monthly recap is kept only when its label differs from the fixed label
                // compared here and its count is at least 5. Otherwise monthRecap is null; a recap
                // with count 4, for example, becomes null.
                if (!Intrinsics.areEqual(lastMonth.getLabel(), "\u8fd9\u4e2a\u6708") && lastMonth.getCount() >= 5) {
                    monthly = lastMonth;
                } else {
                    monthly = null;
                }
                composer.e0(monthly);
            }
            Recap monthRecap = (Recap) monthly;
            composer.s();
            // Messages are shown only while chatActive is true; otherwise P2.u_2.k is used.
            // Whether this list is empty decides between the hero and compact layouts, and whether
            // the clear button and chips appear.
            List messages = ((Boolean) chatActiveState.getValue()).booleanValue() ? (List) messagesState.getValue() : P2.u_2.k;
            J.d0_2 thinkingState = J.d_2.u(DjAssistant.thinking(), composer);
            J.Y0_2 headlineState = J.d_2.u(DjAssistant.headline(), composer);
            J.d0_2 stationState = J.d_2.u(DjAssistant.station, composer);
            J.d0_2 launchState = J.d_2.u(MusicLauncher.state, composer);
            Object[] inputKeys = new Object[0];
            composer.U(-437291214);
            Object inputInit = composer.K();
            if (inputInit == empty) {
                inputInit = new IndexedLambda(6);
                composer.e0(inputInit);
            }
            a3.a_2 inputFactory = (a3.a_2) inputInit;
            composer.s();
            // Input text state, created by a.a_2.J with no keys and IndexedLambda(6) as
            // initializer. Every text handler below captures this same state object.
            J.d0_2 inputState = (J.d0_2) a.a_2.J(inputKeys, null, inputFactory, composer, 3072, 6);
            u.u_2 scrollState = u.x_2.a(0, composer, 3);
            composer.U(-437288122);
            // send is a single InputAction over the scope and the input state, shared by the
            // prompt chips, the keyboard action and the send button. It is rebuilt when either of
            // those changes.
            boolean sendInvalid = composer.f(inputState) | composer.h(coroutineScope);
            Object sendHolder = composer.K();
            if (sendInvalid || sendHolder == empty) {
                sendHolder = new InputAction(coroutineScope, 2, inputState);
                composer.e0(sendHolder);
            }
            a3.c_2 send = (a3.c_2) sendHolder;
            composer.s();
            Integer messageCount = messages.size();
            Boolean thinking = isThinking(thinkingState);
            composer.U(-437284527);
            boolean scrollInvalid = composer.h(messages) | composer.f(scrollState) | composer.f(thinkingState);
            Object scrollHolder = composer.K();
            if (scrollInvalid || scrollHolder == empty) {
                scrollHolder = new ScrollToBottomEffect(messages, scrollState, thinkingState, null);
                composer.e0(scrollHolder);
            }
            a3.e_2 scrollEffect = (a3.e_2) scrollHolder;
            composer.s();
            // messageCount and thinking go to J.d_2.f together with the ScrollToBottomEffect. The
            // effect is rebuilt when the message list, the scroll state or the thinking state
            // changes.
            J.d_2.f(messageCount, thinking, scrollEffect, composer);
            Object[] modeKeys = new Object[0];
            composer.U(-437280718);
            Object modeInit = composer.K();
            if (modeInit == empty) {
                modeInit = new IndexedLambda(7);
                composer.e0(modeInit);
            }
            a3.a_2 modeFactory = (a3.a_2) modeInit;
            composer.s();
            J.d0_2 modeState = (J.d0_2) a.a_2.J(modeKeys, null, modeFactory, composer, 3072, 6);
            J.d0_2 requestState = J.d_2.u(ModeRequests.pending(), composer);
            // The pending request text is passed to J.d_2.e with a ModeRequestEffect that captures
            // both requestState and modeState.
            String request = textOf(requestState);
            composer.U(-437277708);
            boolean requestInvalid = composer.f(requestState) | composer.f(modeState);
            Object requestHolder = composer.K();
            if (requestInvalid || requestHolder == empty) {
                requestHolder = new ModeRequestEffect(requestState, modeState, null);
                composer.e0(requestHolder);
            }
            a3.e_2 requestEffect = (a3.e_2) requestHolder;
            composer.s();
            J.d_2.e(composer, requestEffect, request);
            // Back handling is enabled only while the chat is active, holds at least one message,
            // and the mode string is empty, which is the case that draws no sheet. The handler
            // IndexedLambda(8) is cached once.
            boolean backEnabled = (Boolean) chatActiveState.getValue() && !((List) messagesState.getValue()).isEmpty()
                    && ((String) modeState.getValue()).length() == 0;
            composer.U(-437268848);
            Object backHolder = composer.K();
            if (backHolder == empty) {
                backHolder = new IndexedLambda(8);
                composer.e0(backHolder);
            }
            a3.a_2 onBack = (a3.a_2) backHolder;
            composer.s();
            l0.c_2.a(backEnabled, onBack, composer, 48, 0);
            V.l_2 modifierBase = V.l_2.a;
            V.o_2 fillSize = androidx.compose.foundation.layout.c_2.a();
            V.g_2 boxStart = V.b_2.k;
            r0.E rootPolicy = t.n_2.e(boxStart, false);
            // In this function nodes are emitted through J.d_2.E, composer.x() and composer.A(),
            // where the other functions read composer.P, composer.m() and composer.O. Groups are
            // closed with composer.s() and composer.r() in place of composer.p.
            int rootHash = J.d_2.E(composer);
            J.o0_2 rootLocals = composer.x();
            V.o_2 rootModifier = V.a_2.d(composer, fillSize);
            t0.j_2.i.getClass();
            t0.n_2 rootFactory = t0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(rootFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.c(), rootPolicy);
            J.d_2.U(composer, t0.i_2.e(), rootLocals);
            t0.h rootSetKeyHash = t0.i_2.b();
            if (composer.A() || !Intrinsics.areEqual(composer.K(), rootHash)) {
                StringBuilderUtils.reconcileSlot(rootHash, composer, rootHash, rootSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.d(), rootModifier);
            // The content column gets 22 (edge) padding on each side and a bottom padding of
            // Dimens.headerHeight + 6.
            V.o_2 insets = t.b_2.g(t.b_2.e(t.b_2.h(androidx.compose.foundation.layout.c_2.a())));
            float edge = 22;
            V.o_2 horizontalPadding = androidx.compose.foundation.layout.a_2.g(insets, edge, 0.0F, 2);
            float headerHeight = Dimens.headerHeight;
            float small = 6;
            V.o_2 contentModifier = androidx.compose.foundation.layout.a_2.i(horizontalPadding, 0.0F, 0.0F, 0.0F, headerHeight + small, 7);
            t.c_2 columnArrangement = t.i_2.b;
            V.e_2 start = V.b_2.v;
            t.v_2 columnPolicy = t.t_2.a(columnArrangement, start, composer, 0);
            int columnHash = J.d_2.E(composer);
            J.o0_2 columnLocals = composer.x();
            V.o_2 columnModifier = V.a_2.d(composer, contentModifier);
            t0.n_2 columnFactory = t0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(columnFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.c(), columnPolicy);
            J.d_2.U(composer, t0.i_2.e(), columnLocals);
            t0.h columnSetKeyHash = t0.i_2.b();
            if (composer.A() || !Intrinsics.areEqual(composer.K(), columnHash)) {
                StringBuilderUtils.reconcileSlot(columnHash, composer, columnHash, columnSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.d(), columnModifier);
            // Header row of height 40: day label, status dot, status text, a spacer, the optional
            // station pill, the optional clear button and the menu button.
            V.o_2 headerModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifierBase), 40);
            V.f_2 centerVertically = V.b_2.u;
            t.O_2 rowArrangement = t.i_2.a;
            t.N_2 headerPolicy = t.M_2.a(rowArrangement, centerVertically, composer, 48);
            int headerHash = J.d_2.E(composer);
            J.o0_2 headerLocals = composer.x();
            V.o_2 headerMaterialized = V.a_2.d(composer, headerModifier);
            t0.n_2 headerFactory = t0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(headerFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.c(), headerPolicy);
            J.d_2.U(composer, t0.i_2.e(), headerLocals);
            t0.h headerSetKeyHash = t0.i_2.b();
            if (composer.A() || !Intrinsics.areEqual(composer.K(), headerHash)) {
                StringBuilderUtils.reconcileSlot(headerHash, composer, headerHash, headerSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.d(), headerMaterialized);
            String dayLabel = timeOfDayLabel();
            long dayLabelSize = PlayerUi.intToTextUnit(13);
            G.x_2.b(dayLabel, null, ThemeColors.getTextSecondary(), dayLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
                    0, 131058);
            float gap = 10;
            V.o_2 dotPadding = androidx.compose.foundation.layout.a_2.i(modifierBase, gap, 0.0F, 0.0F, 0.0F, 14);
            float dotSize = 5;
            V.o_2 dot = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(dotPadding, dotSize),
                    y.e_2.b());
            // The dot uses ThemeColors.liveDot only while something is playing; a null or paused
            // nowPlaying gives the muted color.
            t.n_2.a(androidx.compose.foundation.a_2.c(nowPlaying != null && nowPlaying.playing ? ThemeColors.liveDot : ThemeColors.getTextMuted(), dot), composer, 0);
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
                    MediaApps apps = MediaApps.INSTANCE;
                    source = MediaApps.appName(nowPlaying.source);
                    suffix = " \u00b7 \u5728\u542c";
                    status = source.concat(suffix);
                } else if (nowPlaying == null) {
                    status = "\u5728\u8fd9\u513f";
                } else {
                    MediaApps apps = MediaApps.INSTANCE;
                    source = MediaApps.appName(nowPlaying.source);
                    suffix = " \u00b7 \u6682\u505c";
                    status = source.concat(suffix);
                }
            }
            long statusSize = PlayerUi.intToTextUnit(13);
            long statusColor = ThemeColors.getTextMuted();
            G.x_2.b(status, androidx.compose.foundation.layout.a_2.i(modifierBase, small, 0.0F, 0.0F, 0.0F, 14), statusColor, statusSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            t.b_2.b(composer, t.O_2.g(modifierBase));
            FeelEntry station = currentStation(stationState);
            composer.U(507102797);
            // The pill exists only while a station is set, and tapping it runs IndexedLambda(9),
            // cached once. Its label is the station label plus a fixed suffix, next to a dot in
            // the station's mood color.
            if (station != null) {
                V.o_2 pillShape = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.a_2.i(modifierBase, 0.0F,
                        0.0F, 4, 0.0F, 11), y.e_2.a(999));
                int colorToken = c0.t_2.h_2;
                V.o_2 pill = androidx.compose.foundation.a_2.c(c0.t_2.b(c0.o_2.u(), 0.7F), pillShape);
                composer.U(2089701517);
                Object stopHolder = composer.K();
                if (stopHolder == empty) {
                    stopHolder = new IndexedLambda(9);
                    composer.e0(stopHolder);
                }
                a3.a_2 onStop = (a3.a_2) stopHolder;
                composer.s();
                V.o_2 pillModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(pill, false,
                        null, onStop, 7), gap, dotSize);
                t.N_2 pillPolicy = t.M_2.a(rowArrangement, centerVertically, composer, 48);
                int pillHash = J.d_2.E(composer);
                J.o0_2 pillLocals = composer.x();
                V.o_2 pillMaterialized = V.a_2.d(composer, pillModifier);
                t0.n_2 pillFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(pillFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), pillPolicy);
                J.d_2.U(composer, t0.i_2.e(), pillLocals);
                t0.h pillSetKeyHash = t0.i_2.b();
                if (composer.A() || !Intrinsics.areEqual(composer.K(), pillHash)) {
                    StringBuilderUtils.reconcileSlot(pillHash, composer, pillHash, pillSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), pillMaterialized);
                V.o_2 stationDot = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifierBase, small),
                        y.e_2.b());
                t.n_2.a(androidx.compose.foundation.a_2.c(MoodColors.colorOf(station.x, station.y), stationDot), composer, 0);
                String stationLabel = StringBuilderUtils.appendAndBuild(new StringBuilder(), station.label, "\u7535\u53f0 \u00b7 \u505c");
                long pillTextSize = PlayerUi.intToTextUnit(12);
                long pillTextColor = ThemeColors.getTextSecondary();
                G.x_2.b(stationLabel, androidx.compose.foundation.layout.a_2.i(modifierBase, small, 0.0F, 0.0F, 0.0F, 14), pillTextColor, pillTextSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                composer.r();
            }
            composer.s();
            composer.U(507121887);
            // The clear text appears only when there are visible messages; its IndexedLambda(10)
            // is cached once.
            if (!messages.isEmpty()) {
                long clearSize = PlayerUi.intToTextUnit(13);
                long clearColor = ThemeColors.getTextMuted();
                V.o_2 clearShape = android.support.v4.media.session.b_2.B(modifierBase, y.e_2.a(999));
                composer.U(507125934);
                Object clearHolder = composer.K();
                if (clearHolder == empty) {
                    clearHolder = new IndexedLambda(10);
                    composer.e0(clearHolder);
                }
                a3.a_2 onClear = (a3.a_2) clearHolder;
                composer.s();
                G.x_2.b("\u6e05\u7a7a",
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(clearShape, false, null,
                        onClear, 7), 8, small), clearColor, clearSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3462, 0, 131056);
            }
            composer.s();
            float menuSize = 36;
            // Menu button of size 36 that calls onOpenSettings directly. menuSize is reused as the
            // fade width of the chip row.
            V.o_2 menuModifier = androidx.compose.foundation.a_2.e(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifierBase,
                    menuSize), y.e_2.b()), false, null, onOpenSettings, 7);
            V.g_2 center = V.b_2.o;
            r0.E menuPolicy = t.n_2.e(center, false);
            int menuHash = J.d_2.E(composer);
            J.o0_2 menuLocals = composer.x();
            V.o_2 menuMaterialized = V.a_2.d(composer, menuModifier);
            t0.n_2 menuFactory = t0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(menuFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.c(), menuPolicy);
            J.d_2.U(composer, t0.i_2.e(), menuLocals);
            t0.h menuSetKeyHash = t0.i_2.b();
            if (composer.A() || !Intrinsics.areEqual(composer.K(), menuHash)) {
                StringBuilderUtils.reconcileSlot(menuHash, composer, menuHash, menuSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.d(), menuMaterialized);
            ComposeUtils.icon(PlayerIcon.More, ThemeColors.getTextMuted(), androidx.compose.foundation.layout.c_2.h(modifierBase, 20), composer, 438);
            composer.r();
            composer.r();
            boolean noMessages = messages.isEmpty();
            composer.U(239229851);
            // The orb action captures launchState, nowPlaying and thinkingState and is rebuilt
            // when any of them changes. The compact and hero orbs share it.
            boolean orbInvalid = composer.f(launchState) | composer.h(nowPlaying) | composer.f(thinkingState);
            Object orbHolder = composer.K();
            if (orbInvalid || orbHolder == empty) {
                orbHolder = new OrbClickAction(launchState, nowPlaying, thinkingState, 1);
                composer.e0(orbHolder);
            }
            a3.a_2 onOrbClick = (a3.a_2) orbHolder;
            composer.s();
            if (!noMessages) {
                // Compact header: small orb beside the headline.
                composer.U(-1173586784);
                V.o_2 compactModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c(modifierBase),
                        0.0F, 0.0F, 0.0F, 4, 7);
                t.N_2 compactPolicy = t.M_2.a(rowArrangement, centerVertically, composer, 48);
                int compactHash = J.d_2.E(composer);
                J.o0_2 compactLocals = composer.x();
                V.o_2 compactMaterialized = V.a_2.d(composer, compactModifier);
                t0.n_2 compactFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(compactFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), compactPolicy);
                J.d_2.U(composer, t0.i_2.e(), compactLocals);
                t0.h compactSetKeyHash = t0.i_2.b();
                if (composer.A() || !Intrinsics.areEqual(composer.K(), compactHash)) {
                    StringBuilderUtils.reconcileSlot(compactHash, composer, compactHash, compactSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), compactMaterialized);
                // dirty >> 3 & 0x70 moves time's bits (0x380) into the second slot, and dirty << 6
                // & 0x1c00 moves accent's bits (0x70) into the fourth, matching the order
                // modifier, time, onOrbClick, accent. Example: time 0x100 becomes 0x20, accent
                // 0x20 becomes 0x800.
                UiKit.orb(androidx.compose.foundation.layout.c_2.h(modifierBase, 60), time, onOrbClick, accent, composer,
                        dirty >> 3 & 0x70 | 6 | dirty << 6 & 0x1c00, 0);
                String headline = (String) headlineState.getValue();
                // A null headline becomes an empty string in the compact layout, whereas the hero
                // layout falls back to fixed text.
                String headlineText = headline == null ? "" : headline;
                H0.m_2 titleFont = ThemeColors.titleFont;
                long headlineSize = PlayerUi.toTextUnitFromDouble(14.5);
                long headlineLineHeight = PlayerUi.intToTextUnit(21);
                long headlineColor = ThemeColors.getTextSecondary();
                G.x_2.b(headlineText, androidx.compose.foundation.layout.a_2.i(t.O_2.g(modifierBase), small, 0.0F, 0.0F, 0.0F, 14), headlineColor, headlineSize,
                        null, null, titleFont, 0L, null, null, headlineLineHeight, 2, false, 2, 0, null, null, composer, 1576320, 3126, 119728);
                composer.r();
                composer.s();
            } else {
                // Empty chat: large orb with a greeting.
                composer.U(-1173080926);
                V.o_2 heroModifier = androidx.compose.foundation.layout.c_2.c(modifierBase);
                r0.E heroPolicy = t.n_2.e(boxStart, false);
                int heroHash = J.d_2.E(composer);
                J.o0_2 heroLocals = composer.x();
                V.o_2 heroMaterialized = V.a_2.d(composer, heroModifier);
                t0.n_2 heroFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(heroFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), heroPolicy);
                J.d_2.U(composer, t0.i_2.e(), heroLocals);
                t0.h heroSetKeyHash = t0.i_2.b();
                if (composer.A() || !Intrinsics.areEqual(composer.K(), heroHash)) {
                    StringBuilderUtils.reconcileSlot(heroHash, composer, heroHash, heroSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), heroMaterialized);
                // Hero orb of size 180 inside the full-width box, with the same time and accent
                // flag shifts as the compact orb.
                UiKit.orb(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.layout.c_2.h(modifierBase,
                        180), V.b_2.m), 46, -18), time, onOrbClick, accent, composer, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
                V.o_2 greetingModifier = androidx.compose.foundation.layout.a_2.i(modifierBase, 0.0F, 70, 30, edge, 1);
                t.v_2 greetingPolicy = t.t_2.a(columnArrangement, start, composer, 0);
                int greetingHash = J.d_2.E(composer);
                J.o0_2 greetingLocals = composer.x();
                V.o_2 greetingMaterialized = V.a_2.d(composer, greetingModifier);
                t0.n_2 greetingFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(greetingFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), greetingPolicy);
                J.d_2.U(composer, t0.i_2.e(), greetingLocals);
                t0.h greetingSetKeyHash = t0.i_2.b();
                if (composer.A() || !Intrinsics.areEqual(composer.K(), greetingHash)) {
                    StringBuilderUtils.reconcileSlot(greetingHash, composer, greetingHash, greetingSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), greetingMaterialized);
                // The greeting's section title is tinted with accent, whose bits move into the
                // third slot through dirty << 3 & 0x380.
                ComposeUtils.sectionTitle("\u5fae\u5149\u5728\u60f3", null, accent, composer, dirty << 3 & 0x380 | 6, 2);
                String headline = (String) headlineState.getValue();
                String headlineText = headline == null ? "\u4eca\u5929\u60f3\u542c\u70b9\u4ec0\u4e48\uff1f" : headline;
                H0.m_2 titleFont = ThemeColors.titleFont;
                long heroSize = PlayerUi.intToTextUnit(23);
                long heroLineHeight = PlayerUi.intToTextUnit(35);
                H0.k_2 medium = H0.k_2.n;
                long heroColor = ThemeColors.getTextPrimary();
                G.x_2.b(headlineText, androidx.compose.foundation.layout.a_2.i(modifierBase, 0.0F, gap, 0.0F, 0.0F, 13), heroColor, heroSize, null, medium, titleFont,
                        0L, null, null, heroLineHeight, 2, false, 4, 0, null, null, composer, 1772976, 3126, 119696);
                composer.U(2089777203);
                List providers = AiService.providers;
                // The key hint appears only while AiService.hasKey() is false, and tapping it
                // opens settings, like the menu button does.
                if (!AiService.hasKey()) {
                    long hintSize = PlayerUi.intToTextUnit(12);
                    long hintColor = ThemeColors.getAccent();
                    G.x_2.b("\u586b\u4e0a AI \u5bc6\u94a5\uff0c\u5fae\u5149\u4f1a\u66f4\u61c2\u4f60 \u2192",
                            androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.i(modifierBase, 0.0F, gap,
                            0.0F, 0.0F, 13), false, null, onOpenSettings, 7), hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3462, 0, 131056);
                }
                composer.s();
                composer.r();
                composer.r();
                composer.s();
            }
            composer.U(239284656);
            // The card is drawn only for a non-null nowPlaying. dirty & 0x7e keeps the bits of
            // nowPlaying and accent, and dirty >> 3 & 0x380 moves onOpenPlayer's bits (0x1c00)
            // into the third slot while dropping time's; 0x800, for example, becomes 0x100.
            if (nowPlaying != null) {
                renderNowPlaying(nowPlaying, accent, onOpenPlayer, composer, dirty & 0x7e | dirty >> 3 & 0x380);
            }
            composer.s();
            V.o_2 listWeight = t.w_2.a(androidx.compose.foundation.layout.c_2.c(modifierBase));
            float listBottom = 26;
            V.o_2 listModifier = ComposeUtils.fadeEdges(listWeight, edge, listBottom);
            t.J_2 listPadding = androidx.compose.foundation.layout.a_2.a(edge, edge);
            // Items are spaced 10 (gap) apart when there are messages and 26 when the feed is
            // empty.
            t.f_2 listSpacing = t.i_2.g(!messages.isEmpty() ? gap : listBottom);
            composer.U(239298230);
            boolean feedChanged = composer.h(messages) | composer.f(messagesState);
            int accentFlags = dirty & 0x70;
            // The feed cache keys on messages, messagesState, accent (accentFlags == 32 means
            // accent was reported changed), the scope, both recaps, modeState and thinkingState.
            // nightlyState is not a key because it is the single state created once above.
            boolean feedInvalid = feedChanged | accentFlags == 32 | composer.h(coroutineScope) | composer.h(monthRecap) | composer.f(modeState) | composer.h(weekRecap) | composer.f(thinkingState);
            Object feedHolder = composer.K();
            if (feedInvalid || feedHolder == empty) {
                feedHolder = new FeedContent(messages, monthRecap, weekRecap, messagesState, accent, coroutineScope, modeState, nightlyState, thinkingState);
                composer.e0(feedHolder);
            }
            a3.c_2 feed = (a3.c_2) feedHolder;
            composer.s();
            // The feed is drawn with scrollState, the same state the scroll effect receives, with
            // 22 padding and the spacing chosen above.
            a.a_2.c(listModifier, scrollState, listPadding, false, listSpacing, null, null, false, feed, composer, 384, 232);
            composer.U(239323167);
            // The chips appear only when the assistant is not thinking and there are visible
            // messages. The first chip runs ModeAction(modeState, 6); the rest send a quick
            // prompt.
            if (!isThinking(thinkingState) && !messages.isEmpty()) {
                V.o_2 chipsModifier = androidx.compose.foundation.layout.a_2.i(UiKit.horizontalScroll(ComposeUtils.fadeHorizontal(androidx.compose.foundation.layout.c_2.c(modifierBase),
                        menuSize), UiKit.rememberScroll(composer)), 0.0F, 0.0F, 0.0F, gap, 7);
                t.N_2 chipsPolicy = t.M_2.a(t.i_2.g(8), V.b_2.t, composer, 6);
                int chipsHash = J.d_2.E(composer);
                J.o0_2 chipsLocals = composer.x();
                V.o_2 chipsMaterialized = V.a_2.d(composer, chipsModifier);
                t0.n_2 chipsFactory = t0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(chipsFactory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.c(), chipsPolicy);
                J.d_2.U(composer, t0.i_2.e(), chipsLocals);
                t0.h chipsSetKeyHash = t0.i_2.b();
                if (composer.A() || !Intrinsics.areEqual(composer.K(), chipsHash)) {
                    StringBuilderUtils.reconcileSlot(chipsHash, composer, chipsHash, chipsSetKeyHash);
                }
                J.d_2.U(composer, t0.i_2.d(), chipsMaterialized);
                long chipTextSize = PlayerUi.toTextUnitFromDouble(12.5);
                int colorToken = c0.t_2.h_2;
                long white = c0.o_2.u();
                float pillRadius = 999;
                V.o_2 composeShape = android.support.v4.media.session.b_2.B(modifierBase, y.e_2.a(pillRadius));
                V.o_2 composeChip = androidx.compose.foundation.a_2.c(ThemeColors.getAccent(), composeShape);
                composer.U(507245802);
                boolean composeInvalid = composer.f(modeState);
                Object composeHolder = composer.K();
                if (composeInvalid || composeHolder == empty) {
                    composeHolder = new ModeAction(modeState, 6);
                    composer.e0(composeHolder);
                }
                a3.a_2 onCompose = (a3.a_2) composeHolder;
                composer.s();
                V.o_2 composeClick = androidx.compose.foundation.a_2.e(composeChip, false, null, onCompose, 7);
                float chipHorizontal = 12;
                float chipVertical = 7;
                G.x_2.b("\u2726 \u4f5c\u4e00\u9996", androidx.compose.foundation.layout.a_2.f(composeClick, chipHorizontal, chipVertical), white, chipTextSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                composer.U(507249677);
                // Each quickPrompts entry becomes a chip whose InvokeWithArg(send, 4, prompt)
                // action is rebuilt only when send or the prompt changes.
                for (String prompt : (List<String>) ChatItemContentKt.quickPrompts) {
                    long promptSize = PlayerUi.toTextUnitFromDouble(12.5);
                    long promptColor = c0.o_2.d(4285163176L);
                    V.o_2 promptShape = android.support.v4.media.session.b_2.B(modifierBase, y.e_2.a(pillRadius));
                    int promptColorToken = c0.t_2.h_2;
                    V.o_2 promptChip = androidx.compose.foundation.a_2.c(c0.t_2.b(c0.o_2.u(), 0.55F), promptShape);
                    composer.U(2089851267);
                    boolean promptInvalid = composer.f(send) | composer.f(prompt);
                    Object promptHolder = composer.K();
                    if (promptInvalid || promptHolder == empty) {
                        promptHolder = new InvokeWithArg(send, 4, prompt);
                        composer.e0(promptHolder);
                    }
                    a3.a_2 onPrompt = (a3.a_2) promptHolder;
                    composer.s();
                    G.x_2.b(prompt,
                            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.e(promptChip, false,
                            null, onPrompt, 7), chipHorizontal, chipVertical), promptColor, promptSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3456, 0, 131056);
                }
                composer.s();
                composer.r();
            }
            composer.s();
            // Input bar: a fully rounded glass pill (radius 999) padded 18 on one side and 6 on
            // the other three. It holds the field box, the optional hum chip and the send button.
            V.o_2 barModifier = androidx.compose.foundation.layout.a_2.h(ComposeUtils.glassCard(androidx.compose.foundation.layout.c_2.c(modifierBase),
                    999, 4), 18, small, small, small);
            t.N_2 barPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
            int barHash = J.d_2.E(composer);
            J.o0_2 barLocals = composer.x();
            V.o_2 barMaterialized = V.a_2.d(composer, barModifier);
            t0.j_2.i.getClass();
            t0.n_2 barFactory = t0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(barFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.c(), barPolicy);
            J.d_2.U(composer, t0.i_2.e(), barLocals);
            t0.h barSetKeyHash = t0.i_2.b();
            if (composer.A() || !Intrinsics.areEqual(composer.K(), barHash)) {
                StringBuilderUtils.reconcileSlot(barHash, composer, barHash, barSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.d(), barMaterialized);
            V.o_2 fieldWeight = t.O_2.g(modifierBase);
            r0.E fieldPolicy = t.n_2.e(boxStart, false);
            int fieldHash = J.d_2.E(composer);
            J.o0_2 fieldLocals = composer.x();
            V.o_2 fieldMaterialized = V.a_2.d(composer, fieldWeight);
            t0.n_2 fieldFactory = t0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(fieldFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.c(), fieldPolicy);
            J.d_2.U(composer, t0.i_2.e(), fieldLocals);
            t0.h fieldSetKeyHash = t0.i_2.b();
            if (composer.A() || !Intrinsics.areEqual(composer.K(), fieldHash)) {
                StringBuilderUtils.reconcileSlot(fieldHash, composer, fieldHash, fieldSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.d(), fieldMaterialized);
            composer.U(2089863524);
            // The placeholder is drawn in the same box as the field only while the input is empty,
            // so it disappears with the first character.
            if (((String) inputState.getValue()).length() == 0) {
                long placeholderSize = PlayerUi.intToTextUnit(14);
                G.x_2.b("\u8bf4\u70b9\u4ec0\u4e48\uff0c\u6bd4\u5982\u300c\u4e0b\u96e8\u4e86\u300d", null, ThemeColors.getTextMuted(), placeholderSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            }
            composer.s();
            String input = (String) inputState.getValue();
            long inputSize = PlayerUi.intToTextUnit(14);
            long inputColor = ThemeColors.getTextPrimary();
            // The field text uses ThemeColors.getTextPrimary() at size 14, with a cursor brush
            // from ThemeColors.getAccentSoft().
            C0.I_2 inputStyle = new C0.I_2(inputColor, inputSize, null, 0L, 0, 0L, 16777212);
            c0.P_2 cursorBrush = new c0.P_2(ThemeColors.getAccentSoft());
            z.V_2 keyboardOptions = new z.V_2(4, 119);
            composer.U(2089878599);
            boolean sendActionInvalid = composer.f(send) | composer.f(inputState);
            Object sendActionHolder = composer.K();
            if (sendActionInvalid || sendActionHolder == empty) {
                // The keyboard action wraps send and the input state in InputAction(send, 1,
                // inputState), and z.U_2 receives it together with 31.
                sendActionHolder = new InputAction(send, 1, inputState);
                composer.e0(sendActionHolder);
            }
            a3.c_2 onSend = (a3.c_2) sendActionHolder;
            composer.s();
            z.U_2 keyboardActions = new z.U_2(31, onSend);
            V.o_2 fieldModifier = androidx.compose.foundation.layout.c_2.c(modifierBase);
            composer.U(2089868582);
            boolean inputChanged = composer.f(inputState);
            Object changeHolder = composer.K();
            if (inputChanged || changeHolder == empty) {
                // Every edit goes through StateSetter(inputState, 11), which is rebuilt only when
                // the state object changes.
                changeHolder = new StateSetter(inputState, 11);
                composer.e0(changeHolder);
            }
            a3.c_2 onValueChange = (a3.c_2) changeHolder;
            composer.s();
            z.h.a(input, onValueChange, fieldModifier, false, false, inputStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush, null, composer, 102236544,
                    24576, 48664);
            composer.r();
            composer.U(507289664);
            // The hum chip has the same condition as the placeholder: it exists only while the
            // input is empty. It runs ModeAction(modeState, 7).
            if (((String) inputState.getValue()).length() == 0) {
                long humSize = PlayerUi.intToTextUnit(14);
                long humColor = ThemeColors.getAccent();
                H0.k_2 medium = H0.k_2.n;
                V.o_2 humShape = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.i(modifierBase,
                        0.0F, 0.0F, small, 0.0F, 11), 34), y.e_2.b());
                int humColorToken = c0.t_2.h_2;
                V.o_2 humChip = androidx.compose.foundation.a_2.c(c0.t_2.b(c0.o_2.u(), 0.7F), humShape);
                composer.U(507298954);
                boolean humInvalid = composer.f(modeState);
                Object humHolder = composer.K();
                if (humInvalid || humHolder == empty) {
                    humHolder = new ModeAction(modeState, 7);
                    composer.e0(humHolder);
                }
                a3.a_2 onHum = (a3.a_2) humHolder;
                composer.s();
                G.x_2.b("\u54fc",
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(humChip, false, null,
                        onHum, 7), 0.0F, 7, 0.0F, 0.0F, 13), humColor, humSize, null, medium, null, 0L, null, new N0.g_2(3), 0L, 0,
                        false, 0, 0, null, null, composer, 200070, 0, 130512);
            }
            composer.s();
            V.o_2 sendShape = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifierBase, 38),
                    y.e_2.b());
            c0.t_2[] sendColors = new c0.t_2[2];
            long peach = c0.o_2.d(4294355846L);
            sendColors[0] = new c0.t_2(peach);
            long sendEnd = ThemeColors.getAccentSoft();
            sendColors[1] = new c0.t_2(sendEnd);
            List sendColorList = P2.m_2.m0(sendColors);
            V.o_2 sendBackground = androidx.compose.foundation.a_2.a(sendShape, new c0.B_2(sendColorList, null, 0L, 9187343241974906880L, 0));
            // The send button is disabled while the assistant is thinking; otherwise it calls
            // InvokeWithArg(send, 6, inputState). Its gradient starts from the same fixed color as
            // the user bubble and ends at ThemeColors.getAccentSoft().
            boolean sendEnabled = !isThinking(thinkingState);
            composer.U(507309864);
            boolean sendButtonInvalid = composer.f(send) | composer.f(inputState);
            Object sendButtonHolder = composer.K();
            if (sendButtonInvalid || sendButtonHolder == empty) {
                sendButtonHolder = new InvokeWithArg(send, 6, inputState);
                composer.e0(sendButtonHolder);
            }
            a3.a_2 onSendClick = (a3.a_2) sendButtonHolder;
            composer.s();
            V.o_2 sendModifier = androidx.compose.foundation.a_2.e(sendBackground, sendEnabled, null, onSendClick, 6);
            r0.E sendPolicy = t.n_2.e(center, false);
            int sendHash = J.d_2.E(composer);
            J.o0_2 sendLocals = composer.x();
            V.o_2 sendMaterialized = V.a_2.d(composer, sendModifier);
            t0.n_2 sendFactory = t0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(sendFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.c(), sendPolicy);
            J.d_2.U(composer, t0.i_2.e(), sendLocals);
            t0.h sendSetKeyHash = t0.i_2.b();
            if (composer.A() || !Intrinsics.areEqual(composer.K(), sendHash)) {
                StringBuilderUtils.reconcileSlot(sendHash, composer, sendHash, sendSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.d(), sendMaterialized);
            long arrowColor = c0.o_2.u();
            long arrowSize = PlayerUi.intToTextUnit(17);
            H0.k_2 bold = H0.k_2.l;
            G.x_2.b("\u2191", null, arrowColor, arrowSize, null, PlayerUi.iconWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    200070, 0, 131026);
            composer.r();
            composer.r();
            composer.r();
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
                                composer.U(1685317874);
                                DjAssistant djAssistant = DjAssistant.INSTANCE;
                                // The gen sheet's seed is the playing station's label when there
                                // is one. DjAssistant.station is read directly here rather than
                                // through stationState.
                                FeelEntry playingStation = (FeelEntry) DjAssistant.station.getValue();
                                String seed;
                                if (playingStation == null || (seed = playingStation.getLabel()) == null) {
                                    // Otherwise the messages are scanned from the end for the
                                    // newest one whose isUser() is true; its text becomes the
                                    // seed, and "" is used when there is none. Example: [user A,
                                    // assistant B, user C, assistant D] gives C. When the chat is
                                    // inactive the scan runs over P2.u_2.k.
                                    ListIterator history = messages.listIterator(messages.size());
                                    Object previous;
                                    do {
                                        if (!history.hasPrevious()) {
                                            previous = null;
                                            break;
                                        }
                                        previous = history.previous();
                                    } while (!((ChatMessage) previous).isUser());
                                    ChatMessage lastUserMessage = (ChatMessage) previous;
                                    if (lastUserMessage != null) {
                                        seed = lastUserMessage.getText();
                                    } else {
                                        seed = "";
                                    }
                                }
                                composer.U(1685320585);
                                boolean closeInvalid = composer.f(modeState);
                                Object closeHolder = composer.K();
                                if (closeInvalid || closeHolder == empty) {
                                    closeHolder = new ModeAction(modeState, 10);
                                    composer.e0(closeHolder);
                                }
                                a3.a_2 onClose = (a3.a_2) closeHolder;
                                composer.s();
                                // dirty >> 6 & 0xe moves time's bits (0x380) into the first slot,
                                // accentFlags keeps accent in the second, and dirty & 0xe000 keeps
                                // onOpenSettings in the fifth slot, where this sheet also takes
                                // it.
                                android.support.v4.media.session.b_2.e(time, accent, seed, onClose, onOpenSettings, composer,
                                        dirty >> 6 & 0xe | accentFlags | dirty & 0xe000);
                                composer.s();
                                break sheet;
                            }
                        case "hum":
                            {
                                composer.U(1685312049);
                                composer.U(1685312745);
                                boolean closeInvalid = composer.f(modeState);
                                Object closeHolder = composer.K();
                                if (closeInvalid || closeHolder == empty) {
                                    closeHolder = new ModeAction(modeState, 8);
                                    composer.e0(closeHolder);
                                }
                                a3.a_2 onClose = (a3.a_2) closeHolder;
                                composer.s();
                                // Hum sheet: time and accent are shifted as for gen, and dirty >>
                                // 3 & 0x1c00 moves onOpenSettings from 0xe000 into the fourth
                                // slot, because this sheet takes no seed argument.
                                android.support.v4.media.session.b_2.g(time, accent, onClose, onOpenSettings, composer,
                                        dirty >> 6 & 0xe | accentFlags | dirty >> 3 & 0x1c00);
                                composer.s();
                                break sheet;
                            }
                        case "recap":
                            break;
                        case "recap_month":
                            break;
                        default:
                            break recap;
                    }
                    composer.U(1685314916);
                    // Both recap modes open the same sheet with weekRecap, and showMonth is true
                    // only for recap_month; monthRecap is not passed here.
                    boolean showMonth = Intrinsics.areEqual((String) modeState.getValue(), "recap_month");
                    composer.U(1685316745);
                    boolean recapCloseInvalid = composer.f(modeState);
                    Object recapCloseHolder = composer.K();
                    if (recapCloseInvalid || recapCloseHolder == empty) {
                        recapCloseHolder = new ModeAction(modeState, 9);
                        composer.e0(recapCloseHolder);
                    }
                    a3.a_2 onRecapClose = (a3.a_2) recapCloseHolder;
                    composer.s();
                    a.a_2.g(weekRecap, accent, showMonth, onRecapClose, composer, accentFlags);
                    composer.s();
                    break sheet;
                }
                // For any other mode only an empty group is emitted, so no sheet is drawn.
                composer.U(705366855);
                composer.s();
            }
            composer.r();
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            // Here the restart is registered through scope.f, with a HomeRestart that holds all
            // five arguments and changed.
            scope.f(new HomeRestart(nowPlaying, accent, time, onOpenPlayer, onOpenSettings, changed));
        }
    }

    /**
     * Casts the state's value to FeelEntry; callers treat null as no station, which hides the
     * pill.
     */
    public static final FeelEntry currentStation(J.d0_2 state) {
        return (FeelEntry) state.getValue();
    }

    /**
     * Casts the state's value to String; the result is passed to J.d_2.e alongside
     * ModeRequestEffect.
     */
    public static final String textOf(J.d0_2 state) {
        return (String) state.getValue();
    }

    /**
     * Unboxes the state's Boolean, so a null value would throw NullPointerException; the thinking
     * state must hold true or false.
     */
    public static final boolean isThinking(J.d0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Draws a tappable rounded row that calls onResume. It holds an accent dot, a summary made of
     * a fixed prefix plus message.text, and a link label in accent.
     */
    public static final void renderResumeRow(ChatMessage message, long accent, a3.a_2 onResume, J.p_2 composer, int changed) {
        composer.W(-1042275259);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(accent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onResume) ? 256 : 128;
        }
        // Same three-argument test as in renderNowPlaying: the body can be skipped only when the
        // masked value is 146 = 2 + 16 + 128.
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            V.l_2 modifierBase = V.l_2.a;
            V.o_2 rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.b(modifierBase,
                    1.0F), y.e_2.a(16)), false, null, onResume, 7), 0.0F, 4, 1);
            V.f_2 centerVertically = V.b_2.u;
            t.N_2 rowPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            J.o0_2 rowLocals = composer.m();
            V.o_2 rowMaterialized = V.a_2.d(composer, rowModifier);
            t0.j_2.i.getClass();
            t0.n_2 rowFactory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(rowFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, rowPolicy);
            J.d_2.U(composer, t0.i_2.d, rowLocals);
            t0.h rowSetKeyHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, rowMaterialized);
            t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifierBase,
                    6), y.e_2.a), accent, c0.o_2.a_3), composer, 0);
            // The summary takes the weight of the row and is cut to one line, so a long
            // message.text never pushes the link out.
            String summary = "\u4e0a\u6b21\u804a\u5230\uff1a" + message.text;
            long summarySize = PlayerUi.intToTextUnit(13);
            long summaryColor = ThemeColors.textSecondary;
            V.o_2 summaryWeight = t.O_2.g(modifierBase);
            float summaryStart;
            // 10 is the start padding of both the summary and the link.
            float linkStart = summaryStart = 10;
            G.x_2.b(summary, androidx.compose.foundation.layout.a_2.i(summaryWeight, summaryStart, 0.0F, 0.0F, 0.0F, 14), summaryColor, summarySize, null, null,
                    null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816);
            long linkSize = PlayerUi.intToTextUnit(13);
            // dirty << 3 & 0x380 moves accent's bits into the third slot, where accent is the text
            // color; the 0xc36 constant covers the other arguments.
            G.x_2.b("\u63a5\u7740\u804a \u2192", androidx.compose.foundation.layout.a_2.i(modifierBase, linkStart, 0.0F, 0.0F, 0.0F, 14),
                    accent, linkSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty << 3 & 0x380 | 0xc36, 0, 131056);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ResumeRowRestart(message, accent, onResume, changed, 1);
        }
    }

    // Cover art over a mood-tinted gradient; larger sizes load a higher resolution bitmap.
    public static final void renderCover(Song song, int size, J.p_2 composer, int changed) {
        // song must be non-null; the null-check reports the parameter under the name s.
        Intrinsics.checkNotNullParameter(song, "s");
        composer.W(1243093606);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(song) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(size) ? 32 : 16) : dirty) & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // The bitmap size depends only on the display size: 30 loads 120, 48 still loads 120,
            // and 108 loads 300.
            int loadSize = size > 48 ? 300 : 120;
            c0.g_2 cover = android.support.v4.media.session.b_2.O(song.artwork, loadSize, composer, 0);
            V.o_2 coverShape = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(V.l_2.a, size),
                    y.e_2.a(size / 4));
            Float songX = song.x;
            // Songs without mood coordinates fall back to 0.5 on each axis for the tint color.
            float moodX = songX != null ? songX.floatValue() : 0.5F;
            Float songY = song.y;
            float moodY = songY != null ? songY.floatValue() : 0.5F;
            c0.t_2[] gradientColors = new c0.t_2[2];
            // Gradient from the mood color at 0.55 to a fixed color, the same one the now-playing
            // placeholder uses as its second stop.
            long tint = c0.t_2.b(MoodColors.colorOf(moodX, moodY), 0.55F);
            gradientColors[0] = new c0.t_2(tint);
            long cream = c0.o_2.d(4294959784L);
            gradientColors[1] = new c0.t_2(cream);
            List gradientList = P2.m_2.m0(gradientColors);
            V.o_2 coverBackground = androidx.compose.foundation.a_2.a(coverShape, new c0.B_2(gradientList, null, 0L, 9187343241974906880L, 0));
            r0.E boxPolicy = t.n_2.e(V.b_2.k, false);
            int boxHash = composer.P;
            J.o0_2 boxLocals = composer.m();
            V.o_2 boxMaterialized = V.a_2.d(composer, coverBackground);
            t0.j_2.i.getClass();
            t0.n_2 boxFactory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(boxFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, boxPolicy);
            J.d_2.U(composer, t0.i_2.d, boxLocals);
            t0.h boxSetKeyHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), boxHash)) {
                StringBuilderUtils.reconcileSlot(boxHash, composer, boxHash, boxSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, boxMaterialized);
            composer.U(1329281472);
            // When android.support.v4.media.session.b_2.O returns null, only the gradient shows.
            if (cover != null) {
                PlayerUi.image(cover, null, androidx.compose.foundation.layout.c_2.c, r0.i_2.a, null, composer, 25008, 232);
            }
            composer.p(false);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new CoverRestart(song, size, changed);
        }
    }

    // Three pulsing dots shown while the assistant is replying.
    public static final void renderTyping(int changed, J.p_2 composer) {
        composer.W(-102129167);
        // changed is the only input, so the body is skipped when it is 0 and composer.B() is true.
        // Note that here changed comes before composer in the parameter list.
        if (changed == 0 && composer.B()) {
            composer.P();
        } else {
            // A single transition named typing drives all three dots.
            o.I_2 transition = o.e_2.j("typing", composer);
            V.l_2 modifierBase = V.l_2.a;
            float small = 6;
            float corner = 18;
            y.d_2 circle = y.e_2.a;
            // Same corners as the assistant bubble in renderStationCard: 6 on the first corner and
            // 18 on the others.
            V.o_2 bubble = android.support.v4.media.session.b_2.B(modifierBase,
                    new y.d_2(new y.b_2(small), new y.b_2(corner), new y.b_2(corner), new y.b_2(corner)));
            long background = c0.t_2.b(c0.t_2.c, 0.85F);
            B1.C_2 rectangle = c0.o_2.a_3;
            // The bubble gets padding 16 and 14 around a row whose items are 5 apart.
            V.o_2 bubbleModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(bubble, background, rectangle), 16, 14);
            t.N_2 rowPolicy = t.M_2.a(t.i_2.g(5), V.b_2.t, composer, 6);
            int rowHash = composer.P;
            J.o0_2 rowLocals = composer.m();
            V.o_2 rowMaterialized = V.a_2.d(composer, bubbleModifier);
            t0.j_2.i.getClass();
            t0.n_2 rowFactory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(rowFactory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, rowPolicy);
            J.d_2.U(composer, t0.i_2.d, rowLocals);
            t0.h rowSetKeyHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
                StringBuilderUtils.reconcileSlot(rowHash, composer, rowHash, rowSetKeyHash);
            }
            J.d_2.U(composer, t0.i_2.c, rowMaterialized);
            composer.U(-292492982);
            for (int dotIndex = 0; dotIndex < 3; dotIndex++) {
                // Each dot passes 500 and dotIndex * 160 (0, 160, 320), so the alpha animations
                // between 0.25 and 1.0 are offset from one another. Each dot's label comes from
                // StringBuilderUtils.withIndex with d and the index.
                o.k0_2 tween = o.e_2.l(500, dotIndex * 160, null, 4);
                o.F_2 alpha = o.e_2.d(transition, 0.25F, 1.0F, new o.E(tween, 2, 0), StringBuilderUtils.withIndex("d", dotIndex), composer, 4536);
                t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifierBase,
                        small), y.e_2.a), c0.t_2.b(ThemeColors.textSecondary, ((Number) alpha.m.getValue()).floatValue()), rectangle), composer, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        J.u0_2 scope = composer.t();
        if (scope != null) {
            // The restart stored here is an IndexedRestart built from changed and 5.
            scope.d = new IndexedRestart(changed, 5);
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
        return (String) P2.m_2.m0(new String[]{"\u5468\u65e5", "\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09",
                "\u5468\u56db", "\u5468\u4e94", "\u5468\u516d"}).get(instance.get(7) - 1) + (5 <= hour && hour < 8
                ? "\u6e05\u6668"
                : 8 <= hour && hour < 11 ? "\u4e0a\u5348"
                : 11 <= hour && hour < 13 ? "\u4e2d\u5348"
                : 13 <= hour && hour < 17 ? "\u5348\u540e"
                : 17 <= hour && hour < 19 ? "\u508d\u665a" : 19 <= hour && hour < 23 ? "\u591c\u91cc" : "\u6df1\u591c");
    }
}
