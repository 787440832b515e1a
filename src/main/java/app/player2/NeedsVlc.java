/*
 * Signals that the current stream has to be played by the VLC engine and carries a non-null reason
 * for it. Equality and hashing use only that reason.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

// event: this stream needs the VLC engine, with the reason why
public final class NeedsVlc implements PlayerEvent {
  public final String reason;

  public NeedsVlc(String reason) {
    // Null is rejected, so hashCode and equals can use reason without a check.
    Intrinsics.checkNotNullParameter(reason, "reason");
    this.reason = reason;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NeedsVlc)) return false;
    NeedsVlc o = (NeedsVlc) other;
    if (!Intrinsics.areEqual(this.reason, o.reason)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.reason.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("NeedsVlc(reason=").append(this.reason).append(")").toString();
  }
}
