/*
 * Immutable triple of nullable poster, age and platformLogo strings with value-based equals,
 * hashCode and toString; no field is required.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

public final class TmdbMeta {
    public final String poster;
    public final String age;
    public final String platformLogo;

    public TmdbMeta(String poster, String age, String platformLogo) {
        this.poster = poster;
        this.age = age;
        this.platformLogo = platformLogo;
    }

    /**
     * Fields match pairwise, a null equalling only another null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TmdbMeta)) {
            return false;
        }
        TmdbMeta other = (TmdbMeta) o;
        String otherPoster = other.poster;
        if (!Intrinsics.areEqual(this.poster, otherPoster)) {
            return false;
        }
        if (!Intrinsics.areEqual(age, other.age)) {
            return false;
        }
        if (!Intrinsics.areEqual(platformLogo, other.platformLogo)) {
            return false;
        }
        return true;
    }

    /**
     * With every field null the hash is 0; with only age "A" set it is 65*31 = 2015.
     */
    @Override
    public final int hashCode() {
        String poster = this.poster;
        int hash = (poster == null ? 0 : poster.hashCode()) * 31;
        String age = this.age;
        int hash1 = (hash + (age == null ? 0 : age.hashCode())) * 31;
        String platformLogo = this.platformLogo;
        return hash1 + (platformLogo != null ? platformLogo.hashCode() : 0);
    }

    /**
     * Null fields print as null, e.g. "TmdbMeta(poster=null, age=A, platformLogo=null)".
     */
    @Override
    public final String toString() {
        return new StringBuilder("TmdbMeta(poster=").append(poster).append(", age=").append(age)
                .append(", platformLogo=").append(platformLogo).append(")").toString();
    }
}
