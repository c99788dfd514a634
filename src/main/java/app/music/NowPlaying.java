/*
 * An immutable snapshot of one media session's playback, holding track text, art, timing, speed,
 * ids, lyric and like state. currentPosition estimates the live position from the stored position,
 * the time it was read on the elapsedRealtime clock, and the speed. Outside currentPosition the
 * snapshot is never advanced, so callers build a new one to record a change. equals and hashCode
 * cover all fifteen fields.
 */
package app.music;

import android.graphics.Bitmap;
import android.os.SystemClock;
import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

// One snapshot of whatever is playing.
public final class NowPlaying {
    /**
     * Must be non-null, because hashCode calls packageName.hashCode().
     */
    public final String packageName;
    public final String title;
    public final String artist;
    public final String album;
    // Cover art bitmap, can be null.
    public final Bitmap art;

    // Track length, ms.
    public final long durationMs;

    // Playback position at updatedAt.
    public final long positionMs;

    // The elapsedRealtime instant positionMs was read at.
    public final long updatedAt;
    /**
     * Multiplies elapsed time in currentPosition; 1.0 is normal speed.
     */
    public final float speed;
    /**
     * When false, currentPosition returns positionMs unchanged.
     */
    public final boolean playing;

    /**
     * songId, mediaId, lyric and likeIcon may be null; hashCode counts a null as 0.
     */
    public final Long songId;
    public final Long mediaId;
    public final String lyric;
    public final Bitmap likeIcon;
    public final boolean hasLike;
    public NowPlaying( String packageName, String title, String artist, String album, Bitmap art, long durationMs, long positionMs, long updatedAt, float speed, boolean playing, Long songId, Long mediaId, String lyric, Bitmap likeIcon, boolean hasLike) {
        super();
        this.packageName = packageName; this.title = title; this.artist = artist; this.album = album; this.art = art; this.durationMs = durationMs; this.positionMs = positionMs; this.updatedAt = updatedAt; this.speed = speed; this.playing = playing; this.songId = songId; this.mediaId = mediaId; this.lyric = lyric; this.likeIcon = likeIcon; this.hasLike = hasLike;
    }

    // The position now, advanced from positionMs at the playback speed and kept within the duration.
    public final long currentPosition() {
        // A paused snapshot does not drift, however old updatedAt is.
        if (!playing) return positionMs;
        // Example: positionMs 10000, updatedAt 5000, elapsedRealtime 8000 and speed 1.5 give 10000
        // + (long)(3000 * 1.5) = 14500. The cast truncates toward zero.
        long now = positionMs + (long) ((SystemClock.elapsedRealtime() - updatedAt) * speed);
        if (durationMs > 0)
            return RangesKt.coerceIn(now, 0L, durationMs);
        // When durationMs is 0 or less, only negative positions are clamped to 0, and there is no
        // upper bound.
        if (now < 0) return 0L;
        return now;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NowPlaying)) {
            return false;
        }
        NowPlaying other = (NowPlaying) o;
        if (!Intrinsics.areEqual(packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(artist, other.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(album, other.album)) {
            return false;
        }
        if (!Intrinsics.areEqual(art, other.art)) {
            return false;
        }
        if (durationMs != other.durationMs) {
            return false;
        }
        if (positionMs != other.positionMs) {
            return false;
        }
        if (updatedAt != other.updatedAt) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 and -0.0 apart, unlike ==.
        if (Float.compare(speed, other.speed) != 0) {
            return false;
        }
        if (playing != other.playing) {
            return false;
        }
        if (!Intrinsics.areEqual(songId, other.songId)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaId, other.mediaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(lyric, other.lyric)) {
            return false;
        }
        if (!Intrinsics.areEqual(likeIcon, other.likeIcon)) {
            return false;
        }
        return this.hasLike == other.hasLike;
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in the same order equals compares them: the strings, then art and the
        // longs, then speed and playing, then the nullable fields.
        int result = StringBuilderUtils.mixString(StringBuilderUtils.mixString(StringBuilderUtils.mixString(packageName.hashCode() * 31, 31, title), 31, artist), 31, album);
        result = StringBuilderUtils.mixLong(StringBuilderUtils.mixLong(StringBuilderUtils.mixLong((result + (art == null ? 0 : art.hashCode())) * 31, 31, durationMs), 31, positionMs), 31, updatedAt);
        result = StringBuilderUtils.mixBoolean(StringBuilderUtils.mixFloat(speed, result, 31), 31, playing);
        result = (result + (songId == null ? 0 : songId.hashCode())) * 31;
        result = (result + (mediaId == null ? 0 : mediaId.hashCode())) * 31;
        result = (result + (lyric == null ? 0 : lyric.hashCode())) * 31;
        result = (result + (likeIcon != null ? likeIcon.hashCode() : 0)) * 31;
        return Boolean.hashCode(hasLike) + result;
    }

    @Override
    public final String toString() {
        // mediaId is printed under the label "nid".
        return "Now(pkg=" + packageName + ", title=" + title + ", artist=" + artist + ", album=" + album + ", art=" + art + ", durationMs=" + durationMs
                + ", positionMs=" + positionMs + ", updatedAt=" + updatedAt + ", speed=" + speed + ", playing=" + playing + ", songId=" + songId
                + ", nid=" + mediaId + ", lyric=" + lyric + ", likeIcon=" + likeIcon + ", hasLike=" + hasLike + ")";
    }
}
