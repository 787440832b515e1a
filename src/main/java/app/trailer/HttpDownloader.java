/*
 * Adapts the extractor's Downloader contract to OkHttp. Each extractor Request becomes an OkHttp
 * request carrying a fixed desktop browser User-Agent, the extractor's own headers and an optional
 * byte body. The request runs synchronously on the shared client. The reply is read fully into a
 * string and then returned as the extractor's Response, together with the URL reached after
 * redirects.
 */
package app.trailer;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

public final class HttpDownloader extends Downloader {
    public final OkHttpClient client;
    
    public HttpDownloader(OkHttpClient client) {
        this.client = client;
    }
    
    @Override
    public Response execute(Request request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(request.url());
        // This is set before the header loop so that a User-Agent supplied by the extractor
        // overrides this default.
        builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0");
        
        // Injection des headers de NewPipe : chaque nom remplace les valeurs déjà posées.
        Map<String, List<String>> headers = request.headers();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String headerName = entry.getKey();
            List<String> headerValues = entry.getValue();
            builder.removeHeader(headerName);
            for (String value : headerValues) {
                builder.addHeader(headerName, value);
            }
        }
        
        RequestBody body = null;
        byte[] dataToSend = request.dataToSend();
        if (dataToSend != null) {
            // The range check always passes here, since the offset is 0 and the count is the array
            // length; the body wraps the whole array with no media type.
            Util.checkOffsetAndCount(dataToSend.length, 0, dataToSend.length);
            body = RequestBody.create(dataToSend, null, 0, dataToSend.length);
        }
        
        String method = request.httpMethod();
        // Un POST sans données part avec un corps vide.
        if (body == null && Intrinsics.areEqual(request.httpMethod(), "POST")) {
            byte[] empty = new byte[0];
            Util.checkOffsetAndCount(0L, 0L, 0L);
            body = RequestBody.create(empty, null, 0, 0);
        }
        
        builder.method(method, body);
        
        okhttp3.Request httpRequest = builder.build();
        
        String latestUrl;
        String responseBody = null;
        // This blocks the calling thread, and an IOException from the call propagates to the
        // extractor unchanged.
        okhttp3.Response response = client.newCall(httpRequest).execute();
        try {
            // The URL is read from the response's own request, so after redirects it is the last
            // address reached rather than request.url().
            latestUrl = response.request().url().toString();
            ResponseBody resBody = response.body();
            // string() loads the entire body into memory; a missing body gives null.
            responseBody = (resBody != null) ? resBody.string() : null;
        } catch (Throwable th) {
            // The response is closed on both paths; closeFinally attaches any error from close to
            // the original throwable before it is rethrown.
            CloseableKt.closeFinally(response, th);
            throw th;
        }
        CloseableKt.closeFinally(response, null);
        
        return new Response(
                response.code(),
                response.message(),
                response.headers().toMultimap(),
                responseBody,
                latestUrl
        );
    }
}
