package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackMenuState {
    public final Function0 onMultiview;
    public final Function0 onToggle;
    public final Function1 onSeekTo;

    public TrackMenuState(Function0 onToggle, Function0 onRetry, Function0 onMultiview, Function1 onSeekTo) {
        // Only the multiview action is checked for null. The toggle, retry and seek values
        // are stored as given.
        Intrinsics.checkNotNullParameter(onMultiview, "onMultiview");
        this.onToggle = onToggle;
        this.onRetry = onRetry;
        this.onMultiview = onMultiview;
        this.onSeekTo = onSeekTo;
    }

    public final Function0 onRetry;

}
