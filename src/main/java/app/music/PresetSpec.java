/*
 * Immutable preset described by kind, name, base and model strings, compared by value on all four.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class PresetSpec {
    public final String base;
    public final String kind;
    public final String model;
    public final String name;

    /**
     * Argument order is kind, name, base, model; all four are strings, so a swapped call still
     * compiles and quietly builds a different preset.
     */
    public PresetSpec(String kind, String name, String base, String model) {
        this.kind = kind;
        this.name = name;
        this.base = base;
        this.model = model;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PresetSpec)) return false;
        PresetSpec presetSpec = (PresetSpec) obj;
        if (!Intrinsics.areEqual(this.kind, presetSpec.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, presetSpec.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.base, presetSpec.base)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, presetSpec.model);
    }

    @Override
    public int hashCode() {
        // Folds kind, name and base with the multiplier 31 and then adds model's hash; kind and
        // model are dereferenced directly, so they must be non-null here.
        return this.model.hashCode() + StringBuilderUtils.mixString(StringBuilderUtils.mixString(this.kind.hashCode() * 31, 31, this.name), 31, this.base);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Preset(kind=");
        sb.append(this.kind);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", base=");
        sb.append(this.base);
        sb.append(", model=");
        return StringBuilderUtils.finish(sb, this.model, ")");
    }
}
