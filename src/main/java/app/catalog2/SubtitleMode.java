package app.catalog2;

/** Which subtitle track is shown by default. */
public enum SubtitleMode {
    FORCED("Forcés seulement"),
    ALL("Toujours"),
    OFF("Jamais");

    public final String label;

    SubtitleMode(String label) {
        this.label = label;
    }
}
