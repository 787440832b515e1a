/*
 * Three player choices, each carrying its display label.
 */
package app.catalog2;

public enum PlayerType {
    AUTO("Automatique"),
    EXO("ExoPlayer"),
    VLC("VLC");
    
    public final String label;

    PlayerType(String str) {
        this.label = str;
    }
}
