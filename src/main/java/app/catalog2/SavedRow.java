package app.catalog2;

import java.util.Set;

public final class SavedRow extends RowBase {
    public final Set itemIds;
    public final int position;

    public SavedRow(int position, String key, String title, Set itemIds) {
        super(key, title);
        this.position = position;
        this.itemIds = itemIds;
    }
}
