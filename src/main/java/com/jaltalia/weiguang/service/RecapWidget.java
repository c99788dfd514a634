/*
 * Recap widget provider. On every update it makes sure the preferences, library and diary are
 * loaded in this process, then refreshes the widgets through AppUtils.refreshWidgets.
 */
package com.jaltalia.weiguang.service;

import app.core.PlayerUi;

import app.common.UiHelpers;

import app.music.LibraryManager;
import app.music.DiaryStore;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public final class RecapWidget extends AppWidgetProvider {
    public static final int $stable = 0;

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        if (PlayerUi.prefs == null) {
            PlayerUi.prefs = context.getApplicationContext().getSharedPreferences("wg", 0);
        }
        LibraryManager library = LibraryManager.INSTANCE;
        // The library and diary are loaded before the refresh, since nothing else may have loaded
        // them in a process started only for the widget.
        LibraryManager.load(context);
        DiaryStore diary = DiaryStore.INSTANCE;
        DiaryStore.load(context);
        UiHelpers.updateRecapWidget(context);

    }
}
