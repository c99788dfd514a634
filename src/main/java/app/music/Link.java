/*
 * Immutable pair of a non-null href and a boolean flag; construction fails at once on a null href.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;

public final class Link {
    public final boolean flag;
    public final String href;

    public Link(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "href");
        this.href = str;
        this.flag = z;
    }
}
