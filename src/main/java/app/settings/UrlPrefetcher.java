/*
 * Performs one blocking HTTP request with the client held in the AppContainer and counts how much
 * of the body arrives. invoke builds a fresh copy via create and runs invokeSuspend at once, which
 * never suspends. It builds the request, calls execute and drains part of the body, then closes
 * the stream and the response before returning the Pair.
 */
package app.settings;

import app.actions.AppContainer;

import java.io.InputStream;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Requests $url with each of $headers added. It reads up to $prefetchBytes of the body and yields
 * a Pair holding the response code and the byte count actually read.
 */
public final class UrlPrefetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final AppContainer $client;
    public final Map<String, String> $headers;
    public final long $prefetchBytes;

    public UrlPrefetcher(String str, AppContainer appContainer, Map<String, String> map, long j, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.$client = appContainer;
        this.$headers = map;
        this.$prefetchBytes = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlPrefetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four captured values and ignores the scope argument.
        return new UrlPrefetcher(this.$url, this.$client, this.$headers, this.$prefetchBytes, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(this.$url);
            // Each map entry becomes one header; an empty map adds none.
            for (Map.Entry<String, String> entry : this.$headers.entrySet()) {
                requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
            }
            Request request = requestBuilder.build();
            // A non-2xx status raises no error here; its code is still returned.
            Response response = this.$client.httpClient.newCall(request).execute();
            long prefetchBytes = this.$prefetchBytes;
            Pair result;
            try {
                long total = 0L;
                // A limit of zero or less, or a null body, skips reading and reports 0 bytes.
                if (prefetchBytes > 0L) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        InputStream stream = body.byteStream();
                        try {
                            // Reads and discards up to prefetchBytes bytes of the body
                            byte[] buffer = new byte[65536];
                            int read;
                            // total can pass the limit by less than one buffer, because each whole
                            // read is added before the check. With a limit of 100000, two full
                            // reads give 131072. A read of -1 stops early at the real body length.
                            for (; total < prefetchBytes; total += (long) read) {
                                read = stream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                            }
                        } catch (Throwable readError) {
                            // closeFinally closes the stream with readError as the primary
                            // exception before it is rethrown.
                            CloseableKt.closeFinally(stream, readError);
                            throw readError;
                        }
                        CloseableKt.closeFinally(stream, null);
                    }
                }
                result = new Pair(Integer.valueOf(response.code()), Long.valueOf(total));
            } catch (Throwable error) {
                // The response is closed together with the error before the error propagates.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(response, error);
                }
            }
            // The response is closed only after the code and byte count are taken.
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (Throwable thrown) {
            // Every Throwable, including an IOException from execute or read, leaves here
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets checked exceptions leave invokeSuspend() without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
