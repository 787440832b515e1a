/*
 * Immutable upcoming-title record of an id and five nullable strings (title, poster, backdrop,
 * release, overview) with value-based equals, hashCode and toString.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

public final class Upcoming {
    public final String id;
    public final String title;
    public final String poster;
    public final String backdrop;
    /**
     * Kept as text; nothing here parses it.
     */
    public final String release;
    public final String overview;

    /**
     * Nothing is checked here, but hashCode calls id.hashCode() directly, so a null id makes
     * hashing throw NullPointerException.
     */
    public Upcoming(String id, String title, String poster, String backdrop, String release, String overview) {
        this.id = id;
        this.title = title;
        this.poster = poster;
        this.backdrop = backdrop;
        this.release = release;
        this.overview = overview;
    }

    /**
     * All six fields must match pairwise in declaration order; null equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Upcoming)) {
            return false;
        }
        Upcoming other = (Upcoming) o;
        String otherId = other.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(poster, other.poster)) {
            return false;
        }
        if (!Intrinsics.areEqual(backdrop, other.backdrop)) {
            return false;
        }
        if (!Intrinsics.areEqual(release, other.release)) {
            return false;
        }
        if (!Intrinsics.areEqual(overview, other.overview)) {
            return false;
        }
        return true;
    }

    /**
     * 31-based polynomial over all six fields, nulls as 0; e.g. id "1" with everything else null
     * gives 49*31^5 = 1402828399, still inside int range.
     */
    @Override
    public final int hashCode() {
        int hash = ((id.hashCode() * 31) + java.util.Objects.hashCode(title)) * 31;
        String poster = this.poster;
        int hash1 = (hash + (poster == null ? 0 : poster.hashCode())) * 31;
        String backdrop = this.backdrop;
        int hash2 = (hash1 + (backdrop == null ? 0 : backdrop.hashCode())) * 31;
        String release = this.release;
        int hash3 = (hash2 + (release == null ? 0 : release.hashCode())) * 31;
        String overview = this.overview;
        return hash3 + (overview != null ? overview.hashCode() : 0);
    }

    /**
     * Prints every field, null ones as the text null.
     */
    @Override
    public final String toString() {
        return new StringBuilder("Upcoming(id=").append(id).append(", title=").append(title)
                .append(", poster=").append(poster).append(", backdrop=").append(backdrop).append(", release=")
                .append(release).append(", overview=").append(overview).append(")").toString();
    }
}
