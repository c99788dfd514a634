/*
 * Drives the hum-to-identify screen end to end: a stub HTTP server answers recognition requests, a
 * shadowed microphone supplies audio, and Compose finders press buttons and wait for result text.
 * setUp has to finish, including the settings, the library state and the audio source, before
 * MainActivity is launched, because the activity reads them. Static fields and a system property
 * are shared across tests, so both setUp and tearDown reset them.
 */
package com.jaltalia.weiguang.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.ShareCardHelper;
import app.music.Song;
import com.jaltalia.weiguang.MainActivity;
import com.jaltalia.weiguang.service.NowListener;
import com.jaltalia.weiguang.service.WgPlayer;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import stubs.AcrCloudStub;
import stubs.StubServer;

/** J5 "哼一段": record from the microphone, identify with ACRCloud, list the guesses, play one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HumRecognitionTest {
    /**
     * The rule is empty because ActivityScenario launches the activity, and the rule then finds
     * whatever Compose content that activity shows.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private AcrCloudStub acr;

    @Before
    public void setUp() throws Exception {
        // Static fields outlive each test in the same JVM, so they are nulled before every run.
        PlayerUi.prefs = null;
        ShareCardHelper.player = null;
        server = new StubServer();
        acr = new AcrCloudStub("acr-key", "acr-secret").on(server);
        System.setProperty("wg.acrScheme", "http");
        // commit() writes synchronously, so the host and keys are stored before the activity reads
        // them.
        app.getSharedPreferences("wg", 0).edit().putString("acrHost", server.url()).putString("acrKey", "acr-key").putString("acrSecret", "acr-secret").commit();
        // Lists NowListener's flattened component as an enabled notification listener, which gives
        // the app listener access for this test.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", new ComponentName(app, NowListener.class).flattenToString());
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        // Lets bindService to WgPlayer succeed under Robolectric, handing back a null binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WgPlayer.class), null);
        // The microphone hears a 440 Hz hum.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Counts samples across calls, so consecutive reads continue one unbroken wave instead
            // of restarting at phase zero.
            long at;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // A 440 Hz sine sampled at 16000 Hz with amplitude 12000, inside the short range;
                // for example, at=10 gives 12000·sin(2π·0.275) ≈ 11856.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (12000 * Math.sin(2 * Math.PI * 440 * at++ / 16000.0));
                // Every read reports the full requested size, so the recorder never sees a short
                // or empty read.
                return size;
            }
        });
        // The library knows every song the service can name; library songs play in WgPlayer.
        HashMap<Long, Song> songs = new HashMap<>();
        for (String[] s : AcrCloudStub.CATALOGUE) {
            // songs.size() is read before put, so the first entry gets key and id 1 with a url
            // ending in /0; in general, entry n ends in n−1.
            songs.put((long) songs.size() + 1, new Song(songs.size() + 1, s[0], s[1], null, "com.jaltalia.weiguang", null, null, "url:http://127.0.0.1:9/" + songs.size(), 0));
        }
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList(), new ArrayList(), new ArrayList(), 0L, 0));
    }

    @After
    public void tearDown() {
        // NotificationManagerCompat caches the listener packages statically: leave them without access for later tests.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Reading the listener packages once after clearing the setting makes the cached copy hold
        // the empty value.
        NotificationManagerCompat.getEnabledListenerPackages(app);
        server.close();
        System.clearProperty("wg.acrScheme");
    }

    private boolean shows(String text) {
        // Passing false for atLeastOneRootRequired returns an empty list instead of throwing while
        // no Compose root exists yet, so waitUntil can poll before the UI appears.
        return !FindersKt.onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    @Test
    public void recordsIdentifiesListsGuessesAndPlaysOne() {
        ActivityScenario.launch(MainActivity.class);
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "哼", false, false, false));
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "开始", false, false, false));
        // "再来一次" appears only once a take has finished, so the wait covers the recording and the
        // HTTP round trip.
        compose.waitUntil(20000, () -> shows("再来一次"));
        // The signed request was accepted and its guesses are listed, the nearest first.
        assertEquals(3, acr.answered.size());
        for (String title : acr.answered) {
            // Each guess must appear exactly once, so duplicated or missing rows fail.
            assertEquals(title, 1, FindersKt.onAllNodesWithText(compose, title, false, false, false).fetchSemanticsNodes(false, "").size());
        }
        assertEquals("平凡之路", acr.answered.get(0));
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "平凡之路", false, false, false));
        // The song is handed to WgPlayer: its media session is bound.
        compose.waitUntil(5000, () -> {
            // Idling the main looper inside the wait runs any service start posted to the main
            // thread; peek leaves the intent in the queue for the assert below.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return shadowOf(app).peekNextStartedService() != null;
        });
        // getNextStartedService removes the intent it returns, unlike peek.
        assertEquals(new ComponentName(app, WgPlayer.class), shadowOf(app).getNextStartedService().getComponent());
    }

    @Test
    public void aWrongSecretOrSilenceSaysWhy() {
        // A secret that differs from the stub's makes the signed request fail.
        app.getSharedPreferences("wg", 0).edit().putString("acrSecret", "other").commit();
        ActivityScenario.launch(MainActivity.class);
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "哼", false, false, false));
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "开始", false, false, false));
        compose.waitUntil(20000, () -> shows("ACRCloud 的密钥不对"));
        // Signed right, a silent take is no match.
        app.getSharedPreferences("wg", 0).edit().putString("acrSecret", "acr-secret").commit();
        // A source without the sine override replaces the hum, so the next take carries no tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {});
        // The retry button is already on screen from the failed first attempt.
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "再来一次", false, false, false));
        compose.waitUntil(20000, () -> shows("没认出来。哼得再久一点、旋律清楚一点试试"));
        // Neither the wrongly signed request nor the silent take produced an answer.
        assertEquals(0, acr.answered.size());
    }
}
