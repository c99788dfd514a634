/*
 * An immutable id and pic pair with value equality: equals compares id and hands pic to Intrinsics.areEqual,
 * and hashCode mixes both with factor 31.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;

/**
 * 一条命中：歌的 id 和 pic。
 */
public final class Hit {
    public final long id;
    public final String pic;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hit)) {
            return false;
        }
        Hit hit = (Hit) obj;
        return this.id == hit.id && Intrinsics.areEqual(this.pic, hit.pic);
    }

    public final int hashCode() {
        // pic.hashCode is called directly, so pic must be non-null before a Hit is hashed.
        return (Long.hashCode(this.id) * 31) + this.pic.hashCode();
    }

    public final String toString() {
        return "Hit(id=" + this.id + ", pic=" + this.pic + ")";
    }

    public Hit(long id, String pic) {
        this.id = id;
        this.pic = pic;
    }
}
