package app.guide2;

import app.database.LiveChannelEntity;

/**
 * Coroutine body that puts the given channel into selectedChannel. p builds a fresh instance for
 * each continuation with the same captures.
 */
public final class SelectedChannelSync extends y4.i_2 implements F4.e {

    public final LiveChannelEntity channel;

    public final G.g0_2 selectedChannel;

    public SelectedChannelSync(LiveChannelEntity channel, G.g0_2 selectedChannel, w4.d_2 continuation) {
        super(2, continuation);
        this.channel = channel;
        this.selectedChannel = selectedChannel;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((SelectedChannelSync) p((R4.A_2) obj, (w4.d_2) obj2)).r(s4.A_2.a);
    }

    @Override
    public final w4.d_2 p(Object obj, w4.d_2 continuation) {
        return new SelectedChannelSync(this.channel, this.selectedChannel, continuation);
    }

    @Override
    public final Object r(Object obj) {
        s4.a_2.e(obj);
        LiveChannelEntity liveChannelEntity = this.channel;
        // Channels are compared only by streamId. A different object with the same streamId leaves
        // the state untouched.
        Integer streamId = liveChannelEntity != null ? new Integer(liveChannelEntity.streamId) : null;
        G.g0_2 mutableState = this.selectedChannel;
        LiveChannelEntity liveChannelEntity2 = (LiveChannelEntity) mutableState.getValue();
        // When both sides are null, nothing is written. A null channel replaces a non-null
        // selection with null.
        if (!G4.k_2.a(streamId, liveChannelEntity2 != null ? new Integer(liveChannelEntity2.streamId) : null)) {
            mutableState.setValue(liveChannelEntity);
        }
        return s4.A_2.a;
    }
}
