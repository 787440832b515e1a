package app.catalog2;

import F4.Function2;
import R4.CoroutineScope;
import app.core.DiagLog;
import i5.OkHttpClient;
import i5.Response;
import i5.ResponseBody;
import s4.Failure;
import s4.Pair;
import s4.Result;
import s4.ResultKt;
import s4.Unit;
import t4.EmptyList;
import w4.Continuation;
import y4.SuspendLambda;

import java.util.List;

/**
 * Loads the France top 10 titles for TV or films, using the repository cache when a fresh entry
 * exists.
 */
public final class Top10FetchStep extends SuspendLambda implements Function2 {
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
        return ((Top10FetchStep) create((CoroutineScope) arg, (Continuation) continuation)).invokeSuspend(Unit.a);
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
        ResultKt.e(outcome);
        CoroutineScope scope = (CoroutineScope) this.scope;
        boolean isTv = this.isTv;
        String key = isTv ? "tv" : "films";
        Top10Repository top10Repository = this.repo;
        // Cache entries pair the time they were stored, in milliseconds, with the title list;
        // 21600000 is 6 × 60 × 60 × 1000.
        Pair cached = (Pair) top10Repository.cache.get(key);
        // a cached list stays valid for six hours
        if (cached != null && System.currentTimeMillis() - ((Number) cached.p).longValue() < 21600000) {
            return (List) cached.q;
        }
        try {
            String concat = "https://www.netflix.com/tudum/top10/france".concat(isTv ? "/tv" : "");
            OkHttpClient client = top10Repository.client;
            A0.s_2 requestBuilder = new A0.s_2();
            requestBuilder.H(concat);
            requestBuilder.y("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 Chrome/128.0 Safari/537.36");
            // The French page and headers match the French suffixes, such as Saison and Partie,
            // that the title cleanup removes.
            requestBuilder.y("Accept-Language", "fr-FR,fr;q=0.9");
            Response response = client.b(requestBuilder.i()).e();
            String body;
            try {
                ResponseBody responseBody = response.v;
                body = responseBody != null ? responseBody.l() : null;
            } catch (Throwable th) {
                q5.l_2.l(response, th);
                throw th;
            }
            // A missing body counts as empty text, which yields no matches and an empty list.
            String html = body != null ? body : "";
            q5.l_2.l(response, null);
            D4.g_2 matches = Regex.c(Top10Repository.LOGO_REGEX, html);
            N4.c_2 titles = new N4.c_2(matches, new DispatchFunction(top10Repository, 0), 2);
            N4.c_2 sequence = new N4.c_2(titles);
            result = N4.l_2.t0((Object) sequence instanceof N4.f_2 ? ((N4.f_2) (Object) sequence).b() : new N4.e(sequence));
        } catch (Throwable th) {
            result = ResultKt.b(th);
        }
        Throwable error = Result.a(result);
        if (error != null) {
            DiagLog.INSTANCE.log("top10", "Top 10 Netflix indisponible : " + error.getMessage());
        }
        // A failure yields an empty list, so callers always receive a list.
        List list = (List) (result instanceof Failure ? EmptyList.p : result);
        // Empty results are never cached, so the next call fetches again instead of serving
        // nothing for six hours.
        if (!list.isEmpty()) {
            top10Repository.cache.put(key, new Pair(Long.valueOf(System.currentTimeMillis()), list));
        }
        return list;
    }
}
