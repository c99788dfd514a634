/*
 * Rebuilds each outgoing request with a fixed User-Agent header before passing it down the chain.
 */
package app.music;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override

    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.header("User-Agent", "Weiguang");
        return chain.proceed(newBuilder.build());
    }
}
