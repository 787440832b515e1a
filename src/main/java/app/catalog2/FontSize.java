/*
 * Three text-size choices, each pairing a display label with a scale factor from 0.85 to 1.2.
 */
package app.catalog2;

public enum FontSize {
    SMALL("Petites (plus par rang\u00e9e)", 0.85f),
    NORMAL("Normales", 1.0f),
    LARGE("Grandes", 1.2f);

    public final String label;
    public final float scale;

    FontSize(String label, float scale) {
        this.label = label;
        this.scale = scale;
    }
}
