/*
 * Checks the weekly recap. With six recent plays seeded into LibraryManager, the feed shows a week
 * card that opens the poster. Its share button writes a PNG into MediaStore and hands the Uri to a
 * share chooser, for both the week and the month. Output streams opened through the content
 * resolver are captured in images, in the order they are opened, so each share can decode the
 * image it just wrote. The second test drops the plays below five to hide the card and opens the
 * month directly through the wg_open extra.
 */
package com.jaltalia.weiguang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import app.core.PlayerUi;
import app.music.LibState;
import app.music.LibraryManager;
import app.music.PlayMark;
import app.music.ShareCardHelper;
import app.music.Song;
import com.jaltalia.weiguang.MainActivity;
import com.jaltalia.weiguang.service.NowListener;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J6: the week's recap card in the feed opens the poster; the week's and the month's share images go to the share sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RecapPosterTest {
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Each buffer opened by a MediaStore write is appended here, so the last element is the image
     * written most recently.
     */
    private final List<ByteArrayOutputStream> images = new ArrayList<>();

    @Before
    public void setUp() {
        // Reset so that no preferences object set by another test class is reused.
        PlayerUi.prefs = null;
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", new ComponentName(app, NowListener.class).flattenToString());
        HashMap<Long, Song> songs = new HashMap<>();
        songs.put(1L, new Song(1L, "晴天", "周杰伦", null, "com.netease.cloudmusic", null, null, null, 0));
        songs.put(2L, new Song(2L, "后来", "刘若英", null, "com.netease.cloudmusic", null, null, null, 0));
        ArrayList<PlayMark> plays = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Six plays, one minute apart, from 1 to 6 minutes ago: song 1 four times and song 2
        // twice. The card later shows this as 6 plays of 2 songs, with song 1's artist on top.
        for (long id : new long[]{1, 1, 2, 1, 2, 1}) plays.add(new PlayMark(id, now - 60000L * (plays.size() + 1)));
        LibraryManager.stateStore.setValue(new LibState(songs, new ArrayList(), new ArrayList(), plays, 0L, 0));
        // The share images the app writes into MediaStore.
        for (int id = 0; id < 10; id++) {
            // Registers a capturing stream for MediaStore image ids 0 to 9, so an insert that gets
            // one of these ids writes into a fresh buffer.
            shadowOf(app.getContentResolver()).registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                    () -> { ByteArrayOutputStream out = new ByteArrayOutputStream(); images.add(out); return out; });
        }
    }

    @After
    public void tearDown() {
        // NotificationManagerCompat caches the listener packages statically: leave them without access for later tests.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Reading the listener packages once now puts the empty value into that cache.
        NotificationManagerCompat.getEnabledListenerPackages(app);
    }

    /**
     * Presses 分享 on the open poster and checks four things. The next activity is a chooser that
     * wraps ACTION_SEND with a Uri stream. The insert at the same index as the latest buffer is
     * named weiguang_ plus the kind. That buffer decodes to a 1080 by 1440 bitmap. Pairing inserts
     * and buffers by index holds while each insert opens one stream.
     */
    private void share(String kind) {
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "分享", false, false, false));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().get(images.size() - 1).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("weiguang_" + kind + "_"));
        byte[] png = images.get(images.size() - 1).toByteArray();
        Bitmap card = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(1080, card.getWidth());
        assertEquals(1440, card.getHeight());
    }

    @Test
    public void feedCardOpensThePosterAndSharesWeekAndMonthImages() {
        ActivityScenario.launch(MainActivity.class);
        compose.waitForIdle();
        // The feed's week card counts this week's plays.
        ActionsKt.performScrollToNode(compose.onNode(androidx.compose.ui.test.FiltersKt.hasScrollToNodeAction(), false),
                androidx.compose.ui.test.FiltersKt.hasText("本周听歌", false, false));
        // Substring matches for the card's count line and its top-artist line, derived from the
        // plays seeded in setUp.
        assertFalse(FindersKt.onAllNodesWithText(compose, "6 次 · 2 首 ·", true, false, false).fetchSemanticsNodes(false, "").isEmpty());
        assertFalse(FindersKt.onAllNodesWithText(compose, "最常听周杰伦", true, false, false).fetchSemanticsNodes(false, "").isEmpty());
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "本周听歌", false, false, false));
        share("week");
        // The month tab is found by the current month's title with "听歌" removed, so the lookup
        // follows whatever month the test runs in.
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, ShareCardHelper.monthly(System.currentTimeMillis()).title.replace("听歌", ""), false, false, false));
        share("month");
    }

    @Test
    public void fewerThanFivePlaysHideTheCardAndWgOpenRecapMonthOpensTheMonth() {
        LibState lib = LibraryManager.state.getValue();
        // Keeps only the first 4 plays, one short of the five the week card needs.
        LibraryManager.stateStore.setValue(new LibState(new HashMap(lib.songs), new ArrayList(), new ArrayList(), new ArrayList(lib.plays.subList(0, 4)), 0L, 0));
        // The wg_open extra makes the app open the month recap at launch, so share() can run
        // without any navigation.
        ActivityScenario.launch(new Intent(app, MainActivity.class).putExtra("wg_open", "recap_month"));
        compose.waitForIdle();
        assertTrue(FindersKt.onAllNodesWithText(compose, "本周听歌", false, false, false).fetchSemanticsNodes(false, "").isEmpty());
        share("month");
    }
}
