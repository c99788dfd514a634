/*
 * Tests the AI chat helpers against a local StubServer running an AiChatStub. setUp stores aiBase,
 * aiModel and aiKey in the "wg" preferences so they point at the stub. chat drives the suspend
 * aiChat from Java on a blocking coroutine. Each test then checks what the stub received, how a
 * failure surfaces, when AiService.isAiConfigured holds and how extractJson finds an object. The
 * settings are shared through the static PlayerUi.prefs, so a test that changes them must do so
 * before it calls.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.AiChatStub;
import stubs.StubServer;

/** The AI chat call every DJ, diary and generation job goes through (J2, J3, J16, J17, J20). */
@RunWith(RobolectricTestRunner.class)
public class AiServiceTest {
    private StubServer server;
    private AiChatStub ai;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // The stub is built with "k1", the same key stored as aiKey below, so the wrong-key test
        // only has to change the stored key to get a refusal.
        ai = new AiChatStub("k1").on(server);
        prefs = ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("wg", 0);
        // PlayerUi.prefs is static, and the code under test reads its settings from it, so it must
        // be set before any chat.
        PlayerUi.prefs = prefs;
        // commit writes at once, so the settings are in place before the test body runs; the base
        // is the stub's plain-http URL.
        prefs.edit().putString("aiBase", server.url() + "/v1/").putString("aiModel", "m1").putString("aiKey", "k1").commit();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Passing the lambda's continuation as aiChat's last argument lets Java call the suspend
     * function. The fixed prompt "sys", text "hello", 77 tokens and temperature 0.4 are what the
     * first test looks for in the request.
     */
    private static String chat(List<Pair<String, String>> history) throws Exception {
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AiChatKt.aiChat("sys", "hello", history, 77, 0.4, (Continuation<? super String>) cont));
    }

    @Test
    public void chatSendsPromptHistoryAndSettingsAndReturnsTheAnswer() throws Exception {
        // The stub should receive the messages in this order: system prompt, the history pairs in
        // their order, then the new user text last.
        String answer = chat(Arrays.asList(new Pair<>("user", "u1"), new Pair<>("assistant", "a1")));
        assertEquals("听到了：hello", answer);
        JSONObject sent = ai.requests.get(0);
        assertEquals("m1", sent.getString("model"));
        assertEquals(77, sent.getInt("max_tokens"));
        assertEquals(0.4, sent.getDouble("temperature"), 1e-9);
        JSONArray m = sent.getJSONArray("messages");
        String[] roles = {"system", "user", "assistant", "user"};
        String[] texts = {"sys", "u1", "a1", "hello"};
        for (int i = 0; i < 4; i++) {
            assertEquals(roles[i], m.getJSONObject(i).getString("role"));
            assertEquals(texts[i], m.getJSONObject(i).getString("content"));
        }
    }

    @Test
    public void failuresBecomeMusicErrorsWithTheReason() throws Exception {
        // A wrong key should surface as a MusicError whose message is the API's own error text.
        prefs.edit().putString("aiKey", "wrong").commit();
        try {
            chat(Collections.emptyList());
            fail();
        } catch (MusicError e) {
            assertEquals("Incorrect API key provided", e.getMessage());
        }
        // With the server gone, the call fails to connect, and the test expects a MusicError that
        // starts with the connection prefix.
        server.close();
        try {
            chat(Collections.emptyList());
            fail();
        } catch (MusicError e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("连不上 AI："));
        }
    }

    @Test
    public void configuredNeedsAKeyUnlessTheBaseIsPlainHttp() {
        // Start: plain-http base, key "k1", model "m1", so configured. Empty key on the http base:
        // still configured. Same empty key with an https base: not configured. Key set but model "
        // ": not configured, so a blank model counts as missing.
        assertTrue(AiService.isAiConfigured());
        prefs.edit().putString("aiKey", "").commit();
        assertTrue(AiService.isAiConfigured());
        prefs.edit().putString("aiBase", "https://api.example.invalid/v1").commit();
        assertFalse(AiService.isAiConfigured());
        prefs.edit().putString("aiKey", "k").putString("aiModel", " ").commit();
        assertFalse(AiService.isAiConfigured());
    }

    @Test
    public void extractJsonCutsTheOuterObject() throws Exception {
        // The outer object is parsed with its nested object intact, so "c" reads 2. When the
        // closing brace comes before the opening one, the result is null.
        assertEquals(2, AiService.extractJson("好的：{\"a\":{\"b\":1}, \"c\":2} 就这些").getInt("c"));
        assertNull(AiService.extractJson("no json } here {"));
    }
}
