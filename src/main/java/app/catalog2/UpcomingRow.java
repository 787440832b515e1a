/*
 * A fixed row with key upcoming and a French title.
 */
package app.catalog2;

public final class UpcomingRow extends RowBase {
    public UpcomingRow() {
        super("upcoming", "Prochainement au cin\u00e9ma");
    }
}
