package app.search;

import app.episodes.ui.ActionTask;
import functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class TrackTabItem {
    public final Action onClick;
    public final String label;
    public final String subtitle;

    public TrackTabItem(String label, String subtitle, ActionTask onClick) {
        // Only the label is checked for null. Subtitle and onClick are stored as given.
        Intrinsics.f(label, "label");
        this.label = label;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

}
