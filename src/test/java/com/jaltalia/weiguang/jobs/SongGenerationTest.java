/*
 * Tests composing a song from a typed mood. The app asks an AI chat endpoint for a draft and sends
 * it to a music-generation endpoint. It saves the returned audio under ServerClient.genDir, adds
 * the song to the library and its 微光作曲 playlist, and starts WgPlayer. Both endpoints are stubs on
 * one local StubServer, reached through the aiBase and genBase preferences, and genKind picks the
 * generation request format. The second test covers a rejected generation key and a draft made
 * without an AI key.
 */
package com.jaltalia.weiguang.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.ServerClient;
import app.music.ShareCardHelper;
import app.music.Song;
import app.music.SongComposer;
import com.jaltalia.weiguang.MainActivity;
import com.jaltalia.weiguang.service.NowListener;
import com.jaltalia.weiguang.service.WgPlayer;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.AiChatStub;
import stubs.MusicGenStub;
import stubs.StubServer;

/** J4 "作一首": the AI drafts a song, ElevenLabs then MiniMax renders it; it is saved, added to the library and played (startAndWait). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SongGenerationTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private MusicGenStub gen;

    @Before
    public void setUp() throws Exception {
        PlayerUi.prefs = null;
        ShareCardHelper.player = null;
        // Each test starts from an empty library, so generated() counts only this test's songs.
        LibraryManager.stateStore.setValue(new LibState(new HashMap(), new ArrayList(), new ArrayList(), new ArrayList(), 0L, 0));
        server = new StubServer();
        new AiChatStub("ak").on(server);
        gen = new MusicGenStub("gk").on(server);
        // The keys match the ones the stubs were built with, ak and gk, so both requests are
        // accepted.
        app.getSharedPreferences("wg", 0).edit().putString("aiBase", server.url() + "/v1").putString("aiKey", "ak").putString("aiModel", "m")
                .putString("genBase", server.url()).putString("genKey", "gk").putString("genKind", "elevenlabs").commit();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", new ComponentName(app, NowListener.class).flattenToString());
        // Binding WgPlayer yields a null binder, so no session connects; startAndWait checks the
        // started-service intent instead.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WgPlayer.class), null);
    }

    @After
    public void tearDown() {
        // NotificationManagerCompat caches the listener packages statically: leave them without access for later tests.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(app);
        server.close();
    }

    private List<Song> generated() {
        // The four-character "gen:" prefix is what loc.substring(4) removes in the test to get the
        // file name under genDir.
        return LibraryManager.state.getValue().songs.values().stream().filter(s -> s.loc != null && s.loc.startsWith("gen:")).collect(Collectors.toList());
    }

    private boolean shows(String text) {
        // Exact whole-text match, unlike the substring checks used in the other test classes.
        return !FindersKt.onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    /** Starts the app and opens the "gen" sheet from the empty chat's feed, then types the vibe. */
    private ActivityScenario<MainActivity> openSheetAndSay(String vibe) {
        ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class);
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToNodeAction(), false), FiltersKt.hasText("作一首", false, false));
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "作一首", false, false, false));
        // The vibe box is taken to be the last editable field once the sheet is open.
        int fields = compose.onAllNodes(FiltersKt.hasSetTextAction(), false).fetchSemanticsNodes(false, "").size();
        TextActionsKt.performTextInput(compose.onAllNodes(FiltersKt.hasSetTextAction(), false).get(fields - 1), vibe);
        return scenario;
    }

    /** Starts a generation and waits for the song to be added and handed to WgPlayer (a fresh session connection each time). */
    private void startAndWait(String button, int songs) {
        // Reset so that the new generation's connection is not confused with one from the previous
        // run.
        ShareCardHelper.player = null;
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, button, false, false, false));
        // Waits up to 20 s until exactly songs generated entries exist and 再写一首 shows. For
        // example, the second run waits for 2.
        compose.waitUntil(20000, () -> generated().size() == songs && shows("再写一首"));
        // Then waits up to 5 s, idling the main looper on each check, for a started service;
        // getNextStartedService consumes it and it must be WgPlayer.
        compose.waitUntil(5000, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return shadowOf(app).peekNextStartedService() != null;
        });
        assertEquals(new ComponentName(app, WgPlayer.class), shadowOf(app).getNextStartedService().getComponent());
    }

    @Test
    public void draftsRendersSavesAddsAndPlaysTheSong() throws Exception {
        ActivityScenario<MainActivity> sheet = openSheetAndSay("下班路上有点累");
        startAndWait("开始", 1);
        // The AI's draft: its title names the song, its prompt goes to ElevenLabs with 90 s and vocals.
        Song song = generated().get(0);
        // The AI stub's draft titles the song with the vibe itself.
        assertEquals("下班路上有点累", song.title);
        assertEquals("a song about 下班路上有点累", gen.requests.get(0).getString("prompt"));
        // The length is sent in milliseconds: 90000 ms is 90 s. force_instrumental false asks for
        // vocals.
        assertEquals(90000, gen.requests.get(0).getInt("music_length_ms"));
        assertFalse(gen.requests.get(0).getBoolean("force_instrumental"));
        // substring(4) drops "gen:" from loc to name the saved file; its bytes must equal what the
        // stub made.
        File saved = new File(ServerClient.genDir, song.loc.substring(4));
        assertArrayEquals(gen.made.get(0), Files.readAllBytes(saved.toPath()));
        // MiniMax: the JSON answer names the audio URL, which is fetched and saved as the second song.
        app.getSharedPreferences("wg", 0).edit().putString("genKind", "minimax").commit();
        startAndWait("再写一首", 2);
        // This format asks for a URL answer, which the app fetches before saving the bytes.
        assertEquals("url", gen.requests.get(1).getString("output_format"));
        Song second = generated().stream().filter(s -> s != song).findFirst().get();
        assertArrayEquals(gen.made.get(1), Files.readAllBytes(new File(ServerClient.genDir, second.loc.substring(4)).toPath()));
        // Both are in the library's own 「微光作曲」, in the order made.
        assertEquals(java.util.Arrays.asList(song.id, second.id), LibraryManager.state.getValue().playlists.stream()
                .filter(p -> p.name.equals("微光作曲")).findFirst().get().songIds);
        // The sheet's activity is closed and a fresh one launched, so the playlist count is read
        // from the library as stored.
        sheet.close();
        ActivityScenario.launch(MainActivity.class);
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "曲库", false, false, false));
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "微光作曲", false, false, false));
        compose.waitForIdle();
        assertTrue(shows("2 首 · 微光自己放"));
    }

    @Test
    public void aRefusedKeyShowsWhyAndWithoutAiTheVibeNamesTheSong() throws Exception {
        // A key the stub rejects; the sheet must report why and save nothing.
        app.getSharedPreferences("wg", 0).edit().putString("genKey", "wrong").commit();
        openSheetAndSay("雨天");
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "开始", false, false, false));
        // The error text and a usable 开始 button must both show, and no gen: song may exist.
        compose.waitUntil(20000, () -> shows("作曲失败：作曲服务的密钥不对") && shows("开始"));
        assertEquals(0, generated().size());
        // With the right key but no AI key, the draft falls back to the vibe and the time.
        app.getSharedPreferences("wg", 0).edit().putString("genKey", "gk").putString("aiKey", "").commit();
        startAndWait("开始", 1);
        // The fallback title is the vibe, then " · ", then the time.
        assertTrue(generated().get(0).title.startsWith("雨天 · "));
        // The fallback prompt is the vibe alone, with no AI wording around it.
        assertEquals("雨天", gen.requests.get(gen.requests.size() - 1).getString("prompt"));
    }
}
