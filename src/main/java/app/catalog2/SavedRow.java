/*
 * A row that adds a set of types and a minimum quality number to the key and title.
 */
package app.catalog2;

import java.util.Set;

public final class SavedRow extends RowBase {
    public final Set types;
    public final int minQuality;

    public SavedRow(int minQuality, String key, String title, Set types) {
        super(key, title);
        this.minQuality = minQuality;
        this.types = types;
    }
}
