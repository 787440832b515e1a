/*
 * A value type for one titled catalog row that holds a movie list and a series list. Equality,
 * hash and text form are all built from these three fields.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CatalogRow {
    public final List series;
    public final String title;
    public final List movies;

    /** Bit 2 of the mask selects an empty movie list, bit 4 an empty series list. */
    public CatalogRow(String title, List movies, List series, int mask) {
        // With mask 6 both bits are set, so both lists are empty whatever is passed in; with mask
        // 0 both arguments are kept as given.
        this((mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : movies, (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : series, title);
    }

    public CatalogRow(List movies, List series, String title) {
        // A null title, movies or series makes this check throw, so none of the three fields is
        // ever null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(series, "series");
        this.title = title;
        this.movies = movies;
        this.series = series;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogRow)) {
            return false;
        }
        CatalogRow catalogRow = (CatalogRow) obj;
        return Intrinsics.areEqual(this.title, catalogRow.title) && Intrinsics.areEqual(this.movies, catalogRow.movies) && Intrinsics.areEqual(this.series, catalogRow.series);
    }

    public final int hashCode() {
        // Folds title, then movies, then series with factor 31, the same three fields that equals
        // compares.
        return this.series.hashCode() + ((this.title.hashCode() * 31) + java.util.Objects.hashCode(this.movies)) * 31;
    }

    public final String toString() {
        return "Row(title=" + this.title + ", movies=" + this.movies + ", series=" + this.series + ")";
    }
}
