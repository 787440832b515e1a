/*
 * A row that adds a TV flag, a nullable platform id and a platform logo to the key and title of
 * RowBase; key and title are checked for null.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class OptionRow extends RowBase {
    public final Integer platformId;
    public final boolean isTv;
    public final String platformLogo;

    public OptionRow(String key, String title, boolean isTv, Integer platformId, String platformLogo) {
        super(key, title);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        this.isTv = isTv;
        this.platformId = platformId;
        this.platformLogo = platformLogo;
    }
}
