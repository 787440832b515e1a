/*
 * A row that carries a list of items and a slug besides its key and title.
 */
package app.catalog2;

import java.util.List;

public final class PlaylistRow extends RowBase {
    public final List items;
    public final String slug;

    public PlaylistRow(String key, List items, String title, String slug) {
        super(key, title);
        this.slug = slug;
        this.items = items;
    }
}
