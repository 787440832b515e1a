/*
 * Immutable result of TitleParser.parseTitle: the cleaned display title, an optional year, the
 * tags taken from the raw name, and two lookup keys built from the normalized display title.
 * Equality and hashing cover all five fields, so two results are equal only if their tags lists
 * also match, order included.
 */
package app.core;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CleanTitle {
    public final String display;
    public final Integer year;
    public final List tags;
    /**
     * As built by parseTitle, this is the normalized title plus "|" and the year when one was
     * found (e.g. "dune|2021"), and the same text as searchKey when there is no year; it must not
     * be null.
     */
    public final String groupKey;
    /**
     * Normalized title alone, without the year; required non-null like groupKey.
     */
    public final String searchKey;

    public CleanTitle(String display, Integer year, List tags, String groupKey, String searchKey) {
        Intrinsics.checkNotNullParameter(groupKey, "groupKey");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        this.display = display;
        this.year = year;
        this.tags = tags;
        this.groupKey = groupKey;
        this.searchKey = searchKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanTitle)) {
            return false;
        }
        CleanTitle cleanTitle = (CleanTitle) obj;
        if (!Intrinsics.areEqual(this.display, cleanTitle.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, cleanTitle.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, cleanTitle.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupKey, cleanTitle.groupKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchKey, cleanTitle.searchKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.display == null ? 0 : this.display.hashCode()) * 31;
        Integer yearValue = this.year;
        // Equivalent to ((((display*31 + year)*31 + tags)*31 + groupKey)*31 + searchKey), with a
        // null display, year or tags counting as 0.
        return this.searchKey.hashCode() + (((((hashCode + (yearValue == null ? 0 : yearValue.hashCode())) * 31) + (this.tags == null ? 0 : this.tags.hashCode())) * 31) + this.groupKey.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CleanTitle(display=");
        sb.append(this.display);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", groupKey=");
        sb.append(this.groupKey);
        sb.append(", searchKey=");
        return sb.append(this.searchKey).append(")").toString();
    }
}
