/*
 * Immutable preset with name, base and model strings, compared by value on all three.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class PresetEntry {
    public final String base;
    public final String model;
    public final String name;

    /**
     * Arguments go in the order name, base, model; a swapped call still compiles, because all
     * three are strings.
     */
    public PresetEntry(String name, String base, String model) {
        this.name = name;
        this.base = base;
        this.model = model;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PresetEntry)) return false;
        PresetEntry presetEntry = (PresetEntry) obj;
        if (!Intrinsics.areEqual(this.name, presetEntry.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.base, presetEntry.base)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, presetEntry.model);
    }

    @Override
    public int hashCode() {
        // Combines name and base with the multiplier 31 and then adds model's hash; name and model
        // must be non-null, since their hashCode is called directly.
        return this.model.hashCode() + StringBuilderUtils.mixString(this.name.hashCode() * 31, 31, this.base);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Preset(name=");
        sb.append(this.name);
        sb.append(", base=");
        sb.append(this.base);
        sb.append(", model=");
        return StringBuilderUtils.finish(sb, this.model, ")");
    }
}
