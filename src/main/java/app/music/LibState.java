/*
 * Immutable snapshot of the music library. It holds a song map, the lists of playlists, history
 * and plays, the time of the last sync, and sync progress (a flag, a message and a log). Changes
 * are made by building a new snapshot through copy$default, which replaces only the fields picked
 * by a bit mask. equals and hashCode cover all eight fields, so two snapshots match only when
 * every field matches.
 */
package app.music;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class LibState {

    public final Map<Long, Song> songs;

    public final List<Playlist> playlists;

    public final List<PlayStats> history;

    public final List<PlayMark> plays;

    /**
     * Sync time as a long. The short constructor sets it to 0 when bit 16 is set.
     */
    public final long syncedAt;

    public final boolean syncing;

    public final String syncMsg;

    public final String syncLog;

    /**
     * Each set bit in i drops the matching argument and uses a default instead. Bit 1 gives songs
     * MapsKt.emptyMap(), bits 2, 4 and 8 give the three lists CollectionsKt.emptyList(), and bit 16 gives syncedAt 0.
     * syncing is always false and both sync strings are always "". For example, i = 16 keeps the
     * given collections and sets syncedAt to 0.
     */
    public LibState(HashMap map, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, long j, int i) {
        this((i & 1) != 0 ? MapsKt.emptyMap() : map, (i & 2) != 0 ? CollectionsKt.emptyList() : arrayList, (i & 4) != 0 ? CollectionsKt.emptyList() : arrayList2, (i & 8) != 0 ? CollectionsKt.emptyList() : arrayList3, (i & 16) != 0 ? 0L : j, false, "", "");
    }

    /**
     * The map, the three lists and both strings go through Intrinsics.checkNotNullParameter before assignment. The
     * collections are stored by reference, not copied.
     */
    public LibState(Map map, List list, List list2, List list3, long j, boolean z, String str, String str2) {
        Intrinsics.checkNotNullParameter(map, "songs");
        Intrinsics.checkNotNullParameter(list, "playlists");
        Intrinsics.checkNotNullParameter(list2, "history");
        Intrinsics.checkNotNullParameter(list3, "plays");
        Intrinsics.checkNotNullParameter(str, "syncMsg");
        Intrinsics.checkNotNullParameter(str2, "syncLog");
        this.songs = map;
        this.playlists = list;
        this.history = list2;
        this.plays = list3;
        this.syncedAt = j;
        this.syncing = z;
        this.syncMsg = str;
        this.syncLog = str2;
    }

    /**
     * Here the bits work the other way from the short constructor: a set bit keeps the current
     * field, and a clear bit takes the argument. Bits 1, 2, 4, 8, 16, 32, 64 and 128 map to songs,
     * playlists, history, plays, syncedAt, syncing, syncMsg and syncLog. For example, i = 223
     * (every bit but 32) returns a copy that differs only in syncing. Arguments whose bit is set
     * are never read, and the chosen values go through the same checks as the full constructor.
     */
    public static LibState copy$default(LibState libState, Map map, List list, List arrayList, List list2, long j, boolean z, String str, String str2, int i) {
        Map map2 = (i & 1) != 0 ? libState.songs : map;
        List list7 = (i & 2) != 0 ? libState.playlists : list;
        List list8 = (i & 4) != 0 ? libState.history : arrayList;
        List list9 = (i & 8) != 0 ? libState.plays : list2;
        long j3 = (i & 16) != 0 ? libState.syncedAt : j;
        boolean z3 = (i & 32) != 0 ? libState.syncing : z;
        String str5 = (i & 64) != 0 ? libState.syncMsg : str;
        String str6 = (i & 128) != 0 ? libState.syncLog : str2;
        libState.getClass();
        Intrinsics.checkNotNullParameter(map2, "songs");
        Intrinsics.checkNotNullParameter(list7, "playlists");
        Intrinsics.checkNotNullParameter(list8, "history");
        Intrinsics.checkNotNullParameter(list9, "plays");
        Intrinsics.checkNotNullParameter(str5, "syncMsg");
        Intrinsics.checkNotNullParameter(str6, "syncLog");
        return new LibState(map2, list7, list8, list9, j3, z3, str5, str6);
    }

    public final Map<Long, Song> getSongs() {

        return this.songs;
    }

    public final List<Playlist> getPlaylists() {
        return this.playlists;
    }

    public final List<PlayMark> getPlays() {
        return this.plays;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibState)) {
            return false;
        }
        LibState libState = (LibState) obj;
        if (!Intrinsics.areEqual(this.songs, libState.songs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlists, libState.playlists)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.history, libState.history)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plays, libState.plays)) {
            return false;
        }
        if (this.syncedAt != libState.syncedAt) {
            return false;
        }
        if (this.syncing != libState.syncing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncMsg, libState.syncMsg)) {
            return false;
        }
        return Intrinsics.areEqual(this.syncLog, libState.syncLog);
    }

    @Override
    public final int hashCode() {
        // Folds songs, playlists, history and plays, then syncedAt, syncing and syncMsg through
        // the mix helpers with multiplier 31, and adds syncLog's hash last. This follows the same
        // field order equals compares.
        return this.syncLog.hashCode() + StringBuilderUtils.mixString(StringBuilderUtils.mixBoolean(StringBuilderUtils.mixLong((this.plays.hashCode() + ((this.history.hashCode() + ((this.playlists.hashCode() + (this.songs.hashCode() * 31)) * 31)) * 31)) * 31, 31, this.syncedAt), 31, this.syncing), 31, this.syncMsg);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibState(songs=");
        sb.append(this.songs);
        sb.append(", playlists=");
        sb.append(this.playlists);
        sb.append(", history=");
        sb.append(this.history);
        sb.append(", plays=");
        sb.append(this.plays);
        sb.append(", syncedAt=");
        sb.append(this.syncedAt);
        sb.append(", syncing=");
        sb.append(this.syncing);
        sb.append(", syncMsg=");
        sb.append(this.syncMsg);
        sb.append(", syncLog=");
        return StringBuilderUtils.finish(sb, this.syncLog, ")");
    }
}
