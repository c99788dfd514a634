/*
 * One Function0 type serves several unrelated actions. kind is fixed at construction and picks the
 * branch, while three untyped slots hold that branch's inputs and are cast on each invoke. If kind
 * and the supplied objects do not match, a ClassCastException is thrown only when invoked. Most
 * branches return Unit, but kind 1 returns a boxed Float, so callers must read the result
 * according to the kind they built.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;



import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;


import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import app.core.CoreUtils;
import app.core.PlayerUi;
import app.music.LibState;
import app.music.NowPlaying;
import app.music.ShareCardHelper;
import app.music.Song;
import app.music.SongGuess;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action lambdas grouped into one class; kind selects which block runs on invoke.
 *
 * <ul>
 *   <li>kind=0: plays the guessed song, taken from the library if it is
 *       there, otherwise built as a new song; then runs the callback.</li>
 *   <li>kind=1: animation target: 0.9 while the active state is set,
 *       otherwise the average of up to 12 visualizer bands plus 0.25.</li>
 *   <li>kind=2: enables the nightly share, marks it as asked and schedules
 *       it.</li>
 *   <li>kind=3: shares the card bitmap for the month or the week.</li>
 *   <li>kind=4: marks busy and launches a coroutine.</li>
 * </ul>
 */
public final class MultiAction implements Function0 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * The Context is taken as the first parameter but stored in the second slot, so argument order
     * differs from field names.
     */
    public MultiAction(Context second, Object first, MutableState third, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * General constructor whose arguments map directly to the same-named slots.
     */
    public MultiAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                app.music.LibraryManager manager = app.music.LibraryManager.INSTANCE;
                SongGuess guess = (SongGuess) this.first;
                String title = guess.title;
                String artist = guess.artist;
                // Songs are matched by LibraryManager.songKey of title and artist, so the first
                // library song in iteration order with an equal key is played.
                String key = app.music.LibraryManager.songKey(title, artist);
                java.util.Iterator iterator = java.lang.Iterable.class.cast(((LibState) app.music.LibraryManager.state.getValue()).songs.values()).iterator();
                Object match;
                Song candidate;
                // Stops at the first song whose key equals the guess's. When the iterator runs
                // out, match is set to null so the last element examined is never used.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    candidate = (Song) match;
                    app.music.LibraryManager manager1 = app.music.LibraryManager.INSTANCE;
                } while (!Intrinsics.areEqual(app.music.LibraryManager.songKey(candidate.title, candidate.artist), key));
                Song song = (Song) match;
                app.music.MusicLauncher launcher = app.music.MusicLauncher.INSTANCE;
                // Not in the library: resolveSongId is asked for an id, and 0 is used when it
                // returns null.
                if (song == null) {
                    app.music.LibraryManager manager2 = app.music.LibraryManager.INSTANCE;
                    String title1 = guess.title;
                    Long songId = app.music.LibraryManager.resolveSongId("", null, title1, artist);
                    long id = songId != null ? songId.longValue() : 0L;
                    song = new Song(id, title1, artist, null, null, null, null, null, 2040);
                }
                // The callback in third runs only after MusicLauncher.play returns.
                app.music.MusicLauncher.play((Context) this.second, song);
                ((Function0) this.third).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                State bandsState = (MutableState) this.first;
                NowPlaying nowPlaying = (NowPlaying) this.second;
                State activeState = (MutableState) this.third;
                float[] bands = (float[]) bandsState.getValue();
                MutableStateFlow holder = app.music.VisualizerManager.bandsState;
                float average;
                // Bands count only when the visualizer is active and something is playing.
                // Otherwise the average is 0, so the result is 0.25, or 0.9 when the active state
                // is true.
                if (app.music.VisualizerManager.active && nowPlaying != null && nowPlaying.playing) {
                    Intrinsics.checkNotNullParameter(bands, "<this>");
                    List samples = CollectionsKt.emptyList();
                    int size = bands.length;
                    int index = 0;
                    // With more than 12 bands only the first 12 are copied, e.g. 20 bands yield a
                    // 12-element list.
                    if (12 < size) {
                        ArrayList list = new ArrayList(12);
                        samples = list;
                        int size1 = bands.length;
                        int count = 0;
                        for (; index < size1; index++) {
                            list.add(Float.valueOf(bands[index]));
                            if (++count == 12) {
                                break;
                            }
                        }
                    } else {
                        int size1 = bands.length;
                        // Zero bands leave samples as CollectionsKt.emptyList(), one band becomes a singleton list,
                        // and 2 to 12 bands are all copied.
                        if (size1 != 0) {
                            if (size1 != 1) {
                                int size2 = bands.length;
                                ArrayList list = new ArrayList(size2);
                                samples = list;
                                int size3 = bands.length;
                                for (; index < size3; index++) {
                                    list.add(Float.valueOf(bands[index]));
                                }
                            } else {
                                samples = CollectionsKt.listOf(bands[0]);
                            }
                        }
                    }
                    // The value CollectionsKt.averageOfFloat returns for the samples is narrowed to float.
                    average = (float) CollectionsKt.averageOfFloat(samples);
                } else {
                    average = 0f;
                }
                // Example: samples averaging 0.3 with the active state false give 0.55. With the
                // state true the bands are ignored and 0.9 is returned.
                return !((Boolean) activeState.getValue()).booleanValue() ? average + 0.25f : 0.9f;
            }
            case 2: {
                // Each flag is written through its own editor and apply. Both writes are skipped
                // if PlayerUi.prefs is null, while scheduling and the state updates still run.
                SharedPreferences prefs = PlayerUi.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor editor1 = editor.putBoolean("nightly", true);
                        if (editor1 != null) {
                            editor1.apply();
                        }
                    }
                }
                SharedPreferences prefs1 = PlayerUi.prefs;
                if (prefs1 != null) {
                    SharedPreferences.Editor editor = prefs1.edit();
                    if (editor != null) {
                        SharedPreferences.Editor editor1 = editor.putBoolean("nightlyAsked", true);
                        if (editor1 != null) {
                            editor1.apply();
                        }
                    }
                }
                // Scheduling happens after both prefs writes. Then the callback in first and the
                // state in third both receive true.
                ShareCardHelper.scheduleNightly((Context) this.second);
                Boolean enabled = Boolean.TRUE;
                ((Function1) this.first).invoke(enabled);
                ((MutableState) this.third).setValue(enabled);
                return Unit.INSTANCE;
            }
            case 3: {
                // third holds a Boolean: true selects "month", false selects "week".
                boolean monthly = ((Boolean) ((MutableState) this.third).getValue()).booleanValue();
                String period = monthly ? "month" : "week";
                Context context = (Context) this.second;
                Bitmap bitmap = (Bitmap) this.first;
                ShareCardHelper.shareCard(context, bitmap, period);
                return Unit.INSTANCE;
            }
            default: {
                MutableState busyState = (MutableState) this.second;
                // Busy is set synchronously before launch, so it is already true when invoke
                // returns. NightlyCoroutine receives both states, and first is the scope handed to
                // BuildersKt.launch.
                busyState.setValue(Boolean.TRUE);
                MutableState doneState = (MutableState) this.third;
                NightlyCoroutine coroutine = new NightlyCoroutine(doneState, busyState, null);
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return Unit.INSTANCE;
            }
        }
    }
}
