package backhandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument callback whose behaviour depends on the constructor used. Mode 0 writes the stored
 * flag into a on a StateBackCallback and then runs its c when c is set. Mode 1 runs the stored
 * Function0 only when the flag is true.
 */
public final class EnabledCallbackLambda extends Lambda implements Function0 {
    public final int mode;
    public final boolean enabled;
    /**
     * Either the StateBackCallback (mode 0) or the Function0 to run (mode 1); invoke casts it
     * according to mode.
     */
    public final Object owner;

    public EnabledCallbackLambda(Function0 action, boolean enabled) {
        super(0);
        this.mode = 1;
        this.enabled = enabled;
        this.owner = action;
    }

    public EnabledCallbackLambda(StateBackCallback stateBackCallback, boolean enabled) {
        super(0);
        this.mode = 0;
        this.owner = stateBackCallback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Met à jour l'état activé du callback puis notifie le changement
                StateBackCallback stateBackCallback = (StateBackCallback) this.owner;
                stateBackCallback.a = this.enabled;
                Function0 action = stateBackCallback.c;
                if (action != null) {
                    Function0 action2 = action;
                    action2.invoke();
                }
                return Unit.INSTANCE;
            default:
                // With enabled false the call returns Unit without touching owner.
                if (this.enabled) {
                    ((Function0) this.owner).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
