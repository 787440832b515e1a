/*
 * Value holder for one navigation rail entry: a label, an icon, a MediaFilter and an action.
 * Equality, the hash and the text form are all built from those four fields in that order.
 */
package app.home;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RailItem {
    public final String label;
    public final ImageVector icon;
    public final MediaFilter filter;
    public final Function0 action;

    public RailItem(String label, ImageVector icon, MediaFilter mediaFilter, Function0 action) {
        this.label = label;
        this.icon = icon;
        this.filter = mediaFilter;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RailItem)) {
            return false;
        }
        RailItem railItem = (RailItem) other;
        if (!Intrinsics.areEqual(this.label, railItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, railItem.icon)) {
            return false;
        }
        // The filter is compared by identity, which is enough because MediaFilter values are enum
        // constants.
        if (this.filter != railItem.filter) {
            return false;
        }
        // Two items with equal label, icon and filter still differ when Intrinsics.areEqual says
        // their actions are not equal.
        return Intrinsics.areEqual(this.action, railItem.action);
    }

    @Override
    public final int hashCode() {
        // The label and icon are dereferenced directly, so a null in either throws
        // NullPointerException here. A null filter or action hashes as 0.
        return (((((this.label.hashCode() * 31) + this.icon.hashCode()) * 31) + (this.filter == null ? 0 : this.filter.hashCode())) * 31) + (this.action != null ? this.action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RailItem(label=" + this.label + ", icon=" + this.icon + ", filter=" + this.filter + ", action=" + this.action + ")";
    }
}
