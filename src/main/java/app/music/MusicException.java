/*
 * Checked exception with a message; the int constructor skips the b3.i_2.e call.
 */
package app.music;

public final class MusicException extends Exception {
    public MusicException(String str) {
        super(str);
        b3.i_2.e(str, "msg");
    }

    public MusicException(String str, int i) {
        super(str);
    }
}
