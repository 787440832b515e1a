/*
 * Immutable genre entry holding a key, a title and optional movie and series patterns, with value
 * equality over all four fields.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class Genre
{
  public final String key;
  public final String title;
  public final kotlin.text.Regex movie;
  public final kotlin.text.Regex series;

  public Genre(String key, String title, kotlin.text.Regex movie, kotlin.text.Regex series) {
    // Nothing is checked for null here, yet hashCode calls key.hashCode and title.hashCode
    // directly, so both must be non-null before a Genre is hashed.
    this.key = key;
    this.title = title;
    this.movie = movie;
    this.series = series;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Genre)) return false;
    Genre o = (Genre) other;
    if (!Intrinsics.areEqual(this.key, o.key)) return false;
    if (!Intrinsics.areEqual(this.title, o.title)) return false;
    if (!Intrinsics.areEqual(this.movie, o.movie)) return false;
    if (!Intrinsics.areEqual(this.series, o.series)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int r = this.key.hashCode();
    r = r * 31 + this.title.hashCode();
    // Only the two pattern fields may be null when hashing, and each then contributes 0.
    r = r * 31 + (this.movie == null ? 0 : this.movie.hashCode());
    return r * 31 + (this.series == null ? 0 : this.series.hashCode());
  }

  @Override
  public String toString() {
    return "Genre(key=" + this.key + ", title=" + this.title + ", movie=" + this.movie + ", series=" + this.series + ")";
  }
}
