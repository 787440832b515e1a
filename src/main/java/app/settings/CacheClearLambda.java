package app.settings;

public final class CacheClearLambda extends y4.i_2 implements F4.e {
    public Object scope;
    public final X.q_2 cache;

    public CacheClearLambda(X.q_2 cache, w4.d_2 continuation) {
        this.cache = cache;
        super(2, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        CacheClearLambda lambda = (CacheClearLambda) p((R4.A_2) obj, (w4.d_2) obj2);
        s4.A_2 unit = s4.A_2.a;
        lambda.r(unit);
        return unit;
    }

    @Override
    public final w4.d_2 p(Object obj, w4.d_2 continuation) {
        // Each p() call returns a new instance with the same cache and the given scope object. The
        // instance it was called on stays unchanged.
        CacheClearLambda lambda = new CacheClearLambda(this.cache, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object r(Object obj) {
        s4.a_2.e(obj);
        R4.A_2 coroutineScope = (R4.A_2) this.scope;
        X.q_2 cache = this.cache;
        // Any Throwable from cache.b() is caught here and handed to s4.a_2.b.
        try {
            cache.b();
        } catch (Throwable th) {
            s4.a_2.b(th);
        }
        return s4.A_2.a;
    }
}
