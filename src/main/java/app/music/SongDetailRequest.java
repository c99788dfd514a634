/*
 * Suspend lambda that fetches song details for a list of ids through NeteaseApi.httpGet and
 * returns that call's result. invoke builds a fresh copy bound to the caller's continuation and
 * runs it at once, and create copies only the ids.
 */
package app.music;

import java.net.URLEncoder;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* SongDetailRequest — suspend lambda that fetches song details for the given ids. */
public final class SongDetailRequest extends SuspendLambda implements Function2<Object, Object, Object> {
	public final List ids;

	public SongDetailRequest(List list, Continuation continuation) {
		super(2, continuation);
		this.ids = list;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CoroutineScope coroutineScope = (CoroutineScope) obj;
		return ((SongDetailRequest) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new SongDetailRequest(this.ids, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			ResultKt.throwOnFailure(obj);
			NeteaseApi api = NeteaseApi.INSTANCE;
			// The ids are joined as a bracketed list and URL-encoded, so [1, 2] becomes '[1,2]'
			// and then '%5B1%2C2%5D'.
			return NeteaseApi.httpGet(NeteaseApi.getBase() + "/api/song/detail/?ids=" + URLEncoder.encode(CollectionsKt.joinToString(this.ids, ",", "[", "]", -1, "...", null), "UTF-8"));
		} catch (Throwable th) {
			// Checked exceptions from encoding or the request are rethrown undeclared.
			throw sneakyThrow(th);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
