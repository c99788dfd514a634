/*
 * Tests LibraryManager.startSync end to end. One StubServer hosts the NeteaseStub API plus
 * Subsonic, Jellyfin and WebDAV stubs, all serving the same temporary folder of five files. Fake
 * player apps are installed through PlayerBrowserService. setUp and tearDown reset the static
 * library state, the server list and the "wg.netease" property. syncFromTheButton runs the main
 * looper until the sync reports done. The test then reads playlists and songs back from
 * LibraryManager.state.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import java.nio.file.Files;
import java.util.Collections;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.JellyfinStub;
import stubs.MusicFolder;
import stubs.NeteaseStub;
import stubs.PlayerBrowserService;
import stubs.StubServer;
import stubs.SubsonicStub;
import stubs.WebDavStub;

/** J18: library sync from installed player apps, Netease playlists and the user's media servers; missing covers. */
@RunWith(RobolectricTestRunner.class)
public class LibrarySyncTest {
    private final android.app.Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private NeteaseStub netease;
    private MusicFolder music;

    @Before
    public void setUp() throws Exception {
        PlayerUi.prefs = app.getSharedPreferences("wg", 0);
        ServerClient.servers = new ArrayList<>();
        // Mask 31 takes the defaults for the first five fields, so 0L is ignored and syncedAt is
        // 0; ValueRulesTest checks the same with 99L.
        LibraryManager.stateStore.setValue(new LibState(null, null, null, null, 0L, 31));
        LibraryManager.libraryFile = null;
        LibraryManager.syncedKeys.clear();
        // load runs only after libraryFile and syncedKeys are cleared, so it starts from the empty
        // state set above.
        LibraryManager.load(app);
        music = MusicFolder.create(Files.createTempDirectory("music").toFile(),
                "夜车/周杰伦 - 晴天.mp3", "夜车/陈奕迅 - 十年.flac", "雨天/孙燕姿 - 遇见.m4a", "雨天/周杰伦 - 稻香.mp3", "单曲/S.H.E - Super Star.mp3");
        server = new StubServer();
        // Playlist 9001 holds three of the four songs, in the order 65538, 186016, 5257138. Song
        // 185709 serves only the missing-cover step.
        netease = new NeteaseStub().on(server).song(186016, "晴天", "周杰伦", "叶惠美").song(65538, "遇见", "孙燕姿", "The Moment")
                .song(5257138, "十年", "陈奕迅", "黑白灰").song(185709, "稻香", "周杰伦", "魔杰座").playlist(9001, 65538, 186016, 5257138);
        netease.embedded = 1;
        // This property sends the cloud API calls to the stub; tearDown clears it.
        System.setProperty("wg.netease", server.url());
        // All three server stubs share the folder and the credentials ann/pw, so each one should
        // yield the same five songs.
        new SubsonicStub(music, "ann", "pw").on(server, "/sub");
        new JellyfinStub(music, "ann", "pw").on(server, "/jf");
        new WebDavStub(music, "ann", "pw").on(server, "/dav");
    }

    @After
    public void tearDown() {
        // Robolectric keeps static fields between tests: leave an empty library and no servers.
        LibraryManager.stateStore.setValue(new LibState(null, null, null, null, 0L, 31));
        LibraryManager.libraryFile = null;
        ServerClient.servers = new ArrayList<>();
        System.clearProperty("wg.netease");
        server.close();
    }

    private Playlist playlist(String id) {
        for (Playlist p : LibraryManager.state.getValue().playlists) if (p.id.equals(id)) return p;
        // The failure message carries syncLog, so a sync that went wrong shows what it logged.
        throw new AssertionError("no playlist " + id + " after: " + LibraryManager.state.getValue().syncLog);
    }

    private void syncFromTheButton() throws Exception {
        LibraryManager.startSync(app);
        long until = System.currentTimeMillis() + 30_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while ((LibraryManager.state.getValue().syncedAt == 0 || LibraryManager.state.getValue().syncing) && System.currentTimeMillis() < until);
    }

    @Test
    public void syncBringsInPlayerAppsNeteasePlaylistsServersAndMissingCovers() throws Exception {
        // The first app serves the whole folder tree. The second exposes a single browsable node
        // for playlist 9001.
        PlayerBrowserService.install(app, "com.tencent.qqmusic").serve(music);
        PlayerBrowserService.install(app, "com.netease.cloudmusic").node(PlayerBrowserService.ROOT, "playlist_9001", "我喜欢的音乐", null, false);
        for (String kind : Arrays.asList("subsonic", "jellyfin", "webdav")) {
            // connectAndSave returns null on success. Only the WebDAV URL ends with a slash.
            assertEquals(null, ServerClient.connectAndSave(kind, server.url() + (kind.equals("subsonic") ? "/sub" : kind.equals("jellyfin") ? "/jf" : "/dav/"), "ann", "pw"));
        }
        // A cloud song already in the library without a cover.
        HashMap<Long, Song> songs = new HashMap<>();
        songs.put(185709L, new Song(185709L, "稻香", "周杰伦", null, "com.netease.cloudmusic", null, null, null, 0));
        // Mask 0 uses every argument given, so the library starts with this one coverless song and
        // syncedAt 0.
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList(), new ArrayList(), new ArrayList(), 0L, 0));

        syncFromTheButton();

        LibState st = LibraryManager.state.getValue();
        assertTrue(st.syncLog, st.syncedAt > 0 && !st.syncing);
        // Netease: the playlist in its order, the songs not embedded fetched by song detail.
        assertEquals(Arrays.asList(65538L, 186016L, 5257138L), playlist("9001").songIds);
        assertEquals("十年", st.songs.get(5257138L).title);
        assertEquals(1, Collections.frequency(netease.asked, "/api/song/detail/"));
        // The other player's tree: one playlist per browsable node.
        assertEquals(2, playlist("com.tencent.qqmusic|dir/雨天").songIds.size());
        // 晴天 there is Netease's 晴天 (one library entry by title and artist); Super Star is only in that app.
        assertTrue(playlist("com.tencent.qqmusic|dir/夜车").songIds.contains(186016L));
        // Super Star exists only in that app, so its entry keeps the app's package as src.
        assertEquals("com.tencent.qqmusic", st.songs.get(playlist("com.tencent.qqmusic|dir/单曲").songIds.get(0)).src);
        // Each server: its playlists plus "all"; server songs play from their server.
        Set<String> titles = new HashSet<>();
        for (Server s : ServerClient.getServers()) {
            Playlist all = playlist("com.jaltalia.weiguang|" + s.id + ":all");
            // Each server's "all" playlist is keyed by the app package and the server id and
            // should list all five files.
            assertEquals(s.kind, 5, all.songIds.size());
            for (long id : all.songIds) titles.add(st.songs.get(id).title);
            // The loc starts with the server id and ":", which is the form WgPlayer.streamUri
            // turns into that server's stream.
            assertTrue(st.songs.get(all.songIds.get(0)).loc.startsWith(s.id + ":"));
        }
        assertEquals(new HashSet<>(Arrays.asList("晴天", "十年", "遇见", "稻香", "Super Star")), titles); // a dot in a file's name is not its extension
        // The log counts the first app's five songs and its three folder playlists.
        assertTrue(st.syncLog, st.syncLog.contains("QQ音乐：5 首，3 个歌单"));

        // Missing covers: the cloud song without one gets its album picture.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> LibraryManager.INSTANCE.syncMissingUrls(cont));
        // syncMissingUrls fills the coverless song's pic with the stub's /img/185709.jpg URL.
        assertTrue(LibraryManager.state.getValue().songs.get(185709L).pic.endsWith("/img/185709.jpg"));
    }
}
