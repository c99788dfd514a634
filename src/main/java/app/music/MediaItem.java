/*
 * Immutable description of one playable item: its location, title, artist, duration in
 * milliseconds and an optional cover. equals compares all five fields, so two items match only
 * when every field agrees. hashCode folds the same fields in the same order, and toString prints
 * them under the label Item.
 */
package app.music;

import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {

    public final String loc;

    public final String title;

    public final String artist;

    public final long durMs;

    public final String cover;

    public MediaItem(String str, String str2, String str3, long j, String str4) {
        // Only loc and artist are passed to Intrinsics.checkNotNullParameter. Title and cover are stored without that
        // step.
        Intrinsics.checkNotNullParameter(str, "loc");
        Intrinsics.checkNotNullParameter(str3, "artist");
        this.loc = str;
        this.title = str2;
        this.artist = str3;
        this.durMs = j;
        this.cover = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) obj;
        if (!Intrinsics.areEqual(this.loc, mediaItem.loc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, mediaItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, mediaItem.artist)) {
            return false;
        }
        // Duration is compared as an exact long, so 1000 and 1001 ms make two items unequal.
        if (this.durMs != mediaItem.durMs) {
            return false;
        }
        return Intrinsics.areEqual(this.cover, mediaItem.cover);
    }

    @Override
    public final int hashCode() {
        // Folds loc, title, artist and durMs in that order with multiplier 31, then adds the
        // cover's hash. A null cover counts as 0, so two items that differ only by a null cover
        // versus a cover whose hash is 0 can share a hash.
        int b = StringBuilderUtils.mixLong(StringBuilderUtils.mixString(StringBuilderUtils.mixString(this.loc.hashCode() * 31, 31, this.title), 31, this.artist), 31, this.durMs);
        String str = this.cover;
        return b + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Item(loc=");
        sb.append(this.loc);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", durMs=");
        sb.append(this.durMs);
        sb.append(", cover=");
        return StringBuilderUtils.finish(sb, this.cover, ")");
    }
}
