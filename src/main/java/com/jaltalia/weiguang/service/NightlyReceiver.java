/*
 * Handles scheduled broadcasts. The nightly action starts NightlyJob in a coroutine while the
 * broadcast is kept alive, and any other action only re-arms the nightly alarm.
 */
package com.jaltalia.weiguang.service;

import app.core.PlayerUi;

import app.music.ShareCardHelper;

import app.service.NightlyJob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class NightlyReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (PlayerUi.prefs == null) {
            PlayerUi.prefs = context.getApplicationContext().getSharedPreferences("wg", 0);
        }
        // Any other broadcast only re-arms the nightly alarm
        if (!Intrinsics.areEqual(intent.getAction(), "com.jaltalia.weiguang.NIGHTLY")) {
            ShareCardHelper.scheduleNightly(context);
            return;
        }
        // goAsync keeps the broadcast pending after onReceive returns. NightlyJob is handed this
        // PendingResult and has to finish it.
        final PendingResult goAsync = goAsync();
        new NightlyJob(goAsync, context).start();

    }
}
