/*
 * Drives MainActivity's library tab with Compose UI tests under Robolectric. A local StubServer
 * serves a temporary music folder over Subsonic and, in one test, AI chat replies. @Before resets
 * the app's static state, grants notification-listener access so the tabs show, and saves one
 * server with connectAndSave. @After undoes that state. Each test either seeds
 * LibraryManager.stateStore or waits for a sync, launches the activity and clicks tab labels found
 * by their text. It then checks what the semantics tree shows, or which service or activity the
 * click started.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import androidx.compose.ui.test.ActionsKt;
import androidx.core.app.NotificationManagerCompat;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.SemanticsNodeInteractionCollection;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.LibState;
import app.music.PlayMark;
import app.music.Playlist;
import app.music.PlayStats;
import app.music.Song;
import app.music.LibraryManager;
import app.music.ServerClient;
import app.music.ShareCardHelper;
import com.jaltalia.weiguang.MainActivity;
import com.jaltalia.weiguang.service.NowListener;
import com.jaltalia.weiguang.service.WgPlayer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.AiChatStub;
import stubs.MusicFolder;
import stubs.StubServer;
import stubs.SubsonicStub;

/** J8: the library tab: sync (and J18's stale check at start), playlists (open, play all, open in app), search, recently played, song map, diary with AI comment. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTabTest {
    /**
     * An empty compose rule owns no activity. Each test launches MainActivity itself through
     * ActivityScenario, and the rule only finds nodes and waits for idle.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private MusicFolder music;

    @Before
    public void freshProcess() throws Exception {
        // Later edits through PlayerUi.prefs in the tests go to the "wg" preferences file opened
        // here.
        PlayerUi.prefs = app.getSharedPreferences("wg", 0);
        ShareCardHelper.player = null;
        ServerClient.servers = new ArrayList<>();
        LibraryManager.stateStore.setValue(new LibState(null, null, null, null, 0L, 31));
        LibraryManager.libraryFile = null;
        // Lists NowListener as an enabled notification listener. Without it the app shows its
        // setup page instead of the tabs, as AppStartTest checks.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NowListener.class).flattenToString());
        // Registers a null binder for WgPlayer so that bindService calls to it get an answer under
        // Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WgPlayer.class), null);
        // Four songs in two folders, two in "夜车" and two in "雨天". The sync test later sees the
        // folder names as playlists and counts the songs in "夜车".
        music = MusicFolder.create(Files.createTempDirectory("music").toFile(),
                "夜车/周杰伦 - 晴天.mp3", "夜车/陈奕迅 - 十年.flac", "雨天/孙燕姿 - 遇见.m4a", "雨天/周杰伦 - 稻香.mp3");
        server = new StubServer();
        // Serves the folder under /sub for user "ann" with password "pw", the same credentials
        // passed to connectAndSave next.
        new SubsonicStub(music, "ann", "pw").on(server, "/sub");
        // A null result is asserted as success. The saved server is what the start-up sync in
        // syncThenOpenAPlaylistPlayItAndSearch reads from.
        assertNull(ServerClient.connectAndSave("subsonic", server.url() + "/sub", "ann", "pw"));
    }

    @After
    public void stop() {
        // Robolectric keeps static fields between tests: leave an empty library and no servers.
        LibraryManager.stateStore.setValue(new LibState(null, null, null, null, 0L, 31));
        LibraryManager.libraryFile = null;
        ServerClient.servers = new ArrayList<>();
        // NotificationManagerCompat caches the listener list until the setting changes to another non-null value.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Reading the listener packages right after the change makes the cache take in the empty
        // value, so the next test starts without access unless it grants it.
        NotificationManagerCompat.getEnabledListenerPackages(app);
        server.close();
    }

    /**
     * Finds exactly one node whose text equals the argument, with no substring match, no ignoring
     * of case and the merged tree. Acting on it fails when no node or more than one node matches.
     */
    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    private boolean shows(String text) {
        // Never fails on zero or many matches: it is true when at least one node has exactly this
        // text. It does not wait, so callers run waitForIdle first.
        return !FindersKt.onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    @Test
    public void recentlyPlayedSongMapAndDiaryShowWhatWasPlayed() {
        // Drops the server saved in @Before, from memory and from preferences, so this test runs
        // only on the state seeded below.
        ServerClient.servers = new ArrayList<>();
        new AiChatStub("k1").on(server);
        PlayerUi.prefs.edit().remove("servers").putString("aiBase", server.url() + "/v1").putString("aiKey", "k1").putString("aiModel", "m1").commit();
        long now = System.currentTimeMillis();
        HashMap<Long, Song> songs = new HashMap<>();
        songs.put(-1L, new Song(-1L, "晴天", "周杰伦", 0.7f, 0.8f, null, "com.jaltalia.weiguang", null, null, null, "url:http://127.0.0.1:9/a.mp3"));
        songs.put(-2L, new Song(-2L, "遇见", "孙燕姿", 0.3f, 0.2f, null, "com.jaltalia.weiguang", null, null, null, "url:http://127.0.0.1:9/b.mp3"));
        songs.put(-3L, new Song(-3L, "十年", "陈奕迅", null, null, null, "com.jaltalia.weiguang", null, null, null, "url:http://127.0.0.1:9/c.mp3"));
        // Song -1 has 3 plays and song -2 has 1. PlayMarks exist only for -2 and -1, so -3 (十年)
        // was never played, and it is also the only song with null tags.
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList<>(),
                Arrays.asList(new PlayStats(3, -1L, now - 1_000), new PlayStats(1, -2L, now - 2_000)),
                Arrays.asList(new PlayMark(-2L, now - 2_000), new PlayMark(-1L, now - 1_000)), now, false, "", ""));
        ActivityScenario.launch(MainActivity.class);
        ActionsKt.performClick(text("曲库"));

        compose.waitForIdle();
        ActionsKt.performClick(text("听过"));
        compose.waitForIdle();
        // 十年 has no PlayMark, so the played list shows 遇见 but not 十年.
        assertTrue(shows("遇见") && !shows("十年"));
        ActionsKt.performClick(text("晴天"));
        compose.waitForIdle();
        // The seeded songs carry the app's own package, and the click is expected to start
        // WgPlayer rather than open another app.
        assertEquals(new ComponentName(app, WgPlayer.class), shadowOf(app).getNextStartedService().getComponent());

        ActionsKt.performClick(text("星图"));
        compose.waitForIdle();
        // Of the three songs, only -3 has null tags, so one song is still off the map and two
        // stars are drawn ("共 2 颗").
        assertTrue(shows("还有 1 首没上星图"));
        assertTrue(shows("点星星放这首；手指画一条线，生成一张歌单。共 2 颗"));

        ActionsKt.performClick(text("日记"));
        compose.waitForIdle();
        // The two PlayMarks are one and two seconds old, so the day shows "2 首" and lists both
        // played songs but not 十年.
        assertTrue(shows("2 首"));
        assertTrue(shows("遇见") && shows("晴天") && !shows("十年"));
        // The day's AI comment, written by the chat service from the day's songs.
        ActionsKt.performClick(text("✦ 让微光写两句"));
        // Polls for up to 10 s for a node containing "听到了：" (substring flag true), the text
        // expected from the chat server's reply.
        compose.waitUntil(10_000, () -> !FindersKt.onAllNodesWithText(compose, "听到了：", true, false, false).fetchSemanticsNodes(false, "").isEmpty());
    }

    @Test
    public void aNeteasePlaylistOpensInNetease() {
        ServerClient.servers = new ArrayList<>();
        PlayerUi.prefs.edit().remove("servers").commit();
        HashMap<Long, Song> songs = new HashMap<>();
        // Uses the nine-argument Song constructor with a cover URL on the local server. The
        // playlist id "9001" is what the deep link below must carry.
        songs.put(186016L, new Song(186016L, "晴天", "周杰伦", server.url() + "/none.jpg", null, null, null, null, 0));
        LibraryManager.stateStore.setValue(new LibState(songs, Arrays.asList(new Playlist("9001", "我喜欢的音乐", Arrays.asList(186016L))),
                new ArrayList<>(), new ArrayList<>(), System.currentTimeMillis(), false, "", ""));
        ActivityScenario.launch(MainActivity.class);
        ActionsKt.performClick(text("曲库"));
        ActionsKt.performClick(text("我喜欢的音乐"));
        ActionsKt.performClick(text("在网易云打开"));
        compose.waitForIdle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("orpheus://playlist/9001", opened.getDataString());
        assertEquals("com.netease.cloudmusic", opened.getPackage());
    }

    @Test
    public void syncThenOpenAPlaylistPlayItAndSearch() throws Exception {
        ActivityScenario.launch(MainActivity.class);
        ActionsKt.performClick(text("曲库"));
        // Never synced, with a server saved: the stale check syncs at start.
        compose.waitUntil(20_000, () -> shows("夜车"));
        // A third file in 夜车 after the first sync. Waiting for "3 首" (two songs plus this one)
        // shows that the manual 同步 read the folder again.
        MusicFolder.create(music.root, "夜车/王菲 - 红豆.mp3");
        ActionsKt.performClick(text("同步"));
        compose.waitUntil(20_000, () -> shows("3 首"));

        ActionsKt.performClick(text("夜车"));
        compose.waitForIdle();
        // The playlist page states the count and that the app plays it itself.
        assertTrue(shows("3 首 · 微光自己放"));
        assertTrue(shows("十年"));
        // A server playlist plays in the app's own player; there is no other app to open it in.
        assertTrue(!shows("打开微光"));
        ActionsKt.performClick(text("按顺序播放"));
        compose.waitForIdle();
        assertEquals(new ComponentName(app, WgPlayer.class), shadowOf(app).getNextStartedService().getComponent());

        ActionsKt.performClick(text("‹ 曲库"));
        // Back on the library page, the first node with a set-text action is taken to be the
        // search field.
        SemanticsNodeInteractionCollection fields = compose.onAllNodes(FiltersKt.hasSetTextAction(), false);
        androidx.compose.ui.test.TextActionsKt.performTextInput(fields.get(0), "稻香");
        compose.waitForIdle();
        assertTrue(shows("稻香"));
        // 稻香 lives in 雨天, so the search spans folders, while 十年 does not match and drops out.
        assertTrue(!shows("十年"));
    }
}
