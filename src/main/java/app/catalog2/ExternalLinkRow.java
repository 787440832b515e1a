package app.catalog2;

public final class ExternalLinkRow extends RowBase {
    public final String url;

    public ExternalLinkRow(String key, String title, String url) {
        super(key, title);
        this.url = url;
    }
}
