package app.episodes.ui;

import R4.CoroutineScope;
import s4.Unit;
import w4.Continuation;
import y4.SuspendLambda;

public final class ReleasePlayerJob extends SuspendLambda implements F4.e {
    public final X.q_2 player;
    public final G.g1_2 playerState;
    public Object result;

    public ReleasePlayerJob(G.g0_2 playerState, X.q_2 player, Continuation continuation) {
        this.playerState = playerState;
        this.player = player;
        super(2, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ReleasePlayerJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        X.q_2 player = this.player;
        ReleasePlayerJob releasePlayerJob = new ReleasePlayerJob((G.g0_2) this.playerState, player, continuation);
        releasePlayerJob.result = value;
        return releasePlayerJob;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        s4.a_2.e(outcome);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        // b() is called on the player only while playerState holds a non-null value. Any Throwable
        // from it is caught and handed to s4.a_2.b.
        if (this.playerState.getValue() != null) {
            X.q_2 player = this.player;
            try {
                player.b();
            } catch (Throwable th) {
                s4.a_2.b(th);
            }
        }
        return Unit.INSTANCE;
    }
}
