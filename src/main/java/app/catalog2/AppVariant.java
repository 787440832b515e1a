/*
 * Lists the app variants, each with the display name shown for it.
 */
package app.catalog2;

public enum AppVariant {
    APP("Dans Ultravision"), SMARTTUBE("SmartTube"), YOUTUBE("YouTube");

    public final String displayName;

    AppVariant(String displayName) {
        this.displayName = displayName;
    }
}
