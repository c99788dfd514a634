/*
 * Holds values for SongComposer.generateSong between calls. invokeSuspend records the incoming result, sets
 * the top bit of label and calls generateSong with placeholder arguments and itself as the last
 * one.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerateSongContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public int savedIndex;
    public Object savedRequest;
    public String savedText;
    public Object result;
    public int label;
    public final SongComposer this$0;

    public GenerateSongContinuation(SongComposer repo, Continuation continuation) {
        super(continuation);
        this.this$0 = repo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.generateSong(null, false, 0, this);
    }
}
