/*
 * Immutable pairing of a live channel with its current and following guide entries. The channel is
 * required, either entry may be absent, and equality and hashing cover all three.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;

public final class ChannelNow
{
    public final LiveChannelEntity channel;
    public final EpgEntity now;
    public final EpgEntity next;
    
    public ChannelNow(final LiveChannelEntity channel, final EpgEntity now, final EpgEntity next) {
        super();
        // Rejecting a null channel here is what lets hashCode call channel.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter((Object)channel, "channel");
        this.channel = channel;
        this.now = now;
        this.next = next;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelNow)) {
            return false;
        }
        final Object o = other;
        if (!Intrinsics.areEqual(this.channel, ((ChannelNow)o).channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.now, ((ChannelNow)o).now)) {
            return false;
        }
        return Intrinsics.areEqual(this.next, ((ChannelNow)o).next);
    }
    
    @Override
    public int hashCode() {
        int h = this.channel.hashCode();
        // Absent entries contribute 0, so a channel with neither now nor next hashes to
        // channel.hashCode() * 961 (31 * 31).
        h = h * 31 + ((this.now == null) ? 0 : this.now.hashCode());
        return h * 31 + ((this.next == null) ? 0 : this.next.hashCode());
    }
    
    @Override
    public String toString() {
        return "ChannelNow(channel=" + this.channel + ", now=" + this.now + ", next=" + this.next + ')';
    }
}
