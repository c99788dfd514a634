/*
 * An immutable description of a feel: a name, what it says, a valence and energy pair, a reply and
 * an optional target pair. Only say has a getter; the other fields are read directly. equals
 * compares every field, using Float.compare for the two floats, and hashCode mixes the fields in
 * the same order.
 */
package app.music;

import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

// A feel: its name, what it says, valence and energy, a reply and an optional pair it points to.
public final class FeelEntry {
    public final String name;
    public final String say;
    /**
     * valence and energy are compared with Float.compare, so NaN equals NaN, and 0.0 and -0.0
     * count as different.
     */
    public final float valence;
    public final float energy;
    public final String reply;
    /**
     * May be null; hashCode then adds 0.
     */
    public final Pair<Float, Float> target;

    /**
     * name must be non-null, because hashCode calls name.hashCode().
     */
    public FeelEntry(String name, String say, float valence, float energy, String reply, Pair target) { super(); this.name = name; this.say = say; this.valence = valence; this.energy = energy; this.reply = reply; this.target = target; }

    public final String getSay() { return this.say; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeelEntry)) {
            return false;
        }
        FeelEntry other = (FeelEntry) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(say, other.say)) {
            return false;
        }
        if (Float.compare(valence, other.valence) != 0) {
            return false;
        }
        if (Float.compare(energy, other.energy) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(reply, other.reply)) {
            return false;
        }
        if (!Intrinsics.areEqual(target, other.target)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes name, say, valence, energy and reply in turn, then adds the target's hash.
        int result = StringBuilderUtils.mixString(this.name.hashCode() * 31, 31, say);
        result = StringBuilderUtils.mixFloat(this.valence, result, 31);
        result = StringBuilderUtils.mixString(StringBuilderUtils.mixFloat(energy, result, 31), 31, reply);
        return result + (target == null ? 0 : target.hashCode());
    }

    @Override
    public final String toString() {
        return "Feel(name=" + name + ", say=" + say + ", v=" + valence + ", e=" + energy + ", reply=" + reply + ", to=" + target + ")";
    }
}
