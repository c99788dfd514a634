/*
 * The hash and string steps that the value classes' equals/hashCode/toString share: each mix folds
 * one field into a factor-31 hash chain, and finish closes a toString builder. reconcileSlot is the
 * step every emitted UI node shares: it stores the composite key hash and applies it to the node.
 */
package app.util;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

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

    /** The outlined key-hash branch of Updater.set(SetCompositeKeyHash). */
    public static void reconcileSlot(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }
}
