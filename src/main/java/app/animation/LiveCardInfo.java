/*
 * Immutable value for one live card: logo and image references, a required title and time, live
 * and replay flags, and an optional progress. Equality, hashing and text form each cover all seven
 * fields in the same order.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCardInfo {
    public final String channelLogo;
    public final String programImage;
    public final String title;
    public final String time;
    public final boolean live;
    public final Float progress;
    public final boolean replay;

    /**
     * A null title or time throws before any field is set; the logo, image and progress may be
     * null.
     */
    public LiveCardInfo(String channelLogo, String programImage, String title, String time, boolean live, Float progress, boolean replay) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(time, "time");
        this.channelLogo = channelLogo;
        this.programImage = programImage;
        this.title = title;
        this.time = time;
        this.live = live;
        this.progress = progress;
        this.replay = replay;
    }

    /**
     * Returns false at the first field that differs. Because areEqual treats two nulls as equal,
     * cards with null logos can still match, but a progress of null against 0.5f makes them
     * differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveCardInfo)) {
            return false;
        }
        LiveCardInfo info = (LiveCardInfo) other;
        if (!Intrinsics.areEqual(this.channelLogo, info.channelLogo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programImage, info.programImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, info.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, info.time)) {
            return false;
        }
        if (this.live != info.live) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progress, info.progress)) {
            return false;
        }
        return this.replay == info.replay;
    }

    /**
     * Folds the fields with multiplier 31, using 0 for a null logo, image or progress. The flags
     * use Boolean hashes 1231 and 1237, so cards that differ only in replay hash differently, and
     * equal cards always hash the same.
     */
    @Override
    public final int hashCode() {
        String logo = this.channelLogo;
        int result = (logo == null ? 0 : logo.hashCode()) * 31;
        String image = this.programImage;
        int combined = (((((((result + (image == null ? 0 : image.hashCode())) * 31) + java.util.Objects.hashCode(this.title)) * 31) + java.util.Objects.hashCode(this.time)) * 31) + java.util.Objects.hashCode(this.live)) * 31;
        Float value = this.progress;
        int withProgress = (combined + (value != null ? value.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.replay) + withProgress;
    }

    @Override
    public final String toString() {
        // Produces LiveCardInfo(channelLogo=..., programImage=..., title=..., time=..., live=...,
        // progress=..., replay=...), with missing values printed as null.
        StringBuilder sb = new StringBuilder("LiveCardInfo(channelLogo=");
        sb.append(this.channelLogo);
        sb.append(", programImage=");
        sb.append(this.programImage);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", live=");
        sb.append(this.live);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", replay=");
        sb.append(this.replay);
        sb.append(")");
        return sb.toString();
    }
}
