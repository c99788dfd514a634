package com.jaltalia.weiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.DjAssistant;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.MediaSessionTracker;
import app.music.LrcLine;
import app.music.MusicLauncher;
import app.music.NeteaseApi;
import app.music.NowPlaying;
import app.music.PlayStats;
import app.music.Playlist;
import app.music.Song;
import com.jaltalia.weiguang.service.NowListener;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.AiChatStub;
import stubs.NeteaseStub;
import stubs.StandInPlayer;
import stubs.StubServer;

/** Jobs that follow or drive other music apps: J7, J11, J13, J15, J26, J28 (see ../shared/JOBS.md). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp") // a phone-sized screen, so the player tab has room for its lyric list
public class ExternalPlayerJobsTest {
    private static final String QQ = "com.tencent.qqmusic", NETEASE = "com.netease.cloudmusic";
    private static final String LRC = "[00:00.00]故事的小黄花\n[00:05.00]从出生那年就飘着\n[00:10.00]童年的荡秋千\n";
    private static final String TLRC = "[00:05.00]it has drifted since the year I was born\n";

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private NeteaseStub netease;
    private AiChatStub ai;
    private SharedPreferences prefs;

    @Before
    public void freshProcess() throws Exception {
        // Robolectric keeps static fields between tests: a new process starts with none of them.
        prefs = app.getSharedPreferences("wg", 0);
        PlayerUi.prefs = prefs;
        MediaSessionTracker.sessionManager = null;
        MediaSessionTracker.activeController = null;
        MediaSessionTracker.controllers = Collections.emptyList();
        MediaSessionTracker.tokenCallbacks.clear();
        MediaSessionTracker.pendingSyncIds.clear();
        MediaSessionTracker.nowPlayingState.setValue(null);
        LibraryManager.libraryFile = null;
        LibraryManager.lastSongId = null;
        LibraryManager.stateStore.setValue(new LibState(null, null, null, null, 0L, 31));
        DjAssistant.INSTANCE.resetQueue();
        LibraryManager.syncedKeys.clear();
        LibraryManager.titleKeyMap.clear();
        java.lang.reflect.Field index = LibraryManager.class.getDeclaredField("titleIndex");
        index.setAccessible(true);
        ((java.util.Map<?, ?>) index.get(null)).clear();
        server = new StubServer();
        netease = new NeteaseStub().add(186016, "晴天", "周杰伦", 269000, LRC, TLRC).add(185811, "稻香", "周杰伦", 223000, null, null).on(server);
        ai = new AiChatStub("k1").on(server);
        System.setProperty("wg.netease", server.url());
        prefs.edit().putString("aiBase", server.url() + "/v1/").putString("aiModel", "m1").putString("aiKey", "k1").commit();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NowListener.class).flattenToString());
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty("wg.netease");
    }

    private StandInPlayer player(String pkg, boolean likeAction) {
        StandInPlayer p = new StandInPlayer(app, pkg, "周末", likeAction, new String[] {"186016", "晴天", "周杰伦", "269000"},
                new String[] {"186001", " 七里香 ", "周杰伦", "299000"}, new String[] {"185811", "稻香", "周杰伦", "223000"});
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(p.controller);
        return p;
    }

    /** Runs the main looper (and so the app's coroutines on it) until done holds, for at most 30 s of its clock. */
    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // some of the work runs on background threads
        }
        assertTrue(LibraryManager.state.getValue().syncLog, done.getAsBoolean());
    }

    /** The system connects the notification listener, which starts the tracking. */
    private void listen() {
        Robolectric.setupService(NowListener.class).onListenerConnected();
    }

    /** Taps the transport row's button i (no text, lowest row of the player tab, left to right: like, previous, play, next). */
    private void tapButton(int i) {
        androidx.compose.ui.test.SemanticsNodeInteractionCollection all = compose.onAllNodes(androidx.compose.ui.test.FiltersKt.hasClickAction(), false);
        java.util.List<androidx.compose.ui.semantics.SemanticsNode> nodes = all.fetchSemanticsNodes(false, "");
        java.util.List<Integer> row = new java.util.ArrayList<>();
        float low = 0;
        for (int n = 0; n < nodes.size(); n++) {
            if (!nodes.get(n).getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                row.add(n);
                low = Math.max(low, nodes.get(n).getBoundsInRoot().getTop());
            }
        }
        final float top = low - 30;
        row.removeIf(n -> nodes.get(n).getBoundsInRoot().getTop() < top);
        row.sort(java.util.Comparator.comparing(n -> nodes.get(n).getBoundsInRoot().getLeft()));
        ActionsKt.performClick(all.get(row.get(i)));
    }

    private boolean shows(String text) {
        compose.waitForIdle();
        return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    private void waitShows(String text) {
        compose.waitUntil(10_000, () -> shows(text));
    }

    private void click(String text) {
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, text, false, false, false));
    }

    private Song song(long id) {
        return LibraryManager.state.getValue().songs.get(id);
    }

    // J11: the listener follows another player: cleaned title, a counted play, its queue in the library, a Netease match.
    @Test
    public void nowPlayingTrackingFollowsAnotherPlayer() throws Exception {
        StandInPlayer qq = player(QQ, false);
        stubs.PlayerBrowserService.install(app, qq);
        LibraryManager.syncedKeys.add(QQ); // synced before, so a new session of it is prefetched
        listen();
        qq.play(1, 0);
        until(() -> MediaSessionTracker.nowPlayingState.getValue() != null);
        NowPlaying np = MediaSessionTracker.nowPlayingState.getValue();
        assertEquals("七里香", np.title);
        long id = np.songId;
        PlayStats first = LibraryManager.state.getValue().history.get(0);
        assertEquals(id, first.playId);
        assertEquals(1, first.count);
        long dao = LibraryManager.resolveSongId(QQ, null, "稻香", "周杰伦");
        assertEquals("稻香", song(dao).title);
        qq.play(2, 0);
        until(() -> song(dao).nid != null && song(dao).nid == 185811L);
        until(() -> LibraryManager.state.getValue().playlists.stream().anyMatch(l -> l.name.equals("周末") && l.songIds.size() == 3));
    }

    // J13: a song tap plays it in the chosen app: the method that worked is learned; Netease by deep link; else the clipboard.
    @Test
    public void playsASongInAnExternalApp() throws Exception {
        StandInPlayer qq = player(QQ, false);
        listen();
        prefs.edit().putString("player", QQ).commit();
        long dao = LibraryManager.resolveSongId(QQ, null, "稻香", "周杰伦");
        MusicLauncher.play(app, new Song(dao, "稻香", "周杰伦", null, QQ, null, null, null, 0));
        until(() -> !prefs.getString("how:" + QQ, "").isEmpty());
        assertEquals("session", prefs.getString("how:" + QQ, ""));
        assertEquals(Arrays.asList("playFromSearch 稻香 周杰伦"), qq.calls);

        prefs.edit().putString("player", NETEASE).commit();
        player(NETEASE, false);
        MusicLauncher.play(app, new Song(186016L, "晴天", "周杰伦", null, null, null, null, null, 0));
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent deep = shadowOf(app).getNextStartedActivity();
        assertEquals("orpheus://song/186016", deep.getDataString());
        assertEquals(NETEASE, deep.getPackage());

        String kugou = "com.kugou.android";
        PackageInfo info = new PackageInfo();
        info.packageName = kugou;
        shadowOf(app.getPackageManager()).installPackage(info);
        prefs.edit().putString("player", kugou).commit();
        MusicLauncher.play(app, new Song(-5L, "七里香", "周杰伦/方文山", null, null, null, null, null, 0));
        until(() -> "none".equals(prefs.getString("how:" + kugou, "")));
        assertEquals("七里香 周杰伦", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    // J15: after a queued song ends in the other app, the loop starts the next queued song there.
    @Test
    public void queueAutoAdvancesInTheExternalApp() throws Exception {
        StandInPlayer qq = player(QQ, false);
        listen();
        prefs.edit().putString("player", QQ).commit();
        long qing = LibraryManager.resolveSongId(QQ, null, "晴天", "周杰伦");
        long dao = LibraryManager.resolveSongId(QQ, null, "稻香", "周杰伦");
        DjAssistant.playSongs(app, Arrays.asList(qing, dao));
        until(() -> qq.current == 0);
        Job loop = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> DjAssistant.INSTANCE.runAutoPlayLoop(app, cont));
        qq.play(0, 266000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        qq.play(1, 0); // the app moves on by itself to a song outside the queue
        until(() -> qq.current == 2);
        assertEquals(1, (int) DjAssistant.queueIndex.getValue());
        assertTrue(qq.calls.contains("playFromSearch 稻香 周杰伦"));
        loop.cancel(null);
    }

    // J15 rule: when the last queued song ends, the queue is cleared and the app starts nothing more.
    @Test
    public void theQueueEndsAfterItsLastSong() throws Exception {
        StandInPlayer qq = player(QQ, false);
        listen();
        prefs.edit().putString("player", QQ).commit();
        DjAssistant.playSongs(app, Arrays.asList(LibraryManager.resolveSongId(QQ, null, "稻香", "周杰伦")));
        until(() -> qq.current == 2);
        Job loop = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> DjAssistant.INSTANCE.runAutoPlayLoop(app, cont));
        qq.play(2, 221000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        qq.play(0, 0);
        until(() -> DjAssistant.queueIds.getValue().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("playFromSearch 稻香 周杰伦"), qq.calls);
        assertEquals(0, qq.current);
        loop.cancel(null);
    }

    // J7: the player tab shows the song with its lyrics at the current line, transport reaches the app, a line is shared.
    @Test
    public void playerTabShowsAndDrivesTheOtherPlayer() throws Exception {
        StandInPlayer ne = player(NETEASE, false);
        ne.play(0, 6000);
        ActivityScenario<MainActivity> screen = ActivityScenario.launch(MainActivity.class);
        click("播放");
        waitShows("晴天");
        waitShows("从出生那年就飘着");
        assertTrue(FindersKt.onAllNodesWithText(compose, "从出生那年就飘着", false, false, false).fetchSemanticsNodes(false, "").size() >= 2);
        // A tap on the mini bar above the lyric list turns to the cover.
        ActionsKt.performClick(compose.onNode(androidx.compose.ui.test.FiltersKt.hasClickAction().and(androidx.compose.ui.test.FiltersKt.hasText("周杰伦", false, false)), false));
        compose.waitUntil(10_000, () -> !shows("从出生那年就飘着"));
        click("频谱");
        click("歌词");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        click("分享");
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(png.size() > 1000);
        // A tap at three quarters of the seek bar (full width, 28 dp above the time row) seeks there.
        float barTop = FindersKt.onNodeWithText(compose, "4:29", false, false, false).fetchSemanticsNode("").getBoundsInRoot().getTop() - 28;
        float barLeft = 20, barWidth = FindersKt.onRoot(compose, false).fetchSemanticsNode("").getBoundsInRoot().getRight() - 40;
        screen.onActivity(a -> {
            long t = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, barLeft + 0.75f * barWidth, barTop + 14, 0));
            }
        });
        compose.waitForIdle();
        long seek = Long.parseLong(ne.calls.remove(0).substring("seekTo ".length()));
        assertTrue(Math.abs(seek - 269000 * 3 / 4) < 2000);
        tapButton(2); // play/pause
        tapButton(3); // next
        assertEquals(Arrays.asList("pause", "next"), ne.calls);
        waitShows("七里香");
    }

    // J28: lyrics for a song another app plays are found on Netease (search, then LRC with its translation) and a line is explained.
    @Test
    public void lyricsWithTranslationAndExplanation() throws Exception {
        StandInPlayer qq = player(QQ, false);
        qq.play(0, 6000);
        prefs.edit().putInt("persona", 2).commit();
        ActivityScenario.launch(MainActivity.class);
        click("播放");
        waitShows("从出生那年就飘着");
        assertTrue(shows("it has drifted since the year I was born"));
        click("解读");
        waitShows("听到了：");
        String asked = ai.requests.get(ai.requests.size() - 1).toString();
        assertTrue(asked.contains("从出生那年就飘着"));
        assertTrue(asked.contains("嘴有点毒")); // the chosen persona speaks
    }

    // J26: like with no like action of the player's own puts the song in the favourites playlist and takes it out again.
    @Test
    public void likeTogglesTheFavouritesPlaylist() throws Exception {
        StandInPlayer qq = player(QQ, false);
        qq.play(0, 0);
        ActivityScenario.launch(MainActivity.class);
        click("播放");
        waitShows("晴天");
        long id = MediaSessionTracker.nowPlayingState.getValue().songId;
        tapButton(0);
        compose.waitForIdle();
        Playlist fav = LibraryManager.state.getValue().playlists.get(0);
        assertEquals("我喜欢", fav.name);
        assertEquals(Arrays.asList(id), fav.songIds);
        tapButton(0);
        compose.waitForIdle();
        assertTrue(LibraryManager.state.getValue().playlists.isEmpty());
    }

    // J26 branch: a player with a like action of its own gets the like; the favourites playlist stays as it was.
    @Test
    public void likeGoesToThePlayersOwnLikeAction() throws Exception {
        StandInPlayer ne = player(NETEASE, true);
        ne.play(2, 0);
        ActivityScenario.launch(MainActivity.class);
        click("播放");
        waitShows("稻香");
        tapButton(0);
        compose.waitForIdle();
        assertEquals(Arrays.asList("like"), ne.calls);
        assertTrue(ne.liked.contains(2));
        assertTrue(LibraryManager.state.getValue().playlists.isEmpty());
    }

    // J11 rule: a player that shows lyric lines as its title (artist "title - artist") is learned, and the song is read from its artist field.
    @Test
    public void lyricLineTitlesAreLearnedAndCleaned() throws Exception {
        StandInPlayer qq = player(QQ, false);
        listen();
        qq.play(0, 0);
        for (String line : new String[] {"故事的小黄花", "从出生那年就飘着", "童年的荡秋千"}) {
            qq.showLyricLine(line);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(prefs.getBoolean("lyric:" + QQ, false));
        NowPlaying np = MediaSessionTracker.nowPlayingState.getValue();
        assertEquals(Arrays.asList("晴天", "周杰伦", "童年的荡秋千"), Arrays.asList(np.title, np.artist, np.lyric));
        assertEquals(1, LibraryManager.state.getValue().history.get(0).count); // still one play of one song
    }

    // J13 rule: when no method works in a player the user did not choose, the song goes to Netease by its cloud id,
    // or without one to Netease opened with the search copied.
    @Test
    public void aPlayerThatRefusesHandsTheSongToNetease() throws Exception {
        for (String pkg : new String[] {"com.kugou.android", NETEASE}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        listen();
        long local = LibraryManager.resolveSongId("com.kugou.android", null, "晴天", "周杰伦");
        Song s = new Song(local, "晴天", "周杰伦", null, "com.kugou.android", 186016L, null, null, 0); // matched on Netease before
        MusicLauncher.INSTANCE.play(app, "com.kugou.android", s);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("none", prefs.getString("how:com.kugou.android", ""));
        Intent deep = shadowOf(app).getNextStartedActivity();
        assertEquals(NETEASE, deep.getPackage());
        assertEquals("orpheus://song/186016", deep.getDataString());

        // A song with no cloud id opens Netease itself, its search text on the clipboard.
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = NETEASE;
        main.activityInfo.name = NETEASE + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NETEASE), main);
        MusicLauncher.INSTANCE.play(app, NETEASE, new Song(-9L, "红豆", "王菲", null, null, null, null, null, 0));
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(NETEASE, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("红豆 王菲", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    // J28 rules: LRC tags (several per line, 1-3 fraction digits), Netease JSON lines, translations paired by time
    // (none when equal), no lyrics cached as an empty list, a failed request not cached.
    @Test
    public void lyricRules() throws Exception {
        netease.add(1, "a", "b", 0, "[ar:b]\n[00:01.5][00:20.50]副歌\n{\"t\":3000,\"c\":[{\"tx\":\"JSON\"},{\"tx\":\"行\"}]}\n[01:02.123]末句\n",
                "[00:01.50]refrain\n[01:02.123]末句\n").add(2, "c", "d", 0, null, null);
        java.util.List<LrcLine> lines = lyrics(1);
        java.util.List<String> got = new java.util.ArrayList<>();
        for (LrcLine l : lines) got.add(l.timeMs + " " + l.text + " " + l.translation);
        assertEquals(Arrays.asList("1500 副歌 refrain", "3000 JSON行 null", "20500 副歌 null", "62123 末句 null"), got);
        assertTrue(lyrics(2).isEmpty());
        int asked = netease.asked.size();
        assertTrue(lyrics(2).isEmpty());
        assertEquals(asked, netease.asked.size()); // from the cache
        server.close();
        assertEquals(null, lyrics(3));
        server = new StubServer();
    }

    private java.util.List<LrcLine> lyrics(long id) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> NeteaseApi.INSTANCE.fetchLyrics(id, cont));
    }
}
