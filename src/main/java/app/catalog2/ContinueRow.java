/*
 * A row that adds a numeric index and a subtitle to the key and title of RowBase; key and title
 * must not be null, while subtitle is not checked.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueRow extends RowBase {
    public final int index;
    public final String subtitle;

    public ContinueRow(int index, String key, String title, String subtitle) {
        super(key, title);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        this.index = index;
        this.subtitle = subtitle;
    }
}
