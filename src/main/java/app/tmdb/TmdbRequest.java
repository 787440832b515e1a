/*
 * Coroutine body that makes one blocking GET to the TMDB API and returns the body text. invoke
 * builds a fresh instance through create and runs invokeSuspend, which reads the key, builds the
 * URL and auth, executes the call on realService's OkHttp client and closes the response on
 * success and on failure.
 */
package app.tmdb;

import app.network.TmdbApi;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TmdbRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TmdbApi realService;
    public final String path;
    /**
     * Must map String keys to String values; the loop casts both, and any other type throws
     * ClassCastException.
     */
    public final Map params;

    public TmdbRequest(TmdbApi realService, String path, Map params, Continuation completion) {
        super(2, completion);
        this.realService = realService;
        this.path = path;
        this.params = params;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TmdbRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Copies service, path and params into a new instance bound to completion; the value argument
     * is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        String path = this.path;
        Map params = this.params;
        return new TmdbRequest(realService, path, params, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            TmdbApi service = this.realService;
            String key = (String) ((Function0) service.apiKeyProvider).invoke();
            // A missing key stops the request before any network work.
            if (key == null) {
                throw new IOException("TMDB non configur\u00e9");
            }
            Request.Builder requestBuilder = new Request.Builder();
            // Plain concatenation with no slash inserted; HttpUrl.get throws
            // IllegalArgumentException if the result is not a valid http or https URL.
            String url = TmdbApi.baseUrl + path;
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl.Builder queryBuilder = HttpUrl.get(url).newBuilder();
            // Added first, so a "language" entry in params becomes a second value rather than
            // replacing it.
            queryBuilder.addQueryParameter("language", "fr-FR");
            for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
                queryBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
            // The provider is read again: this read decides the api_key parameter while the first
            // decides the Authorization header, and null here becomes an empty key.
            String apiKey = (String) ((Function0) service.apiKeyProvider).invoke();
            if (apiKey == null) {
                apiKey = "";
            }
            // Plain keys travel as a query parameter, bearer tokens as a header
            if (!TmdbApi.isBearerToken(apiKey)) {
                queryBuilder.addQueryParameter("api_key", apiKey);
            }
            requestBuilder.url(queryBuilder.build());
            requestBuilder.header("Accept", "application/json");
            if (TmdbApi.isBearerToken(key)) {
                requestBuilder.header("Authorization", "Bearer ".concat(key));
            }
            Request request = requestBuilder.build();
            Response response = ((OkHttpClient) service.httpClient).newCall(request).execute();
            String text;
            try {
                // On any failure the response and the error go to closeFinally before rethrowing. On
                // success it gets null below.
                if (!response.isSuccessful()) {
                    // Any status outside 200 to 299 fails with the code in the message, e.g. "TMDB
                    // HTTP 401".
                    throw new IOException("TMDB HTTP " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("TMDB : r\u00e9ponse vide");
                }
                text = body.string();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(response, error);
                }
            }
            CloseableKt.closeFinally(response, null);
            return text;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the given Throwable unchanged; the cast to the erased type variable lets checked
     * exceptions such as IOException leave invokeSuspend undeclared and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
