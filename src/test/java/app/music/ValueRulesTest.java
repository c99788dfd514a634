/*
 * Tests the value classes' constructors, copy masks, derived values and sort codes directly, with
 * no server. In a constructor mask, a set bit makes that parameter take its default. In copy, a
 * set bit keeps the old value, and a clear bit takes the passed argument even when it is null.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the value classes decide and that sync, chat, diary and the player rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValueRulesTest {
    /**
     * The full constructor, with every field set, including the three mood floats.
     */
    private final Song song = new Song(5L, "t", "a", 0.1f, 0.2f, "pic", "src", 9L, "mid", 0.3f, "loc");

    @Test
    public void songMasksDropOrKeepFields() {
        // The short constructor drops pic and src with mask 96 and never sets the mood values.
        Song fromSync = new Song(1L, "t", "a", "pic", "src", 2L, "mid", "loc", 96);
        // Mask 96 is 32 plus 64, the pic and src bits. Both come out null while the number 2, mid
        // and loc stay.
        assertEquals(new Song(1L, "t", "a", null, null, null, null, 2L, "mid", null, "loc"), fromSync);
        // copy's set bits keep the old values; clear bits take the arguments, nulls included.
        Song enriched = Song.copy(song, null, null, null, null, "newPic", 42L, null, null, null, 2 | 4 | 8 | 16 | 256 | 512 | 1024);
        // Mask 1822 is 2+4+8+16+256+512+1024. Everything is kept except pic and the number, which
        // take "newPic" and 42.
        assertEquals(new Song(5L, "t", "a", 0.1f, 0.2f, "newPic", "src", 42L, "mid", 0.3f, "loc"), enriched);
        // Even with mask 0 and other arguments passed, src stays "src", so this copy leaves src
        // alone.
        assertEquals("src", Song.copy(song, "x", "y", null, null, null, null, null, null, null, 0).src);
    }

    @Test
    public void libStateCopyKeepsSetBitsAndShortConstructorDefaults() {
        LibState state = new LibState(new HashMap<>(Collections.singletonMap(5L, song)), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), 7L, false, "", "");
        // Mask 223 is 1+2+4+8+16+64+128, with bit 32 clear. syncing takes true, and every other
        // field is kept, so syncedAt stays 7 although 0L is passed.
        LibState syncing = LibState.copy$default(state, null, null, null, null, 0L, true, null, null, 223);
        assertEquals(true, syncing.syncing);
        assertEquals(state.songs, syncing.songs);
        assertEquals(7L, syncing.syncedAt);
        // Mask 31 gives the first five fields their defaults: an empty song map and syncedAt 0,
        // ignoring 99L.
        LibState empty = new LibState(null, null, null, null, 99L, 31);
        assertEquals(0, empty.songs.size());
        assertEquals(0L, empty.syncedAt);
    }

    @Test
    public void chatMessageMaskAndCopy() {
        // Mask 4 gives songs its default, an empty list.
        ChatMessage plain = new ChatMessage(true, "hi", null, 4);
        assertEquals(Collections.emptyList(), plain.songs);
        assertNull(plain.feel);
        ChatMessage card = new ChatMessage(false, "old", Arrays.asList(1L, 2L), "sad");
        // With mask 8 the text becomes "new" and feel stays "sad". With mask 2 on the next line,
        // the text is kept and feel takes the passed null. Songs survive both.
        ChatMessage retold = ChatMessage.copy(card, "new", null, 8);
        assertEquals(new ChatMessage(false, "new", Arrays.asList(1L, 2L), "sad"), retold);
        assertEquals(new ChatMessage(false, "old", Arrays.asList(1L, 2L), null), ChatMessage.copy(card, null, null, 2));
    }

    @Test
    public void dayLogCountsPlaysPerSongMostPlayedFirst() {
        List<PlayMark> plays = Arrays.asList(new PlayMark(1L, 10L), new PlayMark(2L, 11L), new PlayMark(2L, 12L));
        List<Pair<Long, Integer>> top = new DayLog("2026-12-16", 0L, plays, Collections.emptyList()).toPairs();
        // Song 2 has two plays and song 1 one, so song 2 comes first.
        assertEquals(Arrays.asList(new Pair(2L, 2), new Pair(1L, 1)), top);
    }

    @Test
    public void playlistPackageComesFromItsId() {
        // The package is the id's part before "|". An id without "|" gives the cloud-music
        // package.
        assertEquals("com.kugou.android", new Playlist("com.kugou.android|7", "n", Collections.emptyList()).getPackageName());
        assertEquals("com.netease.cloudmusic", new Playlist("123", "n", Collections.emptyList()).getPackageName());
    }

    @Test
    public void nowPlayingPositionAdvancesOnlyWhilePlayingAndStaysInTrack() {
        long t = SystemClock.elapsedRealtime();
        // Playing: 10000 plus 3000 ms at speed 1.5 is 14500, which is held at the track length
        // 12000.
        NowPlaying playing = new NowPlaying("p", "t", "a", "", null, 12000L, 10000L, t - 3000L, 1.5f, true, null, null, null, null, false);
        assertEquals(12000L, playing.currentPosition());
        // With a length of 0 there is no cap: 10000 plus 2000 gives 12000.
        NowPlaying open = new NowPlaying("p", "t", "a", "", null, 0L, 10000L, t - 2000L, 1f, true, null, null, null, null, false);
        assertEquals(12000L, open.currentPosition());
        // While paused, the position stays 10000 however much time has passed.
        NowPlaying paused = new NowPlaying("p", "t", "a", "", null, 12000L, 10000L, t - 3000L, 1f, false, null, null, null, null, false);
        assertEquals(10000L, paused.currentPosition());
    }

    @Test
    public void sortOrderCodes() {
        // Code 6 puts the higher SongGuess score first; code 2 on the next lines orders LrcLine by
        // time, earliest first.
        SortOrder byScore = new SortOrder(6);
        List<SongGuess> guesses = Arrays.asList(new SongGuess("t", "a", 20, false), new SongGuess("t", "a", 90, true));
        guesses.sort(byScore);
        assertEquals(90, guesses.get(0).score);
        List<LrcLine> lines = Arrays.asList(new LrcLine(200L, "b", null), new LrcLine(100L, "a", null));
        lines.sort(new SortOrder(2));
        assertEquals("a", lines.get(0).text);
    }
}
