/*
 * Exercises the AI DJ under Robolectric against a local StubServer that answers chat requests for
 * key "k1" and, in two tests, weather forecasts. Some tests click through MainActivity. Others
 * call DjAssistant, ShareCardHelper and DiaryStore suspend functions directly with runBlocking and
 * inspect their observable values, the chat history and files in the app's files directory.
 * @Before resets every static these tests read, two of them private fields set by reflection, and
 * writes the AI base, model and key into the "wg" preferences. The direct-call tests that depend
 * on preferences assign that file to PlayerUi.prefs themselves.
 */
package com.jaltalia.weiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.ChatMessage;
import app.music.DiaryState;
import app.music.FeelEntry;
import app.music.MoodPresets;
import app.music.DiaryStore;
import app.music.DjAssistant;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.MoodLog;
import app.music.PlayMark;
import app.music.Playlist;
import app.music.ShareCardHelper;
import app.music.Song;
import com.jaltalia.weiguang.service.NowListener;
import com.jaltalia.weiguang.service.WgPlayer;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.AiChatStub;
import stubs.OpenMeteoStub;
import stubs.StubServer;

/** The DJ's jobs from the 此刻 tab and the library: J2 chat, J3 mood play, J16 DJ line with weather, J17 tagging, J20 diary. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DjJobsTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private AiChatStub ai;
    /**
     * Kept so direct-call tests can hand the file to PlayerUi.prefs and change the AI key or model
     * between calls.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // A new process: the app's static state starts empty and reads this test's files.
        PlayerUi.prefs = null;
        ShareCardHelper.player = null;
        ShareCardHelper.weatherText = null;
        ShareCardHelper.weatherWet = false;
        DjAssistant.cacheFile = null;
        DjAssistant.chatHistory.setValue(Collections.emptyList());
        DjAssistant.isReplying.setValue(false);
        DjAssistant.resetQueue();
        DjAssistant.statusText.setValue("");
        // lastStateKey and diaryFile are private statics, so setStatic reaches them by reflection.
        // A null diaryFile lets DiaryStore.load read its file again, as the last test shows.
        setStatic(DjAssistant.class, "lastStateKey", "");
        setStatic(DiaryStore.class, "diaryFile", null);
        DiaryStore.INSTANCE.getState().setValue(new DiaryState(Collections.emptyList(), Collections.emptyMap()));
        LibraryManager.libraryFile = null;
        server = new StubServer();
        ai = new AiChatStub("k1").on(server);
        prefs = app.getSharedPreferences("wg", 0);
        // The key "k1" matches the one the AiChatStub was built with. Tests switch aiKey or
        // aiModel to reach the error and no-AI paths.
        prefs.edit().putString("aiBase", server.url() + "/v1").putString("aiModel", "m1").putString("aiKey", "k1").commit();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NowListener.class).flattenToString());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WgPlayer.class), null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Writes a static field by its declared name, private or not. A misspelled name throws
     * NoSuchFieldException and fails the test.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Songs 1..n from this app's own player, in one playlist, with the given plays. */
    private static void library(List<PlayMark> plays, String... titles) {
        HashMap<Long, Song> songs = new HashMap<>();
        ArrayList<Long> ids = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Ids start at 1, so the i-th title gets id i+1 and artist "A"+id. For example, 晴天
            // first becomes id 1 by A1, which the tagging test finds in the AI request.
            long id = i + 1;
            songs.put(id, new Song(id, titles[i], "A" + id, null, "com.jaltalia.weiguang", null, null, "url:http://127.0.0.1:9/" + id + ".mp3", 0));
            ids.add(id);
        }
        // All ids go into a single playlist. The plays are copied into a mutable list before
        // LibState gets them.
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList<>(Collections.singletonList(new Playlist("com.jaltalia.weiguang|p1", "歌单", ids))),
                new ArrayList<>(), new ArrayList<>(plays), 0L, 0));
    }

    private boolean shows(String text) {
        compose.waitForIdle();
        // Matches substrings (second argument true), so "给你挑了 3 首" also finds a longer message
        // that contains it. It waits for idle first.
        return !FindersKt.onAllNodesWithText(compose, text, true, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    private void waitFor(Function0<Boolean> condition) {
        // Polls condition for at most 10 s and fails the test on timeout.
        compose.waitUntil(10_000, condition);
    }

    private void click(String text) {
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, text, false, false, false));
    }

    private String fileText(String name) throws Exception {
        File f = new File(app.getFilesDir(), name);
        // A missing file reads as an empty string, so a waitFor on its contents stays false until
        // the app writes it.
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
    }

    @Test // J2
    public void djChatRepliesWithSongCardsPlaysThemClearsAndSurvivesARestart() throws Exception {
        library(Collections.emptyList(), "晴天", "稻香", "夜曲", "七里香");
        ActivityScenario<MainActivity> first = ActivityScenario.launch(MainActivity.class);
        // Types into the only text field. onNode fails if there is more than one.
        TextActionsKt.performTextInput(compose.onNode(FiltersKt.hasSetTextAction(), false), "想听晴天");
        click("↑");
        // The request names one title, so the reply is expected to hold exactly one song card, 晴天.
        waitFor(() -> shows("给你挑了 1 首"));
        click("晴天");
        compose.waitForIdle();
        assertEquals(new ComponentName(app, WgPlayer.class), shadowOf(app).getNextStartedService().getComponent());
        click("有点累");
        waitFor(() -> shows("给你挑了 3 首"));
        click("按顺序播放这 3 首");
        // The three songs of the "有点累" reply, played in order, fill queueIds with ids 1, 2 and 3.
        assertEquals(Arrays.asList(1L, 2L, 3L), DjAssistant.queueIds.getValue());
        // chat.json is written in the background, so the file is polled until the last reply is in
        // it before the activity closes.
        waitFor(() -> { try { return fileText("chat.json").contains("给你挑了 3 首"); } catch (Exception e) { return false; } });

        // A new process restores the chat from chat.json.
        first.close();
        // Only the in-memory chat is cleared, not chat.json, so the next launch can show "上次聊到"
        // only by reading the file.
        DjAssistant.cacheFile = null;
        DjAssistant.chatHistory.setValue(Collections.emptyList());
        DjAssistant.isReplying.setValue(false);
        ActivityScenario.launch(MainActivity.class);
        assertTrue(shows("上次聊到：给你挑了 3 首"));
        click("接着聊 →");
        assertTrue(shows("想听晴天"));
        // Four messages: the two user turns ("想听晴天" and the "有点累" quick reply) and the two
        // replies.
        assertEquals(4, DjAssistant.chatHistory.getValue().size());
        click("清空");
        assertTrue(!shows("想听晴天"));
        // 清空 rewrites chat.json as an empty JSON array rather than deleting it.
        waitFor(() -> { try { return fileText("chat.json").equals("[]"); } catch (Exception e) { return false; } });
    }

    @Test // J3
    public void moodGridPlaysSongsForTheMoodAndLogsItToTheDiary() throws Exception {
        library(Collections.emptyList(), "晴天", "稻香", "夜曲");
        ActivityScenario.launch(MainActivity.class);
        click("平静");
        waitFor(() -> shows("给你挑了 3 首"));
        assertTrue(shows("挺平静的"));
        // The mood reaches the AI request phrased as "我现在挺平静的".
        assertTrue(ai.requests.stream().anyMatch(r -> r.toString().contains("我现在挺平静的")));
        List<MoodLog> moods = DiaryStore.INSTANCE.getState().getValue().moods;
        // The mood is logged as the last entry in memory, and then persisted to diary.json.
        assertEquals("平静", moods.get(moods.size() - 1).name);
        waitFor(() -> { try { return fileText("diary.json").contains("平静"); } catch (Exception e) { return false; } });
        click("一直放下去 · 平静电台");
        // The radio button makes 平静 the pending plan and queues the same three songs.
        assertEquals("平静", DjAssistant.pendingPlan.getValue().name);
        assertEquals(Arrays.asList(1L, 2L, 3L), DjAssistant.queueIds.getValue());
        assertTrue(shows("平静电台放着呢 · 点一下停止"));
    }

    private static FeelEntry preset(String name) {
        // get() throws if no preset carries that name.
        return MoodPresets.presets.stream().filter(p -> p.name.equals(name)).findFirst().get();
    }

    private static ChatMessage lastMessage() {
        // Throws on an empty history, so it is called only after a session has added a message.
        List<ChatMessage> chat = DjAssistant.chatHistory.getValue();
        return chat.get(chat.size() - 1);
    }

    @Test // J3 rules
    public void moodPlayPicksLocallyFromTwentyTaggedSongsElseByKeywordsWithoutAi() throws Exception {
        PlayerUi.prefs = prefs;
        String[] titles = new String[24];
        HashMap<Long, Pair<Float, Float>> tags = new HashMap<>();
        for (int i = 0; i < titles.length; i++) {
            titles[i] = "歌" + i;
            // Song i+1 gets brightness i/24 (0 to 23/24) and energy 0.3. That makes 24 tagged
            // songs, enough for a local pick with no AI request.
            tags.put(i + 1L, new Pair<>(i / 24f, 0.3f));
        }
        library(Collections.emptyList(), titles);
        LibraryManager.applyLoudness(tags);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DjAssistant.INSTANCE.runMoodSession(preset("低落"), (Continuation) c));
        // Of 24 candidates, the session returns 10.
        assertEquals(10, lastMessage().songs.size());
        // 低落 starts at brightness 0.2, energy 0.25: the songs tagged nearest it (v 5/24, 4/24, 6/24 at e 0.3) come first.
        assertEquals(Arrays.asList(6L, 5L, 7L), lastMessage().songs.subList(0, 3));
        assertEquals(preset("低落").reply, lastMessage().text);
        assertTrue(ai.requests.isEmpty());

        library(Collections.emptyList(), "晴天", "稻香");
        // Now the library has two songs with no tags and the model is a single space, so no AI
        // call is made and the reply comes from the keyword fallback.
        prefs.edit().putString("aiModel", " ").commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DjAssistant.INSTANCE.runMoodSession(preset("开心"), (Continuation) c));
        assertTrue(lastMessage().text.startsWith("先凭直觉挑几首。"));
        // The fallback returns both songs and records 开心 as the message's feel.
        assertEquals(2, lastMessage().songs.size());
        assertEquals("开心", lastMessage().feel);
        assertTrue(ai.requests.isEmpty());
    }

    @Test // J2 rules
    public void chatFallsBackToKeywordsOnAiErrorsAndRemembersChineseOnly() throws Exception {
        PlayerUi.prefs = prefs;
        library(Collections.emptyList(), "晴天", "Yesterday", "稻香");
        // A wrong key makes the chat server answer with an error. The reply joins that error
        // message to the fallback text, and the keyword match still gives song 1 for "晴天".
        prefs.edit().putString("aiKey", "wrong").commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DjAssistant.INSTANCE.handleUserMessage("想听 晴天", (Continuation) c));
        assertEquals("Incorrect API key provided。先凭直觉给你挑几首：", lastMessage().text);
        assertEquals(Collections.singletonList(1L), lastMessage().songs);

        prefs.edit().putString("aiKey", "k1").commit();
        // "不要英文歌" saves zhOnly in the preferences. The picks then skip "Yesterday" (id 2), leaving
        // ids 1 and 3, and the last AI request no longer lists it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DjAssistant.INSTANCE.handleUserMessage("不要英文歌", (Continuation) c));
        assertTrue(prefs.getBoolean("zhOnly", false));
        assertEquals("记住了，以后只给你挑中文歌。先听这几首：", lastMessage().text);
        assertEquals(Arrays.asList(1L, 3L), lastMessage().songs);
        assertTrue(!ai.requests.get(ai.requests.size() - 1).toString().contains("Yesterday"));
        // The busy flag is cleared once both calls have returned.
        assertEquals(false, DjAssistant.isBusy.getValue());
    }

    @Test // J16 and J17 rules
    public void djLineAndTaggingWithoutAKeyOrOnAiErrors() throws Exception {
        PlayerUi.prefs = prefs;
        library(Collections.emptyList(), "晴天");
        // With weatherWet set, the fallback DJ line is the rain sentence asserted below.
        ShareCardHelper.weatherWet = true;
        prefs.edit().putString("aiKey", "wrong").commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DjAssistant.INSTANCE.generateDjLine((Continuation) c));
        assertEquals("外面在下雨，听点安静的吧。", DjAssistant.lastAiReplyRef.getValue());
        // Tagging with the wrong key puts the server's error in statusText, clears isTagging and
        // leaves song 1's energy null.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DjAssistant.INSTANCE.tagSongsWithEmotions((Continuation) c));
        assertEquals("Incorrect API key provided", DjAssistant.statusText.getValue());
        assertEquals(false, DjAssistant.isTagging.getValue());
        assertNull(LibraryManager.state.getValue().songs.get(1L).energy);

        // With an empty model, the DJ line still replaces the old line with the rain sentence.
        // Tagging reports the settings hint instead.
        prefs.edit().putString("aiModel", "").commit();
        DjAssistant.lastAiReplyRef.setValue("旧的一句");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DjAssistant.INSTANCE.generateDjLine((Continuation) c));
        assertEquals("外面在下雨，听点安静的吧。", DjAssistant.lastAiReplyRef.getValue());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DjAssistant.INSTANCE.tagSongsWithEmotions((Continuation) c));
        assertEquals("先在「设置」里填 AI 密钥", DjAssistant.statusText.getValue());
    }

    /**
     * Grants coarse location and feeds one network fix, stamped now, to the shadow
     * LocationManager.
     */
    private void locateAt(double lat, double lon) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    @Test // J16 rules
    public void weatherIsLeftUnsetWhenTheForecastFailsOrHasAnUnknownCode() throws Exception {
        PlayerUi.prefs = prefs;
        prefs.edit().putString("weatherBase", server.url()).commit();
        locateAt(39.9, 116.4);
        // No forecast is served yet, so fetchWeather fails and weatherText stays null.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ShareCardHelper.INSTANCE.fetchWeather(app, (Continuation) c));
        assertNull(ShareCardHelper.weatherText);
        // A station at the same point now answers with code 4, which the test treats as unknown,
        // and weatherText still stays null.
        new OpenMeteoStub().station(39.9, 116.4, 4, 20).on(server);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ShareCardHelper.INSTANCE.fetchWeather(app, (Continuation) c));
        assertNull(ShareCardHelper.weatherText);
    }

    @Test // J16
    public void djLineTellsOfTheWeatherAtTheDevicesLocation() throws Exception {
        // The device at 39.95, 116.3 is nearer the first station than the second. So code 61 and
        // 12.3 degrees reach the AI prompt as "外面下雨，12°C", and weatherWet is set.
        new OpenMeteoStub().station(39.9, 116.4, 61, 12.3).station(31.2, 121.5, 0, 25).on(server);
        // Weather is switched on in the preferences here, and the forecast base is pointed at the
        // local server.
        prefs.edit().putBoolean("weather", true).putString("weatherBase", server.url()).commit();
        locateAt(39.95, 116.3);
        library(Collections.emptyList(), "晴天");
        ActivityScenario.launch(MainActivity.class);
        waitFor(() -> ai.requests.stream().anyMatch(r -> r.toString().contains("外面下雨，12°C")));
        assertTrue(ShareCardHelper.weatherWet);
        waitFor(() -> shows("听到了："));
    }

    @Test // J17
    public void songMapTagsEveryUntaggedSongWithAnEmotionPoint() {
        library(Collections.emptyList(), "晴天", "稻香", "夜曲");
        ActivityScenario.launch(MainActivity.class);
        click("曲库");
        click("星图");
        // None of the three songs has tags yet.
        assertTrue(shows("还有 3 首没上星图"));
        // 放上去 starts tagging, and "共 3 颗" appears once all three are placed.
        click("放上去");
        waitFor(() -> shows("共 3 颗"));
        for (Song s : LibraryManager.state.getValue().songs.values()) {
            // The AI's [v,e]: v (brightness) where the song map and mood play read it, Song.energy; e in Song.valence.
            assertEquals(s.title, AiChatStub.tag(s.title)[0], s.energy, 1e-6);
            assertEquals(s.title, AiChatStub.tag(s.title)[1], s.valence, 1e-6);
        }
        // Each request line holds id, title and artist separated by tabs, which appear escaped as
        // \t in the JSON body.
        assertTrue(ai.requests.stream().anyMatch(r -> r.toString().contains("1\\t晴天\\tA1")));
    }

    @Test // J20
    public void diaryShowsTheDaysMoodsAndWritesAnAiDiaryToDiaryJson() throws Exception {
        long now = System.currentTimeMillis();
        // Plays of songs 1 and 2 a minute and half a minute ago, with the 疲惫 mood logged between
        // them.
        library(Arrays.asList(new PlayMark(1, now - 60_000), new PlayMark(2, now - 30_000)), "晴天", "稻香");
        HashMap<Long, Pair<Float, Float>> tags = new HashMap<>();
        tags.put(1L, new Pair<>(0.9f, 0.1f));
        tags.put(2L, new Pair<>(0.7f, 0.3f));
        // Brightness 0.9 and 0.7 average to 0.80, and energy 0.1 and 0.3 average to 0.20, the
        // figures the diary request must contain.
        LibraryManager.applyLoudness(tags);
        DiaryStore.INSTANCE.getState().setValue(new DiaryState(Collections.singletonList(new MoodLog(now - 45_000, "疲惫")), Collections.emptyMap()));
        ActivityScenario.launch(MainActivity.class);
        click("曲库");
        click("日记");
        assertTrue(shows("疲惫"));
        click("✦ 让微光写两句");
        // dayKey(now) is the key under which the note is stored in memory and in diary.json.
        String key = DiaryStore.dayKey(now);
        waitFor(() -> DiaryStore.INSTANCE.getState().getValue().notes.containsKey(key));
        String note = DiaryStore.INSTANCE.getState().getValue().notes.get(key);
        assertTrue(note, note.startsWith("听到了："));
        assertTrue(ai.requests.stream().anyMatch(r -> r.toString().contains("平均明亮度 0.80、能量 0.20")));
        assertTrue(shows(note));
        // diary.json is saved in the background, so it is polled until its notes hold the same
        // note under that key.
        waitFor(() -> { try { return note.equals(new JSONObject(fileText("diary.json")).getJSONObject("notes").optString(key)); } catch (Exception e) { return false; } });
    }

    @Test // J20 rules
    public void diaryJsonIsRestoredOnceAndABrokenFileLeavesTheDiaryEmpty() throws Exception {
        File f = new File(app.getFilesDir(), "diary.json");
        // The file holds one mood at time 5 and one note, and load fills the diary state from
        // them.
        Files.write(f.toPath(), "{\"moods\":[[5,\"开心\"]],\"notes\":{\"2026-01-02\":\"你听了很多歌。\"}}".getBytes("UTF-8"));
        DiaryStore.load(app);
        assertEquals("开心", DiaryStore.INSTANCE.getState().getValue().moods.get(0).name);
        assertEquals("你听了很多歌。", DiaryStore.INSTANCE.getState().getValue().notes.get("2026-01-02"));
        Files.write(f.toPath(), "{\"moods\":[]}".getBytes("UTF-8"));
        // diaryFile is already set from the first load, so this load leaves the state as it was,
        // with its one mood.
        DiaryStore.load(app);
        assertEquals(1, DiaryStore.INSTANCE.getState().getValue().moods.size());

        // Clearing diaryFile and the state lets load read the file again.
        setStatic(DiaryStore.class, "diaryFile", null);
        DiaryStore.INSTANCE.getState().setValue(new DiaryState(Collections.emptyList(), Collections.emptyMap()));
        // The second mood entry, ["x"], is malformed, and the whole file is rejected, so the diary
        // stays empty.
        Files.write(f.toPath(), "{\"moods\":[[1,\"开心\"],[\"x\"]]}".getBytes("UTF-8"));
        DiaryStore.load(app);
        assertTrue(DiaryStore.INSTANCE.getState().getValue().moods.isEmpty());
    }
}
