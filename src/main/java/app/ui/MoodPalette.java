/*
 * Holds four color values a, b, c and accent. Two palettes are equal only when all four pairs
 * compare equal under UiCompat.colorWhite(), and toString formats each one through Color.i.
 */
package app.ui;

import app.ui.UiCompat;

import app.util.StringBuilderUtils;

public final class MoodPalette {
    public final long a;
    public final long b;
    public final long c;
    public final long accent;

    public MoodPalette(long a, long b, long c, long accent) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.accent = accent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MoodPalette mood)) {
                return false;
            } else if (this.a != mood.a) {
                return false;
            } else if (this.b != mood.b) {
                return false;
            } else if (this.c != mood.c) {
                return false;
            } else if (this.accent != mood.accent) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds a, b and c in that order through mixLong with multiplier 31, starting from
        // Long.hashCode(a) * 31. The accent's Long.hashCode is then added unmultiplied.
        int partial = StringBuilderUtils.mixLong(StringBuilderUtils.mixLong(Long.hashCode(this.a) * 31, 31, this.b), 31, this.c);
        return Long.hashCode(this.accent) + partial;
    }

    @Override
    public final String toString() {
        return "Mood(a=" + UiCompat.colorToString(this.a) + ", b=" + UiCompat.colorToString(this.b) + ", c=" + UiCompat.colorToString(this.c) + ", accent=" + UiCompat.colorToString(this.accent) + ")";
    }
}
