/*
 * A row that adds a type string to the key and title of RowBase.
 */
package app.catalog2;

public final class ExternalLinkRow extends RowBase {
    public final String type;

    public ExternalLinkRow(String key, String title, String type) {
        super(key, title);
        this.type = type;
    }
}
