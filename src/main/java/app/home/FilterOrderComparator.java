/*
 * Orders home rows using a map from key to saved position. Variant 0 compares RowBase values by
 * rowBase.key against a plain List of rows. Any other variant compares Pair values by getFirst()
 * against the List held in a State, and that State is read on every comparison.
 */
package app.home;

import androidx.compose.runtime.State;
import app.catalog2.RowBase;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Entries found in the order map sort by their position there; all others follow in their original order.
public final class FilterOrderComparator implements Comparator {
    /**
     * Chooses the element type that compare casts to. Giving the wrong kind of element throws
     * ClassCastException.
     */
    public final int variant;
    public final Map $orderMap;
    public final Object $orderedRows;

    public FilterOrderComparator(LinkedHashMap orderMap, Object orderedRows, int variant) {
        this.variant = variant;
        this.$orderMap = orderMap;
        this.$orderedRows = orderedRows;
    }

    @Override
    public final int compare(Object t, Object t2) {
        switch (this.variant) {
            case 0: {
                RowBase rowBase = (RowBase) t;
                Map orderMap = this.$orderMap;
                Integer num = (Integer) orderMap.get(rowBase.key);
                List rows = (List) this.$orderedRows;
                // A row missing from the map ranks at its index in rows plus 1000, e.g. index 2
                // gives 1002, while a mapped row at position 3 ranks 3. A row missing from the
                // list itself gets -1 + 1000 = 999.
                Integer iIntValue = num != null ? num.intValue() : rows.indexOf(rowBase) + 1000;
                RowBase rowBase2 = (RowBase) t2;
                Integer num2 = (Integer) orderMap.get(rowBase2.key);
                return ComparisonsKt.compareValues(iIntValue, num2 != null ? num2.intValue() : rows.indexOf(rowBase2) + 1000);
            }
            default: {
                Pair pair = (Pair) t;
                Map orderMap = this.$orderMap;
                Integer num = (Integer) orderMap.get(pair.getFirst());
                State rowsState = (State) this.$orderedRows;
                // The same ranking is used for pairs, but the fallback index is looked up in the
                // list currently held by rowsState.
                Integer iIntValue = num != null ? num.intValue() : ((List) rowsState.getValue()).indexOf(pair) + 1000;
                Pair pair2 = (Pair) t2;
                Integer num2 = (Integer) orderMap.get(pair2.getFirst());
                return ComparisonsKt.compareValues(iIntValue,
                        num2 != null ? num2.intValue() : ((List) rowsState.getValue()).indexOf(pair2) + 1000);
            }
        }
    }
}
