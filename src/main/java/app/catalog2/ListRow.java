/*
 * A RowBase carrying two id lists. CatalogBuilder puts movie category ids in items and series
 * category ids in extras.
 */
package app.catalog2;

import java.util.List;

public final class ListRow
extends RowBase {
    public final List items;
    public final List extras;

    public ListRow(String key, String title, List items, List extras) {
        super(key, title);
        this.items = items;
        this.extras = extras;
    }
}
