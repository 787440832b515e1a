/*
 * Holds a titled list of items as a value with equality, hashing and text form over both fields.
 */
package app.home;

import java.util.List;

public final class RowData {
    public final String title;
    public final List items;

    public RowData(String title, List items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RowData)) {
            return false;
        }
        RowData rowData = (RowData) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, rowData.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, rowData.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is title.hashCode() * 31 plus items.hashCode(); unlike equals, which treats
        // null fields as equal, it throws NullPointerException if either field is null.
        int titleHash = title.hashCode() * 31;
        return items.hashCode() + titleHash;
    }

    @Override
    public final String toString() {
        return "RowData(title=" + this.title + ", items=" + this.items + ")";
    }
}
