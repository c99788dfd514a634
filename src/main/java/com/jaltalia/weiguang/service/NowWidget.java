/*
 * Now-playing widget provider. Widget updates initialize the media tracker and redraw through
 * CoreUtils.updateNowWidget. Three custom broadcast actions (next, previous, toggle) drive the
 * active media session's transport controls. Actions are matched by hash code first and then
 * confirmed with equals.
 */
package com.jaltalia.weiguang.service;

import app.core.PlayerUi;
import app.core.CoreUtils;

import app.music.MediaSessionTracker;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;

public final class NowWidget extends AppWidgetProvider {
    public static final int $stable = 0;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // super runs first so standard widget broadcasts still reach onUpdate before the custom
        // actions are filtered.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        int hashCode = action.hashCode();
        boolean isWidgetAction;
        // Each hash match is confirmed with equals, so a different string with the same hash is
        // rejected.
        if (hashCode == 1652415583) {
            isWidgetAction = action.equals("com.jaltalia.weiguang.widget.NEXT");
        } else if (hashCode == 1652487071) {
            isWidgetAction = action.equals("com.jaltalia.weiguang.widget.PREV");
        } else {
            isWidgetAction = hashCode == -986030656 && action.equals("com.jaltalia.weiguang.widget.TOGGLE");
        }
        // Unrelated actions return before the preferences or the tracker are touched.
        if (!isWidgetAction) {
            return;
        }
        if (PlayerUi.prefs == null) {
            PlayerUi.prefs = context.getApplicationContext().getSharedPreferences("wg", 0);
        }
        // The tracker must be initialized before activeController is read below.
        MediaSessionTracker.initialize(context);
        String action2 = intent.getAction();
        if (action2 != null) {
            int hashCode2 = action2.hashCode();
            if (hashCode2 != 1652487071) {
                // Toggle goes through the tracker itself, while previous and next use the active
                // controller directly.
                if (hashCode2 == -986030656 && action2.equals("com.jaltalia.weiguang.widget.TOGGLE")) {
                    MediaSessionTracker.togglePlayPause();
                    return;
                }
            } else if (action2.equals("com.jaltalia.weiguang.widget.PREV")) {
                MediaController mediaController = MediaSessionTracker.activeController;
                // With no active media session, the press does nothing.
                if (mediaController == null) {
                    return;
                }
                MediaController.TransportControls transportControls = mediaController.getTransportControls();
                if (transportControls == null) {
                    return;
                }
                transportControls.skipToPrevious();
                return;
            }
        }
        // Every remaining widget action skips forward
        MediaController mediaController2 = MediaSessionTracker.activeController;
        if (mediaController2 == null) {
            return;
        }
        MediaController.TransportControls transportControls2 = mediaController2.getTransportControls();
        if (transportControls2 == null) {
            return;
        }
        transportControls2.skipToNext();
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        if (PlayerUi.prefs == null) {
            PlayerUi.prefs = context.getApplicationContext().getSharedPreferences("wg", 0);
        }
        // The tracker is initialized before the redraw, so the widget can show the current
        // session.
        MediaSessionTracker.initialize(context);
        CoreUtils.updateNowWidget(context);
    }
}
