/*
 * Drives the settings screen through Compose. openSettings saves one server, grants notification
 * access, turns autoplay off, launches MainActivity and reaches settings through the AI-key
 * prompt. The first test sets and tests an AI provider against a chat stub, flips the first
 * switch, removes the saved server and follows the project link. The second test shows the
 * diagnostics report and copies it. tearDown also resets the static server list so that the seeded
 * server does not reach later tests.
 */
package com.jaltalia.weiguang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.Server;
import app.music.ServerClient;
import com.jaltalia.weiguang.MainActivity;
import com.jaltalia.weiguang.service.NowListener;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.AiChatStub;
import stubs.StubServer;

/** J10 settings and J25 diagnostics, driven on the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private SharedPreferences prefs;

    @Before
    public void openSettings() throws Exception {
        server = new StubServer();
        prefs = app.getSharedPreferences("wg", 0);
        PlayerUi.prefs = prefs;
        ArrayList<Server> saved = new ArrayList<>();
        // The diagnostics report later counts this as 自建曲库=1个, and the first test removes it by
        // clicking its name.
        saved.add(new Server("s1", "subsonic", "家里的 Navidrome", "http://127.0.0.1:9", "u", "p", "", ""));
        ServerClient.servers = saved;
        // Persists the list into the "servers" preference, which the first test checks after the
        // removal.
        ServerClient.saveServers();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NowListener.class).flattenToString());
        // The first switch on screen is expected to be autoplay; it starts off here, so one click
        // must turn it on.
        prefs.edit().putBoolean("autoplay", false).commit();
        ActivityScenario.launch(MainActivity.class);
        ActionsKt.performClick(text("填上 AI 密钥，微光会更懂你 →"));
    }

    @After
    public void tearDown() throws Exception {
        LeftoverState.clear(app);
        server.close();
        ServerClient.servers = new ArrayList<Server>();
    }

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    /**
     * Scrolls first because the settings list is long and the node may be laid out off screen.
     */
    private void click(String text) {
        ActionsKt.performClick(ActionsKt.performScrollTo(text(text)));
        compose.waitForIdle();
    }

    private boolean shows(String text) {
        compose.waitForIdle();
        return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    /**
     * Editable fields in layout order; in the AI section 0 is the key, 1 the base URL and 2 the
     * model.
     */
    private SemanticsNodeInteraction field(int i) {
        return compose.onAllNodes(FiltersKt.hasSetTextAction(), false).get(i);
    }

    // J10
    @Test
    public void settingsSetTheAiProviderAndTestItSwitchesServersAndLinks() throws Exception {
        AiChatStub ai = new AiChatStub("k1").on(server);
        // Choosing the provider fills in its default model at once.
        click("Kimi");
        assertEquals("moonshot-v1-8k", prefs.getString("aiModel", ""));
        TextActionsKt.performTextInput(field(0), "k1");
        // Base URL and model are replaced rather than typed into, since choosing the provider
        // already filled them.
        TextActionsKt.performTextReplacement(field(1), server.url() + "/v1");
        TextActionsKt.performTextReplacement(field(2), "m1");
        click("测试连接");
        // Polls for up to 5 s, 100 rounds of 50 ms, because the connection test runs over HTTP.
        for (int i = 0; i < 100 && !shows("✓ 连接成功"); i++) Thread.sleep(50);
        assertTrue(shows("✓ 连接成功"));
        // The stub's first request carries the model typed here, and the key has been saved.
        assertEquals("m1", ai.requests.get(0).getString("model"));
        assertEquals("k1", prefs.getString("aiKey", ""));

        ActionsKt.performClick(ActionsKt.performScrollTo(compose.onAllNodes(FiltersKt.isToggleable(), false).get(0)));
        assertTrue(prefs.getBoolean("autoplay", false));

        // Clicking the saved server's entry deletes it from the screen and from the stored list.
        click("家里的 Navidrome");
        assertFalse(shows("家里的 Navidrome"));
        assertFalse(prefs.getString("servers", "").contains("s1"));

        click("项目主页");
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("https://code.example/project", link.getDataString());
    }

    // J25
    @Test
    public void diagnosticsReportIsShownAndCopiedToTheClipboard() {
        click("只看报告");
        // The report counts the one server saved in openSettings.
        assertTrue(shows("自建曲库=1个"));
        click("复制报告");
        String copied = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("微光 "));
        // The copied text starts with the app name and a space, and reports the song-request
        // setting as automatic.
        assertTrue(copied.contains("点歌用=自动"));
    }
}
