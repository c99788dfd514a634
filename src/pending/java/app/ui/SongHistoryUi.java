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
    public static final List WEEKDAYS = P2.m_2.m0(new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"});

    /**
     * Draws one day's card. day supplies the key, start, plays, moods and topSongs(). lib maps
     * song ids to Song. comment is the saved text for this day, or null. accentColor tints the
     * repeat counts. autoWrite is handed to the prefetch block built below. changedFlags holds the
     * caller's change information in bit groups: 6 for day, 48 for lib, 384 for comment, 3072 for
     * accentColor and 24576 for autoWrite.
     */
    public static final void DayCard(DayLog day, LibState lib, String comment, long accentColor, boolean autoWrite, J.p_2 composer, int changedFlags) {
        composer.W(-15714430);
        int dirty;
        // When the caller left a group at zero, the function fills it in. It sets the higher bit
        // (4, 32, 256, 2048 or 16384) when the check returns true and the lower bit (2, 16, 128,
        // 1024 or 8192) otherwise. A group the caller already set is copied unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.h(day) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.h(lib) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.f(comment) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composer.e(accentColor) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= composer.g(autoWrite) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the lower bit of every group, and 9363 also tests bit 1. The
        // body is skipped only when all five groups hold their lower bit, bit 1 is clear and
        // composer.B() returns true. Any argument reported with its higher bit forces the whole
        // card to be drawn.
        if ((dirty & 9363) == 9362 && composer.B()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // This slot is filled once, while it still holds J.l_2.a, and reused afterwards. The
            // scope handed to the action therefore stays the same across redraws.
            Object rememberedScope = composer.K();
            J.X_2 empty = J.l_2.a;
            if (rememberedScope == empty) {
                p3.c_2 newScope = J.d_2.y(composer);
                J.z_2 scopeHolder = new J.z_2(newScope);
                composer.e0(scopeHolder);
                rememberedScope = scopeHolder;
            }
            p3.c_2 scope = ((J.z_2) rememberedScope).k;
            composer.U(-636841026);
            // writing starts as Boolean.FALSE and aiComment as null. Both holders are created once
            // and kept, and the comment area at the end of the card reads them to choose its
            // branch.
            Object rememberedWriting = composer.K();
            J.X_2 policy = J.X_2.p;
            if (rememberedWriting == empty) {
                rememberedWriting = J.d_2.K(Boolean.FALSE, policy);
                composer.e0(rememberedWriting);
            }
            J.d0_2 writing = (J.d0_2) rememberedWriting;
            Object rememberedComment = A3.b_2.e(composer, false, -636839418);
            if (rememberedComment == empty) {
                rememberedComment = J.d_2.K(null, policy);
                composer.e0(rememberedComment);
            }
            J.Y0_2 aiComment = (J.d0_2) rememberedComment;
            composer.p(false);
            composer.U(-636836954);
            // The action is rebuilt whenever the scope or the day object differs, so a card reused
            // for another day never keeps the previous day's action. It receives the same writing
            // and aiComment holders that the comment area reads.
            boolean actionChanged = composer.h(scope) | composer.h(day);
            Object rememberedAction = composer.K();
            if (actionChanged || rememberedAction == empty) {
                rememberedAction = new DayCardAction(scope, writing, aiComment, day, 1);
                composer.e0(rememberedAction);
            }
            a3.a_2 requestComment = (a3.a_2) rememberedAction;
            composer.p(false);
            String dayKey = day.key;
            composer.U(-636827646);
            // 57344 is the autoWrite group (8192+16384+32768) and 896 is the comment group
            // (128+256+512). The prefetch block is rebuilt when autoWrite or comment carries its
            // higher bit, or when day or requestComment differs. It captures all four values.
            boolean effectChanged = (57344 & dirty) == 16384 | (dirty & 896) == 256 | composer.h(day) | composer.f(requestComment);
            Object rememberedEffect = composer.K();
            if (effectChanged || rememberedEffect == empty) {
                PrefetchSuspendFunction prefetchSuspendFunction = new PrefetchSuspendFunction(autoWrite, comment, day, requestComment, null);
                composer.e0(prefetchSuspendFunction);
                rememberedEffect = prefetchSuspendFunction;
            }
            a3.e_2 effectBlock = (a3.e_2) rememberedEffect;
            composer.p(false);
            J.d_2.e(composer, effectBlock, dayKey);
            V.l_2 modifier = V.l_2.a;
            V.o_2 fillWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f);
            // smallGap is shared by the card's inner spacing, the gap between dots and the gap
            // before each mood label, so changing it changes all three.
            float smallGap = 4;
            V.o_2 cardModifier = androidx.compose.foundation.layout.a_2.e(d3.a_2.E(fillWidth, 20, smallGap), 16);
            // Each layout node below repeats the same setup in a fixed order: read composer.P and
            // composer.m(), build the node modifier, then apply the policy, the locals, the hash
            // and the modifier. The hash is applied only when composer.O is set or the stored
            // value differs. Each such node ends with composer.p(true).
            t.v_2 columnPolicy = t.t_2.a(t.i_2.b, V.b_2.v, composer, 0);
            int columnHash = composer.P;
            J.o0_2 columnLocals = composer.m();
            V.o_2 columnModifier = V.a_2.d(composer, cardModifier);
            t0.j_2.i.getClass();
            t0.n_2 factory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            t0.h update = t0.i_2.e;
            J.d_2.U(composer, update, columnPolicy);
            t0.h update2 = t0.i_2.d;
            J.d_2.U(composer, update2, columnLocals);
            t0.h update3 = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(columnHash))) {
                A3.b_2.q(columnHash, composer, columnHash, update3);
            }
            t0.h update4 = t0.i_2.c;
            J.d_2.U(composer, update4, columnModifier);
            V.f_2 centerVertically = V.b_2.u;
            t.N_2 headerPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
            int headerHash = composer.P;
            J.o0_2 headerLocals = composer.m();
            V.o_2 headerModifier = V.a_2.d(composer, modifier);
            composer.Y();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, update, headerPolicy);
            J.d_2.U(composer, update2, headerLocals);
            if (composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(headerHash))) {
                A3.b_2.q(headerHash, composer, headerHash, update3);
            }
            J.d_2.U(composer, update4, headerModifier);
            t.O_2 rowScope = t.O_2.b;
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
            long titleSize = B3.d_2.E(16);
            H0.k_2 titleWeight = H0.k_2.o;
            long titleColor = ThemeColors.primary;
            G.x_2.b(title, t.O_2.g(modifier), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            List plays = day.plays;
            // An empty play list shows 没听歌. HistoryList produces this for days that have only mood
            // logs. Otherwise the count is followed by 首.
            String countText = plays.isEmpty() ? "没听歌" : plays.size() + " 首";
            long countSize = B3.d_2.C(12.5d);
            G.x_2.b(countText, null, ThemeColors.secondary, countSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            composer.p(true);
            composer.U(804846674);
            boolean noPlays = plays.isEmpty();
            B1.C_2 rectangleShape = c0.o_2.a_3;
            // The dot row is laid out only when the day has at least one play.
            if (!noPlays) {
                V.o_2 dotsModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f, 12, 0.0f, 0.0f, 13);
                t.N_2 dotsPolicy = t.M_2.a(t.i_2.g(smallGap), V.b_2.t, composer, 6);
                int dotsHash = composer.P;
                J.o0_2 dotsLocals = composer.m();
                V.o_2 dotsNodeModifier = V.a_2.d(composer, dotsModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, update, dotsPolicy);
                J.d_2.U(composer, update2, dotsLocals);
                if (composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(dotsHash))) {
                    A3.b_2.q(dotsHash, composer, dotsHash, update3);
                }
                J.d_2.U(composer, update4, dotsNodeModifier);
                composer.U(170919781);
                for (PlayMark playMark : (List<PlayMark>) P2.l_2.P0(36, plays)) {
                    // A song id that lib.songs does not resolve, or a song whose mapX or mapY is
                    // null, gets ThemeColors.secondary with 0.35f. Any other song gets
                    // StarMapColors.colorAt at its map coordinates. The short-circuit means
                    // song.mapY is never read when song is null.
                    Song song = (Song) lib.songs.get(Long.valueOf(playMark.songId));
                    long dotColor = (song != null ? song.mapX : null) == null || song.mapY == null ? c0.t_2.b(ThemeColors.secondary, 0.35f) : StarMapColors.colorAt(song.mapX.floatValue(), song.mapY.floatValue());
                    t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifier, 7), y.e_2.a), dotColor, rectangleShape), composer, 0);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.U(804863474);
            List moods = day.moods;
            // The 心情 label and its chips appear only when the day has at least one mood log.
            if (!moods.isEmpty()) {
                V.o_2 moodsModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, 10, 0.0f, 0.0f, 13);
                t.N_2 moodsPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                int moodsHash = composer.P;
                J.o0_2 moodsLocals = composer.m();
                V.o_2 moodsNodeModifier = V.a_2.d(composer, moodsModifier);
                t0.j_2.i.getClass();
                t0.n_2 factory2 = t0.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(factory2);
                } else {
                    composer.h0();
                }
                J.d_2.U(composer, t0.i_2.e, moodsPolicy);
                J.d_2.U(composer, t0.i_2.d, moodsLocals);
                t0.h moodsUpdateHash = t0.i_2.f;
                if (composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(moodsHash))) {
                    A3.b_2.q(moodsHash, composer, moodsHash, moodsUpdateHash);
                }
                J.d_2.U(composer, t0.i_2.c, moodsNodeModifier);
                long labelSize = B3.d_2.E(12);
                G.x_2.b("心情", null, ThemeColors.secondary, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                composer.U(170937635);
                // moodNames holds one entry per log in log order, so a mood picked twice appears
                // twice until the selection below.
                ArrayList moodNames = new ArrayList<>(P2.n_2.q0(moods));
                Iterator moodIterator = moods.iterator();
                while (moodIterator.hasNext()) {
                    moodNames.add(((MoodLog) moodIterator.next()).mood);
                }
                // Up to five distinct mood names, each shown as a chip
                for (String moodName : (List<String>) P2.l_2.O0(P2.l_2.x0(moodNames), 5)) {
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
                            if (b3.i_2.a(((FeelEntry) found).name, moodName)) {
                                break;
                            }
                        }
                    }
                    FeelEntry feelEntry = (FeelEntry) found;
                    float chipGap = 6;
                    V.o_2 chipModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.a_2.i(modifier, chipGap, 0.0f, 0.0f, 0.0f, 14), y.e_2.a(999)), c0.t_2.b(c0.t_2.c, 0.7f), rectangleShape), 8, 3);
                    t.N_2 chipPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                    int chipHash = composer.P;
                    J.o0_2 chipLocals = composer.m();
                    V.o_2 chipNodeModifier = V.a_2.d(composer, chipModifier);
                    t0.j_2.i.getClass();
                    t0.n_2 factory3 = t0.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(factory3);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, t0.i_2.e, chipPolicy);
                    J.d_2.U(composer, t0.i_2.d, chipLocals);
                    t0.h chipUpdateHash = t0.i_2.f;
                    if (composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(chipHash))) {
                        A3.b_2.q(chipHash, composer, chipHash, chipUpdateHash);
                    }
                    J.d_2.U(composer, t0.i_2.c, chipNodeModifier);
                    composer.U(338709777);
                    if (feelEntry != null) {
                        // The dot takes its color from the preset's own mapX and mapY, so a mood
                        // chip and a song dot with the same map position get the same color.
                        t.n_2.a(androidx.compose.foundation.a_2.b(android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.h(modifier, chipGap), y.e_2.a), StarMapColors.colorAt(feelEntry.mapX, feelEntry.mapY), rectangleShape), composer, 0);
                    }
                    composer.p(false);
                    long chipTextSize = B3.d_2.C(11.5d);
                    long chipTextColor = ThemeColors.chipText;
                    G.x_2.b(moodName, androidx.compose.foundation.layout.a_2.i(modifier, smallGap, 0.0f, 0.0f, 0.0f, 14), chipTextColor, chipTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            int playCount = plays.size();
            composer.U(804892613);
            // The top-song list is kept across redraws and rebuilt only when the play count
            // differs from the remembered one. day.topSongs() is not called again while the count
            // stays the same.
            boolean countChanged = composer.d(playCount);
            Object rememberedTop = composer.K();
            if (countChanged || rememberedTop == empty) {
                rememberedTop = P2.l_2.O0(day.topSongs(), 3);
                composer.e0(rememberedTop);
            }
            List topSongs = (List) rememberedTop;
            composer.p(false);
            composer.U(804894254);
            // The element that separates the header area from the song rows is added only when
            // topSongs is non-empty.
            if (!topSongs.isEmpty()) {
                t.b_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8));
            }
            composer.p(false);
            composer.U(804897059);
            // Each entry pairs a song id with how often it was played that day
            for (O2.g_2 topSong : (List<O2.g_2>) topSongs) {
                long songId = ((Number) topSong.k).longValue();
                int playTimes = ((Number) topSong.l).intValue();
                // A song id missing from lib.songs is skipped without a row, so the card can show
                // fewer songs than topSongs lists.
                Song song2 = (Song) lib.songs.get(Long.valueOf(songId));
                if (song2 != null) {
                    V.o_2 rowBase = android.support.v4.media.session.b_2.B(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), y.e_2.a(12));
                    composer.U(170968338);
                    // The click action is rebuilt when the context or the Song object changes, and
                    // it captures both.
                    boolean songChanged = composer.h(context) | composer.f(song2);
                    Object rememberedClick = composer.K();
                    if (songChanged || rememberedClick == empty) {
                        rememberedClick = new ContextActionLambda(context, song2, 0);
                        composer.e0(rememberedClick);
                    }
                    a3.a_2 onSongClick = (a3.a_2) rememberedClick;
                    composer.p(false);
                    V.o_2 songRowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(rowBase, false, null, onSongClick, 7), 0.0f, 5, 1);
                    t.N_2 songRowPolicy = t.M_2.a(t.i_2.a, centerVertically, composer, 48);
                    int songRowHash = composer.P;
                    J.o0_2 songRowLocals = composer.m();
                    V.o_2 songRowNodeModifier = V.a_2.d(composer, songRowModifier);
                    t0.j_2.i.getClass();
                    t0.n_2 factory4 = t0.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(factory4);
                    } else {
                        composer.h0();
                    }
                    J.d_2.U(composer, t0.i_2.e, songRowPolicy);
                    J.d_2.U(composer, t0.i_2.d, songRowLocals);
                    t0.h songRowUpdateHash = t0.i_2.f;
                    if (composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(songRowHash))) {
                        A3.b_2.q(songRowHash, composer, songRowHash, songRowUpdateHash);
                    }
                    J.d_2.U(composer, t0.i_2.c, songRowNodeModifier);
                    QueueMark.PlayQueueRow(song2, 34, composer, 48);
                    long songTitleSize = B3.d_2.C(13.5d);
                    long songTitleColor = ThemeColors.primary;
                    V.o_2 songTitleModifier = rowScope.f(androidx.compose.foundation.layout.a_2.i(modifier, 10, 0.0f, 0.0f, 0.0f, 14), false);
                    G.x_2.b(song2.title, songTitleModifier, songTitleColor, songTitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816);
                    String artistText = " · " + song2.artist;
                    long artistSize = B3.d_2.E(12);
                    long artistColor = ThemeColors.secondary;
                    G.x_2.b(artistText, t.O_2.g(modifier), artistColor, artistSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816);
                    composer.U(-276385668);
                    // The repeat count is shown only for songs played more than once. For example,
                    // 3 plays show ×3 in accentColor, and 1 play shows nothing.
                    if (playTimes > 1) {
                        String timesText = A3.b_2.h("×", playTimes);
                        long timesSize = B3.d_2.E(12);
                        // dirty >> 3 & 896 moves the accentColor bits 1024 and 2048 down to 128
                        // and 256, so this call receives the card's own accent-color change state.
                        G.x_2.b(timesText, androidx.compose.foundation.layout.a_2.i(modifier, 6, 0.0f, 0.0f, 0.0f, 14), accentColor, timesSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 3 & 896 | 3120, 0, 131056);
                    }
                    composer.p(false);
                    composer.p(true);
                }
            }
            composer.p(false);
            // The comment area has four outcomes, checked in this order: saved comment, writing
            // placeholder, prompt, or nothing at all.
            if (comment != null) {
                composer.U(-817167307);
                String commentText = "✦ ".concat(comment);
                long commentSize = B3.d_2.C(13.5d);
                long commentColor = c0.o_2.d(4284176288L);
                long commentLineHeight = B3.d_2.E(21);
                V.o_2 commentModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, 10, 0.0f, 0.0f, 13);
                List providers = AiService.providers;
                boolean canRewrite;
                // The saved comment can be tapped only when AiService.isEnabled() returns true and
                // the day has plays. A tap runs requestComment, the same action the prompt uses.
                if (AiService.isEnabled() && !plays.isEmpty()) {
                    canRewrite = true;
                } else {
                    canRewrite = false;
                }
                G.x_2.b(commentText, androidx.compose.foundation.a_2.e(commentModifier, canRewrite, null, requestComment, 6), commentColor, commentSize, null, null, null, 0L, null, null, commentLineHeight, 0, false, 0, 0, null, null, composer, 3456, 6, 130032);
                composer.p(false);
            } else if ((Boolean) writing.getValue()) {
                composer.U(-816908147);
                G.x_2.b("微光在写…", androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, 10, 0.0f, 0.0f, 13), ThemeColors.secondary, B3.d_2.E(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
                composer.p(false);
            } else {
                List providers = AiService.providers;
                // The prompt needs the same two conditions as the tappable comment. It shows the
                // held aiComment text in ThemeColors.highlight when one exists, and otherwise the
                // default ✦ 让微光写两句 in ThemeColors.hint.
                if (AiService.isEnabled() && !plays.isEmpty()) {
                    composer.U(-816766756);
                    String value = (String) aiComment.getValue();
                    String promptText = value == null ? "✦ 让微光写两句" : value;
                    long promptSize = B3.d_2.E(13);
                    long promptColor = (String) aiComment.getValue() != null ? ThemeColors.highlight : ThemeColors.hint;
                    G.x_2.b(promptText, androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, 10, 0.0f, 0.0f, 13), false, null, requestComment, 7), promptColor, promptSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    composer.p(false);
                } else {
                    // When AI is disabled or the day has no plays, this branch draws nothing below
                    // the songs.
                    composer.U(-816561753);
                    composer.p(false);
                }
            }
            composer.p(true);
        }
        // This runs whether the body was drawn or skipped. The holder receives a
        // ComposeCallWrapper with all five arguments and the original changedFlags, so the card
        // can be invoked again with the same inputs.
        J.u0_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeCallWrapper(day, lib, comment, accentColor, autoWrite, changedFlags);
        }
    }

    /**
     * Builds the day list from lib.plays and the diary moods, then renders one DayCard per day, or
     * a hint when there are no days. In changedFlags, group 6 is lib and group 48 is accentColor.
     */
    public static final void HistoryList(LibState lib, long accentColor, J.p_2 composer, int changedFlags) {
        int dirty;
        b3.i_2.e(lib, "lib");
        composer.W(1686501691);
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composer.h(lib) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.e(accentColor) ? 32 : 16;
        }
        // 18 is 2+16, the lower bit of both groups, and 19 also tests bit 1. The body is skipped
        // only when neither argument was reported as changed, bit 1 is clear and composer.B()
        // returns true.
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            DiaryStore store = DiaryStore.INSTANCE;
            // diaryState is read again through getValue() each time it is needed, both for the
            // mood list and for the per-day comments.
            J.Y0_2 diaryState = J.d_2.u(DiaryStore.state, composer);
            List plays = lib.plays;
            int playCount = plays.size();
            int moodCount = ((DiaryState) diaryState.getValue()).moods.size();
            composer.U(265216425);
            // The grouped list is rebuilt only when the number of plays or the number of moods
            // changes. An edit that keeps both counts keeps the previously built list.
            boolean countsChanged = composer.d(playCount) | composer.d(moodCount);
            Object remembered = composer.K();
            if (countsChanged || remembered == J.l_2.a) {
                List moods = ((DiaryState) diaryState.getValue()).moods;
                b3.i_2.e(moods, "moods");
                // dayGroups keeps keys in first-insertion order. Each value pairs a plays list (k)
                // with a moods list (l). dayStarts stores the start computed from the first
                // timestamp seen for each key.
                LinkedHashMap dayGroups = new LinkedHashMap<>();
                HashMap dayStarts = new HashMap<>();
                // Walk the plays from last to first, grouping them by day key
                Iterator reversed = new P2.A_2(plays).iterator();
                while (true) {
                    ListIterator listIterator = (ListIterator) ((P2.z_2) reversed).l;
                    boolean hasPrevious = listIterator.hasPrevious();
                    DiaryStore loopStore = DiaryStore.INSTANCE;
                    if (!hasPrevious) {
                        break;
                    }
                    PlayMark playMark = (PlayMark) listIterator.previous();
                    String playKey = DiaryStore.dayKey(playMark.time);
                    // The start is stored before the group is created, so every key in dayGroups
                    // also has an entry in dayStarts. The lookup after grouping therefore always
                    // finds a start.
                    if (dayStarts.get(playKey) == null) {
                        dayStarts.put(playKey, DiaryStore.dayStart(playMark.time));
                    }
                    Object group = dayGroups.get(playKey);
                    if (group == null) {
                        ArrayList dayPlays = new ArrayList<>();
                        ArrayList dayMoods = new ArrayList<>();
                        O2.g_2 newGroup = new O2.g_2(dayPlays, dayMoods);
                        dayGroups.put(playKey, newGroup);
                        group = newGroup;
                    }
                    ((Collection) ((O2.g_2) group).k).add(playMark);
                }
                // Moods are attached after all plays. A day with moods but no plays gets a group
                // with an empty plays list, and DayCard shows it with 没听歌 and no dots.
                for (MoodLog moodLog : (List<MoodLog>) moods) {
                    String moodKey = DiaryStore.dayKey(moodLog.time);
                    if (dayStarts.get(moodKey) == null) {
                        dayStarts.put(moodKey, DiaryStore.dayStart(moodLog.time));
                    }
                    Object group = dayGroups.get(moodKey);
                    if (group == null) {
                        ArrayList dayPlays = new ArrayList<>();
                        ArrayList dayMoods = new ArrayList<>();
                        O2.g_2 newGroup = new O2.g_2(dayPlays, dayMoods);
                        dayGroups.put(moodKey, newGroup);
                        group = newGroup;
                    }
                    ((Collection) ((O2.g_2) group).l).add(moodLog);
                }
                Set setEntrySet = dayGroups.entrySet();
                b3.i_2.d(setEntrySet, "<get-entries>(...)");
                Iterable entries = (Iterable) setEntrySet;
                int capacity = P2.n_2.q0(entries);
                ArrayList days = new ArrayList<>(capacity);
                // Each entry becomes a DayLog holding the key, its start, its plays arranged with
                // SortOrder(5) and its moods in the order they were added.
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    String key = (String) entry.getKey();
                    O2.g_2 group = (O2.g_2) entry.getValue();
                    Object start = dayStarts.get(key);
                    b3.i_2.b(start);
                    long dayStart = ((Number) start).longValue();
                    List dayPlays = P2.l_2.N0((Iterable) group.k, new SortOrder(5));
                    List dayMoods = (List) group.l;
                    days.add(new DayLog(key, dayStart, dayPlays, dayMoods));
                }
                // The day list is then arranged with SortOrder(4). The 60 is the same figure the
                // footer note states. The result is stored in the remembered slot for later
                // redraws.
                remembered = P2.l_2.O0(P2.l_2.N0(days, new SortOrder(4)), 60);
                composer.e0(remembered);
            }
            List dayList = (List) remembered;
            composer.p(false);
            composer.U(265219347);
            // With no days, the hint is drawn and the function returns early. The normal ending is
            // skipped, so it registers its own DeferredComposable, with last argument 0, before
            // returning.
            boolean noDays = dayList.isEmpty();
            V.l_2 modifier = V.l_2.a;
            if (noDays) {
                long hintSize = B3.d_2.E(13);
                long hintColor = ThemeColors.secondary;
                G.x_2.b("听过的歌和选过的心情，会按天记在这里", androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f, 48, 1), hintColor, hintSize, null, null, null, 0L, null, new N0.g_2(3), 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 130544);
                composer.p(false);
                J.u0_2 emptyScopeUpdate = composer.t();
                if (emptyScopeUpdate != null) {
                    emptyScopeUpdate.d = new DeferredComposable(lib, accentColor, changedFlags, 0);
                }
                return;
            }
            composer.p(false);
            t.v_2 columnPolicy = t.t_2.a(t.i_2.g(12), V.b_2.v, composer, 6);
            int columnHash = composer.P;
            J.o0_2 columnLocals = composer.m();
            V.o_2 columnModifier = V.a_2.d(composer, modifier);
            t0.j_2.i.getClass();
            t0.n_2 factory = t0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            J.d_2.U(composer, t0.i_2.e, columnPolicy);
            J.d_2.U(composer, t0.i_2.d, columnLocals);
            t0.h updateHash = t0.i_2.f;
            if (composer.O || !b3.i_2.a(composer.K(), Integer.valueOf(columnHash))) {
                A3.b_2.q(columnHash, composer, columnHash, updateHash);
            }
            J.d_2.U(composer, t0.i_2.c, columnModifier);
            composer.U(-1906764913);
            Iterator dayIterator = dayList.iterator();
            int index = 0;
            while (dayIterator.hasNext()) {
                Object item = dayIterator.next();
                int nextIndex = index + 1;
                // index starts at 0 and only grows, so it can be negative only after the int
                // wraps; in that case the loop throws.
                if (index < 0) {
                    P2.m_2.p0();
                    throw null;
                }
                DayLog dayLog = (DayLog) item;
                // When comments has no value for this key, DayCard receives null and shows its
                // placeholder or prompt branch instead of a saved comment.
                String dayComment = (String) ((DiaryState) diaryState.getValue()).comments.get(dayLog.key);
                // autoWrite is true only for index 1 to 3, the second through fourth days in the
                // list. The first day and the fifth day onward get false. The flag expression
                // shifts lib's bits (group 6) up by 3 into DayCard's lib group 48, and
                // accentColor's bits (group 48) up by 6 into DayCard's group 3072. The day,
                // comment and autoWrite groups stay zero, so DayCard checks those itself.
                DayCard(dayLog, lib, dayComment, accentColor, 1 <= index && index < 4, composer, ((dirty << 3) & 112) | ((dirty << 6) & 7168));
                index = nextIndex;
            }
            composer.p(false);
            long noteSize = B3.d_2.C(11.5d);
            long noteColor = ThemeColors.secondary;
            long noteLineHeight = B3.d_2.E(17);
            float notePadding = 4;
            G.x_2.b("只记最近 60 天里听过歌的日子；开着微光时听的歌也会顺手量一下能量，让星图更准", androidx.compose.foundation.layout.a_2.f(modifier, notePadding, notePadding), noteColor, noteSize, null, null, null, 0L, null, null, noteLineHeight, 0, false, 0, 0, null, null, composer, 3510, 6, 130032);
            composer.p(true);
        }
        // On the normal path the holder gets a DeferredComposable with last argument 1, unlike the
        // 0 used on the empty-list path.
        J.u0_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new DeferredComposable(lib, accentColor, changedFlags, 1);
        }
    }
}
