/*
 * Coroutine body that checks a list state and an error state when it runs. If the list has at
 * least one element and no error text is set, it calls requestFocus on the held FocusRequester.
 * invoke builds a fresh copy through create, passing the three captured values and the
 * continuation, then runs that copy's invokeSuspend once with Unit. The scope field is filled only
 * by create.
 */
package app.episodes.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;

/**
 * Déclenche l'action lorsque la liste contient des éléments et qu'aucune
 * erreur n'est enregistrée ; un échec de l'action est ignoré.
 */
public final class EmptyStateRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State recordingsState;
    public final MutableState errorState;
    public final FocusRequester reloadAction;
    public Object scope;

    public EmptyStateRefresher(State recordingsState, MutableState errorState, FocusRequester reloadAction, Continuation continuation) {
        super(2, continuation);
        this.recordingsState = recordingsState;
        this.errorState = errorState;
        this.reloadAction = reloadAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw
        // ClassCastException. Only the copy runs; the receiver itself is never run.
        EmptyStateRefresher emptyStateRefresher = (EmptyStateRefresher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        emptyStateRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmptyStateRefresher refresher = new EmptyStateRefresher(this.recordingsState, this.errorState, this.reloadAction, continuation);
        refresher.scope = obj;
        return refresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, so a failed resumption never reaches the
        // focus request.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Collection fresh = (List) this.recordingsState.getValue();
        // A null list, an empty list or any non-null error string skips the request. errorState
        // must hold a String or null.
        if (fresh != null && !fresh.isEmpty() && (String) this.errorState.getValue() == null) {
            FocusRequester action = this.reloadAction;
            try {
                action.requestFocus();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }

}
