/*
 * Holds the suspended state of NeteaseApi.fetchCoverUrls; resuming stores the result, sets
 * resumeFlags' sign bit and calls fetchCoverUrls again with itself.
 */
package app.music;

import U2.ContinuationImpl;

/* ResumeState — continuation state used by NeteaseApi.fetchCoverUrls. */
public final class ResumeState extends ContinuationImpl {
	public Object result;
	public int resumeFlags;
	public final NeteaseApi owner;

	public ResumeState(NeteaseApi owner, ContinuationImpl continuation) {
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
