/*
 * Checked exception with a message; the int constructor skips the Intrinsics.checkNotNullParameter call.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;

public final class MusicException extends Exception {
    public MusicException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    public MusicException(String str, int i) {
        super(str);
    }
}
