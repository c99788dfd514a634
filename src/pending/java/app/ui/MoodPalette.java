/*
 * Holds four color values a, b, c and accent. Two palettes are equal only when all four pairs
 * compare equal under c0.t_2.c, and toString formats each one through c0.t_2.i.
 */
package app.ui;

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
            } else if (!c0.t_2.c(this.a, mood.a)) {
                return false;
            } else if (!c0.t_2.c(this.b, mood.b)) {
                return false;
            } else if (!c0.t_2.c(this.c, mood.c)) {
                return false;
            } else if (!c0.t_2.c(this.accent, mood.accent)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorHash = c0.t_2.h_2;
        // Folds a, b and c in that order through A3.b_2.b with multiplier 31, starting from
        // Long.hashCode(a) * 31. The accent's Long.hashCode is then added unmultiplied.
        int partial = A3.b_2.b(A3.b_2.b(Long.hashCode(this.a) * 31, 31, this.b), 31, this.c);
        return Long.hashCode(this.accent) + partial;
    }

    @Override
    public final String toString() {
        return "Mood(a=" + c0.t_2.i(this.a) + ", b=" + c0.t_2.i(this.b) + ", c=" + c0.t_2.i(this.c) + ", accent=" + c0.t_2.i(this.accent) + ")";
    }
}
