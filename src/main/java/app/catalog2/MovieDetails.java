/*
 * Value holder for one movie's details: the MovieEntity, its versions list and optional metadata
 * strings, duration, rating and ids. Only movie and versions are required; the constructor rejects
 * null for those two and accepts null for all others. equals, hashCode and toString cover every
 * field in declaration order, so two instances built from the same values compare equal and hash
 * alike.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import app.database.MovieEntity;
import java.util.List;

public final class MovieDetails {
    /**
     * Required; hashCode calls movie.hashCode() directly and relies on the constructor's null
     * check.
     */
    public final MovieEntity movie;
    /**
     * Raw List, so element types are not checked at compile time; equality uses the list's own
     * equals, so element order and element equality both count.
     */
    public final List versions;
    public final String plot;
    public final String backdrop;
    public final String poster;
    public final Integer durationSecs;
    public final String genre;
    public final String cast;
    public final String director;
    public final String releaseDate;
    /**
     * Compared with Double.equals through areEqual, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public final Double rating;
    public final String trailer;
    public final String tmdbId;

    public MovieDetails(MovieEntity movie, List versions, String plot, String backdrop, String poster, Integer durationSecs, String genre, String cast, String director, String releaseDate, Double rating, String trailer, String tmdbId) {
        // Both checks throw before any field is set, so a rejected call never yields a partly
        // filled instance.
        Intrinsics.checkNotNullParameter(movie, "movie");
        Intrinsics.checkNotNullParameter(versions, "versions");
        this.movie = movie;
        this.versions = versions;
        this.plot = plot;
        this.backdrop = backdrop;
        this.poster = poster;
        this.durationSecs = durationSecs;
        this.genre = genre;
        this.cast = cast;
        this.director = director;
        this.releaseDate = releaseDate;
        this.rating = rating;
        this.trailer = trailer;
        this.tmdbId = tmdbId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovieDetails)) {
            return false;
        }
        MovieDetails otherObject = (MovieDetails) other;
        // Any single differing field, including null against non-null, makes the result false;
        // areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.movie, otherObject.movie) || !Intrinsics.areEqual(this.versions, otherObject.versions) || !Intrinsics.areEqual(this.plot, otherObject.plot) || !Intrinsics.areEqual(this.backdrop, otherObject.backdrop) || !Intrinsics.areEqual(this.poster, otherObject.poster) || !Intrinsics.areEqual(this.durationSecs, otherObject.durationSecs) || !Intrinsics.areEqual(this.genre, otherObject.genre) || !Intrinsics.areEqual(this.cast, otherObject.cast) || !Intrinsics.areEqual(this.director, otherObject.director) || !Intrinsics.areEqual(this.releaseDate, otherObject.releaseDate) || !Intrinsics.areEqual(this.rating, otherObject.rating) || !Intrinsics.areEqual(this.trailer, otherObject.trailer) || !Intrinsics.areEqual(this.tmdbId, otherObject.tmdbId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A 31-based fold, h = h*31 + fieldHash for each field, with null adding 0 and overflow
        // wrapping. For example, if every optional field is null the result is
        // (movie.hashCode()*31 + versions hash) multiplied by 31 eleven times.
        int base = ((this.movie.hashCode() * 31) + java.util.Objects.hashCode(this.versions)) * 31;
        String plot = this.plot;
        int withPlot = (base + (plot == null ? 0 : plot.hashCode())) * 31;
        String backdrop = this.backdrop;
        int withBackdrop = (withPlot + (backdrop == null ? 0 : backdrop.hashCode())) * 31;
        String poster = this.poster;
        int withPoster = (withBackdrop + (poster == null ? 0 : poster.hashCode())) * 31;
        Integer durationSecs = this.durationSecs;
        int withDuration = (withPoster + (durationSecs == null ? 0 : durationSecs.hashCode())) * 31;
        String genre = this.genre;
        int withGenre = (withDuration + (genre == null ? 0 : genre.hashCode())) * 31;
        String cast = this.cast;
        int withCast = (withGenre + (cast == null ? 0 : cast.hashCode())) * 31;
        String director = this.director;
        int withDirector = (withCast + (director == null ? 0 : director.hashCode())) * 31;
        String releaseDate = this.releaseDate;
        int withReleaseDate = (withDirector + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31;
        Double rating = this.rating;
        int withRating = (withReleaseDate + (rating == null ? 0 : rating.hashCode())) * 31;
        String trailer = this.trailer;
        int withTrailer = (withRating + (trailer == null ? 0 : trailer.hashCode())) * 31;
        String tmdbId = this.tmdbId;
        return withTrailer + (tmdbId != null ? tmdbId.hashCode() : 0);
    }

    public final String toString() {
        // Lists the fields as name=value in declaration order; null values print as "null".
        StringBuilder sb = new StringBuilder("MovieDetails(movie=");
        sb.append(this.movie);
        sb.append(", versions=");
        sb.append(this.versions);
        sb.append(", plot=");
        sb.append(this.plot);
        sb.append(", backdrop=");
        sb.append(this.backdrop);
        sb.append(", poster=");
        sb.append(this.poster);
        sb.append(", durationSecs=");
        sb.append(this.durationSecs);
        sb.append(", genre=");
        sb.append(this.genre);
        sb.append(", cast=");
        sb.append(this.cast);
        sb.append(", director=");
        sb.append(this.director);
        sb.append(", releaseDate=");
        sb.append(this.releaseDate);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", trailer=");
        sb.append(this.trailer);
        sb.append(", tmdbId=");
        return sb.append(this.tmdbId).append(")").toString();
    }
}
