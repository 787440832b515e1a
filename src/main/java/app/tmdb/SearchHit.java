/*
 * Immutable search result of an id, a required title and an optional poster, with value-based
 * equals, hashCode and toString.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHit {
    public final String id;
    public final String title;
    public final String poster;

    /**
     * Only title is checked; hashCode calls id.hashCode() directly, so id must be non-null before
     * a hit is hashed or put in a hash-based set.
     */
    public SearchHit(String id, String title, String poster) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.poster = poster;
    }

    public final String getId() {
        return id;
    }

    /**
     * All three fields must match; two nulls compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchHit)) {
            return false;
        }
        SearchHit other = (SearchHit) o;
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
        return true;
    }

    /**
     * E.g. id "1", title "A" and no poster: (49*31 + 65)*31 = 49104.
     */
    @Override
    public final int hashCode() {
        int hash = ((id.hashCode() * 31) + java.util.Objects.hashCode(title)) * 31;
        String poster = this.poster;
        return hash + (poster == null ? 0 : poster.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("SearchHit(id=").append(id).append(", title=").append(title)
                .append(", poster=").append(poster).append(")").toString();
    }
}
