/*
 * Fixed set of accent choices; each constant pairs a long value with a display label, both set
 * once and exposed as public final fields.
 */
package app.catalog2;

public enum AccentColor
{
    RED(4293200148L, "Rouge"),
    BLUE(4281303277L, "Bleu"),
    GREEN(4280138068L, "Vert"),
    PURPLE(4287513836L, "Violet"),
    ORANGE(4294932992L, "Orange"),
    GOLD(4293244939L, "Or");
    
    public final String label;
    public final long value;
    
    private AccentColor(final long value, final String label) {
        this.label = label;
        this.value = value;
    }
}
