/*
 * OkHttp interceptor that sets a fixed User-Agent on every outgoing request, replacing any earlier
 * value, before passing the request down the chain.
 */
package app.actions;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("User-Agent", "Salon/0.1 (Linux; Android TV)");
        return chain.proceed(requestBuilder.build());
    }
}
