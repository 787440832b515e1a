package app.catalog2;

import java.util.Set;

public final class TrendingRow extends RowBase {
    public final Set ids;

    public TrendingRow(Set ids) {
        super("trending", "Tendances de la semaine");
        this.ids = ids;
    }
}
