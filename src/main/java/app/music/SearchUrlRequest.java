/*
 * Coroutine block that URL-encodes keyword into a song search query and returns the response from
 * httpGet.
 */
package app.music;

import java.net.URLEncoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SearchUrlRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String keyword;
    
    public SearchUrlRequest(final String keyword, final Continuation continuation) {
        super(2, continuation);
        this.keyword = keyword;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SearchUrlRequest)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SearchUrlRequest(this.keyword, continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Encoding failures and httpGet errors leave through sneakyThrow unwrapped, keeping
            // their original type.
            ResultKt.throwOnFailure(result);
            final StringBuilder sb = new StringBuilder();
            sb.append(NeteaseApi.getBase() + "/api/cloudsearch/pc?type=1&limit=10&offset=0&s=");
            // URLEncoder uses form encoding, so spaces become '+' and non-ASCII characters become
            // UTF-8 percent escapes.
            sb.append(URLEncoder.encode(this.keyword, "UTF-8"));
            return NeteaseApi.httpGet(sb.toString());
        } catch (Throwable e) {
            // sneakyThrow always throws. The outer throw only tells the compiler this path ends.
            throw sneakyThrow(e);
        }
    }
    
    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, so checked exceptions pass without a
        // throws clause.
        throw (T) thrown;
    }
}
