/*
 * Immutable holder for an update's version name, link and notes, with value equality and hashing
 * over all three fields in that order.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdate
{
  public final String versionName;
  public final String url;
  public final String notes;

  public AppUpdate(String versionName, String url, String notes) {
    // Only notes is rejected when null, by a throw before any field is set; versionName and url
    // may stay null.
    Intrinsics.checkNotNullParameter((Object) notes, "notes");
    this.versionName = versionName;
    this.url = url;
    this.notes = notes;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AppUpdate)) return false;
    AppUpdate o = (AppUpdate) other;
    // Fields are compared in declaration order and the first mismatch returns false, so equals and
    // hashCode cover the same three fields.
    if (!Intrinsics.areEqual(this.versionName, o.versionName)) return false;
    if (!Intrinsics.areEqual(this.url, o.url)) return false;
    if (!Intrinsics.areEqual(this.notes, o.notes)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Hashing treats a null versionName or url as 0; notes is non-null once built.
    // equals compares them null-tolerantly.
    int r = this.versionName == null ? 0 : this.versionName.hashCode();
    r = r * 31 + (this.url == null ? 0 : this.url.hashCode());
    return r * 31 + this.notes.hashCode();
  }

  @Override
  public String toString() {
    return "AppUpdate(versionName=" + this.versionName + ", url=" + this.url + ", notes=" + this.notes + ")";
  }
}
