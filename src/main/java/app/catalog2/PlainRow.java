/*
 * A RowBase with only a key and a title.
 */
package app.catalog2;

public final class PlainRow
extends RowBase {

    public PlainRow(String key, String title) {
        super(key, title);
    }
}
