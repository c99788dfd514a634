/*
 * Holds the progress of a suspended DiaryStore.generateDiary call. invokeSuspend stores the value it is
 * handed, sets the sign bit of state, and calls generateDiary again with null and this object.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiaryRepoContinuation extends ContinuationImpl {
    public DiaryStore cachedRepo;
    public Object result;
    public int state;
    public DayLog day;
    public final DiaryStore repo;
    public DiaryRepoContinuation(DiaryStore repo, Continuation completion) {
        super(completion);
        this.repo = repo;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of whatever state already holds; the lower bits are kept.
        this.state |= Integer.MIN_VALUE;
        return this.repo.generateDiary(null, this);
    }
}
