/*
 * One lambda class with two behaviours, picked by triggerCount, which each constructor fixes. With
 * the Geometry constructor (case 0), a tap is mapped to the nearest song point within reach, and
 * that song, or null, is stored in total. With the list constructor (default case), a new trail
 * starts at the touched offset, total is emptied and copyContent is cleared. The songs and
 * copyContent fields are typed Object because they hold different types in each mode.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;



import app.music.Song;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.util.InlineClassHelperKt;
import java.util.Iterator;
import java.util.List;

public final class SelectionUpdate implements Function1 {

    public final int triggerCount;
    public final Object songs;
    public final MutableState total;
    public final Object copyContent;

    public SelectionUpdate(SnapshotStateList songs,
                           MutableState total,
                           MutableState copyContent) {
        triggerCount = 1;
        this.songs = songs;
        this.total = total;
        this.copyContent = copyContent;
    }

    public SelectionUpdate(PointerInputScope geometry,
                           List songsList,
                           MutableState selectedSong) {
        triggerCount = 0;
        // In this mode copyContent holds the song list and total receives the chosen song.
        this.songs = geometry;
        this.copyContent = songsList;
        this.total = selectedSong;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit result = Unit.INSTANCE;
        switch (triggerCount) {
            case 0: {
                Offset offset = (Offset) arg;
                PointerInputScope geom = (PointerInputScope) songs;
                long size = UiCompat.pointerScopeSize(geom);
                // Width comes from the high 32 bits of the packed size and height from the low 32
                // bits, each converted as an integer.
                float width = (int) (size >> 32);
                float height = (int) (size & 0xffffffffL);
                // Nearest point to the tap; ties keep the earlier point.
                Iterator iter1 = ((List) copyContent).iterator();
                Object nearest;
                if (!iter1.hasNext()) {
                    nearest = null;
                } else {
                    nearest = iter1.next();
                    // A single-song list skips the distance loop and takes that song as nearest,
                    // which is still subject to the reach check below.
                    if (iter1.hasNext()) {
                        Song first = (Song) nearest;
                        Float energy = first.energy;
                        Intrinsics.checkNotNull(energy);
                        // x is energy times width and y is (1 − valence) times height; a song with
                        // energy 0.5 and valence 0.25 on a 400 by 200 area sits at (200, 150).
                        double sx = energy * width - InlineClassHelperKt.unpackFloat1(UiCompat.offsetUnbox(offset));
                        Float valence = first.valence;
                        Intrinsics.checkNotNull(valence);
                        float sy = (1.0f - valence) * height;
                        long point = UiCompat.offsetUnbox(offset);
                        float minDist = (float) Math.hypot(sx, sy - InlineClassHelperKt.unpackFloat2(point));
                        do {
                            Object next = iter1.next();
                            Song s = (Song) next;
                            Float energyNext = s.energy;
                            Intrinsics.checkNotNull(energyNext);
                            float dx = energyNext * width - InlineClassHelperKt.unpackFloat1(point);
                            Float valenceNext = s.valence;
                            Intrinsics.checkNotNull(valenceNext);
                            float dist = (float) Math.hypot(dx, (1.0f - valenceNext) * height - InlineClassHelperKt.unpackFloat2(point));
                            // A NaN distance never replaces the current best, since Float.compare
                            // orders NaN above every other value.
                            if (Float.compare(minDist, dist) > 0) {
                                minDist = dist;
                                nearest = next;
                            }
                        } while (iter1.hasNext());
                    }
                }
                Song best = (Song) nearest;
                if (best != null) {
                    Float energy = best.energy;
                    Intrinsics.checkNotNull(energy);
                    double sx = energy * width - InlineClassHelperKt.unpackFloat1(UiCompat.offsetUnbox(offset));
                    Float valence = best.valence;
                    Intrinsics.checkNotNull(valence);
                    // Only accept the point when the tap lies within 28 density units of it.
                    if (!((float) Math.hypot(sx, (1.0f - valence) * height - InlineClassHelperKt.unpackFloat2(UiCompat.offsetUnbox(offset))) < geom.getDensity() * 28)) {
                        best = null;
                    }
                }
                // An empty list or a miss stores null, which clears any earlier selection.
                total.setValue(best);
                return result;
            }

            default: {
                Offset offset2 = (Offset) arg;
                SnapshotStateList scratch = (SnapshotStateList) songs;

                // Clearing before adding makes the touched offset the first trail point, so the
                // trail restarts instead of extending.
                scratch.clear();
                scratch.add(offset2);
                List empty = CollectionsKt.emptyList();
                this.total.setValue(empty);
                ((MutableState) this.copyContent).setValue(null);
                return result;
            }
        }
    }
}
