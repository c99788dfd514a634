/*
 * Starts MainActivity as a whole under Robolectric and checks which screen comes up. That is the
 * setup page without notification-listener access, else the tabs, the settings screen, and the
 * target of a "wg_open" extra. There is no @After, so tests that need the tabs grant access
 * themselves, and @Before only clears PlayerUi.prefs.
 */
package com.jaltalia.weiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.OutputKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.Song;
import com.jaltalia.weiguang.service.NowListener;
import com.jaltalia.weiguang.service.WgPlayer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app starts as a whole: the setup page without notification access, else the tabs, each of which opens, as
 * does the settings screen; a wg_open intent reaches its screen or the player. startsOnTheTabsAndEachOpens also
 * prints what the main screen shows (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void freshProcess() {
        // Robolectric keeps static fields between tests; a new process opens the new application's preferences.
        PlayerUi.prefs = null;
    }

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    private boolean shows(String text) {
        // Waits for idle before each lookup, so every check sees the recomposition that follows
        // the previous click.
        compose.waitForIdle();
        return !FindersKt.onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    private void grantNotificationAccess() {
        // Naming NowListener as an enabled listener is what separates the tabs from the setup page
        // in these tests.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NowListener.class).flattenToString());
    }

    @Test
    public void buildActivitySetupStarts() {
        // The home screen's clock ticks every frame for good; a paused Choreographer lets the looper go idle.
        ShadowChoreographer.setPaused(true);
        // setup() runs create, start and resume. Idling the main looper for 100 ms then runs
        // posted work before the lifecycle state is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // The first child of the content view being a ComposeView shows that the activity sets its
        // UI through Compose.
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ComposeView);
    }

    @Test
    public void withoutNotificationAccessTheSetupPageShows() {
        // No access is granted here, so "去开启" shows and the tab label "曲库" does not.
        ActivityScenario.launch(MainActivity.class);
        assertTrue(shows("去开启"));
        assertTrue(!shows("曲库"));
    }

    @Test
    public void startsOnTheTabsAndEachOpens() {
        grantNotificationAccess();
        ActivityScenario.launch(MainActivity.class);
        compose.waitForIdle();
        // Prints the whole semantics tree, with no depth limit, to standard output.
        System.out.println(OutputKt.printToString(FindersKt.onRoot(compose, false), Integer.MAX_VALUE));
        assertTrue(shows("此刻的心情"));
        ActionsKt.performClick(text("播放"));
        assertTrue(shows("还没有在放的歌"));
        ActionsKt.performClick(text("曲库"));
        assertTrue(shows("同步歌单"));
        ActionsKt.performClick(text("此刻"));
        // The AI-key prompt on the 此刻 tab opens the settings screen, recognised by its "测试连接"
        // button. "‹ 返回" then leads back to the mood screen.
        ActionsKt.performClick(text("填上 AI 密钥，微光会更懂你 →"));
        assertTrue(shows("测试连接"));
        ActionsKt.performClick(text("‹ 返回"));
        assertTrue(shows("此刻的心情"));
    }

    @Test
    public void wgOpenIntentReachesItsScreenOrThePlayer() {
        grantNotificationAccess();
        // Gives bindService an answer for WgPlayer, since the play:42 intent below is expected to
        // start it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WgPlayer.class), null);
        // "recap_week" at launch is expected to open the screen that shows "本周".
        ActivityScenario<MainActivity> scenario = ActivityScenario.launch(new Intent(app, MainActivity.class).putExtra("wg_open", "recap_week"));
        assertTrue(shows("本周"));
        HashMap<Long, Song> songs = new HashMap<>();
        songs.put(42L, new Song(42L, "晴天", "周杰伦", null, "com.jaltalia.weiguang", null, null, "url:http://127.0.0.1:9/x.mp3", 0));
        // Song 42 is seeded after launch. onNewIntent then delivers "play:42", which has to find
        // it in the library state and start WgPlayer.
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList(), new ArrayList(), new ArrayList(), 0L, 0));
        scenario.onActivity(activity -> activity.onNewIntent(new Intent().putExtra("wg_open", "play:42")));
        compose.waitForIdle();
        assertEquals(new ComponentName(app, WgPlayer.class), shadowOf(app).getNextStartedService().getComponent());
    }
}
