/*
 * Carries only a result and label for MusicLauncher.awaitReady. k stores the result, sets label's
 * top bit and calls awaitReady again with itself last.
 */
package app.music;

public final class AwaitReadyContinuation extends U2.c_2 {
    public Object result;
    public int label;
    public final MusicLauncher this$0;

    public AwaitReadyContinuation(MusicLauncher flow2, U2.c_2 continuation) {
        super(continuation);
        this.this$0 = flow2;
    }

    @Override
    public final Object k(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitReady(null, null, this);
    }
}
