/*
 * Action that carries a query string; equality and hashing depend only on that query, which may be
 * null.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class Play implements Action {
  public final String query;

  public Play(String query) {
    this.query = query;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Play)) return false;
    Play o = (Play) other;
    if (!Intrinsics.areEqual(this.query, o.query)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A null query hashes to 0, matching equals, which treats two nulls as equal.
    return this.query == null ? 0 : this.query.hashCode();
  }

  @Override
  public String toString() {
    return "Play(query=" + this.query + ")";
  }
}
