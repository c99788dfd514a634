/*
 * Tests ServerClient's add-server probe and track search, and MusicLauncher falling back to a
 * saved server. Subsonic, Jellyfin and WebDAV stubs each have their own password and serve one
 * four-song folder. Servers live in the static ServerClient.servers list and are saved to the "wg"
 * preferences. stop clears that list and the library state so later tests start empty.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.jaltalia.weiguang.service.WgPlayer;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.JellyfinStub;
import stubs.MusicFolder;
import stubs.StubServer;
import stubs.SubsonicStub;
import stubs.WebDavStub;

/** J19: add a media server (probe, then save) and find a song on the user's own servers (also as a tap plays it). */
@RunWith(RobolectricTestRunner.class)
public class MediaServerTest {
    private StubServer server;
    private String sub, jf, dav;
    private SubsonicStub subsonic;

    @Before
    public void servers() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        PlayerUi.prefs = app.getSharedPreferences("wg", 0);
        ServerClient.servers = new ArrayList<>();
        MusicFolder music = MusicFolder.create(Files.createTempDirectory("music").toFile(),
                "夜车/周杰伦 - 晴天.mp3", "夜车/陈奕迅 - 十年.flac", "雨天/孙燕姿 - 遇见.m4a", "雨天/周杰伦 - 稻香.mp3");
        server = new StubServer();
        // Each stub has its own password (pw1, pw2, pw3), so a password only works on the server
        // it belongs to.
        subsonic = new SubsonicStub(music, "ann", "pw1").on(server, "/sub");
        new JellyfinStub(music, "ann", "pw2").on(server, "/jf");
        new WebDavStub(music, "ann", "pw3").on(server, "/dav");
        sub = server.url() + "/sub";
        jf = server.url() + "/jf";
        dav = server.url() + "/dav/";
    }

    @After
    public void stop() {
        // Robolectric keeps static fields between tests: leave an empty library and no servers.
        LibraryManager.stateStore.setValue(new LibState(null, null, null, null, 0L, 31));
        LibraryManager.libraryFile = null;
        ServerClient.servers = new ArrayList<>();
        server.close();
    }

    @Test
    public void addServersThenFindASongOnThem() {
        // Spaces around the URL and user name and a trailing slash are expected to be accepted,
        // since the probe succeeds.
        assertNull(ServerClient.connectAndSave("jellyfin", " " + jf + "/ ", " ann ", "pw2"));
        assertNull(ServerClient.connectAndSave("subsonic", sub, "ann", "pw1"));
        assertNull(ServerClient.connectAndSave("webdav", dav, "ann", "pw3"));
        // Saved to the preferences and read back as they were probed (Jellyfin with its token).
        ServerClient.servers = new ArrayList<>();
        ServerClient.loadServers();
        List<Server> saved = ServerClient.getServers();
        assertEquals(3, saved.size());
        // The saved name is the one the Jellyfin probe reported.
        assertEquals("stand-in jellyfin", saved.get(0).name);
        assertTrue(!saved.get(0).token.isEmpty() && !saved.get(0).uid.isEmpty());
        // The Subsonic server is saved under its host name.
        assertEquals("127.0.0.1", saved.get(1).name);

        // The artist string names two artists joined by "/". The match is expected from Jellyfin,
        // the first saved server, with its loc prefixed by that server's id.
        MediaItem found = ServerClient.findTrack("稻香", "周杰伦/林迈可");
        assertEquals("稻香", found.title);
        assertTrue(found.loc.startsWith(saved.get(0).id + ":"));
        assertTrue(found.cover.startsWith(jf + "/Items/"));
        // The same title with an artist it doesn't have finds nothing.
        assertNull(ServerClient.findTrack("稻香", "孙燕姿"));
    }

    @Test
    public void aServerThatRefusesIsNotSaved() {
        // A wrong password gives the same message for every kind.
        assertEquals("账号或密码不对", ServerClient.connectAndSave("subsonic", sub, "ann", "nope"));
        assertEquals("账号或密码不对", ServerClient.connectAndSave("jellyfin", jf, "ann", "nope"));
        assertEquals("账号或密码不对", ServerClient.connectAndSave("webdav", dav, "ann", "nope"));
        // An address with nothing listening gives the connection prefix instead.
        assertTrue(ServerClient.connectAndSave("subsonic", "127.0.0.1:1", "ann", "pw1").startsWith("连不上："));
        // None of the refused servers are saved.
        assertTrue(ServerClient.getServers().isEmpty());
    }

    @Test
    public void aSongWithoutPlayerAppPlaysFromTheUsersServer() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // WgPlayer is registered for binding with a null binder, so a bind to it is accepted
        // without a running service.
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, WgPlayer.class), null);
        // ShareCardHelper.player is static; clearing it makes playback start from nothing.
        ShareCardHelper.player = null;
        assertNull(ServerClient.connectAndSave("subsonic", sub, "ann", "pw1"));
        // The song has no src, so no player app claims it. The expected path is a Subsonic search3
        // for the title, then WgPlayer starting.
        MusicLauncher.play(app, new Song(-5L, "稻香", "周杰伦", null, null, null, null, null, 0));
        Intent started = null;
        // Runs the main looper every 20 ms for up to 10 s until a started service shows up.
        for (long until = System.currentTimeMillis() + 10_000; started == null && System.currentTimeMillis() < until; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf((android.app.Application) app).getNextStartedService();
        }
        assertTrue(subsonic.calls.toString(), subsonic.calls.contains("search3 稻香"));
        assertEquals(new ComponentName(app, WgPlayer.class), started.getComponent());
    }
}
