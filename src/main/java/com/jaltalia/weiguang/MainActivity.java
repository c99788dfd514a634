/*
 * Main activity. On creation it sets up edge-to-edge window styling for the running API level and
 * loads the shared process-wide state: preferences, library, diary, chat history, the server list
 * and the album-art cache directory. It then installs the MainScreen composed content and
 * schedules nightly work. On a fresh start it also handles the launch intent, which may start a
 * specific song, and runs auto-play only when no song was requested. Later intents go through the
 * same handler, while pause and resume stop and start the visualizer and refresh the media tracker
 * and the overlay orb.
 */
package com.jaltalia.weiguang;

import app.core.PlayerUi;

import app.screens.MainScreen;

import app.music.ShareCardHelper;
import app.music.ServerClient;
import app.music.LibraryManager;
import app.music.VisualizerManager;
import app.music.ChatMessage;
import app.music.DiaryStore;
import app.music.MediaSessionTracker;
import app.music.AutoPlayJobKt;
import app.music.BitmapLoader;
import app.music.MusicLauncher;
import app.music.LibState;
import app.music.Song;
import app.music.DjAssistant;

import app.ui.ScopeHolder;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.jaltalia.weiguang.service.NowListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MainActivity extends ComponentActivity {
    /**
     * Set only when handleIntent actually starts a song. onCreate checks it after handleIntent so
     * that auto-play does not override the explicit song.
     */
    public boolean playRequested;

    /**
     * Consumes the wg_open extra. The extra is removed first so the same Intent object is not
     * acted on twice, and notification 7 is cancelled for any such extra.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra("wg_open");
        if (stringExtra == null) {
            return;
        }
        intent.removeExtra("wg_open");
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.cancel(7);
        }
        // Values failing the play: check go to ScopeHolder.scope unchanged. The rest must yield a
        // numeric id that exists in the library, or the method returns without doing anything.
        if (!StringsKt.startsWith(stringExtra, "play:", false)) {
            MutableStateFlow scope = ScopeHolder.scope;
            scope.setValue(stringExtra);
            return;
        }
        // A non-numeric id gives null here and is silently ignored.
        Number songId = StringsKt.toLongOrNull(StringsKt.removePrefix(stringExtra, "play:"));
        if (songId == null) {
            return;
        }
        long longValue = songId.longValue();
        // Songs are looked up by their long id in the current library state, so an id missing from
        // the library plays nothing.
        Song song = (Song) ((LibState) LibraryManager.state.getValue()).songs.get(longValue);
        if (song == null) {
            return;
        }
        // The flag is raised before playback starts, so it holds even if the launch itself fails.
        this.playRequested = true;
        MusicLauncher launcher = MusicLauncher.INSTANCE;
        MusicLauncher.play(this, song);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge setup matching the running API level. The build had EdgeToEdge.enable
        // inlined here (its per-API classes are package-private in androidx.activity), so this is
        // the public call it came from.
        EdgeToEdge.enable(this);
        // Each entry point (this activity, the listener service, the receiver, the widgets)
        // creates the shared preferences when missing, so whichever runs first in the process sets
        // them.
        if (PlayerUi.prefs == null) {
            PlayerUi.prefs = getApplicationContext().getSharedPreferences("wg", 0);
        }
        LibraryManager library = LibraryManager.INSTANCE;
        LibraryManager.load(this);
        DiaryStore diary = DiaryStore.INSTANCE;
        DiaryStore.load(this);
        // Restore the saved chat history once per process
        if (DjAssistant.cacheFile == null) {
            File file = new File(getFilesDir(), "chat.json");
            DjAssistant.cacheFile = file;
            // Any read or JSON error abandons the whole restore silently. cacheFile is already set,
            // so the restore is not retried in this process.
            try {
                if (file.exists()) {
                    JSONArray array = new JSONArray(FilesKt.readText(file, Charsets.UTF_8));
                    MutableStateFlow chatMessages = DjAssistant.chatHistory;
                    int length = array.length();
                    ArrayList messages = new ArrayList<>(length);
                    for (int index = 0; index < length; index++) {
                        JSONObject jsonObject = array.getJSONObject(index);
                        // Each stored message uses the keys s (optional array of song ids), me, t
                        // and f. When s is missing, an empty list is used instead.
                        JSONArray songIds = jsonObject.optJSONArray("s");
                        boolean fromMe = jsonObject.optBoolean("me");
                        String text = jsonObject.optString("t");
                        List songs;
                        if (songIds == null) {
                            songs = CollectionsKt.emptyList();
                        } else {
                            int idCount = songIds.length();
                            ArrayList ids = new ArrayList<>(idCount);
                            for (int idIndex = 0; idIndex < idCount; idIndex++) {
                                ids.add(Long.valueOf(songIds.getLong(idIndex)));
                            }
                            songs = ids;
                        }
                        String extra = jsonObject.optString("f");
                        // An empty f is stored as null, so an absent key and an empty string mean
                        // the same thing.
                        if (extra.length() == 0) {
                            extra = null;
                        }
                        messages.add(new ChatMessage(fromMe, text, songs, extra));
                    }
                    // The messages are published in one call only after every entry has parsed.
                    // One bad entry means none are published.
                    chatMessages.setValue(messages);
                }
            } catch (Throwable unused) {
            }
        }
        LinkedHashMap cache = ServerClient.serverTypes;
        File filesDir = getFilesDir();
        ServerClient.initGenDir(filesDir);
        // The saved servers are loaded only while the list is still empty, so servers already
        // loaded in this process are never replaced.

        if (((List) ServerClient.servers).isEmpty()) {
            ServerClient.loadServers();
        }
        BitmapLoader loader = BitmapLoader.INSTANCE;
        // The art directory is set once per process. The result of mkdirs is not checked.
        if (BitmapLoader.cacheDir == null) {
            File file = new File(getCacheDir(), "art");
            file.mkdirs();
            BitmapLoader.cacheDir = file;
        }
        Function2 content = MainScreen.content;
        // The inlined setContent's default layout parameters (private in activity-compose).
        ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        // If the content root already holds a ComposeView, only its content is replaced, so a
        // second view is never stacked on top.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView1 = getWindow().getDecorView();
            // Register this activity as view-tree owner where none is set yet
            if (ViewTreeLifecycleOwner.get(decorView1) == null) {
                decorView1.setTag(2131034206, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView1) == null) {
                decorView1.setTag(2131034209, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView1) == null) {
                decorView1.setTag(2131034208, this);
            }
            setContentView(composeView, defaultLayoutParams);
        }
        // This runs on every onCreate, including recreations, so the nightly schedule is re-armed
        // each time.
        ShareCardHelper.scheduleNightly(this);
        // A null bundle means a fresh start rather than a restore. Intent handling, tracker setup
        // and auto-play are therefore skipped when the activity is recreated.
        if (bundle == null) {
            handleIntent(getIntent());
            MediaSessionTracker.initialize(this);
            if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName()) && !this.playRequested) {
                MusicLauncher launcher = MusicLauncher.INSTANCE;
                SharedPreferences prefs = PlayerUi.prefs;
                // Auto-play defaults to on when the key is absent or the preferences are not
                // loaded.
                if (prefs != null ? prefs.getBoolean("autoplay", true) : true) {
                    Context applicationContext = getApplicationContext();
                    // The job gets the application context rather than the activity, and it runs
                    // on MusicLauncher.scope, not on any activity-bound scope.
                    AutoPlayJobKt.startAutoPlay(applicationContext);
                }
            }
        }
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent keeps returning the original launch intent. The
        // new one is only passed to handleIntent.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override // android.app.Activity
    public final void onPause() {
        // The visualizer is stopped before super.onPause, and it is restarted only in onResume.
        VisualizerManager.stop();
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        MediaSessionTracker.initialize(this);
        SharedPreferences prefs = PlayerUi.prefs;
        // The spectrum visualizer defaults to on, matching the fallback used for auto-play.
        if (prefs != null ? prefs.getBoolean("spectrum", true) : true) {
            VisualizerManager.start(this);
        }
        NowListener nowListener = NowListener.instance;
        // instance is null while the notification listener is not connected, and in that case the
        // orb is left as it is.
        if (nowListener != null) {
            nowListener.syncOrb();
        }
    }
}
