/*
 * Describes a playback failure as a non-null message plus a flag that marks a network origin.
 * Equality, hashing and the Error(...) text all use both fields.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

// event: playback error; network tells whether it came from the network
public final class ErrorState implements PlayerEvent {
  public final String message;
  public final boolean network;

  public ErrorState(String message, boolean network) {
    // Null is rejected here, which lets hashCode call message.hashCode without a check.
    Intrinsics.checkNotNullParameter(message, "message");
    this.message = message;
    this.network = network;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ErrorState)) return false;
    ErrorState o = (ErrorState) other;
    if (!Intrinsics.areEqual(this.message, o.message)) return false;
    if (this.network != o.network) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The message hash is multiplied by 31 and the flag hash added, so errors that are equal hash
    // alike.
    return Boolean.hashCode(this.network) + this.message.hashCode() * 31;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Error(message=");
    sb.append(this.message);
    sb.append(", network=");
    sb.append(this.network);
    sb.append(")");
    return sb.toString();
  }
}
