/*
 * Holds the suspended state of NeteaseApi.fetchCoverUrls; resuming stores the result, sets
 * resumeFlags' sign bit and calls fetchCoverUrls again with itself.
 */
package app.music;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* ResumeState — continuation state used by NeteaseApi.fetchCoverUrls. */
public final class ResumeState extends ContinuationImpl {
	public Object result;
	public int resumeFlags;
	public final NeteaseApi owner;

	public ResumeState(NeteaseApi owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resumeFlags |= Integer.MIN_VALUE;
		return this.owner.fetchCoverUrls(null, this);
	}
}
