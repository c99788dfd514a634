/*
 * Drives two features end to end under Robolectric: the floating orb that NowListener shows over
 * other apps, and the spectrum that MainActivity reads from the audio Visualizer. Each test first
 * puts the app's "wg" preferences into PlayerUi.prefs. It then feeds input through real touch
 * events or a shadowed Visualizer source. Finally it checks what the app writes back into
 * preferences, LibraryManager state or VisualizerManager fields. DeviceVisualizer is registered
 * for the whole class, and the last test checks that both features stay off when their permission
 * is missing.
 */
package com.jaltalia.weiguang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.MediaSessionTracker;
import app.music.NowPlaying;
import app.music.Song;
import app.music.VisualizerManager;
import app.service.OrbView;
import com.jaltalia.weiguang.MainActivity;
import com.jaltalia.weiguang.service.NowListener;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowVisualizer;

/** J24 the floating orb (NowListener started by Robolectric) and J23 the spectrum with per-song loudness. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OrbAndSpectrumTest.DeviceVisualizer.class)
public class OrbAndSpectrumTest {
    /** Robolectric's Visualizer plus the capture-size range a device reports (native, null under Robolectric). */
    @Implements(android.media.audiofx.Visualizer.class)
    public static class DeviceVisualizer extends ShadowVisualizer {
        /**
         * Replaces the static platform lookup and returns the pair as the platform method does,
         * minimum capture size first and maximum second.
         */
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[] {128, 1024};
        }
    }

    /**
     * An empty compose rule launches no activity itself, so tests start MainActivity through
     * ActivityScenario and still use waitForIdle and the node finders.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private SharedPreferences prefs;

    @After
    public void tearDown() throws Exception {
        // Runs after each test because the tests write static state such as PlayerUi.prefs and the
        // library store, which would otherwise reach the next test.
        LeftoverState.clear(app);
    }

    @Before
    public void setUp() {
        // Mode 0 is MODE_PRIVATE, and the app reads the same "wg" file, so values committed here
        // are what NowListener and MainActivity see.
        prefs = app.getSharedPreferences("wg", 0);
        PlayerUi.prefs = prefs;
    }

    /**
     * Down time and event time are both "now", so the gestures built from these calls differ only
     * in how far the pointer moves.
     */
    private static void touch(OrbView orb, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        orb.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    // J24
    @Test
    public void orbShowsWhenOnDragsSnapsToAnEdgeAndATapOpensTheApp() {
        // The preference and the overlay grant are both set before onListenerConnected; the
        // permission test shows that without the grant no orb is made.
        prefs.edit().putBoolean("orb", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        NowListener listener = Robolectric.buildService(NowListener.class).create().get();
        listener.onListenerConnected();
        OrbView orb = listener.orb;
        assertNotNull(orb);
        touch(orb, MotionEvent.ACTION_DOWN, 300, 300);
        // The drag moves by -240 in x and +120 in y. The checks expect x to snap to the edge
        // margin, for example 12 px at density 1, and y to be 0.62 of the screen height plus the
        // 120 px dragged, saved as orbX and orbY.
        touch(orb, MotionEvent.ACTION_MOVE, 60, 420);
        touch(orb, MotionEvent.ACTION_UP, 60, 420);
        int margin = (int) (12 * app.getResources().getDisplayMetrics().density);
        assertEquals(margin, prefs.getInt("orbX", -1));
        assertEquals((int) (app.getResources().getDisplayMetrics().heightPixels * 0.62f) + 120, prefs.getInt("orbY", -1));
        // Releasing after a drag must not open the app.
        assertNull(shadowOf(app).getNextStartedActivity());
        touch(orb, MotionEvent.ACTION_DOWN, 70, 430);
        // A one-pixel move between DOWN and UP still counts as a tap and starts MainActivity.
        touch(orb, MotionEvent.ACTION_UP, 71, 431);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Turning the preference off and calling syncOrb takes the orb down without reconnecting
        // the listener.
        prefs.edit().putBoolean("orb", false).commit();
        listener.syncOrb();
        assertNull(listener.orb);
    }

    // J23
    @Test
    public void spectrumGives48BandsAndStoresTheSongsLoudness() {
        // Without this grant the activity creates no visualizer, as the permission test checks.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        HashMap<Long, Song> songs = new HashMap<>();
        songs.put(42L, new Song(42L, "晴天", "周杰伦", null, "com.netease.cloudmusic", null, null, null, 0));
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList(), new ArrayList(), new ArrayList(), 0L, 0));
        ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class);
        compose.waitForIdle();
        assertNotNull(VisualizerManager.visualizer);
        // Song 42 is now playing, the state in which its measured loudness is expected to be saved
        // on the library entry seeded above.
        MediaSessionTracker.nowPlayingState.setValue(new NowPlaying("com.netease.cloudmusic", "晴天", "周杰伦", "", null,
                200000L, 0L, 0L, 1f, true, 42L, null, null, null, false));
        // Shadow.extract reaches the Robolectric shadow behind the app's real Visualizer, so the
        // test can supply the FFT bytes.
        ShadowVisualizer visualizer = org.robolectric.shadow.api.Shadow.extract(VisualizerManager.visualizer);
        int[] frame = {0};
        // frame is a one-element array so that this anonymous class can read the loop counter,
        // which changes on every capture.
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // A beat: every other frame the low half of the spectrum is loud.
                for (int i = 2; i < fft.length; i++) fft[i] = (byte) ((frame[0] % 2 == 0 && i < fft.length / 2) ? 90 : 4);
                // Returning 0 reports a successful capture; bytes 0 and 1 are left as the loop
                // above did not write them.
                return 0;
            }
        });
        // 320 captures alternate loud and quiet low halves, so the measured loudness has a beat to
        // follow.
        for (frame[0] = 0; frame[0] < 320; frame[0]++) {
            visualizer.triggerDataCapture();
        }
        // Idles the main looper so that updates posted from the capture callbacks reach bandsState
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        float[] bands = (float[]) VisualizerManager.bandsState.getValue();
        assertEquals(48, bands.length);
        assertTrue(bands[0] > 0f);
        // Moving the resumed activity back to STARTED pauses it, which must release the
        // visualizer; the loudness is read only after that.
        scenario.moveToState(Lifecycle.State.STARTED);
        assertNull(VisualizerManager.visualizer);
        Float loudness = LibraryManager.state.getValue().songs.get(42L).tempo;
        assertNotNull(loudness);
        // The value is stored on the song's tempo field and must lie strictly between 0 and 1.
        assertTrue(loudness > 0f && loudness < 1f);
    }

    // J23/J24 rules: no orb without the overlay permission, no spectrum without the record permission.
    @Test
    public void orbAndSpectrumNeedTheirPermissions() {
        prefs.edit().putBoolean("orb", true).commit();
        // Same orb preference as the first test, but without the overlay grant the listener makes
        // no orb.
        ShadowSettings.setCanDrawOverlays(false);
        NowListener listener = Robolectric.buildService(NowListener.class).create().get();
        listener.onListenerConnected();
        assertNull(listener.orb);
        // RECORD_AUDIO is not granted in this test, so the launched activity must leave
        // VisualizerManager.visualizer null.
        ActivityScenario.launch(MainActivity.class);
        compose.waitForIdle();
        assertNull(VisualizerManager.visualizer);
    }
}
