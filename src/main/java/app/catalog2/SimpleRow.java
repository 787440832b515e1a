/*
 * A row with only the key and title of RowBase.
 */
package app.catalog2;

public final class SimpleRow extends RowBase {
    public SimpleRow(String key, String title) {
        super(key, title);
    }
}
