/*
 * Checked exception with a message; the int constructor skips the Intrinsics.checkNotNullParameter call.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;

public final class MusicError extends Exception {
    public MusicError(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    public MusicError(String str, int i) {
        super(str);
    }
}
