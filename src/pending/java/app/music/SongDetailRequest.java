/*
 * Suspend lambda that fetches song details for a list of ids through NeteaseApi.httpGet and
 * returns that call's result. invoke builds a fresh copy bound to the caller's continuation and
 * runs it at once, and create copies only the ids.
 */
package app.music;

import java.net.URLEncoder;
import java.util.List;

import P2.CollectionsKt;
import O2.Unit;
import S2.Continuation;
import U2.SuspendLambda;
import a3.Function2;
import k3.CoroutineScope;
import android.support.v4.media.session.SettingsScreens;

/* SongDetailRequest — suspend lambda that fetches song details for the given ids. */
public final class SongDetailRequest extends SuspendLambda implements Function2 {
	public final List ids;

	public SongDetailRequest(List list, Continuation continuation) {
		super(2, continuation);
		this.ids = list;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CoroutineScope coroutineScope = (CoroutineScope) obj;
		return ((SongDetailRequest) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Continuation continuation, Object obj) {
		return new SongDetailRequest(this.ids, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			SettingsScreens.throwIfFailure(obj);
			NeteaseApi api = NeteaseApi.INSTANCE;
			// The ids are joined as a bracketed list and URL-encoded, so [1, 2] becomes '[1,2]'
			// and then '%5B1%2C2%5D'.
			return NeteaseApi.httpGet("https://music.163.com/api/song/detail/?ids=" + URLEncoder.encode(CollectionsKt.joinToString(this.ids, ",", "[", "]", null, 56), "UTF-8"));
		} catch (Throwable th) {
			// Checked exceptions from encoding or the request are rethrown undeclared.
			throw sneakyThrow(th);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
