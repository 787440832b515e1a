/*
 * Coroutine body that stores channel into selectedChannel when their stream ids differ. invoke
 * builds a fresh instance with the same channel, the same state and the given continuation, then
 * runs it once with Unit. It finishes without suspending.
 */
package app.guide2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.database.LiveChannelEntity;

public final class SelectedChannelSync extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveChannelEntity channel;

    public final androidx.compose.runtime.MutableState selectedChannel;

    public SelectedChannelSync(LiveChannelEntity channel, androidx.compose.runtime.MutableState selectedChannel, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
        this.selectedChannel = selectedChannel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedChannelSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectedChannelSync(this.channel, this.selectedChannel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LiveChannelEntity liveChannelEntity = this.channel;
        Integer streamId = liveChannelEntity != null ? Integer.valueOf(liveChannelEntity.streamId) : null;
        androidx.compose.runtime.MutableState mutableState = this.selectedChannel;
        LiveChannelEntity liveChannelEntity2 = (LiveChannelEntity) mutableState.getValue();
        // Compares stream ids, not objects. A different entity with the same id leaves the stored
        // one in place. A null channel over a non-null state writes null. When both are null
        // nothing is written.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(streamId, liveChannelEntity2 != null ? Integer.valueOf(liveChannelEntity2.streamId) : null)) {
            mutableState.setValue(liveChannelEntity);
        }
        return Unit.INSTANCE;
    }
}
