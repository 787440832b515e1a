/*
 * Action that identifies one reminder by stream id and start value; equality and hashing use
 * exactly these two fields.
 */
package app.catalog2;

public final class Remind implements Action {
  public final int streamId;
  public final long start;

  public Remind(int streamId, long start) {
    this.streamId = streamId;
    this.start = start;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Remind)) return false;
    Remind o = (Remind) other;
    if (this.streamId != o.streamId) return false;
    if (this.start != o.start) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int r = Integer.hashCode(this.streamId);
    // For instance, streamId 5 and start 10 give 5 * 31 + 10 = 165.
    return r * 31 + Long.hashCode(this.start);
  }

  @Override
  public String toString() {
    return "Remind(streamId=" + this.streamId + ", start=" + this.start + ")";
  }
}
