/*
 * Immutable details record of sixteen fields (images, overview, tagline, genres, rating, trailer,
 * cast, platforms, director, age, title and year) with value-based equals, hashCode and toString.
 * Every field except trailerFrench is a reference that may be null: the constructor checks nothing
 * and hashCode guards each one.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TmdbDetails {
    public final String logo;
    public final String backdrop;
    public final String poster;
    public final String overview;
    public final String tagline;
    /**
     * genres, cast and platforms are raw Lists compared with their own equals; for standard lists
     * that means equal elements in the same order.
     */
    public final List genres;
    /**
     * Boxed, so a missing rating or vote count stays null rather than reading as 0.
     */
    public final Double voteAverage;
    public final Integer voteCount;
    public final String trailerKey;
    public final List cast;
    public final List platforms;
    public final String director;
    public final String age;
    /**
     * The only primitive field; equals compares it with != and hashCode folds it in as
     * Boolean.hashCode, 1231 for true and 1237 for false.
     */
    public final boolean trailerFrench;
    public final String title;
    public final String year;

    /**
     * Stores each argument reference as given; nothing is copied or checked.
     */
    public TmdbDetails(String logo, String backdrop, String poster, String overview, String tagline, List genres,
            Double voteAverage, Integer voteCount, String trailerKey, List cast, List platforms, String director,
            String age, boolean trailerFrench, String title, String year) {
        this.logo = logo;
        this.backdrop = backdrop;
        this.poster = poster;
        this.overview = overview;
        this.tagline = tagline;
        this.genres = genres;
        this.voteAverage = voteAverage;
        this.voteCount = voteCount;
        this.trailerKey = trailerKey;
        this.cast = cast;
        this.platforms = platforms;
        this.director = director;
        this.age = age;
        this.trailerFrench = trailerFrench;
        this.title = title;
        this.year = year;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; a null equals
     * only another null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TmdbDetails)) {
            return false;
        }
        TmdbDetails other = (TmdbDetails) o;
        String otherLogo = other.logo;
        if (!Intrinsics.areEqual(this.logo, otherLogo)) {
            return false;
        }
        if (!Intrinsics.areEqual(backdrop, other.backdrop)) {
            return false;
        }
        if (!Intrinsics.areEqual(poster, other.poster)) {
            return false;
        }
        if (!Intrinsics.areEqual(overview, other.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(tagline, other.tagline)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, other.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(voteAverage, other.voteAverage)) {
            return false;
        }
        if (!Intrinsics.areEqual(voteCount, other.voteCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(trailerKey, other.trailerKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(cast, other.cast)) {
            return false;
        }
        if (!Intrinsics.areEqual(platforms, other.platforms)) {
            return false;
        }
        if (!Intrinsics.areEqual(director, other.director)) {
            return false;
        }
        if (!Intrinsics.areEqual(age, other.age)) {
            return false;
        }
        if (trailerFrench != other.trailerFrench) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(year, other.year)) {
            return false;
        }
        return true;
    }

    /**
     * 31-based polynomial over all sixteen fields in declaration order, nulls as 0; with every
     * reference null and trailerFrench false only 1237 contributes, giving 1237*31*31 = 1188757
     * (1231*961 = 1182991 when true).
     */
    @Override
    public final int hashCode() {
        int zero = 0;
        String logo = this.logo;
        int hash1 = (logo == null ? 0 : logo.hashCode()) * 31;
        String backdrop = this.backdrop;
        int hash2 = (hash1 + (backdrop == null ? 0 : backdrop.hashCode())) * 31;
        String poster = this.poster;
        int hash3 = (hash2 + (poster == null ? 0 : poster.hashCode())) * 31;
        String overview = this.overview;
        int hash4 = (hash3 + (overview == null ? 0 : overview.hashCode())) * 31;
        String tagline = this.tagline;
        int hash5 = (((hash4 + (tagline == null ? 0 : tagline.hashCode())) * 31) + java.util.Objects.hashCode(genres)) * 31;
        Double voteAverage = this.voteAverage;
        int hash6 = (hash5 + (voteAverage == null ? 0 : voteAverage.hashCode())) * 31;
        Integer voteCount = this.voteCount;
        int hash7 = (hash6 + (voteCount == null ? 0 : voteCount.hashCode())) * 31;
        String trailerKey = this.trailerKey;
        // Lists hash through Objects.hashCode, which gives 0 for null and the list's own hash
        // otherwise.
        int hash8 = (((((hash7 + (trailerKey == null ? 0 : trailerKey.hashCode())) * 31) + java.util.Objects.hashCode(cast)) * 31) + java.util.Objects.hashCode(platforms)) * 31;
        String director = this.director;
        int hash9 = (hash8 + (director == null ? 0 : director.hashCode())) * 31;
        String age = this.age;
        int hash10 = (((hash9 + (age == null ? 0 : age.hashCode())) * 31) + java.util.Objects.hashCode(trailerFrench)) * 31;
        String title = this.title;
        int hash11 = (hash10 + (title == null ? 0 : title.hashCode())) * 31;
        String year = this.year;
        // Large sums wrap in int arithmetic, so the result may be negative; that is still a valid
        // hash.
        return hash11 + (year != null ? year.hashCode() : zero);
    }

    /**
     * Lists appear through their own toString, so the text grows with the number of genres, cast
     * and platforms.
     */
    @Override
    public final String toString() {
        return new StringBuilder("TmdbDetails(logo=").append(logo).append(", backdrop=").append(backdrop)
                .append(", poster=").append(poster).append(", overview=").append(overview).append(", tagline=")
                .append(tagline).append(", genres=").append(genres).append(", voteAverage=").append(voteAverage)
                .append(", voteCount=").append(voteCount).append(", trailerKey=").append(trailerKey)
                .append(", cast=").append(cast).append(", platforms=").append(platforms).append(", director=")
                .append(director).append(", age=").append(age).append(", trailerFrench=").append(trailerFrench)
                .append(", title=").append(title).append(", year=").append(year).append(")").toString();
    }
}
