/*
 * Immutable person record of a name, photo, biography and a list of credits, with value-based
 * equals, hashCode and toString; equals and hashCode cover the same four fields, so equal records
 * hash alike.
 */
package app.tmdb;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PersonCredits {
    public final String name;
    public final String photo;
    public final String biography;
    public final List credits;

    /**
     * Nothing is checked here, yet hashCode calls name.hashCode() and credits.hashCode() directly,
     * so both must be non-null before a record is hashed; photo and biography may be null.
     */
    public PersonCredits(String name, String photo, String biography, ArrayList credits) {
        this.name = name;
        this.photo = photo;
        this.biography = biography;
        this.credits = credits;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonCredits)) {
            return false;
        }
        PersonCredits other = (PersonCredits) o;
        String otherName = other.name;
        if (!Intrinsics.areEqual(this.name, otherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, other.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(biography, other.biography)) {
            return false;
        }
        if (!Intrinsics.areEqual(credits, other.credits)) {
            return false;
        }
        return true;
    }

    /**
     * Credits hash by list contents; e.g. name "A", null photo and biography and an empty list
     * give 65*31*31*31 = 1936415, plus the empty list's hash 1, so 1936416.
     */
    @Override
    public final int hashCode() {
        int hash = name.hashCode() * 31;
        String photo = this.photo;
        int hash1 = (hash + (photo == null ? 0 : photo.hashCode())) * 31;
        String biography = this.biography;
        int hash2 = (hash1 + (biography != null ? biography.hashCode() : 0)) * 31;
        return credits.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return "PersonCredits(name=" + name + ", photo=" + photo + ", biography=" + biography + ", credits=" + credits
                + ")";
    }
}
