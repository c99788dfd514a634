/*
 * Stand-in for another music app (its package name given) as the app sees it through a media
 * session: a MediaController whose session answers from a small catalogue the test gives. It
 * keeps a queue with a title, plays, pauses, skips, seeks, plays a search hit (playFromSearch finds
 * the catalogue song whose title the query names and plays it), and, when it offers one, takes the
 * "like" custom action (toggles the song in its own liked set), and can show lyric lines as its title.
 * Every command is kept in calls.
 * Metadata and playback state go out through Robolectric's MediaController shadow, which calls
 * the registered callbacks; publish it with ShadowMediaSessionManager.addController(controller).
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ParceledListSlice;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.IInterface;
import android.os.Process;
import android.os.SystemClock;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StandInPlayer {
    public final String pkg;
    public final MediaController controller;
    /** Commands received, e.g. "play", "next", "seekTo 60000", "playFromSearch 晴天 周杰伦", "like". */
    public final List<String> calls = new ArrayList<>();
    /** Indexes of the liked songs. */
    public final Set<Integer> liked = new HashSet<>();
    final String[][] songs; // {mediaId, title, artist, durationMs}
    final String queueTitle;
    private final boolean likeAction;
    public int current = -1;
    public boolean playing;
    private long position;

    public StandInPlayer(Context ctx, String pkg, String queueTitle, boolean likeAction, String[]... songs) {
        this.pkg = pkg;
        this.songs = songs;
        this.queueTitle = queueTitle;
        this.likeAction = likeAction;
        Binder binder = new Binder();
        Object session = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ISessionController.class},
                (proxy, m, a) -> answer(proxy, binder, m.getName(), a));
        binder.attachInterface((IInterface) session, "android.media.session.ISessionController");
        controller = new MediaController(ctx, new MediaSession.Token(Process.myUid(), (ISessionController) session));
        shadowOf(controller).setPackageName(pkg);
    }

    private Object answer(Object proxy, Binder binder, String name, Object[] a) {
        switch (name) {
            case "asBinder": return binder;
            case "equals": return proxy == a[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "StandInPlayer(" + pkg + ")";
            case "getPackageName": return pkg;
            case "getTag": return "stand-in";
            case "getFlags": return 0L;
            case "getQueueTitle": return queueTitle;
            case "getQueue": {
                List<MediaSession.QueueItem> items = new ArrayList<>();
                for (int i = 0; i < songs.length; i++) {
                    items.add(new MediaSession.QueueItem(new MediaDescription.Builder().setMediaId(songs[i][0])
                            .setTitle(songs[i][1]).setSubtitle(songs[i][2]).build(), i));
                }
                return new ParceledListSlice<>(items);
            }
            case "play": calls.add(name); play(Math.max(current, 0), position); return null;
            case "pause": calls.add(name); playing = false; publish(); return null;
            case "next": calls.add(name); play((current + 1) % songs.length, 0); return null;
            case "previous": calls.add(name); play((current + songs.length - 1) % songs.length, 0); return null;
            case "seekTo": calls.add(name + " " + a[1]); position = (Long) a[1]; publish(); return null;
            case "playFromSearch": {
                calls.add(name + " " + a[1]);
                for (int i = 0; i < songs.length; i++) if (((String) a[1]).contains(songs[i][1])) play(i, 0);
                return null;
            }
            case "sendCustomAction": {
                calls.add((String) a[1]);
                if (likeAction && "like".equals(a[1]) && current >= 0 && !liked.remove(current)) liked.add(current);
                return null;
            }
            default: return null;
        }
    }

    /** Plays queue entry i from positionMs. */
    public void play(int i, long positionMs) {
        current = i;
        playing = true;
        position = positionMs;
        publish();
    }

    /** Lyric display mode (as some players do for car screens): the title shows the lyric line, the artist "title - artist". */
    public void showLyricLine(String line) {
        String[] s = songs[current];
        MediaMetadata md = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_MEDIA_ID, s[0])
                .putString(MediaMetadata.METADATA_KEY_TITLE, line).putString(MediaMetadata.METADATA_KEY_ARTIST, s[1] + " - " + s[2])
                .putLong(MediaMetadata.METADATA_KEY_DURATION, Long.parseLong(s[3])).build();
        shadowOf(controller).setMetadata(md);
        shadowOf(controller).executeOnMetadataChanged(md);
    }

    private void publish() {
        PlaybackState.Builder state = new PlaybackState.Builder()
                .setState(playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, position, playing ? 1f : 0f,
                        SystemClock.elapsedRealtime());
        if (likeAction) state.addCustomAction(new PlaybackState.CustomAction.Builder("like", "like", android.R.drawable.star_on).build());
        PlaybackState ps = state.build();
        shadowOf(controller).setPlaybackState(ps);
        if (current >= 0) {
            String[] s = songs[current];
            MediaMetadata md = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_MEDIA_ID, s[0])
                    .putString(MediaMetadata.METADATA_KEY_TITLE, s[1]).putString(MediaMetadata.METADATA_KEY_ARTIST, s[2])
                    .putLong(MediaMetadata.METADATA_KEY_DURATION, Long.parseLong(s[3])).build();
            shadowOf(controller).setMetadata(md);
            shadowOf(controller).executeOnMetadataChanged(md);
        }
        shadowOf(controller).executeOnPlaybackStateChanged(ps);
    }
}
