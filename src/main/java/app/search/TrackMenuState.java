package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackMenuState {
    public final Function0 isLive;
    public final Function0 onToggle;
    public final Function1 selectedIndex;

    public TrackMenuState(Function0 onToggle, Function0 onRetry, Function0 isLive, Function1 selectedIndex) {
        // Only the live action is checked for null. The toggle, retry and selected-index values
        // are stored as given.
        Intrinsics.checkNotNullParameter(isLive, "live");
        this.onToggle = onToggle;
        this.onRetry = onRetry;
        this.isLive = isLive;
        this.selectedIndex = selectedIndex;
    }

    public final Function0 onRetry;

}
