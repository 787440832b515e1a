/*
 * Describes one playback request: the content (kind, contentId, optional seriesId, season and
 * episode), display text and image, source (ext, url, alternatives), and timing for start
 * position, live, timeshift and replay windows. The constructor first resolves trailing values
 * against a bit mask, then null-checks kind, title, ext, url and alternatives, and stores every
 * value as given. equals, hashCode and toString cover all seventeen fields.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayRequest {
    public final String kind;
    public final int contentId;
    public final Integer seriesId;
    public final String title;
    public final String subtitle;
    public final String image;
    public final String ext;
    public final String url;
    /**
     * startMs is stored as passed; no mask bit reaches it or any earlier field.
     */
    public final long startMs;
    public final List alternatives;
    public final Integer season;
    public final Integer episode;
    public final boolean live;
    public final int timeshiftMin;
    public final long replayStart;
    public final long replayStop;
    public final long replayOffsetMs;

    // defaultsMask: each set bit makes the matching trailing argument fall back to its default
    public PlayRequest(String kind, int contentId, Integer seriesId, String title, String subtitle, String image, String ext, String url, long startMs, List alternatives, Integer season, Integer episode, boolean live, int timeshiftMin, long replayStart, long replayStop, long replayOffsetMs, int defaultsMask) {
        // Bit 0x200 swaps alternatives for an empty list before the null check, so a null argument
        // is accepted only when that bit is set.
        List alternativeList;
        if ((defaultsMask & 0x200) != 0) {
            alternativeList = kotlin.collections.CollectionsKt.emptyList();
        } else {
            alternativeList = alternatives;
        }
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(ext, "ext");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(alternativeList, "alternatives");
        // Bits 0x400 to 0x10000 reset season and episode to null, live to false, and timeshiftMin,
        // replayStart, replayStop and replayOffsetMs to 0, one bit each in that order. For
        // example, mask 0x1400 sets bits 0x1000 and 0x400, so season becomes null and live false
        // while all other values are kept. Bits outside 0x200 to 0x10000 change nothing.
        Integer seasonValue = (defaultsMask & 0x400) != 0 ? null : season;
        Integer episodeValue = (defaultsMask & 0x800) == 0 ? episode : null;
        boolean liveValue = (defaultsMask & 0x1000) != 0 ? false : live;
        int timeshiftValue = (defaultsMask & 0x2000) == 0 ? timeshiftMin : 0;
        long replayStartValue = (defaultsMask & 0x4000) != 0 ? 0L : replayStart;
        long replayStopValue = (0x8000 & defaultsMask) != 0 ? 0L : replayStop;
        long replayOffsetValue = (defaultsMask & 0x10000) != 0 ? 0L : replayOffsetMs;
        this.kind = kind;
        this.contentId = contentId;
        this.seriesId = seriesId;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.ext = ext;
        this.url = url;
        this.startMs = startMs;
        this.alternatives = alternativeList;
        this.season = seasonValue;
        this.episode = episodeValue;
        this.live = liveValue;
        this.timeshiftMin = timeshiftValue;
        this.replayStart = replayStartValue;
        this.replayStop = replayStopValue;
        this.replayOffsetMs = replayOffsetValue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayRequest)) {
            return false;
        }
        PlayRequest otherObject = (PlayRequest) other;
        // Primitive fields compare with ==, reference fields with areEqual, which treats two nulls
        // as equal; alternatives compare by list equals, so order matters.
        if (Intrinsics.areEqual(this.kind, otherObject.kind) && this.contentId == otherObject.contentId && Intrinsics.areEqual(this.seriesId, otherObject.seriesId) && Intrinsics.areEqual(this.title, otherObject.title) && Intrinsics.areEqual(this.subtitle, otherObject.subtitle) && Intrinsics.areEqual(this.image, otherObject.image) && Intrinsics.areEqual(this.ext, otherObject.ext) && Intrinsics.areEqual(this.url, otherObject.url) && this.startMs == otherObject.startMs && Intrinsics.areEqual(this.alternatives, otherObject.alternatives) && Intrinsics.areEqual(this.season, otherObject.season) && Intrinsics.areEqual(this.episode, otherObject.episode) && this.live == otherObject.live && this.timeshiftMin == otherObject.timeshiftMin && this.replayStart == otherObject.replayStart && this.replayStop == otherObject.replayStop && this.replayOffsetMs == otherObject.replayOffsetMs) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int episodeHash;
        // Folds fields in equals order as h*31 + fieldHash; Objects.hashCode on a primitive boxes
        // it, giving the same value as the Integer, Long or Boolean hashCode.
        int base = ((this.kind.hashCode() * 31) + java.util.Objects.hashCode(this.contentId)) * 31;
        Integer seriesId = this.seriesId;
        int withTitle = (((base + (seriesId == null ? 0 : seriesId.hashCode())) * 31) + java.util.Objects.hashCode(this.title)) * 31;
        String subtitle = this.subtitle;
        int withSubtitle = (withTitle + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String image = this.image;
        int withAlternatives = (((((((((withSubtitle + (image == null ? 0 : image.hashCode())) * 31) + java.util.Objects.hashCode(this.ext)) * 31) + java.util.Objects.hashCode(this.url)) * 31) + java.util.Objects.hashCode(this.startMs)) * 31) + java.util.Objects.hashCode(this.alternatives)) * 31;
        Integer season = this.season;
        int withSeason = (withAlternatives + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = this.episode;
        // A null episode contributes 0, like the other nullable fields.
        if (episode != null) {
            episodeHash = episode.hashCode();
        } else {
            episodeHash = 0;
        }
        // replayOffsetMs is added last without a further multiply by 31.
        return Long.hashCode(this.replayOffsetMs) + (((((((((withSeason + episodeHash) * 31) + java.util.Objects.hashCode(this.live)) * 31) + java.util.Objects.hashCode(this.timeshiftMin)) * 31) + java.util.Objects.hashCode(this.replayStart)) * 31) + java.util.Objects.hashCode(this.replayStop)) * 31;
    }

    public final String toString() {
        // Field order matches the constructor; null optional values print as "null".
        return "PlayRequest(kind=" + this.kind + ", contentId=" + this.contentId + ", seriesId=" + this.seriesId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", image=" + this.image + ", ext=" + this.ext + ", url=" + this.url + ", startMs=" + this.startMs + ", alternatives=" + this.alternatives + ", season=" + this.season + ", episode=" + this.episode + ", live=" + this.live + ", timeshiftMin=" + this.timeshiftMin + ", replayStart=" + this.replayStart + ", replayStop=" + this.replayStop + ", replayOffsetMs=" + this.replayOffsetMs + ')';
    }
}
