/*
 * Runs a one-shot coroutine that requests focus on the given FocusRequester when the pin state
 * holds null, and otherwise does nothing. create copies the two captured values into a fresh
 * instance bound to the launching scope. invoke builds that instance and runs its body at once, so
 * each launch starts from its own instance.
 */
package app.screens;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReloadIfEmptyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object capturedScope;
    public final MutableState pin;
    public final FocusRequester reloader;

    public ReloadIfEmptyContinuation(MutableState mutableState, FocusRequester counter, Continuation continuation) {
        super(2, continuation);
        this.pin = mutableState;
        this.reloader = counter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadIfEmptyContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReloadIfEmptyContinuation action = new ReloadIfEmptyContinuation(this.pin, this.reloader, continuation);
        action.capturedScope = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here before any state is read.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.capturedScope;
        // Only null triggers the focus request; any non-null value, blank or not, skips it.
        if ((String) this.pin.getValue() == null) {
            FocusRequester reloader = this.reloader;
            try {
                reloader.requestFocus();
            } catch (Throwable e) {
                // a failed reload is captured and not rethrown
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }
}
