/*
 * Robolectric tests that the now-playing and recap widget providers, reached by an explicit
 * ACTION_APPWIDGET_UPDATE broadcast, render their views from the app's shared static state. The
 * now-playing test hands a StandInPlayer's controller to the shadow MediaSessionManager, sets an
 * AI reply, reads the rendered texts, then clicks the widget buttons and checks the calls the
 * player recorded. The recap test seeds LibraryManager's state with two plays of one song. Every
 * render goes through update(), which needs setUp to have set PlayerUi.prefs first.
 */
package com.jaltalia.weiguang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.DjAssistant;
import app.music.LibState;
import app.music.MediaSessionTracker;
import app.music.LibraryManager;
import app.music.PlayMark;
import app.music.Song;
import com.jaltalia.weiguang.R;
import com.jaltalia.weiguang.service.NowListener;
import com.jaltalia.weiguang.service.NowWidget;
import com.jaltalia.weiguang.service.RecapWidget;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import stubs.StandInPlayer;

/** J22: the now-playing and recap widgets, updated through their manifest receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.ProviderUpdates.class)
public class WidgetsTest {
    /** Robolectric's widget manager plus the update by provider that RecapWidget uses. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        /**
         * Adds the provider-wide overload of updateAppWidget, which the stock shadow lacks, by
         * forwarding to the ids bound to that provider, so getViewFor(id) also returns views
         * pushed by provider.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private final ShadowAppWidgetManager widgets = org.robolectric.shadow.api.Shadow.extract(AppWidgetManager.getInstance(app));

    @After
    public void tearDown() throws Exception {
        // Runs after each test, since the tests write static fields (PlayerUi.prefs,
        // lastAiReplyRef, stateStore) that outlive a single test.
        LeftoverState.clear(app);
    }

    @Before
    public void setUp() {
        PlayerUi.prefs = app.getSharedPreferences("wg", 0);
        // Marks NowListener as an enabled notification listener, which Android requires of a
        // component passed to MediaSessionManager.getActiveSessions.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NowListener.class).flattenToString());
    }

    private View update(Class<?> provider, int id) {
        // The id must be bound to the provider before the broadcast, or getViewFor has no view to
        // return for it.
        widgets.bindAppWidgetId(id, new ComponentName(app, provider));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app, provider))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        // Broadcasts are delivered on the main looper, so the receiver has not run until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return widgets.getViewFor(id);
    }

    private static String text(View v, int id) {
        // Fails with ClassCastException or NullPointerException if the id is not a TextView in the
        // rendered layout.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // J22
    @Test
    public void nowWidgetShowsThePlayingSongAndItsButtonsDriveThePlayer() {
        StandInPlayer player = new StandInPlayer(app, "com.tencent.qqmusic", "周末", false,
                new String[] {"186016", "晴天", "周杰伦", "269000"}, new String[] {"185811", "稻香", "周杰伦", "223000"});
        player.play(0, 0);
        // Registers the player's controller so the session manager reports it as an active
        // session.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player.controller);
        DjAssistant.lastAiReplyRef.setValue("今晚适合慢一点");

        View v = update(NowWidget.class, 1);
        assertEquals("晴天", text(v, R.id.widget_title));
        assertTrue(text(v, R.id.widget_sub).startsWith("周杰伦"));
        // The tip is the stored AI reply with a ✦ and a space in front of it.
        assertEquals("✦ 今晚适合慢一点", text(v, R.id.widget_tip));
        v.findViewById(R.id.widget_next).performClick();
        // Each click is followed by an idle so its broadcast reaches the player before the next
        // click; the click order gives the asserted call order, and the toggle reports a pause
        // because the player was started above.
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.widget_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.widget_prev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("next", "pause", "previous"), player.calls);
    }

    // J22
    @Test
    public void recapWidgetShowsThisWeeksTopSongs() {
        HashMap<Long, Song> songs = new HashMap<>();
        songs.put(42L, new Song(42L, "晴天", "周杰伦", null, "com.netease.cloudmusic", null, null, null, 0));
        ArrayList<PlayMark> plays = new ArrayList<>();
        // Both plays are stamped a second or two before now, so both count toward this week: 2
        // plays, with song 42's artist as the most played.
        plays.add(new PlayMark(42L, System.currentTimeMillis() - 1000));
        plays.add(new PlayMark(42L, System.currentTimeMillis() - 2000));
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList(), new ArrayList(), plays, 0L, 0));
        View v = update(RecapWidget.class, 2);
        assertEquals("本周听歌", text(v, R.id.recap_title));
        assertEquals("这周听了 2 次，最常听周杰伦", text(v, R.id.recap_line));
        assertEquals("《晴天》×2", text(v, R.id.recap_top));
    }
}
