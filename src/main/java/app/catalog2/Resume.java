/*
 * Action holding a key, with equality and hashing based only on that key.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class Resume implements Action {
  public final String key;

  public Resume(String key) {
    this.key = key;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Resume)) return false;
    Resume o = (Resume) other;
    if (!Intrinsics.areEqual(this.key, o.key)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A null key hashes to 0, which matches equals treating two null keys as equal.
    return this.key == null ? 0 : this.key.hashCode();
  }

  @Override
  public String toString() {
    return "Resume(key=" + this.key + ")";
  }
}
