/*
 * Immutable episode record of an int number, nullable title, overview, still and airDate strings
 * and a nullable boxed runtime, with equals, hashCode and toString all covering the same six
 * fields.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

public final class TmdbEpisode {
    public final int number;
    public final String title;
    public final String overview;
    public final String still;
    /**
     * Boxed, so an unknown runtime is null instead of 0; equals treats null and 0 as different.
     */
    public final Integer runtime;
    public final String airDate;

    public TmdbEpisode(int number, String title, String overview, String still, Integer runtime, String airDate) {
        this.number = number;
        this.title = title;
        this.overview = overview;
        this.still = still;
        this.runtime = runtime;
        this.airDate = airDate;
    }

    /**
     * number is compared first as a plain int; each remaining field matches only when both are
     * null or equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TmdbEpisode)) {
            return false;
        }
        TmdbEpisode other = (TmdbEpisode) o;
        int otherNumber = other.number;
        if (this.number != otherNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(overview, other.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(still, other.still)) {
            return false;
        }
        if (!Intrinsics.areEqual(runtime, other.runtime)) {
            return false;
        }
        if (!Intrinsics.areEqual(airDate, other.airDate)) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies by 31 and adds the next field, null as 0; e.g. number 3 with everything
     * else null gives 3*31^5 = 85887453, and larger values wrap in int arithmetic.
     */
    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(number) * 31;
        String title = this.title;
        int hash1 = (hash + (title == null ? 0 : title.hashCode())) * 31;
        String overview = this.overview;
        int hash2 = (hash1 + (overview == null ? 0 : overview.hashCode())) * 31;
        String still = this.still;
        int hash3 = (hash2 + (still == null ? 0 : still.hashCode())) * 31;
        Integer runtime = this.runtime;
        int hash4 = (hash3 + (runtime == null ? 0 : runtime.hashCode())) * 31;
        String airDate = this.airDate;
        return hash4 + (airDate != null ? airDate.hashCode() : 0);
    }

    /**
     * Null fields print as the text null, e.g. "TmdbEpisode(number=3, title=null, ...".
     */
    @Override
    public final String toString() {
        return new StringBuilder("TmdbEpisode(number=").append(number).append(", title=").append(title)
                .append(", overview=").append(overview).append(", still=").append(still).append(", runtime=")
                .append(runtime).append(", airDate=").append(airDate).append(")").toString();
    }
}
