/*
 * Carries a saved key and stats for SongComposer.buildDraft. invokeSuspend saves the incoming result, sets
 * label's top bit and calls buildDraft with null, false and itself.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildDraftContinuation extends ContinuationImpl {
    public String savedKey;
    public kotlin.Pair savedStats;
    public Object result;
    public int label;
    public final SongComposer this$0;

    public BuildDraftContinuation(SongComposer repo, Continuation continuation) {
        super(continuation);
        this.this$0 = repo;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildDraft(null, false, this);
    }
}
