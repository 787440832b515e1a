/*
 * A coroutine body that, run in a CoroutineScope, calls requestFocus on a FocusRequester when a
 * state currently holds a non-null value. invoke makes a fresh copy through create and runs its
 * invokeSuspend at once; the body has no suspension point, so that single call finishes the work.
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

public final class ReleasePlayerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester player;
    public final State playerState;
    public Object result;

    public ReleasePlayerJob(MutableState playerState, FocusRequester player, Continuation continuation) {
        super(2, continuation);
        this.playerState = playerState;
        this.player = player;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReleasePlayerJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FocusRequester player = this.player;
        ReleasePlayerJob releasePlayerJob = new ReleasePlayerJob((MutableState) this.playerState, player, continuation);
        // The scope argument is kept in result for invokeSuspend; player and playerState carry
        // over unchanged.
        releasePlayerJob.result = value;
        return releasePlayerJob;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failed outcome is rethrown here, before the state is read.
        ResultKt.throwOnFailure(outcome);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        if (this.playerState.getValue() != null) {
            FocusRequester player = this.player;
            try {
                player.requestFocus();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
