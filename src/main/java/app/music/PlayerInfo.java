/*
 * Immutable description of a player by package, name and short name, compared by value on all
 * three strings.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderUtils;

public final class PlayerInfo {
    public final String name;
    public final String pkg;
    public final String shortName;

    /**
     * Arguments go in the order pkg, name, shortName; a call that swaps name and shortName still
     * compiles, because all three are strings.
     */
    public PlayerInfo(String pkg, String name, String shortName) {
        this.pkg = pkg;
        this.name = name;
        this.shortName = shortName;
    }

    public final String getPkg() {
        return this.pkg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlayerInfo)) return false;
        PlayerInfo playerInfo = (PlayerInfo) obj;
        if (!Intrinsics.areEqual(this.pkg, playerInfo.pkg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, playerInfo.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.shortName, playerInfo.shortName);
    }

    @Override
    public int hashCode() {
        // hashCode is called directly on pkg and shortName, so both must be non-null before an
        // instance is hashed or put into a hash-based collection.
        return this.shortName.hashCode() + StringBuilderUtils.mixString(this.pkg.hashCode() * 31, 31, this.name);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Player(pkg=");
        sb.append(this.pkg);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", short=");
        return StringBuilderUtils.finish(sb, this.shortName, ")");
    }
}
