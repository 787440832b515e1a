/*
 * A comparator whose mode picks the element type and decides what order holds. Modes 0 and 1 sort
 * movies or series by the position of their group key in a List. Any other mode sorts categories
 * by whether a Regex finds a match in their name.
 */
package app.catalog2;

import app.database.CategoryEntity;
import app.database.MovieEntity;
import app.database.SeriesEntity;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.Regex;

public final class ItemComparator implements Comparator {
    public final int mode;
    public final Object order;

    public ItemComparator(Object order, int mode) {
        this.mode = mode;
        this.order = order;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0: {
                String groupKey = ((MovieEntity) first).groupKey;
                List list = (List) this.order;
                // indexOf gives -1 for a key missing from the list, so such items sort before
                // every listed key; for example, order [a, b] puts an item with key c before a.
                return ComparisonsKt.compareValues(list.indexOf(groupKey), list.indexOf(((MovieEntity) second).groupKey));
            }
            case 1: {
                String groupKey = ((SeriesEntity) first).groupKey;
                List list = (List) this.order;
                return ComparisonsKt.compareValues(list.indexOf(groupKey), list.indexOf(((SeriesEntity) second).groupKey));
            }
            default: {
                // The filter result of the second category is compared first, reversing the order.
                String name = ((CategoryEntity) second).name;
                Regex nameFilter = (Regex) this.order;
                return ComparisonsKt.compareValues(nameFilter.containsMatchIn(name), nameFilter.containsMatchIn(((CategoryEntity) first).name));
            }
        }
    }
}
