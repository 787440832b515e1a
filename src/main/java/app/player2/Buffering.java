/*
 * Carries one flag that tells listeners buffering began (true) or ended (false). Two instances
 * with the same flag are equal and hash alike.
 */
package app.player2;

// event: buffering started or stopped
public final class Buffering implements PlayerEvent {
  public final boolean buffering;

  public Buffering(boolean buffering) {
    this.buffering = buffering;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Buffering)) return false;
    Buffering o = (Buffering) other;
    if (this.buffering != o.buffering) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash depends on the flag alone, which matches equals.
    return Boolean.hashCode(this.buffering);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Buffering(buffering=");
    sb.append(this.buffering);
    sb.append(")");
    return sb.toString();
  }
}
