/*
 * Checks the radio panel, start-up autoplay and the app's own player against a local StubServer
 * that carries a radio-directory stub and a track stub. setUp writes the server's URL into
 * preferences. It also creates WgPlayer with Robolectric and registers its binder for the
 * media-session bind intent. When the app connects a MediaController, that connection therefore
 * reaches this service and appears as the future in ShareCardHelper.player. Tests drive the
 * Compose UI or call ShareCardHelper directly. They then wait on the controller for queue and
 * playback state and inspect the requests the stubs recorded.
 */
package com.jaltalia.weiguang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSessionService;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.PlayStats;
import app.music.ShareCardHelper;
import app.music.Song;
import com.jaltalia.weiguang.MainActivity;
import com.jaltalia.weiguang.service.NowListener;
import com.jaltalia.weiguang.service.WgPlayer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.AudiusStub;
import stubs.RadioDirectoryStub;
import stubs.StubServer;

/** J9 the radio panel and J14 the app's own player (WgPlayer, started by Robolectric, reached by a MediaController). */
@RunWith(RobolectricTestRunner.class)
public class RadioAndPlayerTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private RadioDirectoryStub radio;
    private AudiusStub audius;
    private SharedPreferences prefs;
    /**
     * Kept so tearDown can destroy the WgPlayer created for this test.
     */
    private ServiceController<WgPlayer> service;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        radio = new RadioDirectoryStub().on(server);
        audius = new AudiusStub().on(server);
        prefs = app.getSharedPreferences("wg", 0);
        PlayerUi.prefs = prefs;
        // Both bases point at the same stub server, so every radio and track request the app
        // builds from these preferences lands on it.
        prefs.edit().putString("radioBase", server.url()).putString("audiusBase", server.url()).commit();
        // An empty library means the songs a test finds afterwards were added by that test.
        LibraryManager.stateStore.setValue(new LibState(new HashMap(), new ArrayList(), new ArrayList(), new ArrayList(), 0L, 0));
        // Cleared so that controller() waits for the connection this test makes, not a future left
        // by an earlier test.
        ShareCardHelper.player = null;
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(new ComponentName(app, WgPlayer.class));
        service = Robolectric.buildService(WgPlayer.class, bind).create();
        // Robolectric answers bindService for this component with the session binder, which is how
        // a controller built by the app reaches WgPlayer.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.get().onBind(bind));
    }

    @After
    public void tearDown() throws Exception {
        LeftoverState.clear(app);
        // Each test gets its own WgPlayer from setUp, so it is destroyed here before the server
        // closes.
        service.destroy();
        server.close();
    }

    /**
     * Polls at most 400 times, idling the main looper and sleeping 25 ms each round, which is
     * about 10 s plus idle time. If the condition still fails, assertTrue fails the test. Idling
     * is needed because controller callbacks and UI work are posted to the main looper, which
     * Robolectric runs only when told to.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until the app has created the connection future and it has completed, so get() returns
     * the connected controller without blocking.
     */
    private MediaController controller() throws Exception {
        waitFor(() -> ShareCardHelper.player != null && ShareCardHelper.player.isDone());
        return ShareCardHelper.player.get();
    }

    private SemanticsNodeInteraction text(String text) {
        // Exact, case-sensitive match in the merged tree; using the result fails unless exactly
        // one node matches.
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    private boolean shows(String text) {
        compose.waitForIdle();
        // Substring match that returns false on zero nodes instead of failing, so it can be polled
        // inside waitUntil.
        return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    // J14
    @Test
    public void ownPlayerPlaysAServerStreamThroughItsMediaSession() throws Exception {
        // loc is "url:" followed by a stream path on the stub server; the test later looks for
        // that exact path among the track stub's requests.
        Song song = new Song(-5L, "Desk Lamp", "Mira", null, "com.jaltalia.weiguang", null, null,
                "url:" + server.url() + "/v1/tracks/a1/stream?app_name=weiguang", 0);
        assertTrue(ShareCardHelper.playSongs(app, Collections.singletonList(song), 0));
        MediaController c = controller();
        // Either state shows the stream was loaded and prepared by the player.
        waitFor(() -> c.getPlaybackState() == Player.STATE_READY || c.getPlaybackState() == Player.STATE_ENDED);
        assertEquals("Desk Lamp", String.valueOf(c.getMediaMetadata().title));
        assertTrue(c.getPlayWhenReady());
        // The request proves the player fetched the stream from the stub rather than only taking
        // the metadata.
        assertTrue(audius.requests.contains("/v1/tracks/a1/stream?app_name=weiguang"));
    }

    // J12
    @Test
    public void autoPlayAtStartPlaysATimeOfDayMoodFromAudius() throws Exception {
        // Lists NowListener as an enabled notification listener so that MainActivity sees
        // notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NowListener.class).flattenToString());
        ActivityScenario.launch(MainActivity.class);
        // Advances the main looper by 1.3 s so that the autoplay scheduled at start has run before
        // the controller is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        MediaController c = controller();
        waitFor(() -> c.getMediaItemCount() > 0);
        String first = String.valueOf(c.getMediaItemAt(0).mediaMetadata.title);
        // The toast names the first queued title.
        assertEquals(first, ShadowToast.getTextOfLatestToast());
        // The mood is looked up as a trending-by-genre query on the track stub.
        assertTrue(audius.requests.stream().anyMatch(r -> r.startsWith("/v1/tracks/trending?genre=")));
        Song song = LibraryManager.state.getValue().songs.values().stream().filter(s -> s.title.equals(first)).findFirst().get();
        // The played track is also stored in the library with a "url:" loc pointing at a stub
        // track path.
        assertTrue(song.loc.startsWith("url:" + server.url() + "/v1/tracks/"));
    }

    /** 曲库 → 电台, with one song played so that the library shows its tabs. */
    private void openRadioPanel() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NowListener.class).flattenToString());
        // Autoplay is off so that no queue starts before the panel is used.
        prefs.edit().putBoolean("autoplay", false).commit();
        HashMap<Long, Song> songs = new HashMap<>();
        songs.put(42L, new Song(42L, "晴天", "周杰伦", null, "com.netease.cloudmusic", null, null, null, 0));
        ArrayList<PlayStats> history = new ArrayList<>();
        history.add(new PlayStats(1, 42L, System.currentTimeMillis()));
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList(), history, new ArrayList(), 0L, 0));
        ActivityScenario.launch(MainActivity.class);
        compose.waitForIdle();
        ActionsKt.performClick(text("曲库"));
        ActionsKt.performClick(text("电台"));
        // Waits up to 10 s for both a station and a track title, since both lists load over HTTP
        // from the stubs.
        compose.waitUntil(10_000, () -> shows("轻音乐台") && shows("Desk Lamp"));
    }

    // J9 (on a tall screen, so that the whole panel is laid out)
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void radioPanelBrowsesSearchesFavouritesAndPlaysStationsAndAudiusTracks() throws Exception {
        openRadioPanel();
        // The panel lists some served entries and leaves others out; these checks pin which.
        assertTrue(shows("中国之声") && shows("Hit FM 流行") && !shows("无损古典"));
        assertTrue(shows("Rain Tape") && !shows("Short Loop") && !shows("Members Only"));

        // Index 1 is the second editable field on screen, the panel's search box.
        TextActionsKt.performTextInput(compose.onAllNodes(FiltersKt.hasSetTextAction(), false).get(1), "jazz");
        compose.waitUntil(10_000, () -> shows("Jazz Night"));
        assertTrue(!shows("轻音乐台"));
        // Favouriting the single remaining result stores it in the radioFav preference and shows
        // the 收藏 section.
        ActionsKt.performClick(text("☆"));
        assertTrue(shows("收藏") && prefs.getString("radioFav", "").contains("Jazz Night"));

        // After favouriting, several nodes can contain the name, so the first one is clicked.
        ActionsKt.performClick(FindersKt.onAllNodesWithText(compose, "Jazz Night", true, false, false).get(0));
        MediaController c = controller();
        waitFor(() -> c.getMediaItemCount() == 1);
        // A station plays as a single item whose media id is "url:" plus its stream URL on the
        // stub.
        assertEquals("url:" + server.url() + "/stream/4", c.getCurrentMediaItem().mediaId);
        assertEquals("Jazz Night", String.valueOf(c.getMediaMetadata().title));

        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "Rain Tape", true, false, false));
        // Clicking a track after the station leaves a queue of two, with the track current at
        // index 1.
        waitFor(() -> c.getMediaItemCount() == 2 && c.getCurrentMediaItemIndex() == 1);
        assertEquals("Rain Tape", String.valueOf(c.getMediaMetadata().title));
        // The library must now hold a track titled Desk Lamp, taken from what the track stub
        // served.
        assertTrue(LibraryManager.state.getValue().songs.values().stream().anyMatch(s -> s.title.equals("Desk Lamp")));
    }

    // J9 rules: a mood with nothing playable on Audius plays radio stations of its tags (FLAC ones dropped); a search
    // that finds nothing says so.
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void radioPanelFallsBackToStationsForAMoodAndSaysWhenASearchFindsNothing() throws Exception {
        openRadioPanel();
        // This mood chip has no playable track on the stub, so its tags fall back to stations.
        ActionsKt.performClick(text("想哭"));
        MediaController c = controller();
        waitFor(() -> c.getMediaItemCount() > 0);
        // Exactly one station is queued; the checks below name it and the directory query that
        // found it.
        assertEquals(1, c.getMediaItemCount());
        assertEquals("轻音乐台", String.valueOf(c.getMediaMetadata().title));
        // The recorded query starts with the piano tag, HTTPS only and a limit of 25.
        assertTrue(radio.queries.stream().anyMatch(q -> q.startsWith("tag=piano&is_https=true&limit=25&")));

        // "zzz" matches nothing on either stub, so the panel must show its not-found message.
        TextActionsKt.performTextInput(compose.onAllNodes(FiltersKt.hasSetTextAction(), false).get(1), "zzz");
        compose.waitUntil(10_000, () -> shows("没找到，换个名字试试"));
    }
}
