/*
 * Carries a splice time and a playback position. It writes both as two longs to a Parcel, and its
 * static helper b decodes an optionally present 33-bit time from a data reader.
 */
package media.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import q1.q_2;

public final class TimeSignalCommand extends b_2 {
    public static final Parcelable.Creator<TimeSignalCommand> CREATOR = new g_2(1);
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    // Reads a 33-bit time offset by the given value when the 0x80 flag is set; otherwise returns Long.MIN_VALUE + 1.
    public static long b(long offset, q_2 data) {
        // The flag and the top bit come from v(), and x() supplies the low 32 bits. The sum then
        // wraps at 33 bits: with 0x81, 0xFFFFFFFF and offset 1, the result is 0x200000000 masked
        // to 0.
        long firstByte = data.v();
        return (firstByte & 0x80L) != 0L
                ? ((((firstByte & 1L) << 32) | data.x()) + offset) & 0x1ffffffffL
                : -9223372036854775807L;
    }

    @Override
    public final String toString() {
        return "SCTE-35 TimeSignalCommand { ptsTime=" + this.ptsTime + ", playbackPositionUs= " + this.playbackPositionUs + " }";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Written as ptsTime then playbackPositionUs, so the CREATOR must read the two longs in
        // that same order.
        parcel.writeLong(this.ptsTime);
        parcel.writeLong(this.playbackPositionUs);
    }
}
