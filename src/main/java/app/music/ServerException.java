/*
 * Checked exception carrying only a message; the two-argument constructor ignores its int
 * argument.
 */
package app.music;

public final class ServerException extends Exception {
    public ServerException(String str) {
        super(str);
    }

    public ServerException(String str, int flags) {
        super(str);
    }
}
