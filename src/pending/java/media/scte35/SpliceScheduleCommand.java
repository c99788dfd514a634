/*
 * Holds an unmodifiable list of splice events and flattens it into a Parcel and back.
 * writeToParcel writes an event count, then for each event its fields in a fixed order, including
 * a nested list of (int, long) component pairs that has its own count prefix. The Parcel
 * constructor reads the count and hands each event to the i_2 constructor that takes a Parcel.
 * That constructor has to read fields in exactly the order written here, or every later event is
 * misaligned.
 */
package media.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceScheduleCommand extends b_2 {
    public static final Parcelable.Creator<SpliceScheduleCommand> CREATOR = new g_2(0);
    /**
     * An unmodifiable view over the list the constructor received, so any change made later to
     * that ArrayList still shows through it.
     */
    public final List events;

    public SpliceScheduleCommand(ArrayList arrayList) {
        this.events = Collections.unmodifiableList(arrayList);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        List list = this.events;
        int size = list.size();
        // The count goes first so the reading constructor knows how many events to build before it
        // touches any event data.
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            i_2 event = (i_2) list.get(index);
            parcel.writeLong(event.a);
            parcel.writeByte(event.b ? (byte) 1 : (byte) 0);
            parcel.writeByte(event.c ? (byte) 1 : (byte) 0);
            parcel.writeByte(event.d ? (byte) 1 : (byte) 0);
            List components = event.f;
            int componentCount = components.size();
            // Each event's component list carries its own count, so events with different numbers
            // of components stay aligned in the stream.
            parcel.writeInt(componentCount);
            for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                h component = (h) components.get(componentIndex);
                parcel.writeInt(component.a);
                parcel.writeLong(component.b);
            }
            // Field e follows the component list rather than the other scalar fields, and the
            // reader must match this position.
            parcel.writeLong(event.e);
            parcel.writeByte(event.g ? (byte) 1 : (byte) 0);
            parcel.writeLong(event.h);
            parcel.writeInt(event.i);
            parcel.writeInt(event.j);
            parcel.writeInt(event.k);
        }
    }

    public SpliceScheduleCommand(Parcel parcel) {
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int index = 0; index < readInt; index++) {
            arrayList.add(new i_2(parcel));
        }
        this.events = Collections.unmodifiableList(arrayList);
    }
}
