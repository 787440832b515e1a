/*
 * Fetches the top-10 titles for films or TV as a coroutine body, using a cache kept per kind in
 * the repository. It checks the cache, downloads the page with a browser-like User-Agent and a
 * French language header, and pulls each logo's alt text with LOGO_REGEX. Each title is cleaned
 * through cleanTitle, duplicates are dropped and the first ten are kept. Any failure while
 * downloading or parsing is logged and ends in an empty list.
 */
package app.catalog2;

import app.core.DiagLog;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.List;

/**
 * create builds a fresh instance for each run and sets scope on it.
 */
public final class Top10FetchStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final boolean isTv;
    public final Top10Repository repo;

    public Top10FetchStep(boolean isTv, Top10Repository top10Repository, Continuation continuation) {
        super(2, continuation);
        this.isTv = isTv;
        this.repo = top10Repository;
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // Because the body has no suspension points, create followed by invokeSuspend runs the
        // whole fetch at once and blocks the current thread.
        return ((Top10FetchStep) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Top10FetchStep top10FetchStep = new Top10FetchStep(this.isTv, this.repo, continuation);
        top10FetchStep.scope = value;
        return top10FetchStep;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object result;
        // The start value is Unit, and a failure passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(outcome);
        CoroutineScope scope = (CoroutineScope) this.scope;
        boolean isTv = this.isTv;
        // The key picks both the cache slot and the URL suffix: "tv" goes with "/tv" and "films"
        // with no suffix.
        String key = isTv ? "tv" : "films";
        Top10Repository top10Repository = this.repo;
        Pair cached = (Pair) top10Repository.cache.get(key);
        // a cached list stays valid for six hours
        if (cached != null && System.currentTimeMillis() - ((Number) cached.getFirst()).longValue() < 21600000) {
            return (List) cached.getSecond();
        }
        try {
            String concat = Top10Repository.TOP10_URL.concat(isTv ? "/tv" : "");
            OkHttpClient client = top10Repository.client;
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(concat);
            requestBuilder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 Chrome/128.0 Safari/537.36");
            requestBuilder.header("Accept-Language", "fr-FR,fr;q=0.9");
            Response response = client.newCall(requestBuilder.build()).execute();
            String body;
            try {
                ResponseBody responseBody = response.body();
                // A missing body becomes null and then the empty string, which matches nothing and
                // yields an empty list.
                body = responseBody != null ? responseBody.string() : null;
            } catch (Throwable th) {
                // Closes the response, adding any close error to th, then rethrows so the outer
                // catch turns th into a failure value.
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            String html = body != null ? body : "";
            CloseableKt.closeFinally(response, null);
            Sequence matches = Top10Repository.LOGO_REGEX.findAll(html, 0);
            // Sequences are lazy, so with take(10) below, cleanTitle runs only until ten distinct
            // titles are found.
            Sequence titles = SequencesKt.map(matches, match -> top10Repository.cleanTitle(((MatchResult) match).getGroupValues().get(1)));
            Sequence sequence = SequencesKt.distinct(titles);
            // distinct runs before take, so repeated logos do not use up slots. For example,
            // twelve matches with two repeats give ten titles, and a page with fewer distinct
            // titles gives fewer.
            result = SequencesKt.toList(SequencesKt.take(sequence, 10));
        } catch (Throwable th) {
            // Any Throwable from the request, the body read or the parsing becomes a failure value
            // instead of propagating.
            result = ResultKt.createFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            DiagLog.INSTANCE.log("top10", "Top 10 Netflix indisponible : " + error.getMessage());
        }
        List list = (List) (result instanceof Result.Failure ? CollectionsKt.emptyList() : result);
        // An empty list, whether from a failure or a page with no logos, is returned without
        // caching, so the next call tries the network again.
        if (!list.isEmpty()) {
            // Replaces any older entry for the key, stamping the list with the current time.
            top10Repository.cache.put(key, new Pair(Long.valueOf(System.currentTimeMillis()), list));
        }
        return list;
    }
}
