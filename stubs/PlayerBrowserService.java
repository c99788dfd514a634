/*
 * Stand-in for another music app's MediaBrowserService (the tree the app syncs from). install()
 * declares it for the player's package and hands its binder to Robolectric's bindService.
 * serve(MusicFolder) shows each top folder as a browsable node of its tracks; node() adds any other
 * item (e.g. a Netease app's playlists, "playlist_<id>"). install(app, StandInPlayer) serves that
 * player's catalogue as one list named after its queue, with the player's own session token.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

public class PlayerBrowserService extends MediaBrowserService {
    public static final String ROOT = "root";
    public final Map<String, List<MediaBrowser.MediaItem>> tree = new LinkedHashMap<>();
    /** The session token the next service created shares, else it makes its own. */
    private static MediaSession.Token shared;

    /** Installs a player app whose MediaBrowserService is the stand-in, and returns that stand-in. */
    public static PlayerBrowserService install(Application app, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(pkg, PlayerBrowserService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(SERVICE_INTERFACE));
        PlayerBrowserService service = Robolectric.setupService(PlayerBrowserService.class);
        Intent bind = new Intent(SERVICE_INTERFACE).setComponent(component);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind));
        return service;
    }

    /** The browser service of player's app: its catalogue as one list named after its queue. */
    public static PlayerBrowserService install(Application app, StandInPlayer player) {
        shared = player.controller.getSessionToken();
        PlayerBrowserService service = install(app, player.pkg).node(ROOT, "list", player.queueTitle, null, false);
        shared = null;
        for (String[] song : player.songs) service.node("list", song[0], song[1], song[2], true);
        return service;
    }

    public PlayerBrowserService node(String parent, String id, String title, String subtitle, boolean playable) {
        MediaDescription d = new MediaDescription.Builder().setMediaId(id).setTitle(title).setSubtitle(subtitle).build();
        tree.computeIfAbsent(parent, k -> new ArrayList<>())
                .add(new MediaBrowser.MediaItem(d, playable ? MediaBrowser.MediaItem.FLAG_PLAYABLE : MediaBrowser.MediaItem.FLAG_BROWSABLE));
        return this;
    }

    public PlayerBrowserService serve(MusicFolder music) {
        for (String folder : music.folders()) {
            node(ROOT, "dir/" + folder, folder, null, false);
            for (MusicFolder.Track t : music.inFolder(folder)) node("dir/" + folder, "track/" + t.id, t.title, t.artist, true);
        }
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The framework only answers a connection once the service has a session token.
        setSessionToken(shared != null ? shared : new MediaSession(this, "stand-in player").getSessionToken());
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot(ROOT, null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        result.sendResult(new ArrayList<>(tree.getOrDefault(parentId, new ArrayList<>())));
    }
}
