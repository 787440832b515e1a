/*
 * Holds one selectable track for display. The id is handed back to the engine's select call, the
 * label and the optional detail are shown, and selected marks the active track. All four fields
 * take part in equality and hashing; only detail may be null.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

// a track option — id is what we pass back, label what we show
public final class TrackOption {
  public final String id;
  public final String label;
  public final boolean selected;
  public final String detail;

  /**
   * Takes detail before selected, which is the reverse of the field order.
   */
  public TrackOption(String id, String label, String detail, boolean selected) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(label, "label");
    this.id = id;
    this.label = label;
    this.selected = selected;
    this.detail = detail;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TrackOption)) return false;
    TrackOption o = (TrackOption) other;
    if (!Intrinsics.areEqual(this.id, o.id)) return false;
    if (!Intrinsics.areEqual(this.label, o.label)) return false;
    if (this.selected != o.selected) return false;
    if (!Intrinsics.areEqual(this.detail, o.detail)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in with a factor of 31, and a null detail counts as 0, which keeps the
    // hash consistent with equals.
    int r = (this.id.hashCode() * 31);
    r = (r + this.label.hashCode()) * 31;
    r = (r + Boolean.hashCode(this.selected)) * 31;
    r = (r + ((this.detail == null) ? 0 : this.detail.hashCode()));
    return r;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("TrackOption(id=");
    sb.append(this.id);
    sb.append(", label=");
    sb.append(this.label);
    sb.append(", selected=");
    sb.append(this.selected);
    sb.append(", detail=");
    sb.append(this.detail);
    sb.append(")");
    return sb.toString();
  }
}
