package app.guide2;

import app.database.LiveChannelEntity;

/**
 * Coroutine body that copies the selected channel's streamId into selectedStreamId.
 */
public final class ChannelIndexSync extends y4.i_2 implements F4.e {

    public final G.g0_2 selectedChannel;

    public final G.g0_2 selectedStreamId;

    public ChannelIndexSync(G.g0_2 selectedChannel, G.g0_2 selectedStreamId, w4.d_2 continuation) {
        super(2, continuation);
        this.selectedChannel = selectedChannel;
        this.selectedStreamId = selectedStreamId;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ChannelIndexSync) p((R4.A_2) obj, (w4.d_2) obj2)).r(s4.A_2.a);
    }

    @Override
    public final w4.d_2 p(Object obj, w4.d_2 continuation) {
        return new ChannelIndexSync(this.selectedChannel, this.selectedStreamId, continuation);
    }

    @Override
    public final Object r(Object obj) {
        s4.a_2.e(obj);
        LiveChannelEntity liveChannelEntity = (LiveChannelEntity) this.selectedChannel.getValue();
        // A null selection leaves the previous id in place. A non-null one is written on every
        // run, even when it is unchanged.
        if (liveChannelEntity != null) {
            this.selectedStreamId.setValue(new Integer(liveChannelEntity.streamId));
        }
        return s4.A_2.a;
    }
}
