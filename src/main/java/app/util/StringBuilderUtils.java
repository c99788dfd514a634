/*
 * The hash and string steps that the value classes' equals/hashCode/toString share: each mix folds
 * one field into a factor-31 hash chain, and finish closes a toString builder.
 */
package app.util;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static int mixString(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    public static int mixLong(int acc, int factor, long value) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int mixBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    // The value comes first here, as at every call site.
    public static int mixFloat(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
