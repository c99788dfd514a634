/*
 * Tracks the system's active media sessions, picks one controller to follow, and publishes a
 * NowPlaying snapshot built from that controller's metadata and playback state. initialize
 * registers a sessions-changed listener, and refreshSessions passes the active list to
 * updateControllers. updateControllers keeps one callback per session, starts throttled library
 * prefetches, chooses the active controller, syncs its queue and then publishes. publishNowPlaying
 * cleans the title and artist, resolves a library song id, records plays into LibraryManager state
 * and saves it, and refreshes the home-screen widget. All state is static and shared, and listener
 * and controller callbacks are delivered through mainHandler.
 */
package app.music;

import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.core.CoreUtils;
import app.core.PlayerUi;

import com.jaltalia.weiguang.service.NowListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Singleton for tracking MediaSession states system-wide.
 * Aggregates data from MediaSessionManager and provides unified NowPlaying flow.
 */
public abstract class MediaSessionTracker {

    /**
     * Set by initialize; refreshSessions does nothing while it is null, and updateControllers
     * skips prefetching.
     */
    public static Context appContext;
    public static MediaSessionManager sessionManager;
    /**
     * Last list passed to updateControllers; findControllerByPackage scans it.
     */
    public static List controllers = CollectionsKt.emptyList();
    /**
     * The only controller that has controllerCallback registered; updateControllers moves the
     * registration when this changes.
     */
    public static MediaController activeController = null;
    /**
     * Holds the latest NowPlaying, or null when nothing usable is playing; publishNowPlaying is
     * the only writer here.
     */
    public static final MutableStateFlow<NowPlaying> nowPlayingState = StateFlowKt.MutableStateFlow(null);
    /**
     * The same object as nowPlayingState, exposed under a second name.
     */
    public static final MutableStateFlow<NowPlaying> nowPlayingStateView = nowPlayingState;


    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final CoroutineScope trackerScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    // Cache for drawable -> bitmap to avoid re-decoding custom action icons
    public static final HashMap<String, Bitmap> artworkCache = new HashMap<>();
    /**
     * Non-positive local song ids already considered for a MoodSaveJob; HashSet.add returns false
     * on a repeat, so each id is tried once while the process lives.
     */
    public static final HashSet<Long> pendingSyncIds = new HashSet<>();
    public static final SessionsListener sessionsListener = new SessionsListener();
    /**
     * One MediaCallbackAdapter per session token; updateControllers drops entries whose token is
     * no longer active and adds entries for new ones.
     */
    public static final HashMap<MediaSession.Token, MediaCallbackAdapter> tokenCallbacks = new HashMap<>();
    public static final ControllerCallback controllerCallback = new ControllerCallback();
    /**
     * Case-insensitive, Unicode-aware keyword pattern, used only by the second pass of
     * findFavoriteAction.
     */
    public static final Regex keywordMatcher =
            new Regex(Pattern.compile("like|love|favou?rite|heart|喜欢|红心", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));

    /** Initialize with application context. Safe to call multiple times. */
    public static void initialize(Context ctx) {
        // Keeping the application context, not the caller's, means the static field never holds on
        // to an Activity.
        Context app = ctx.getApplicationContext();
        appContext = app;
        // On a repeat call the listener is already registered, so only the session list is
        // re-read.
        if (sessionManager != null) {
            refreshSessions();
            return;
        }
        // addOnActiveSessionsChangedListener throws SecurityException unless NowListener is an
        // enabled notification listener. sessionManager is assigned only after it succeeds, so a
        // later initialize tries again.
        MediaSessionManager msm = (MediaSessionManager) app.getSystemService(MediaSessionManager.class);
        try {
            msm.addOnActiveSessionsChangedListener(sessionsListener,
                    new ComponentName(app, NowListener.class), mainHandler);
            sessionManager = msm;
            refreshSessions();
        } catch (SecurityException ignored) {
            // Notification Listener not granted
        }
    }

    /**
     * Returns the first controller whose package equals pkg, or null; a null pkg matches only a
     * controller with a null package.
     */
    public static MediaController findControllerByPackage(String pkg) {
        for (Object element : controllers) {
            if (Objects.equals(((MediaController) element).getPackageName(), pkg))
                return (MediaController) element;
        }
        return null;
    }

    /**
     * Does nothing until initialize has registered successfully and set both fields.
     */
    public static void refreshSessions() {
        MediaSessionManager manager = sessionManager;
        if (manager == null) return;
        Context context = appContext;
        if (context == null) return;
        try {
            List<MediaController> active = manager.getActiveSessions(
                    new ComponentName(context, NowListener.class));
            updateControllers(active);
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Runs on every session-list change. Order matters: callbacks are reconciled first, then
     * prefetches start, then the active controller is chosen, and publishNowPlaying always runs
     * last.
     */
    public static void updateControllers(List newControllers) {
        controllers = newControllers;

        // 管理每个会话的回调注册
        List tokens = new ArrayList(CollectionsKt.collectionSizeOrDefault(newControllers, 10));
        for (Object obj : newControllers) {
            tokens.add(((MediaController) obj).getSessionToken());
        }
        Set currentTokens = CollectionsKt.toSet(tokens);
        Set keySet = tokenCallbacks.keySet();
        List staleTokens = new ArrayList();
        // Stale tokens are gathered first and removed in a second loop, because removing from
        // keySet while iterating it would throw ConcurrentModificationException.
        for (Object token : keySet) {
            if (!currentTokens.contains(token)) {
                staleTokens.add(token);
            }
        }
        for (Object token : staleTokens) {
            // The adapter is unregistered from the controller it watches, so a session that turns
            // active again does not keep its old adapter beside the new one.
            MediaCallbackAdapter staleCb = tokenCallbacks.remove(token);
            ((MediaController) staleCb.target).unregisterCallback(staleCb);
        }
        // Only tokens not already in the map get a new adapter. The map entry is added after
        // registerCallback succeeds, so a failed registration is tried again on the next update.
        for (Object obj : newControllers) {
            MediaController controller = (MediaController) obj;
            if (!tokenCallbacks.containsKey(controller.getSessionToken())) {
                MediaCallbackAdapter cb = new MediaCallbackAdapter(controller);
                try {
                    controller.registerCallback(cb, mainHandler);
                    tokenCallbacks.put(controller.getSessionToken(), cb);
                } catch (Throwable ignored) {
                }
            }
        }

        // 预取媒体app的歌单/歌曲
        if (appContext != null) {
            // A prefetch starts only for a supported package that was synced before, while no sync
            // is running, and at most once every 10 minutes per package.
            for (Object ctlObj : newControllers) {
                MediaController ctl = (MediaController) ctlObj;
                if (!MusicLauncher.isSupportedPackage(ctl.getPackageName())) continue;
                String pkg = ctl.getPackageName();
                if (!LibraryManager.syncedKeys.contains(pkg)) continue;
                LibState currentState = (LibState) LibraryManager.stateStore.getValue();
                if (currentState.syncing) continue;
                // 10分钟节流
                long now = System.currentTimeMillis();
                Long last = (Long) LibraryManager.titleKeyMap.get(pkg);
                // A package with no entry counts as last fetched at 0, so its first prefetch
                // always passes. Example: last 1000000 and now 1500000 gives 500000 < 600000, so
                // it is skipped; at now 1600000 it runs.
                if (now - (last != null ? last.longValue() : 0L) < 600000L) continue;
                // The timestamp is stored before the job starts, so another update arriving
                // meanwhile is throttled as well.
                LibraryManager.titleKeyMap.put(pkg, now);
                String selfPkg = pkg;
                Context ctx = appContext;
                new PrefetchWorker(ctx, selfPkg).start(LibraryManager.scope);
            }
        }

        // 选择当前控制器
        MediaController best = null;
        // Selection order: a supported session that is playing; then the supported session with
        // the current token; then the supported session matching the "lastPlayer" preference; then
        // firstOrNull of the supported list; and finally any playing session, even an unsupported
        // one.
        List supported = new ArrayList();
        for (Object obj : newControllers) {
            MediaController ctl2 = (MediaController) obj;
            if (MusicLauncher.isSupportedPackage(ctl2.getPackageName())) {
                supported.add(obj);
            }
        }
        for (Object obj : supported) {
            PlaybackState ps2 = ((MediaController) obj).getPlaybackState();
            if (ps2 != null && ps2.getState() == PlaybackState.STATE_PLAYING) {
                best = (MediaController) obj;
                break;
            }
        }
        if (best == null) {
            MediaController cur = activeController;
            for (Object obj2 : supported) {
                if (Objects.equals(((MediaController) obj2).getSessionToken(), cur != null ? cur.getSessionToken() : null)) {
                    best = (MediaController) obj2;
                    break;
                }
            }
        }
        if (best == null) {
            String lastPkg = PlayerUi.prefs != null ? PlayerUi.prefs.getString("lastPlayer", "") : "";
            for (Object obj3 : supported) {
                if (Objects.equals(((MediaController) obj3).getPackageName(), lastPkg)) {
                    best = (MediaController) obj3;
                    break;
                }
            }
        }
        if (best == null && !supported.isEmpty()) {
            best = (MediaController) CollectionsKt.firstOrNull(supported);
        }
        if (best == null) {
            for (Object obj4 : newControllers) {
                PlaybackState ps = ((MediaController) obj4).getPlaybackState();
                if (ps != null && ps.getState() == PlaybackState.STATE_PLAYING) {
                    best = (MediaController) obj4;
                    break;
                }
            }
        }

        // The callback is moved and the queue synced only when the chosen token differs from the
        // current one. Re-selecting the same session just publishes again.
        MediaSession.Token newToken = best != null ? best.getSessionToken() : null;
        MediaController cur = activeController;
        if (!Objects.equals(newToken, cur != null ? cur.getSessionToken() : null)) {
            MediaController old = activeController;
            if (old != null) {
                old.unregisterCallback(controllerCallback);
            }
            activeController = best;
            if (best != null) {
                best.registerCallback(controllerCallback, mainHandler);
            }
            syncQueue();
        }
        publishNowPlaying();
    }

    /**
     * Builds a fresh NowPlaying from activeController and stores it in nowPlayingState. On some
     * transitions it also writes library state, preferences and the widget.
     */
    public static void publishNowPlaying() {
        MediaController controller = activeController;
        MediaMetadata metadata = controller != null ? controller.getMetadata() : null;
        PlaybackState playbackState = controller != null ? controller.getPlaybackState() : null;
        MutableStateFlow flagHolder = nowPlayingState;
        // Publishes null when there is no controller, or when it reports neither metadata nor
        // playback state.
        if (controller == null || (metadata == null && playbackState == null)) {
            flagHolder.setValue(null);
            return;
        }

        PlaybackState.CustomAction like = findFavoriteAction(controller);

        long duration = metadata != null ? metadata.getLong(MediaMetadata.METADATA_KEY_DURATION) : 0L;
        String playerPkg = controller.getPackageName();
        String rawTitle = metadata != null ? metadata.getString(MediaMetadata.METADATA_KEY_TITLE) : null;
        if (rawTitle == null) rawTitle = "";
        String rawArtist = metadata != null ? metadata.getString(MediaMetadata.METADATA_KEY_ARTIST) : null;
        if (rawArtist == null) rawArtist = "";
        // 包名、歌手、时长不变而标题反复变化时，记下该播放器为歌词模式
        if (playerPkg.equals(TitleCleaner.lastSource) && rawArtist.equals(TitleCleaner.cleanedArtist)
                && duration == TitleCleaner.lastTimestamp && duration > 0L) {
            // The counter increments only when every earlier condition holds, because &&
            // short-circuits. Example: titles A, then B (count 1), then C (count 2) set
            // "lyric:<pkg>" to true if the artist splits; after that it is never cleared here.
            if (!rawTitle.equals(TitleCleaner.cleanedTitle) && rawTitle.length() > 0 && TitleCleaner.cleanedTitle.length() > 0
                    && ++TitleCleaner.lastCount >= 2 && TitleCleaner.splitArtistTitle(rawArtist) != null) {
                SharedPreferences prefs = PlayerUi.prefs;
                if (prefs == null || !prefs.getBoolean("lyric:" + playerPkg, false)) {
                    SharedPreferences prefs1 = PlayerUi.prefs;
                    if (prefs1 != null) {
                        SharedPreferences.Editor editor = prefs1.edit();
                        if (editor != null) {
                            SharedPreferences.Editor edited = editor.putBoolean("lyric:" + playerPkg, true);
                            if (edited != null) {
                                edited.apply();
                            }
                        }
                    }
                }
            }
        } else {
            // Reset only when package, artist or duration change or the duration is not positive;
            // a repeat of the same title leaves the count alone.
            TitleCleaner.lastCount = 0;
        }
        // Last-seen values are updated on every publish, so the comparison above is always against
        // the previous snapshot.
        TitleCleaner.lastSource = playerPkg;
        TitleCleaner.cleanedArtist = rawArtist;
        TitleCleaner.lastTimestamp = duration;
        TitleCleaner.cleanedTitle = rawTitle;
        Pair split = TitleCleaner.splitArtistTitle(rawArtist);
        SharedPreferences lyricPrefs = PlayerUi.prefs;
        CleanedSong cleaned;
        // Plain title and artist are used unless a split of the artist exists and either the
        // package's lyric flag is set or the package is "com.luna.music" with an em dash in the
        // artist.
        if (((lyricPrefs == null || !lyricPrefs.getBoolean("lyric:" + playerPkg, false))
                && (!playerPkg.equals("com.luna.music") || !StringsKt.contains(rawArtist, "\u2014", false))) || split == null) {
            cleaned = new CleanedSong(StringsKt.trim((CharSequence) rawTitle).toString(), StringsKt.trim((CharSequence) rawArtist).toString(), null);
        } else {
            // 歌手字段里带有歌名，标题行作为附加行保留
            String line = StringsKt.trim((CharSequence) rawTitle).toString();
            // In lyric mode the split artist field gives the real title (k) and artist (l). The
            // title line is kept as an extra line only when it is non-empty and its normalizeKey
            // differs from that of the split title.
            if (line.length() > 0) {
                if (LibraryManager.normalizeKey(line).equals(LibraryManager.normalizeKey((String) split.getFirst()))) {
                    line = null;
                }
            } else {
                line = null;
            }
            cleaned = new CleanedSong((String) split.getFirst(), (String) split.getSecond(), line);
        }

        // A lyric line from this extra metadata key wins when it is non-empty after D0; otherwise
        // the extra line from cleaning is used.
        String localLyric = metadata != null ? metadata.getString("ucar.media.metadata.LYRICS_LINE") : null;
        String lyric;
        if (localLyric != null) {
            String trimmed = StringsKt.trim((CharSequence) localLyric).toString();
            lyric = trimmed.length() > 0 ? trimmed : cleaned.lyric;
        } else {
            lyric = cleaned.lyric;
        }

        // Song ids are resolved only for supported players, so for other players songId and source
        // both stay null.
        Long songId = MusicLauncher.isSupportedPackage(controller.getPackageName())
                ? LibraryManager.resolveSongId(
                        controller.getPackageName(),
                        metadata != null ? metadata.getString(MediaMetadata.METADATA_KEY_MEDIA_ID) : null,
                        cleaned.title,
                        cleaned.artist)
                : null;
        // A positive songId is used as the source itself. A non-positive (local) id uses the
        // stored song's nid, but only when that value is positive.
        Long source = null;
        if (songId != null) {
            long id = songId.longValue();
            if (id > 0) {
                source = songId;
            } else {
                Song stored = (Song) ((LibState) LibraryManager.state.getValue()).songs.get(songId);
                if (stored != null) {
                    long host = stored.nid != null ? stored.nid.longValue() : 0L;
                    if (host > 0) source = (Long) stored.nid;
                }
            }
        }
        // Uses the state's last position update time when it is positive, and otherwise the
        // current elapsedRealtime.
        long pos = playbackState != null
                ? (playbackState.getLastPositionUpdateTime() > 0L ? Long.valueOf(playbackState.getLastPositionUpdateTime()) : null) != null
                  ? ((Number) (playbackState.getLastPositionUpdateTime() > 0L ? Long.valueOf(playbackState.getLastPositionUpdateTime()) : 0L)).longValue()
                  : SystemClock.elapsedRealtime()
                : SystemClock.elapsedRealtime();
        String packageName = controller.getPackageName();
        String album = metadata != null ? metadata.getString(MediaMetadata.METADATA_KEY_ALBUM) : null;
        if (album == null) album = "";
        Bitmap albumArt = null;
        if (metadata != null) {
            albumArt = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
            if (albumArt == null) albumArt = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
        }
        long playbackPosition = playbackState != null ? playbackState.getPosition() : 0L;
        // Speed falls back to 1.0 when there is no state or the reported speed is not positive.
        // Example: a paused player reporting 0.0 gives 1.0.
        float speed = playbackState != null ? (playbackState.getPlaybackSpeed() > 0.0f ? playbackState.getPlaybackSpeed() : null) != null
                ? ((Number) (playbackState.getPlaybackSpeed() > 0.0f ? playbackState.getPlaybackSpeed() : 1.0f)).floatValue() : 1.0f : 1.0f;
        boolean playing = playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING;
        Bitmap actionIcon = null;
        // The favourite action's icon comes from the other app's resources and is drawn onto a
        // 96x96 ARGB bitmap. Results are cached under "package:iconId", so an icon that decoded
        // once is not decoded again.
        if (like != null) {
            String pkg = controller.getPackageName();
            int iconId = like.getIcon();
            String cacheKey = pkg + ":" + iconId;
            Bitmap cached = (Bitmap) artworkCache.get(cacheKey);
            if (cached == null) {
                Bitmap decoded;
                try {
                    Drawable drawable = appContext.getPackageManager().getResourcesForApplication(pkg).getDrawable(iconId, null);
                    decoded = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(decoded);
                    drawable.setBounds(0, 0, 96, 96);
                    drawable.draw(canvas);
                } catch (Throwable ignored) {
                    decoded = null;
                }
                artworkCache.put(cacheKey, decoded);
                cached = decoded;
            }
            actionIcon = cached;
        }
        NowPlaying result = new NowPlaying(packageName, cleaned.title, cleaned.artist, album, albumArt, duration,
                playbackPosition, pos, speed, playing, songId, source, lyric, actionIcon, like != null);
        // The previous value is read before the update so the widget check at the end can compare
        // old and new.
        NowPlaying old = (NowPlaying) flagHolder.getValue();
        flagHolder.setValue(result);

        // Library writes happen only for a resolved id with a non-empty title, and only when that
        // id differs from LibraryManager.lastSongId.
        if (songId != null && cleaned.title.length() > 0) {
            long id = songId.longValue();
            if (LibraryManager.libraryFile != null && (LibraryManager.lastSongId == null || LibraryManager.lastSongId.longValue() != id)) {
                MutableStateFlow stateFlag = LibraryManager.stateStore;
                LibState stateVal = (LibState) stateFlag.getValue();
                // When playing, the song is upserted and counted as a play. lastSongId is set only
                // in this branch, so a song first seen paused is counted once it starts playing.
                if (playing) {
                    LibraryManager.lastSongId = songId;
                    Map updatedSongs = MapsKt.toMutableMap(stateVal.songs);
                    Song existing = (Song) stateVal.songs.get(songId);
                    // A new song with a negative (local) id stores the player's package; one with
                    // a positive id gets null there.
                    Song songObj = existing != null ? existing : new Song(id,
                            cleaned.title,
                            cleaned.artist,
                            null, id < 0L ? packageName : null, null, null, null, 1976);
                    // An empty cleaned artist keeps the stored artist, so a player that briefly
                    // reports no artist does not wipe it.
                    String updatedArtist = cleaned.artist.length() > 0 ? cleaned.artist
                            : (existing != null && existing.artist != null ? existing.artist : "");
                    Song updatedSong = Song.copy(songObj, cleaned.title, updatedArtist, null, null, null, null, null, null, null, 2041);
                    updatedSongs.put(songId, updatedSong);
                    LibraryManager.indexSong(updatedSong);
                    Iterable currentStats = stateVal.history;
                    Object pending = null;
                    for (Object s : currentStats) {
                        if (((PlayStats) s).playId == id) {
                            pending = s;
                            break;
                        }
                    }
                    // The song's stats entry is rebuilt with playCount + 1 and the current time,
                    // then placed ahead of the other songs' entries. Example: playCount 4 becomes
                    // 5.
                    PlayStats pendingStats = (PlayStats) pending;
                    long nowMs = System.currentTimeMillis();
                    int totalPlays = pendingStats != null ? pendingStats.count : 0;
                    List updatedStats = CollectionsKt.listOf(new PlayStats(totalPlays + 1, id, nowMs));
                    List filtered = new ArrayList();
                    for (Object s : currentStats) {
                        if (((PlayStats) s).playId != id) {
                            filtered.add(s);
                        }
                    }
                    List mergedStats = CollectionsKt.plus(updatedStats, CollectionsKt.take(filtered, 999));
                    List playMarks = CollectionsKt.takeLast(CollectionsKt.plus(stateVal.plays, new PlayMark(id, nowMs)), 3000);
                    LibState changed = LibState.copy$default(stateVal, updatedSongs, null, mergedStats, playMarks, 0L, false, null, null, 242);
                    stateFlag.setValue(changed);
                    LibraryManager.save();
                } else if (!stateVal.songs.containsKey(songId)) {
                    Song newSong = new Song(id,
                            cleaned.title,
                            cleaned.artist,
                            null, id < 0L ? packageName : null, null, null, null, 1976);
                    LibraryManager.indexSong(newSong);
                    Map merged = MapsKt.plus(stateVal.songs, new Pair(songId, newSong));
                    LibState changed = LibState.copy$default(stateVal, merged, null, null, null, 0L, false, null, null, 254);
                    stateFlag.setValue(changed);
                    LibraryManager.save();
                }
            }
            // Remembers the package that is really playing a resolved song; updateControllers uses
            // it as its third choice.
            if (playing) {
                String lastPkg = PlayerUi.prefs != null ? PlayerUi.prefs.getString("lastPlayer", "") : "";
                if (!packageName.equals(lastPkg)) {
                    SharedPreferences prefs = PlayerUi.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            SharedPreferences.Editor edited = editor.putString("lastPlayer", packageName);
                            if (edited != null) {
                                edited.apply();
                            }
                        }
                    }
                }
            }
            // A song with no cloud id and a non-positive local id starts one MoodSaveJob per id,
            // unless its stored nid is exactly 0.
            if (result.mediaId == null) {
                Long pendingId = result.songId;
                long localId = pendingId;
                if (localId <= 0L && pendingSyncIds.add(pendingId)) {
                    Song cached = (Song) ((LibState) LibraryManager.state.getValue()).songs.get(pendingId);
                    if (cached == null || cached.nid == null || cached.nid.longValue() != 0L) {
                        MoodSaveJobKt.startMoodSaveJob(trackerScope,
                                result.title, result.artist, result.durationMs, localId);
                    }
                }
            }
        }

        // 桌面小组件：状态变化时刷新
        Context ctx = appContext;
        if (ctx != null) {
            NowPlaying prev = old;
            // The widget refreshes only when title, play state, package or album-art changes. Art
            // is compared by reference, so a new Bitmap object counts as a change even if it has
            // the same pixels.
            boolean changed = prev == null ||
                    !Objects.equals(prev.title, result.title) ||
                    prev.playing != playing ||
                    prev.art != result.art ||
                    !prev.packageName.equals(packageName);
            if (changed) {
                CoreUtils.updateNowWidget(ctx);
            }
        }
    }

    /**
     * Pauses when the state is PLAYING; any other state, or no state at all, sends play.
     */
    public static void togglePlayPause() {
        MediaController controller = activeController;
        if (controller == null) return;
        PlaybackState state = controller.getPlaybackState();
        if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
            controller.getTransportControls().pause();
        } else {
            controller.getTransportControls().play();
        }
    }

    /** 从 PlaybackState 查找收藏动作。 */
    public static PlaybackState.CustomAction findFavoriteAction(MediaController controller) {
        PlaybackState state = controller.getPlaybackState();
        List<PlaybackState.CustomAction> actions = state != null ? state.getCustomActions() : null;
        if (actions == null) return null;

        // 1. 精确匹配 action
        for (Object obj : actions) {
            PlaybackState.CustomAction action = (PlaybackState.CustomAction) obj;
            if (Objects.equals(action.getName().toString(), "like")) {
                return action;
            }
            String actionId = action.getAction();
            if (actionId.endsWith(".STAR")) {
                return action;
            }
        }

        // 2. 关键词兜底
        for (Object obj : actions) {
            PlaybackState.CustomAction action = (PlaybackState.CustomAction) obj;
            CharSequence name = action.getName();
            Regex kw = keywordMatcher;
            if (!kw.containsMatchIn(name)) {
                String act = action.getAction();
                if (!kw.containsMatchIn(act)) continue;
            }
            // 排除"收藏"
            CharSequence matchedName = action.getName();
            if (!StringsKt.contains(matchedName, "收藏", false)) return action;
        }
        return null;
    }

    /** 将当前播放队列同步到曲库和同名歌单。 */
    public static void syncQueue() {
        MediaController ctl = activeController;
        if (ctl == null) return;

        // 1. 同步播放队列
        List<MediaSession.QueueItem> queue = ctl.getQueue();
        // Returns without changes when the player has no queue or its package is not supported.
        if (queue == null) return;
        String pkg = ctl.getPackageName();
        if (!MusicLauncher.isSupportedPackage(pkg)) return;

        List viewList = new ArrayList();
        // Each queue item is kept only if resolveSongId gives an id; the entry holds that id with
        // the raw title and the pickTitle result.
        for (MediaSession.QueueItem qi : queue) {
            MediaDescription desc = qi.getDescription();
            String rawTitle = desc.getTitle() != null ? StringsKt.trim((CharSequence) desc.getTitle().toString()).toString() : "";
            String rawArtist = desc.getSubtitle() != null ? StringsKt.trim((CharSequence) desc.getSubtitle().toString()).toString() : "";
            String title = TitleCleaner.pickTitle(rawTitle, rawArtist);
            Long id = LibraryManager.resolveSongId(pkg, desc.getMediaId(), rawTitle, title);
            Triple entry = id != null ? new Triple(id, rawTitle, title) : null;
            if (entry != null) viewList.add(entry);
        }

        String qTitle = ctl.getQueueTitle() != null ? ctl.getQueueTitle().toString() : null;
        String finalPkg = pkg;
        // For this one package the stored package is null, so new local songs get no package, and
        // playlist matching below falls back to the same package name.
        if (Objects.equals(finalPkg, "com.netease.cloudmusic")) finalPkg = null;

        if (LibraryManager.libraryFile != null && !viewList.isEmpty()) {
            MutableStateFlow stateFlag = LibraryManager.stateStore;
            LibState stateVal = (LibState) stateFlag.getValue();
            // 合并歌曲：补全缺失或无标题的歌曲
            Map songs = MapsKt.toMutableMap(stateVal.songs);
            boolean songChanged = false;
            for (Object item : viewList) {
                Triple entry = (Triple) item;
                long id = ((Number) entry.getFirst()).longValue();
                String ti = (String) entry.getSecond();
                String ar = (String) entry.getThird();
                Song old = (Song) songs.get(id);
                // A song is written only if it is missing or has an empty title, and only when the
                // queue item has a title to give it.
                if (old != null && (old.title.length() != 0 || ti.length() <= 0)) continue;
                Song base = old != null ? old : new Song(id, ti, ar, null, id < 0L ? finalPkg : null,
                        null, null, null, 1976);
                if (ti.length() == 0) {
                    ti = old != null && old.title != null ? old.title : "";
                }
                if (ar.length() == 0) {
                    ar = old != null && old.artist != null ? old.artist : "";
                }
                Song newS = Song.copy(base, ti, ar, null, null, null, null, null, null, null, 2041);
                songs.put(id, newS);
                LibraryManager.indexSong(newS);
                songChanged = true;
            }
            // Queue ids in queue order, later used as the playlist's full song list.
            List queueIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(viewList, 10));
            for (Object item : viewList) queueIds.add(Long.valueOf(((Number) ((Triple) item).getFirst()).longValue()));
            // 更新对应播放列表
            Iterable cur = stateVal.playlists;
            List next = new ArrayList(CollectionsKt.collectionSizeOrDefault(cur, 10));
            for (Object obj : cur) {
                Playlist p = (Playlist) obj;
                // A playlist from the same package whose name equals the queue title is replaced
                // only when the queue is longer. Example: a 20-song playlist with a 25-item queue
                // is replaced; with a 10-item queue it is kept.
                if (qTitle != null && !StringsKt.isBlank(qTitle) && p.getPackageName().equals(finalPkg != null ? finalPkg : "com.netease.cloudmusic")) {
                    String qt = StringsKt.trim((CharSequence) qTitle).toString();
                    if (Objects.equals(p.name, qt) && queueIds.size() > p.songIds.size()) {
                        p = Playlist.withSongIds(p, queueIds);
                        songChanged = true;
                    }
                }
                next.add(p);
            }
            // State is copied and saved only when a song or playlist actually changed, so an
            // unchanged queue causes no disk write.
            if (songChanged) {
                stateFlag.setValue(LibState.copy$default(stateVal, songs, next, null, null, 0L, false, null, null, 252));
                LibraryManager.save();
            }
        }
    }
}
