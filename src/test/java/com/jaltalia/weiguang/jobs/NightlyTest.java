/*
 * Sets up a stub AI chat server, one song with a play mark from now, and an empty diary, then
 * fires the nightly alarm or a boot broadcast through Robolectric's shadows. The alarm path polls
 * until notification 7 appears, then checks the diary entry, the notification text and the intent
 * that opens the app. The boot path checks that the alarm is re-armed without a notification, and
 * that turning the option off cancels it.
 */
package com.jaltalia.weiguang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.DiaryState;
import app.music.DiaryStore;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.PlayMark;
import app.music.ShareCardHelper;
import app.music.Song;
import com.jaltalia.weiguang.MainActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import stubs.AiChatStub;
import stubs.StubServer;

/** J21: the nightly alarm reaches NightlyReceiver (from the manifest), which writes the diary and posts notification 7. */
@RunWith(RobolectricTestRunner.class)
public class NightlyTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // The stub accepts key k1, which matches the aiKey stored below.
        new AiChatStub("k1").on(server);
        SharedPreferences prefs = app.getSharedPreferences("wg", 0);
        // Points the shared static prefs at the same "wg" file, which the second test later edits
        // through PlayerUi.prefs.
        PlayerUi.prefs = prefs;
        prefs.edit().putString("aiBase", server.url() + "/v1").putString("aiKey", "k1").putString("aiModel", "m1")
                .putBoolean("nightly", true).putInt("nightlyAt", 23 * 60 + 30).commit();
        HashMap<Long, Song> songs = new HashMap<>();
        songs.put(42L, new Song(42L, "晴天", "周杰伦", null, "com.netease.cloudmusic", null, null, null, 0));
        ArrayList<PlayMark> plays = new ArrayList<>();
        // A play stamped with the current time falls under today's dayKey, which is where the
        // diary entry is read back.
        plays.add(new PlayMark(42L, System.currentTimeMillis()));
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList(), new ArrayList(), plays, 0L, 0));
        DiaryStore.INSTANCE.getState().setValue(new DiaryState(new ArrayList(), Collections.emptyMap()));
    }

    @After
    public void tearDown() throws Exception {
        // Resets static listener, session and player fields so the next test class starts clean.
        LeftoverState.clear(app);
        server.close();
    }

    // J21
    @Test
    public void nightlyAlarmWritesTheDiaryAndPostsNotification7OpeningTheApp() throws Exception {
        ShareCardHelper.scheduleNightly(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // Sending the alarm's PendingIntent delivers the broadcast to the receiver, as the alarm
        // firing would.
        alarm.operation.send();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = null;
        // Polls for up to 200 × 25 ms, about 5 s, because the diary is written asynchronously;
        // each pass idles the main looper first.
        for (int i = 0; i < 200 && n == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            n = shadowOf(nm).getNotification(7);
            if (n == null) Thread.sleep(25);
        }
        assertNotNull(n);
        String diary = DiaryStore.INSTANCE.getState().getValue().notes.get(DiaryStore.dayKey(System.currentTimeMillis()));
        assertTrue(diary.contains("《晴天》周杰伦"));
        // The notification text must be the diary entry exactly, not a summary of it.
        assertEquals(diary, n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The extra "play:42" carries the played song's id so that opening the notification leads
        // to that song.
        assertEquals("play:42", open.getStringExtra("wg_open"));
        // After firing, the receiver schedules the next night's alarm.
        assertNotNull(alarms.peekNextScheduledAlarm());
    }

    // J21 rules: a boot only re-arms the alarm (no diary, no notification); with the option off the alarm is cancelled.
    @Test
    public void bootReArmsTheAlarmAndTurningNightlyOffCancelsIt() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one alarm: the boot re-arms it once and does not add a duplicate.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7));
        PlayerUi.prefs.edit().putBoolean("nightly", false).commit();
        // With nightly off, scheduling again removes the pending alarm instead of setting a new
        // one.
        ShareCardHelper.scheduleNightly(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
