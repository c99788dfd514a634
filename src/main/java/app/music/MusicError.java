/*
 * Checked exception with a message; the int constructor skips the b3.i_2.e call.
 */
package app.music;

public final class MusicError extends Exception {
    public MusicError(String str) {
        super(str);
        b3.i_2.e(str, "msg");
    }

    public MusicError(String str, int i) {
        super(str);
    }
}
