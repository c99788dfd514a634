/*
 * Immutable radio station record with name, url, icon and tag. equals compares all four fields,
 * hashCode folds them in the same order, and toString prints them under the label Station.
 */
package app.music;

import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Station {

    public final String name;

    public final String url;

    public final String icon;

    public final String tag;

    public Station(String str, String str2, String str3, String str4) {
        // Only name goes through Intrinsics.checkNotNullParameter. url, icon and tag are stored as given.
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.url = str2;
        this.icon = str3;
        this.tag = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Station)) {
            return false;
        }
        Station station = (Station) obj;
        if (!Intrinsics.areEqual(this.name, station.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, station.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, station.icon)) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, station.tag);
    }

    @Override
    public final int hashCode() {
        int c = StringBuilderUtils.mixString(this.name.hashCode() * 31, 31, this.url);
        String str = this.icon;
        // A null icon contributes 0, but tag is dereferenced directly, so hashCode needs a
        // non-null tag even though the constructor does not check it.
        return this.tag.hashCode() + ((c + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Station(name=");
        sb.append(this.name);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", tag=");
        return StringBuilderUtils.finish(sb, this.tag, ")");
    }
}
