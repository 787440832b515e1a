/*
 * Adapts a three-argument callback to TorriVelSync. It casts the arguments to a series id, an int
 * and a boolean, and launches a SyncJob with them on the sync's coroutine scope, but only while
 * sync is enabled. It returns Unit at once without waiting for the job, and when sync is disabled
 * the call does nothing.
 */
package app.actions;

import app.torrivel.TorriVelSync;
import app.torrivel.SyncJob;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The reference to TorriVelSync.onFavorite that the progress repository calls. */
public final class EventHandler extends FunctionReferenceImpl implements Function3 {
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        String seriesId = (String) arg1;
        int intValue = ((Number) arg2).intValue();
        boolean booleanValue = ((Boolean) arg3).booleanValue();
        // A null series id fails here, before the receiver is touched.
        Intrinsics.checkNotNullParameter(seriesId, "p0");
        TorriVelSync torriVelSync = (TorriVelSync) this.receiver;
        torriVelSync.getClass();
        if (torriVelSync.isEnabled()) {
            BuildersKt.launch(torriVelSync.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SyncJob(seriesId, torriVelSync, intValue, booleanValue));
        }
        return Unit.INSTANCE;
    }

    public EventHandler(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
