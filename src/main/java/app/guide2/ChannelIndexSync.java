/*
 * Coroutine body that copies the stream id of the channel held in selectedChannel into
 * selectedStreamId. invoke calls create, which builds a fresh instance with the same two states
 * and the given continuation, then runs invokeSuspend with Unit. The body never suspends, so the
 * copy is done within that single call.
 */
package app.guide2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.database.LiveChannelEntity;

public final class ChannelIndexSync extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.compose.runtime.MutableState selectedChannel;

    public final androidx.compose.runtime.MutableState selectedStreamId;

    public ChannelIndexSync(androidx.compose.runtime.MutableState selectedChannel, androidx.compose.runtime.MutableState selectedStreamId, Continuation continuation) {
        super(2, continuation);
        this.selectedChannel = selectedChannel;
        this.selectedStreamId = selectedStreamId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelIndexSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChannelIndexSync(this.selectedChannel, this.selectedStreamId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LiveChannelEntity liveChannelEntity = (LiveChannelEntity) this.selectedChannel.getValue();
        // With no channel selected, the stream-id state keeps the value it last had instead of
        // being cleared.
        if (liveChannelEntity != null) {
            this.selectedStreamId.setValue(Integer.valueOf(liveChannelEntity.streamId));
        }
        return Unit.INSTANCE;
    }
}
