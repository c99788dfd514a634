/*
 * Immutable pair of a play id and a position, compared by value on both fields.
 */
package app.music;

public final class PlayMark {
    public final long playId;
    public final long position;

    public PlayMark(long playId, long position) {
        this.playId = playId;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlayMark)) return false;
        PlayMark playMark = (PlayMark) obj;
        if (this.playId != playMark.playId) {
            return false;
        }
        return this.position == playMark.position;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiplier of 31. For playId 1 and position 2, Long.hashCode gives 1 and
        // 2, so the result is 1*31+2 = 33.
        return (Long.hashCode(this.playId) * 31) + Long.hashCode(this.position);
    }

    @Override
    public String toString() {
        return "Play(id=" + this.playId + ", at=" + this.position + ")";
    }
}
