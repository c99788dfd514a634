/*
 * Formats a Pair as its first value, a space, and its second value as a whole-number percentage of
 * total. For example, ("a", 3) with total 8 gives "a 37%".
 */
package app.music;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PercentFormatter implements Function1 {
    public final int total;

    public PercentFormatter(int i) {
        this.total = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        // Multiplying before dividing keeps precision, and integer division truncates: 300 / 8 =
        // 37. A total of zero throws ArithmeticException.
        int percent = ((Number) pair.getSecond()).intValue() * 100 / this.total;
        return pair.getFirst() + " " + percent + "%";
    }
}
