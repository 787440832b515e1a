/*
 * A value type for one episode: id, season and episode numbers, a required title, and a nullable
 * extension, image, plot and duration in seconds. Equality and hash use all eight fields.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class Episode {
    /**
     * This is a boxed Integer, so it may be null; equals and hashCode both handle that case.
     */
    public final Integer durationSecs;
    public final String extension;
    public final int episodeId;
    public final int season;
    public final int number;
    public final String title;
    public final String image;
    public final String plot;

    public Episode(int episodeId, int season, int number, String title, String extension, String image, String plot, Integer durationSecs) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.episodeId = episodeId;
        this.season = season;
        this.number = number;
        this.title = title;
        this.extension = extension;
        this.image = image;
        this.plot = plot;
        this.durationSecs = durationSecs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Episode)) {
            return false;
        }
        Episode episode = (Episode) obj;
        // The three int fields are compared first, and the five object fields only when all of
        // those match; Intrinsics.areEqual treats two nulls as equal.
        return this.episodeId != episode.episodeId ? false : this.season != episode.season ? false : this.number != episode.number ? false : Intrinsics.areEqual(this.title, episode.title) && Intrinsics.areEqual(this.extension, episode.extension) && Intrinsics.areEqual(this.image, episode.image) && Intrinsics.areEqual(this.plot, episode.plot) && Intrinsics.areEqual(this.durationSecs, episode.durationSecs);
    }

    public final int hashCode() {
        // Starts from episodeId and folds in season, number, title and extension with factor 31;
        // Objects.hashCode gives 0 for a null extension.
        int hash = ((((((((Integer.hashCode(this.episodeId) * 31) + java.util.Objects.hashCode(this.season)) * 31) + java.util.Objects.hashCode(this.number)) * 31) + java.util.Objects.hashCode(this.title)) * 31) + java.util.Objects.hashCode(this.extension)) * 31;
        String image = this.image;
        // Image, plot and duration are folded in the same way, each counting as 0 when null, so
        // two episodes that are equal always get the same hash.
        int imageHash = (hash + (image == null ? 0 : image.hashCode())) * 31;
        String plot = this.plot;
        int plotHash = (imageHash + (plot == null ? 0 : plot.hashCode())) * 31;
        Integer duration = this.durationSecs;
        return plotHash + (duration != null ? duration.hashCode() : 0);
    }

    public final String toString() {
        return "Episode(id=" + this.episodeId + ", season=" + this.season + ", number=" + this.number + ", title=" + this.title + ", ext=" + this.extension + ", image=" + this.image + ", plot=" + this.plot + ", durationSecs=" + this.durationSecs + ")";
    }
}
