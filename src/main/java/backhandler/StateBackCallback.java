/*
 * Wraps a state object whose value is a Function0; b reads that value at call time, so changing
 * the state changes the action without building a new callback.
 */
package backhandler;

import G.g0_2;
import G.g1_2;

import c.n_2;

import kotlin.jvm.functions.Function0;

public final class StateBackCallback extends n_2 {
    public final g1_2 state;

    public StateBackCallback(g0_2 mutableState, boolean enabled) {
        super(enabled);
        this.state = mutableState;
    }

    // Retour validé : exécute l'action courante
    @Override
    public final void b() {
        ((Function0) this.state.getValue()).invoke();
    }
}
