/*
 * A fixed row with key trending and a French title, holding a set of types.
 */
package app.catalog2;

import java.util.Set;

public final class TrendingRow extends RowBase {
    public final Set types;

    public TrendingRow(Set types) {
        super("trending", "Tendances de la semaine");
        this.types = types;
    }
}
