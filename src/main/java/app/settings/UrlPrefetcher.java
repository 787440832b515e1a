package app.settings;

import java.io.InputStream;
import java.util.Map;

/**
 * Requests $url with each of $headers added. It reads up to $prefetchBytes of the body and yields
 * s4.k_2 holding response.s and the byte count actually read.
 */
public final class UrlPrefetcher extends y4.i_2 implements F4.e {
    public final String $url;
    public final T3.AppContainer $client;
    public final Map<String, String> $headers;
    public final long $prefetchBytes;

    public UrlPrefetcher(String str, T3.AppContainer appContainer, Map<String, String> map, long j, w4.d_2 continuation) {
        this.$url = str;
        this.$client = appContainer;
        this.$headers = map;
        this.$prefetchBytes = j;
        super(2, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((UrlPrefetcher) p((R4.A_2) obj, (w4.d_2) obj2)).r(s4.A_2.a);
    }

    @Override
    public final w4.d_2 p(Object obj, w4.d_2 continuation) {
        return new UrlPrefetcher(this.$url, this.$client, this.$headers, this.$prefetchBytes, continuation);
    }

    @Override
    public final Object r(Object obj) {
        try {
            s4.a_2.e(obj);
            A0.s_2 requestBuilder = new A0.s_2();
            requestBuilder.H(this.$url);
            for (Map.Entry<String, String> entry : this.$headers.entrySet()) {
                requestBuilder.y((String) entry.getKey(), (String) entry.getValue());
            }
            g3.e request = requestBuilder.i();
            i5.A_2 response = this.$client.httpClient.b(request).e();
            long prefetchBytes = this.$prefetchBytes;
            s4.k_2 result;
            try {
                long total = 0L;
                // Zero or a negative limit skips the body entirely, so total stays 0.
                if (prefetchBytes > 0L) {
                    i5.C_2 body = response.v;
                    if (body != null) {
                        InputStream stream = body.a();
                        try {
                            // Reads and discards up to prefetchBytes bytes of the body
                            byte[] buffer = new byte[65536];
                            int read;
                            // Total can overshoot the limit by less than one buffer. With a limit
                            // of 100000, two full reads give 131072.
                            for (; total < prefetchBytes; total += (long) read) {
                                read = stream.read(buffer);
                                // A negative read means the stream ended early, and total then
                                // reports only the bytes received.
                                if (read < 0) {
                                    break;
                                }
                            }
                        } catch (Throwable readError) {
                            q5.l_2.l(stream, readError);
                            throw readError;
                        }
                        q5.l_2.l(stream, null);
                    }
                }
                result = new s4.k_2(new Integer(response.s), new Long(total));
            } catch (Throwable error) {
                // The response is handed to q5.l_2.l together with the error before the error
                // propagates.
                try {
                    throw error;
                } finally {
                    q5.l_2.l(response, error);
                }
            }
            q5.l_2.l(response, null);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets checked exceptions leave r() without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
