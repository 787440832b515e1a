/*
 * Serializable reminder record with channel details, a title, start and stop values and a profile
 * number. The public constructor requires channel and title. The bitmask constructor is the
 * deserialization path and sets profile to 0 when it is absent. key() derives a string identity
 * from stream id and start.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Reminder
{
    public static final ReminderCompanion Companion;
    public final int streamId;
    public final String channel;
    public final String logo;
    public final String title;
    public final long start;
    public final long stop;
    public final int profile;
    
    static {
        Companion = new ReminderCompanion();
    }
    
    public Reminder(final int streamId, final String channel, final String logo, final String title, final long start, final long stop, final int profile) {
        super();
        Intrinsics.checkNotNullParameter((Object)channel, "channel");
        Intrinsics.checkNotNullParameter((Object)title, "title");
        this.streamId = streamId;
        this.channel = channel;
        this.logo = logo;
        this.title = title;
        this.start = start;
        this.stop = stop;
        this.profile = profile;
    }
    
    /**
     * Joins stream id and start with a colon, so streamId 42 and start 1000 give "42:1000". Stop,
     * title and profile do not affect the key, so two reminders can share a key and still differ
     * under equals.
     */
    public final String key() {
        return this.streamId + ":" + this.start;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Reminder)) {
            return false;
        }
        final Object o = other;
        if (this.streamId != ((Reminder)o).streamId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, ((Reminder)o).channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, ((Reminder)o).logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((Reminder)o).title)) {
            return false;
        }
        if (this.start != ((Reminder)o).start) {
            return false;
        }
        if (this.stop != ((Reminder)o).stop) {
            return false;
        }
        return this.profile == ((Reminder)o).profile;
    }
    
    @Override
    public int hashCode() {
        int h = Integer.hashCode(this.streamId);
        // channel and title are hashed directly because the public constructor rejects null for
        // them; only logo may be null, and it then contributes 0.
        h = h * 31 + this.channel.hashCode();
        h = h * 31 + ((this.logo == null) ? 0 : this.logo.hashCode());
        h = h * 31 + this.title.hashCode();
        h = h * 31 + Long.hashCode(this.start);
        h = h * 31 + Long.hashCode(this.stop);
        return h * 31 + Integer.hashCode(this.profile);
    }
    
    @Override
    public String toString() {
        return "Reminder(streamId=" + this.streamId + ", channel=" + this.channel + ", logo=" + this.logo + ", title=" + this.title + ", start=" + this.start + ", stop=" + this.stop + ", profile=" + this.profile + ')';
    }
    
    // Deserialization constructor: each bit of seen marks a present field; the first six are required, profile is optional.
    public Reminder(final int seen, final int streamId, final String channel, final String logo, final String title, final long start, final long stop, final int profile) {
        // Masking with 0x3F keeps the six required bits: seen 0x7F or 0x3F passes, while 0x1F
        // (stop bit clear) throws through the plugin helper.
        if (0x3F != (seen & 0x3F)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, ReminderSerializer.INSTANCE.getDescriptor());
            // The helper throws, so this line only ends the path for the compiler before the final
            // fields are assigned.
            throw null;
        }
        this.streamId = streamId;
        this.channel = channel;
        this.logo = logo;
        this.title = title;
        this.start = start;
        this.stop = stop;
        // Without bit 0x40 the passed profile is ignored and profile becomes 0; seen 0x3F yields
        // profile 0 whatever was decoded.
        if ((seen & 0x40) == 0) {
            this.profile = 0;
        }
        else {
            this.profile = profile;
        }
    }
}
