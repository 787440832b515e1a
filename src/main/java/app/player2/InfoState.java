/*
 * Wraps a non-null MediaInfo snapshot so listeners receive the latest media description. Equality
 * and hashing defer entirely to that MediaInfo.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

// event: updated media info
public final class InfoState implements PlayerEvent {
  public final MediaInfo info;

  public InfoState(MediaInfo info) {
    // Rejecting null here lets hashCode call info.hashCode directly and keeps toString from
    // printing null.
    Intrinsics.checkNotNullParameter(info, "info");
    this.info = info;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof InfoState)) return false;
    InfoState o = (InfoState) other;
    if (!Intrinsics.areEqual(this.info, o.info)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.info.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Info(info=");
    sb.append(this.info);
    sb.append(")");
    return sb.toString();
  }
}
