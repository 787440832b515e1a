package app.tmdb;

import api.TmdbApi;
import i5.C_2;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Performs one GET against the TMDB v3 API and returns the response body as text.
 */
public final class TmdbRequest extends y4.i_2 implements F4.e {
    public final TmdbApi realService;
    public final String path;
    public final Map params;

    public TmdbRequest(TmdbApi realService, String path, Map params, w4.d_2 completion) {
        super(2, completion);
        this.realService = realService;
        this.path = path;
        this.params = params;
    }

    /**
     * Builds a fresh request bound to the given completion and runs it at once.
     */
    @Override
    public final Object i(Object scope, Object completion) {
        return ((TmdbRequest) p((R4.A_2) scope, (w4.d_2) completion)).r(s4.A_2.a);
    }

    @Override
    public final w4.d_2 p(Object value, w4.d_2 completion) {
        String path = this.path;
        Map params = this.params;
        return new TmdbRequest(realService, path, params, completion);
    }

    @Override
    public final Object r(Object result) {
        try {
            s4.a_2.e(result);
            TmdbApi service = this.realService;
            String key = (String) ((F4.a_2) service.apiKeyProvider).b();
            // Without a key no request is built and the caller gets an IOException.
            if (key == null) {
                throw new IOException("TMDB non configur\u00e9");
            }
            A0.s_2 requestBuilder = new A0.s_2();
            // The path is appended with no separator, so it must start with "/", e.g.
            // "/movie/550".
            String url = "https://api.themoviedb.org/3" + path;
            G4.k_2.f(url, "<this>");
            i5.o_2 urlBuilder = new i5.o_2();
            urlBuilder.e(null, url);
            i5.o_2 queryBuilder = urlBuilder.b().f();
            // French is requested before the caller's params are added.
            queryBuilder.a("language", "fr-FR");
            for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
                queryBuilder.a((String) entry.getKey(), (String) entry.getValue());
            }
            String apiKey = (String) ((F4.a_2) service.apiKeyProvider).b();
            if (apiKey == null) {
                apiKey = "";
            }
            // Plain keys travel as a query parameter, bearer tokens as a header
            if (!TmdbApi.isBearerToken(apiKey)) {
                queryBuilder.a("api_key", apiKey);
            }
            requestBuilder.s = queryBuilder.b();
            requestBuilder.y("Accept", "application/json");
            // The header is added only for bearer-style keys. Plain keys already went into the
            // query above.
            if (TmdbApi.isBearerToken(key)) {
                requestBuilder.y("Authorization", "Bearer ".concat(key));
            }
            g3.e request = requestBuilder.i();
            i5.A_2 response = ((i5.v_2) service.httpClient).b(request).e();
            String text;
            try {
                // On any failure the response and the error go to q5.l_2.l before rethrowing. On
                // success it gets null below.
                if (!response.e()) {
                    throw new IOException("TMDB HTTP " + response.s);
                }
                C_2 body = response.v;
                if (body == null) {
                    throw new IOException("TMDB : r\u00e9ponse vide");
                }
                text = body.l();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    q5.l_2.l(response, error);
                }
            }
            q5.l_2.l(response, null);
            return text;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Generic erasure makes this cast unchecked, so the original throwable, a checked IOException
     * included, escapes r unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
