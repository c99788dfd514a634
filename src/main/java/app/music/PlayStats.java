/*
 * Immutable record of a play id, the time it was played and a count, compared by value on all
 * three.
 */
package app.music;

import app.util.StringBuilderUtils;

public final class PlayStats {
    public final int count;
    public final long playId;
    public final long playedAt;

    /**
     * Parameters come in the order count, playId, playedAt, which differs from the order toString
     * prints them in, so callers must pass count first.
     */
    public PlayStats(int count, long playId, long playedAt) {
        this.playId = playId;
        this.playedAt = playedAt;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlayStats)) return false;
        PlayStats playStats = (PlayStats) obj;
        if (this.playId != playStats.playId) {
            return false;
        }
        if (this.playedAt != playStats.playedAt) {
            return false;
        }
        return this.count == playStats.count;
    }

    @Override
    public int hashCode() {
        // Folds playId and then playedAt, and adds count's hash at the end; the same three fields
        // decide equals, so equal objects hash equally.
        return Integer.hashCode(this.count) + StringBuilderUtils.mixLong(Long.hashCode(this.playId) * 31, 31, this.playedAt);
    }

    @Override
    public String toString() {
        return "Played(id=" + this.playId + ", at=" + this.playedAt + ", count=" + this.count + ")";
    }
}
