/*
 * Action carrying a query string; equals compares queries null-tolerantly.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class Search implements Action {
  public final String query;

  public Search(String query) {
    this.query = query;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Search)) return false;
    Search o = (Search) other;
    if (!Intrinsics.areEqual(this.query, o.query)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // query is hashed without a null check, so a Search must hold a non-null query before it is
    // hashed or used as a map key.
    return this.query.hashCode();
  }

  @Override
  public String toString() {
    return "Search(query=" + this.query + ")";
  }
}
