/*
 * Immutable record of a mood name with the time it was logged.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;

public final class MoodLog {
    public final long at;
    public final String name;
    
    public MoodLog(final long at, final String name) {
        Intrinsics.checkNotNullParameter((Object)name, "name");
        this.at = at;
        this.name = name;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MoodLog)) {
            return false;
        }
        final MoodLog moodLog = (MoodLog)o;
        // Equal only when both the timestamp and the name match.
        return this.at == moodLog.at && Intrinsics.areEqual((Object)this.name, (Object)moodLog.name);
    }
    
    @Override
    public final int hashCode() {
        // Weights the time hash by 31 and adds the name hash.
        return this.name.hashCode() + Long.hashCode(this.at) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MoodLog(at=");
        sb.append(this.at);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
