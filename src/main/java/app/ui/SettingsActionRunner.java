/*
 * Runs one of seven settings or library actions chosen by kind, reusing the fields input, busy,
 * output and target with a different meaning for each kind. Kinds 0, 1, 2 and 4 set busy and hand
 * a background task to BuildersKt.launch, with the scope taken from input. Kinds 3 and 5 copy a preset into
 * state holders and save it to PlayerUi.prefs. The default kind picks songs near a list of points
 * and stores them in busy. Each constructor fixes the field layout that invoke() later casts back, so a
 * runner must be built with the constructor that matches its kind.
 */
package app.ui;

import androidx.compose.ui.util.InlineClassHelperKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

import app.core.PlayerUi;
import app.music.DayLog;
import app.music.FeelEntry;
import app.music.PresetEntry;
import app.music.PresetSpec;
import app.music.Song;

public final class SettingsActionRunner implements Function0 {
    /**
     * Selects the branch in invoke(); the general constructor takes it from the caller, while the
     * others fix it at 0, 4 or 6.
     */
    public final int kind;
    public final Object input;
    /**
     * A shared flag or result holder: a Boolean for kinds 0 to 2, a String for kinds 3 to 5, and
     * the chosen song list for the default kind.
     */
    public final MutableState busy;
    public final Object target;
    public final Object output;

    public SettingsActionRunner(FeelEntry feelEntry, CoroutineScope scope, MutableState mutableState, Context context) {
        this.kind = 4;
        this.output = feelEntry;
        this.input = scope;
        this.busy = mutableState;
        this.target = context;
    }

    public SettingsActionRunner(Object obj, MutableState mutableState, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.input = obj;
        this.busy = mutableState;
        this.output = obj2;
        this.target = obj3;
    }

    public SettingsActionRunner(PointerInputScope size, SnapshotStateList points, List songs, MutableState mutableState) {
        this.kind = 6;
        this.input = size;
        this.output = points;
        this.target = songs;
        this.busy = mutableState;
    }

    public SettingsActionRunner(CoroutineScope scope, MutableState mutableState, Context context, MutableState mutableState2) {
        this.kind = 0;
        this.input = scope;
        this.busy = mutableState;
        this.target = context;
        this.output = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // busy is set without being read first, so each call hands off another loader.
                this.busy.setValue(Boolean.TRUE);
                BuildersKt.launch((CoroutineScope) this.input, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusTextLoader((Context) this.target, (MutableState) this.output, this.busy, null));
                return Unit.INSTANCE;
            case 1:
                // The call is ignored while busy is true; otherwise output is cleared to null
                // before the load task, which also receives busy, is handed off.
                if (!((Boolean) this.busy.getValue()).booleanValue()) {
                    this.busy.setValue(Boolean.TRUE);
                    ((MutableState) this.output).setValue(null);
                    BuildersKt.launch((CoroutineScope) this.input, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoroutine((DayLog) this.target, (MutableState) this.output, this.busy, null));
                }
                return Unit.INSTANCE;
            case 2:
                // This uses the same guard as kind 1, but the branch never clears busy itself, and
                // the FadeOutTask gets only output and target.
                if (!((Boolean) this.busy.getValue()).booleanValue()) {
                    this.busy.setValue(Boolean.TRUE);
                    FadeOutTaskKt.startPopOut((CoroutineScope) this.input, (Animatable) this.output, (Function0) this.target);
                }
                return Unit.INSTANCE;
            case 3:
                PresetSpec presetSpec = (PresetSpec) this.input;
                // The holders are updated before saving, so they change even when prefs is null
                // and nothing is stored.
                this.busy.setValue(presetSpec.kind);
                ((MutableState) this.output).setValue(presetSpec.base);
                ((MutableState) this.target).setValue(presetSpec.model);
                SharedPreferences sharedPreferences = PlayerUi.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        // The kind is stored as it is, while base and model are stored after
                        // StringsKt.trim, so the saved and held values can differ.
                        SharedPreferences.Editor putString = edit.putString("genKind", presetSpec.kind);
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                SharedPreferences sharedPreferences2 = PlayerUi.prefs;
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    if (edit2 != null) {
                        SharedPreferences.Editor putString2 = edit2.putString("genBase", StringsKt.trim((CharSequence) presetSpec.base).toString());
                        if (putString2 != null) {
                            putString2.apply();
                        }
                    }
                }
                SharedPreferences sharedPreferences3 = PlayerUi.prefs;
                if (sharedPreferences3 != null) {
                    SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                    if (edit3 != null) {
                        SharedPreferences.Editor putString3 = edit3.putString("genModel", StringsKt.trim((CharSequence) presetSpec.model).toString());
                        if (putString3 != null) {
                            putString3.apply();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // A non-null String in busy means an apply is already running; the entry's name is
                // set before the task starts, so later calls do nothing until the holder is null
                // again.
                if (((String) this.busy.getValue()) == null) {
                    String str = ((FeelEntry) this.output).name;
                    this.busy.setValue(str);
                    BuildersKt.launch((CoroutineScope) this.input, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyCoroutine((Context) this.target, (FeelEntry) this.output, this.busy, null));
                }
                return Unit.INSTANCE;
            case 5:
                PresetEntry presetEntry = (PresetEntry) this.input;
                this.busy.setValue(presetEntry.base);
                ((MutableState) this.output).setValue(presetEntry.model);
                SharedPreferences sharedPreferences4 = PlayerUi.prefs;
                if (sharedPreferences4 != null) {
                    SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                    if (edit4 != null) {
                        // This follows the same pattern as kind 3 under the keys aiBase and
                        // aiModel, with no kind key, and target is then reset to an empty string.
                        SharedPreferences.Editor putString4 = edit4.putString("aiBase", StringsKt.trim((CharSequence) presetEntry.base).toString());
                        if (putString4 != null) {
                            putString4.apply();
                        }
                    }
                }
                SharedPreferences sharedPreferences5 = PlayerUi.prefs;
                if (sharedPreferences5 != null) {
                    SharedPreferences.Editor edit5 = sharedPreferences5.edit();
                    if (edit5 != null) {
                        SharedPreferences.Editor putString5 = edit5.putString("aiModel", StringsKt.trim((CharSequence) presetEntry.model).toString());
                        if (putString5 != null) {
                            putString5.apply();
                        }
                    }
                }
                ((MutableState) this.target).setValue("");
                return Unit.INSTANCE;
            default:
                // For each point, pick the nearest not yet chosen song (energy on x, 1 - valence on y)
                // if it lies within 30 density-scaled units; stop at 15 songs.
                PointerInputScope packedSize = (PointerInputScope) this.input;
                // The packed size holds the x extent in its upper 32 bits and the y extent in its
                // lower 32; for example, 1080 and 720 give f = 1080 and f2 = 720.
                long size = UiCompat.pointerScopeSize(packedSize);
                float f = (int) (size >> 32);
                float f2 = (int) (size & 4294967295L);
                // With getDensity() returning 2.75, the cut-off distance is 82.5.
                float f3 = packedSize.getDensity() * 30;
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                ListIterator listIterator = ((SnapshotStateList) this.output).listIterator();
                // The loop stops at whichever comes first: the points run out, or 15 songs are
                // collected; with no points, the set stays empty.
                do {
                    if (!listIterator.hasNext()) {
                        break;
                    }
                    long j = UiCompat.offsetUnbox((Offset) listIterator.next());
                    List list = (List) this.target;
                    // The candidates are rebuilt for every point, so a song already chosen for an
                    // earlier point is never picked again.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : list) {
                        if (!linkedHashSet.contains((Song) obj)) {
                            arrayList.add(obj);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    Object next;
                    if (!it.hasNext()) {
                        next = null;
                    } else {
                        next = it.next();
                        // A linear minimum search; Float.compare > 0 replaces the pick only on a
                        // strictly smaller distance, so on ties the earlier song in the list wins.
                        if (it.hasNext()) {
                            Song song = (Song) next;
                            // With f = 1080 and f2 = 720, a song with energy 0.5 and valence 0.25
                            // maps to (540, 540), and a point whose x and y are 550 and 540 is 10
                            // away.
                            float hypot = (float) Math.hypot(song.energy * f - InlineClassHelperKt.unpackFloat1(j), (1 - song.valence) * f2 - InlineClassHelperKt.unpackFloat2(j));
                            do {
                                Object next2 = it.next();
                                Song song2 = (Song) next2;
                                float hypot2 = (float) Math.hypot(song2.energy * f - InlineClassHelperKt.unpackFloat1(j), (1 - song2.valence) * f2 - InlineClassHelperKt.unpackFloat2(j));
                                if (Float.compare(hypot, hypot2) > 0) {
                                    hypot = hypot2;
                                    next = next2;
                                }
                            } while (it.hasNext());
                        }
                    }
                    Song song3 = (Song) next;
                    if (song3 != null) {
                        double d3 = song3.energy * f - InlineClassHelperKt.unpackFloat1(j);
                        // The nearest song is dropped when its distance reaches the cut-off, so a
                        // point with no close song adds nothing and the loop moves on.
                        if (!((float) Math.hypot(d3, (1 - song3.valence) * f2 - InlineClassHelperKt.unpackFloat2(j)) < f3)) {
                            song3 = null;
                        }
                        if (song3 != null) {
                            linkedHashSet.add(song3);
                        }
                    }
                } while (linkedHashSet.size() < 15);
                // LinkedHashSet keeps insertion order, so the result lists songs in the order of
                // the points that chose them.
                List list2 = CollectionsKt.toList(linkedHashSet);
                this.busy.setValue(list2);
                return Unit.INSTANCE;
        }
    }
}
