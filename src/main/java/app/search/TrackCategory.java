package app.search;

/** Catégories du menu, avec leur libellé affiché. */
public enum TrackCategory {
    /**
     * The declaration order fixes the ordinals that LifecycleEventMap fills by position.
     */
    AUDIO("Audio"),
    SUBS("Sous-titres"),
    SETTINGS("Réglages"),
    INFO("Infos techniques");

    public final String label;

    TrackCategory(String label) {
        this.label = label;
    }
}
