/*
 * Stand-in for another music app's MediaBrowserService (the tree the app syncs from). Tests create
 * it with Robolectric.setupService, fill its tree and hand its binder to Robolectric's bindService
 * for the player's package. serve(MusicFolder) shows each top folder as a browsable node of its
 * tracks; node() adds any other item (e.g. a Netease app's playlists, "playlist_<id>").
 */
package stubs;

import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerBrowserService extends MediaBrowserService {
    public static final String ROOT = "root";
    public final Map<String, List<MediaBrowser.MediaItem>> tree = new LinkedHashMap<>();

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
        setSessionToken(new MediaSession(this, "stand-in player").getSessionToken());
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
