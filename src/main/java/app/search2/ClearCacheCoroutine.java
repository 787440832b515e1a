package app.search2;

import G.g0_2;

import R4.A_2;

import X.q_2;

public final class ClearCacheCoroutine extends y4.i_2 implements F4.e {
    public Object scope;
    public final g0_2 state;
    public final q_2 target;

    public ClearCacheCoroutine(g0_2 state, q_2 target, w4.d_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Builds a fresh instance through p and runs its body right away, with the unit value as
        // input.
        ClearCacheCoroutine clearCacheCoroutine = (ClearCacheCoroutine) p((A_2) obj, (w4.d_2) obj2);
        s4.A_2 unit = s4.A_2.a;
        clearCacheCoroutine.r(unit);
        return unit;
    }

    @Override
    public final w4.d_2 p(Object obj, w4.d_2 continuation) {
        // A new instance is made for every start, so scope is never shared between runs.
        ClearCacheCoroutine clearCacheCoroutine = new ClearCacheCoroutine(this.state, this.target, continuation);
        clearCacheCoroutine.scope = obj;
        return clearCacheCoroutine;
    }

    @Override
    public final Object r(Object obj) {
        s4.a_2.e(obj);
        A_2 coroutineScope = (A_2) this.scope;
        // Only while the state holds no text; a failure of the call is caught and dropped.
        if (((String) this.state.getValue()) == null) {
            try {
                // A throw from target.b() goes to s4.a_2.b and does not escape r, so r always
                // returns the unit value.
                this.target.b();
            } catch (Throwable th) {
                s4.a_2.b(th);
            }
        }
        return s4.A_2.a;
    }
}
