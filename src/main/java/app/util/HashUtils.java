/*
 * The int step of the value classes' factor-31 hash chain; the value comes first.
 */
package app.util;

public final class HashUtils {
    private HashUtils() {
    }

    public static int hashInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }
}
