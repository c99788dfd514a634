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

import b3.i_2;

import k3.D_2;
import k3.x_2;

import r3.e_2;

public final class NightlyReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (PlayerUi.prefs == null) {
            PlayerUi.prefs = context.getApplicationContext().getSharedPreferences("wg", 0);
        }
        // Any other broadcast only re-arms the nightly alarm
        if (!i_2.a(intent.getAction(), "com.jaltalia.weiguang.NIGHTLY")) {
            ShareCardHelper.scheduleNightly(context);
            return;
        }
        // goAsync keeps the broadcast pending after onReceive returns. NightlyJob is handed this
        // PendingResult and has to finish it.
        final PendingResult goAsync = goAsync();
        e_2 dispatcher = D_2.a;
        x_2.r(x_2.a(r3.d_2.m), null, null, new NightlyJob(goAsync, context, null), 3);
    }
}
