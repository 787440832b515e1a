package app.episodes.ui;

/**
 * Coroutine that calls `cache.b()` once. Each `p` call makes a new instance that carries the given
 * scope.
 */
public final class CacheClearCoroutine extends y4.i_2 implements F4.e {
    public Object scope;
    public final X.q_2 cache;

    public CacheClearCoroutine(X.q_2 obj, w4.d_2 continuation) {
        super(2, continuation);
        this.cache = obj;
    }

    @Override
    public final Object i(Object a, Object obj) {
        // Builds a fresh instance for this scope and runs its body with unit.
        return ((CacheClearCoroutine) p((R4.A_2) a, (w4.d_2) obj)).r(s4.A_2.a);
    }

    @Override
    public final w4.d_2 p(Object scope, w4.d_2 continuation) {
        CacheClearCoroutine defCacheClearCoroutine = new CacheClearCoroutine(this.cache, continuation);
        defCacheClearCoroutine.scope = scope;
        return defCacheClearCoroutine;
    }

    @Override
    public final Object r(Object obj) {
        s4.a_2.e(obj);
        R4.A_2 scope = (R4.A_2) this.scope;
        // Any failure of the call is wrapped and ignored
        try {
            this.cache.b();
        } catch (Throwable th) {
            s4.a_2.b(th);
        }
        // Returns unit whether or not the call failed.
        return s4.A_2.a;
    }
}
