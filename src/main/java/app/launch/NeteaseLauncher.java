/*
 * Opens Netease Cloud Music on its search for a query. The app is asked through the standard
 * search intent, limited to its package; when it declares no activity for that, the query is
 * copied to the clipboard and the app is opened so the user can paste it, as MenuActionCallback
 * does for other players.
 */
package app.launch;

import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.music.MusicLauncher;

public final class NeteaseLauncher {
    public static final String PACKAGE = "com.netease.cloudmusic";

    private NeteaseLauncher() {
    }

    public static void searchSong(Context context, String query) {
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when context is not an Activity.
        Intent search = new Intent(Intent.ACTION_SEARCH).setPackage(PACKAGE).putExtra(SearchManager.QUERY, query).addFlags(268435456);
        if (!context.getPackageManager().queryIntentActivities(search, 0).isEmpty()) {
            try {
                context.startActivity(search);
                return;
            } catch (Throwable unused) {
            }
        }
        try {
            ((ClipboardManager) context.getSystemService(ClipboardManager.class)).setPrimaryClip(ClipData.newPlainText("歌名", query));
        } catch (Throwable unused2) {
        }
        MusicLauncher.launchApp(context, PACKAGE);
        MusicLauncher.INSTANCE.showToast(context, "已复制「" + query + "」，在网易云音乐里粘贴搜索");
    }
}
