/*
 * Immutable record for one timed lyric line: a time in milliseconds, required text, and a
 * translation that may be null.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class LrcLine {
    public final long timeMs;
    public final String text;
    public final String translation;
    
    public LrcLine(final long timeMs, final String text, final String translation) {
        Intrinsics.checkNotNullParameter((Object)text, "text");
        this.timeMs = timeMs;
        this.text = text;
        this.translation = translation;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LrcLine)) {
            return false;
        }
        final LrcLine lrcLine = (LrcLine)o;
        // All three fields must match. areEqual treats two null translations as equal.
        if (this.timeMs != lrcLine.timeMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, lrcLine.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translation, lrcLine.translation)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Combines the time and text hashes with a factor of 31. A null translation adds 0, so it
        // stays consistent with equals.
        final int hash = StringBuilderUtils.mixString(Long.hashCode(this.timeMs) * 31, 31, this.text);
        final String translation = this.translation;
        return hash + (translation == null ? 0 : translation.hashCode());
    }
    
    @Override
    public final String toString() {
        return "LrcLine(t=" + this.timeMs + ", text=" + this.text + ", tr=" + this.translation + ")";
    }
}
