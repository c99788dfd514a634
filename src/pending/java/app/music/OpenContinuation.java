/*
 * Carries state for MusicLauncher.open. k stores the incoming result, sets the top bit of label
 * and calls open with null arguments and itself last.
 */
package app.music;

public final class OpenContinuation extends U2.c_2 {
    public android.content.Context context;
    public Object result;
    public int label;
    public final MusicLauncher this$0;
    public MusicLauncher savedState;

    public OpenContinuation(MusicLauncher flow2, U2.c_2 continuation) {
        super(continuation);
        this.this$0 = flow2;
    }

    @Override
    public final Object k(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.open(null, null, this);
    }
}
