/*
 * Immutable cast entry of an int id and three nullable strings (name, character, photo) with
 * value-based equals, hashCode and toString; equals and hashCode cover the same four fields, so
 * equal entries hash alike.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

public final class CastMember {
    public final int id;
    public final String name;
    public final String character;
    public final String photo;

    public CastMember(int id, String name, String character, String photo) {
        this.id = id;
        this.name = name;
        this.character = character;
        this.photo = photo;
    }

    /**
     * Two entries are equal only when the ids and all three strings match; Intrinsics.areEqual
     * treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CastMember)) {
            return false;
        }
        CastMember other = (CastMember) o;
        int otherId = other.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(character, other.character)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, other.photo)) {
            return false;
        }
        return true;
    }

    /**
     * Polynomial hash over id, name, character and photo with multiplier 31, nulls counting 0;
     * e.g. id 1 with all strings null gives ((1*31)*31)*31 = 29791.
     */
    @Override
    public final int hashCode() {
        int hash = ((Integer.hashCode(id) * 31) + java.util.Objects.hashCode(name)) * 31;
        String character = this.character;
        int hash1 = (hash + (character == null ? 0 : character.hashCode())) * 31;
        String photo = this.photo;
        return hash1 + (photo != null ? photo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CastMember(id=" + id + ", name=" + name + ", character=" + character + ", photo=" + photo + ")";
    }
}
