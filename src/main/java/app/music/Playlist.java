/*
 * Immutable playlist value that holds an id, a display name and a list of song ids, with equality,
 * hashing and text form over all three fields. withSongIds builds a second playlist that keeps the
 * id and name but uses a new song list. getPackageName derives a package name from the id.
 */
package app.music;

import java.util.ArrayList;
import java.util.List;

import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Playlist {

    public final String id;

    public final String name;

    public final List<Long> songIds;

    public Playlist(String str, String str2, List list) {
        this.id = str;
        this.name = str2;
        this.songIds = list;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPackageName() {
        String str = this.id;
        // When StringsKt.contains finds the id with the '|' separator, the result is StringsKt.substringBefore applied to
        // the id and '|'. Otherwise a fixed default package name is returned.
        return StringsKt.contains(str, '|', false) ? StringsKt.substringBefore(str, '|', str) : "com.netease.cloudmusic";
    }

    /**
     * The source playlist is not changed. The new one reuses its id and name and stores the given
     * list by reference, since the constructor assigns it directly.
     */
    public static Playlist withSongIds(Playlist playlist, List arrayList) {
        String str = playlist.id;
        String str2 = playlist.name;
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "name");
        return new Playlist(str, str2, arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Playlist)) {
            return false;
        }
        Playlist playlist = (Playlist) obj;
        if (!Intrinsics.areEqual(this.id, playlist.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, playlist.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.songIds, playlist.songIds);
    }

    @Override
    public final int hashCode() {
        // Folds the id, then the name through mixString with multiplier 31, and adds the song
        // list's hash last. The id and songIds are dereferenced directly, so both must be non-null
        // here.
        return this.songIds.hashCode() + StringBuilderUtils.mixString(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        return "Playlist(id=" + this.id + ", name=" + this.name + ", songIds=" + this.songIds + ")";
    }
}
