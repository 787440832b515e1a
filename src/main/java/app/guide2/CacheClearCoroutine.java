package app.guide2;

/**
 * Runs cleanup.b() once when pages has entries. pages is checked when the body runs, not when the
 * coroutine is created.
 */
public final class CacheClearCoroutine extends y4.i_2 implements F4.e {
    public final Q.r pages;
    public final X.q_2 cleanup;
    public Object scope;

    public CacheClearCoroutine(Q.r pages, X.q_2 cleanup, w4.d_2 completion) {
        super(2, completion);
        this.pages = pages; this.cleanup = cleanup;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        R4.A_2 coroutineScope = (R4.A_2) p1;
        // Builds a fresh instance through p and runs its body at once with s4.A_2.a; this
        // instance's own scope field is left untouched.
        CacheClearCoroutine continuation = (CacheClearCoroutine) p(coroutineScope, (w4.d_2) p2);
        s4.A_2 unit = s4.A_2.a;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final w4.d_2 p(Object p, w4.d_2 completion) {
        CacheClearCoroutine continuation = new CacheClearCoroutine(pages, cleanup, completion);
        // The scope is stored only on the new instance, so each run keeps its own.
        continuation.scope = p;
        return continuation;
    }

    @Override
    public final Object r(Object value) {
        s4.a_2.e(value);
        
        R4.A_2 coroutineScope = (R4.A_2) this.scope;
        
        // Only acts while the list has entries; a failure is caught and dropped.
        if (!pages.isEmpty()) {
            X.q_2 cleanupTarget = cleanup;
            
            try {
                cleanupTarget.b();
            } catch (Throwable th) {
                s4.a_2.b(th);
            }
        }
        return s4.A_2.a;
    }
}
