package app.catalog2;

/** Where trailers play: inside the app, or in the YouTube app. */
public enum TrailerPlayer {
    APP("Dans l'application"),
    YOUTUBE("YouTube");

    public final String label;

    TrailerPlayer(String label) {
        this.label = label;
    }
}
