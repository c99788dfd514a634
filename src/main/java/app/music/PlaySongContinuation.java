/*
 * Carries context, job, name and path fields for MusicLauncher.playViaMediaBrowser. invokeSuspend stores the incoming
 * result, sets label's top bit and calls playViaMediaBrowser with null arguments and itself last.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaySongContinuation extends ContinuationImpl {
    public android.content.Context context;
    public Object savedState;
    public app.music.Song job;
    public String savedName;
    public String savedPath;
    public Object result;
    public int label;
    public final MusicLauncher this$0;

    public PlaySongContinuation(MusicLauncher flow2, Continuation continuation) {
        super(continuation);
        this.this$0 = flow2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.playViaMediaBrowser(null, null, null, this);
    }
}
