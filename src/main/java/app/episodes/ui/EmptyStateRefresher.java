package app.episodes.ui;

import java.util.Collection;
import java.util.List;

/**
 * Déclenche l'action lorsque la liste contient des éléments et qu'aucune
 * erreur n'est enregistrée ; un échec de l'action est ignoré.
 */
public final class EmptyStateRefresher extends y4.i_2 implements F4.e {
    public final G.g1_2 recordingsState;
    public final G.g0_2 errorState;
    public final X.q_2 reloadAction;
    public Object scope;

    public EmptyStateRefresher(G.g0_2 recordingsState, G.g0_2 errorState, X.q_2 reloadAction, w4.d_2 continuation) {
        super(2, continuation);
        this.recordingsState = recordingsState;
        this.errorState = errorState;
        this.reloadAction = reloadAction;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Every call builds a fresh instance through p and runs r on that instance, so this
        // instance's scope is left untouched.
        EmptyStateRefresher emptyStateRefresher = (EmptyStateRefresher) p((R4.A_2) obj, (w4.d_2) obj2);
        s4.A_2 unit = s4.A_2.a;
        emptyStateRefresher.r(unit);
        return unit;
    }

    @Override
    public final w4.d_2 p(Object obj, w4.d_2 continuation) {
        EmptyStateRefresher refresher = new EmptyStateRefresher((G.g0_2) this.recordingsState, this.errorState, this.reloadAction, continuation);
        refresher.scope = obj;
        return refresher;
    }

    @Override
    public final Object r(Object obj) {
        s4.a_2.e(obj);
        R4.A_2 coroutineScope = (R4.A_2) this.scope;
        Collection fresh = (List) this.recordingsState.getValue();
        // The action runs only if the list is non-null, has at least one element and errorState
        // holds null. An empty list or any error text skips it.
        if (fresh != null && !fresh.isEmpty() && (String) this.errorState.getValue() == null) {
            X.q_2 action = this.reloadAction;
            try {
                action.b();
            } catch (Throwable th) {
                s4.a_2.b(th);
            }
        }
        return s4.A_2.a;
    }

}
