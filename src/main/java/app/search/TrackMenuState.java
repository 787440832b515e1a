package app.search;

import app.home.ActionHandler;
import functions.Action;
import functions.Call;
import kotlin.jvm.internal.Intrinsics;

public final class TrackMenuState {
    public final Action isLive;
    public final Action onToggle;
    public final Call selectedIndex;

    public TrackMenuState(Colors onToggle, Action onRetry, Action isLive, ActionHandler selectedIndex) {
        // Only the live action is checked for null. The toggle, retry and selected-index values
        // are stored as given.
        Intrinsics.f(isLive, "live");
        this.onToggle = onToggle;
        this.onRetry = onRetry;
        this.isLive = isLive;
        this.selectedIndex = selectedIndex;
    }

    public final Action onRetry;

}
