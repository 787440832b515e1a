package app.catalog2;

/** Colour of the subtitle text, as an ARGB value. */
public enum SubtitleColor {
    WHITE("Blanc", 0xFFFFFFFF),
    YELLOW("Jaune", 0xFFFFFF00);

    public final String label;
    public final int argb;

    SubtitleColor(String label, int argb) {
        this.label = label;
        this.argb = argb;
    }
}
