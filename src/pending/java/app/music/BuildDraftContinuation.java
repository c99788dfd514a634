/*
 * Carries a saved key and stats for SongComposer.buildDraft. k saves the incoming result, sets
 * label's top bit and calls buildDraft with null, false and itself.
 */
package app.music;

public final class BuildDraftContinuation extends U2.c_2 {
    public String savedKey;
    public O2.g_2 savedStats;
    public Object result;
    public int label;
    public final SongComposer this$0;

    public BuildDraftContinuation(SongComposer repo, U2.c_2 continuation) {
        super(continuation);
        this.this$0 = repo;
    }

    @Override
    public final Object k(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildDraft(null, false, this);
    }
}
