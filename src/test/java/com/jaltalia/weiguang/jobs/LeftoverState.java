package com.jaltalia.weiguang.jobs;

import android.content.Context;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import app.music.DjAssistant;
import app.music.MediaSessionTracker;
import app.music.ShareCardHelper;
import com.jaltalia.weiguang.service.NowListener;
import java.util.Collections;

/** Clears what these tests leave in static fields, which Robolectric keeps for the next test class in the JVM. */
final class LeftoverState {
    private LeftoverState() {}

    static void clear(Context app) throws Exception {
        // NotificationManagerCompat caches the listener list until the setting changes to another non-null value.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(app);
        if (ShareCardHelper.player != null && ShareCardHelper.player.isDone()) ShareCardHelper.player.get().release();
        ShareCardHelper.player = null;
        NowListener.instance = null;
        MediaSessionTracker.sessionManager = null;
        MediaSessionTracker.controllers = Collections.emptyList();
        MediaSessionTracker.activeController = null;
        MediaSessionTracker.nowPlayingState.setValue(null);
        DjAssistant.lastAiReplyRef.setValue(null);
    }
}
