/*
 * Rebuilds each outgoing request with a fixed User-Agent header before passing it down the chain.
 */
package app.music;

import t3.Interceptor;
import t3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override

    public final Response a(y3.g_2 chain) {
        C0.p_2 newBuilder = chain.e.f();
        newBuilder.n("User-Agent", "Weiguang");
        return chain.b(newBuilder.i());
    }
}
