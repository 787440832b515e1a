/*
 * Bundles a live channel, an optional program and a badge string into a value with final fields.
 * Equality, hashing and the text form all cover those three fields.
 */
package app.guide2;

import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder compared field by field with Intrinsics.areEqual.
 */
public final class PreviewData {
    public final LiveChannelEntity channel;
    public final EpgEntity program;
    public final String badge;

    public PreviewData(LiveChannelEntity ch, EpgEntity epgEntity, String badge) {
        this.channel = ch;
        this.program = epgEntity;
        this.badge = badge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewData)) {
            return false;
        }
        PreviewData other = (PreviewData) obj;
        if (!Intrinsics.areEqual(this.channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.program, other.program)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, other.badge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode needs channel and badge to be non-null, while a null program counts as 0. With
        // channel hash 1, no program and badge hash 2, the result is (1*31 + 0)*31 + 2 = 963.
        int iHashCode = this.channel.hashCode() * 31;
        EpgEntity b = this.program;
        return this.badge.hashCode() + ((iHashCode + (b == null ? 0 : b.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The text form labels the program as now=.
        return "Preview(ch=" + this.channel + ", now=" + this.program + ", badge=" + this.badge + ")";
    }
}
