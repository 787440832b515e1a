/*
 * Base of the keyed rows, holding a key and a title that each subclass sets through this
 * constructor.
 */
package app.catalog2;

public abstract class RowBase {
    public final String key;
    public final String title;

    public RowBase(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }
}
