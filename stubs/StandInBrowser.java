/*
 * Stand-in for another music app's MediaBrowserService: it serves the catalogue of a StandInPlayer
 * (the same app) as one browsable list, named after the player's queue title, of playable songs.
 * serve() declares the service for the player's package and binds it in-process through
 * Robolectric, so the app's MediaBrowser connects, browses and gets the player's session token.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

public final class StandInBrowser extends MediaBrowserService {
    static StandInPlayer player;

    /** Declares and binds the browser service of player's app. */
    public static void serve(Application app, StandInPlayer p) {
        player = p;
        ComponentName name = new ComponentName(p.pkg, p.pkg + ".BrowserService");
        ServiceInfo info = new ServiceInfo();
        info.packageName = p.pkg;
        info.name = name.getClassName();
        info.exported = true;
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        shadowOf(app.getPackageManager()).addIntentFilterForService(name, new IntentFilter(SERVICE_INTERFACE));
        StandInBrowser service = Robolectric.setupService(StandInBrowser.class);
        service.setSessionToken(p.controller.getSessionToken());
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent(SERVICE_INTERFACE)));
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        List<MediaBrowser.MediaItem> items = new ArrayList<>();
        if (parentId.equals("root")) {
            items.add(new MediaBrowser.MediaItem(new MediaDescription.Builder().setMediaId("list")
                    .setTitle(player.queueTitle).build(), MediaBrowser.MediaItem.FLAG_BROWSABLE));
        } else if (parentId.equals("list")) {
            for (String[] s : player.songs) {
                items.add(new MediaBrowser.MediaItem(new MediaDescription.Builder().setMediaId(s[0]).setTitle(s[1])
                        .setSubtitle(s[2]).build(), MediaBrowser.MediaItem.FLAG_PLAYABLE));
            }
        }
        result.sendResult(items);
    }
}
