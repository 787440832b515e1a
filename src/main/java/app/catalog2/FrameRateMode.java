package app.catalog2;

/**
 * Three choices for frame rate switching, each with a French label for display.
 */
public enum FrameRateMode {
    ALWAYS("Toujours (24p pour les films)"),
    SEAMLESS("Seulement si sans coupure"),
    OFF("Jamais");

    public final String label;

    FrameRateMode(String label) {
        this.label = label;
    }
}
