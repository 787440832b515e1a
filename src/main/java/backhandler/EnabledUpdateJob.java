/*
 * Coroutine body that pushes a new enabled value into a LifecycleBackCallback and, when the value
 * is false, shuts the BackCallbackJob held in a shared Ref.ObjectRef. invoke builds a copy bound
 * to the given continuation and runs it straight away. The copy carries the same callback, flag
 * and ref, so every instance acts on the same shared state.
 */
package backhandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class EnabledUpdateJob extends SuspendLambda implements Function2 {
    public final LifecycleBackCallback callback;
    public final boolean enabled;
    /**
     * Holds the current BackCallbackJob or null; it is emptied here when the new flag is false.
     */
    public final Ref.ObjectRef state;

    public EnabledUpdateJob(LifecycleBackCallback lifecycleBackCallback, boolean enabled, Ref.ObjectRef stateRef, Continuation continuation) {
        super(2, continuation);
        this.callback = lifecycleBackCallback;
        this.enabled = enabled;
        this.state = stateRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new EnabledUpdateJob(this.callback, this.enabled, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LifecycleBackCallback lifecycleBackCallback = this.callback;
        boolean isEnabled = this.enabled;
        // The flag is written before c runs, so c sees the new value.
        lifecycleBackCallback.a = isEnabled;
        Function0 action = lifecycleBackCallback.c;
        if (action != null) {
            Function0 action2 = action;
            action2.invoke();
        }
        // Désactivé : ferme le canal en cours et oublie la tâche
        if (!isEnabled) {
            Ref.ObjectRef stateRef = this.state;
            BackCallbackJob backCallbackJob = (BackCallbackJob) stateRef.element;
            if (backCallbackJob != null) {
                backCallbackJob.channel.g(null);
            }
            // The ref is nulled even if it was already empty, so the next LifecycleBackCallback.b
            // call builds a new job rather than reusing the old one.
            stateRef.element = null;
        }
        return Unit.INSTANCE;
    }

}
