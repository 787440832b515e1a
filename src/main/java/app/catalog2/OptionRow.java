package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class OptionRow extends RowBase {
    public final Integer badgeCount;
    public final boolean selected;
    public final String subtitle;

    public OptionRow(String key, String title, boolean selected, Integer badgeCount, String subtitle) {
        super(key, title);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        this.selected = selected;
        this.badgeCount = badgeCount;
        this.subtitle = subtitle;
    }
}
