/*
 * Immutable triple of a cleaned title, a cleaned artist and an optional lyric. title and artist
 * are rejected if null, while lyric may be null.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class CleanedSong {
    public final String title;
    public final String artist;
    public final String lyric;
    
    public CleanedSong(final String title, final String artist, final String lyric) {
        Intrinsics.checkNotNullParameter((Object)title, "title");
        Intrinsics.checkNotNullParameter((Object)artist, "artist");
        this.title = title;
        this.artist = artist;
        this.lyric = lyric;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CleanedSong)) {
            return false;
        }
        final CleanedSong cleanedSong = (CleanedSong)o;
        // All three fields take part. areEqual makes two null lyrics equal.
        if (!Intrinsics.areEqual(this.title, cleanedSong.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, cleanedSong.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lyric, cleanedSong.lyric)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A null lyric contributes 0, so two objects that differ only by both lyrics being null
        // hash the same.
        final int hash = StringBuilderUtils.mixString(this.title.hashCode() * 31, 31, this.artist);
        final String lyric = this.lyric;
        return hash + (lyric == null ? 0 : lyric.hashCode());
    }
    
    @Override
    public final String toString() {
        // The printed prefix is "Clean(", not the class name.
        return StringBuilderUtils.finish(new StringBuilder("Clean(title=").append(this.title).append(", artist=").append(this.artist).append(", lyric="), this.lyric, ")");
    }
}
