/*
 * Runs one of nine no-argument actions, chosen by id, using the target and trackInfo captured at
 * construction. The actions remove a server, compute a level, queue songs, open a playlist or
 * player app, forward a value to a callback, or find the current lyric line. Only ids 1 and 7
 * return a computed value, a Float and an Integer. Every other id returns Unit.INSTANCE after its side
 * effect. The casts in each case fix the types target and trackInfo must have for that id, so a
 * mismatched pair throws ClassCastException when b runs.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UiActionRunner implements Function0 {
    public final int id;
    public final Object trackInfo;
    public final Object target;

    /**
     * This constructor always uses id 1, the level computation: mode supplies the string that is
     * compared, and level supplies j().
     */
    public UiActionRunner(MutableState mode, MutableFloatState level) {
        this.id = 1;
        this.trackInfo = mode;
        this.target = level;
    }

    /**
     * General constructor: ids 9 and above all fall through to the default branch, which launches
     * the PlayerInfo package.
     */
    public UiActionRunner(Object target, int id, Object trackInfo) {
        this.id = id;
        this.target = target;
        this.trackInfo = trackInfo;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object info = this.trackInfo;
        switch (this.id) {
            case 0: {
                java.util.LinkedHashMap serverTypes = app.music.ServerClient.serverTypes;
                String serverId = ((app.music.Server) target).id;
                Object servers = app.music.ServerClient.servers;
                ArrayList remaining = new ArrayList();
                // Keeps every server whose id differs from the target's. A duplicate id removes
                // all matching entries, and an unknown id leaves a new list with the same
                // contents.
                for (Object server : (Iterable) servers) {
                    if (!((app.music.Server) server).id.equals(serverId)) {
                        remaining.add(server);
                    }
                }
                // The filtered list is installed before saveServers runs, so the save sees the
                // list without the removed server. The state then receives whatever
                // ServerClient.servers holds after saving.
                app.music.ServerClient.servers = remaining;
                app.music.ServerClient.saveServers();
                Object saved = app.music.ServerClient.servers;
                ((MutableState) info).setValue(saved);
                break;
            }
            case 1: {
                State state = (MutableState) info;
                Object level;
                // Example: with j() at 0.5, the "rec" branch gives 0.5 * 2.2 + 0.3 = 1.4. "think"
                // is fixed at 0.9, and any other string gives 0.2.
                if (Intrinsics.areEqual((String) state.getValue(), "rec")) {
                    level = Float.valueOf(((MutableFloatState) target).getFloatValue() * 2.2f + 0.3f);
                } else if (Intrinsics.areEqual((String) state.getValue(), "think")) {
                    level = Float.valueOf(0.9f);
                } else {
                    level = Float.valueOf(0.2f);
                }
                return level;
            }
            case 2: {
                app.music.DjAssistant dJAssistant = app.music.DjAssistant.INSTANCE;
                List<app.music.Song> songs = (List) info;
                Context ctx = (Context) target;
                // Only the ids of the songs in the iterable returned for songs and 100 are
                // collected, in iteration order, and handed to playSongs.
                Iterable limited = CollectionsKt.take(songs, 100);
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(limited, 10));
                Iterator iterator = limited.iterator();
                while (iterator.hasNext()) {
                    ids.add(Long.valueOf(((app.music.Song) iterator.next()).id));
                }
                app.music.DjAssistant.playSongs(ctx, ids);
                break;
            }
            case 3: {
                app.music.Playlist playlist = (app.music.Playlist) target;
                // Only this one hard-coded package gets a deep link built from the playlist id.
                // Any other package is simply launched by name through launchApp.
                if (playlist.getPackageName().equals("com.netease.cloudmusic")) {
                    Context ctx = (Context) info;
                    Intrinsics.checkNotNullParameter(ctx, "ctx");
                    String mediaId = playlist.id;
                    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
                    // Captures the run of digits at the end of the id. For example, an id
                    // "abc4567" yields a link ending in 4567. An id with no trailing digits gives
                    // a null match, and the action then does nothing.
                    Pattern pattern = Pattern.compile("(\\d+)$");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Matcher matcher = pattern.matcher(mediaId);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    Matcher match = matcher.find(0) ? matcher : null;
                    if (match != null) {
                        String group = match.group();
                        Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                        String uri = "orpheus://playlist/".concat(group);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity
                        // start even when ctx is not an Activity.
                        android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(uri)).setPackage("com.netease.cloudmusic").addFlags(268435456);
                        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
                        try {
                            ctx.startActivity(intent);
                            app.music.MusicLauncher musicLauncher = app.music.MusicLauncher.INSTANCE;
                            Context applicationContext = ctx.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            // The overlay is scheduled only after startActivity returns normally.
                            // When no activity handles the link, the exception skips this call.
                            app.music.MusicLauncher.scheduleOverlay(applicationContext, true);
                            break;
                        } catch (android.content.ActivityNotFoundException e) {
                            // the playlist cannot be opened in the app; ignore
                            break;
                        }
                    }
                } else {
                    Context context = (Context) info;
                    app.music.MusicLauncher musicLauncher = app.music.MusicLauncher.INSTANCE;
                    app.music.MusicLauncher.launchApp(context, playlist.getPackageName());
                    break;
                }
                break;
            }
            case 4:
                ((Function1) target).invoke((String) info);
                break;
            case 5:
                ((Function1) target).invoke((app.music.FeelEntry) info);
                break;
            case 6: {
                String text = (String) ((MutableState) info).getValue();
                ((Function1) target).invoke(text);
                break;
            }
            case 7: {
                // binary search for the last lyric line that starts at or before the position plus 250 ms
                int index = -1;
                List lines = (List) target;
                if (lines != null) {
                    int low = 0;
                    int high = lines.size() - 1;
                    // Worked example: with line times 0, 1000 and 2000 and position 1800, the
                    // target is 2050. Mid 1 matches and low becomes 2, then mid 2 matches and low
                    // becomes 3, so index 2 is returned. A null or empty list, or a first line
                    // later than the target, returns -1.
                    long position = ((Number) ((MutableState) info).getValue()).longValue() + 250;
                    while (low <= high) {
                        int mid = (low + high) / 2;
                        if (((app.music.LrcLine) lines.get(mid)).timeMs <= position) {
                            low = mid + 1;
                            index = mid;
                        } else {
                            high = mid - 1;
                        }
                    }
                }
                return Integer.valueOf(index);
            }
            case 8: {
                app.music.MusicLauncher musicLauncher = app.music.MusicLauncher.INSTANCE;
                String packageName = ((app.music.NowPlaying) info).packageName;
                app.music.MusicLauncher.launchApp((Context) target, packageName);
                break;
            }
            default: {
                app.music.MusicLauncher musicLauncher = app.music.MusicLauncher.INSTANCE;
                String pkg = ((app.music.PlayerInfo) info).pkg;
                app.music.MusicLauncher.launchApp((Context) target, pkg);
                break;
            }
        }
        return unit;
    }
}
