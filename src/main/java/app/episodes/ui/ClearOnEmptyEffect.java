package app.episodes.ui;

import G.g1_2;

import app.catalog2.CatalogState;

/**
 * Coroutine body whose receiver is the R4.A_2 scope. p() builds a fresh instance for each run, so
 * the scope field never carries over between runs.
 */
public final class ClearOnEmptyEffect extends y4.i_2 implements F4.e {
    public Object scope;
    public final g1_2 podcastState;
    public final G.g0_2 versionState;
    public final X.q_2 refresher;

    public ClearOnEmptyEffect(G.g0_2 podcastState, G.g0_2 versionState, X.q_2 refresher, w4.d_2 completion) {
        this.podcastState = podcastState;
        this.versionState = versionState;
        this.refresher = refresher;
        super(2, completion);
    }

    @Override
    public final Object i(Object o, Object o1) {
        ClearOnEmptyEffect effect = (ClearOnEmptyEffect) p((R4.A_2) o, (w4.d_2) o1);
        s4.A_2 unit = s4.A_2.a;
        effect.r(unit);
        return unit;
    }

    @Override
    public final w4.d_2 p(Object value, w4.d_2 completion) {
        // Copies the captured state holders into the new instance. Only the new instance gets the
        // scope.
        ClearOnEmptyEffect effect = new ClearOnEmptyEffect((G.g0_2) podcastState, versionState, refresher, completion);
        effect.scope = value;
        return effect;
    }

    @Override
    public final Object r(Object o) {
        s4.a_2.e(o);
        R4.A_2 coroutineScope = (R4.A_2) this.scope;
        // Once the podcast is loaded and no version is selected yet, trigger the requester and ignore failures
        if ((CatalogState) podcastState.getValue() != null && (Integer) versionState.getValue() == null) {
            X.q_2 requester = this.refresher;
            try {
                requester.b();
            } catch (Throwable e1) {
                // A throwable from requester.b() is handed to s4.a_2.b and not rethrown, so the
                // effect still returns unit.
                s4.a_2.b(e1);
            }
        }
        return s4.A_2.a;
    }
}
