/*
 * Row wrapping a category entity; it passes the entity's key and the given title to RowBase and
 * keeps the entity in item.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;
import app.database.CategoryEntity;

public final class ProgramItem extends RowBase
{
    public final CategoryEntity item;
    
    public ProgramItem(final CategoryEntity item, final String title) {
        super(item.key, title);
        Intrinsics.checkNotNullParameter((Object)title, "title");
        this.item = item;
    }
}
