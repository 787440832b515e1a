/*
 * Starts an EpisodeListSync coroutine for the stored episode list each time it is invoked. The
 * variant only chooses the boolean flag passed along with the list.
 */
package app.episodes.ui;

import app.actions.AppContainer;

import app.catalog2.SeriesDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class PlaybackLauncher implements Function0<Unit> {
    public final int variant;
    public final CoroutineScope scope;
    public final SeriesDetail settings;
    public final AppContainer repository;
    public final List items;

    public PlaybackLauncher(CoroutineScope coroutineScope, AppContainer appContainer, SeriesDetail settings, List list, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.repository = appContainer;
        this.settings = settings;
        this.items = list;
    }

    /**
     * Each call launches a new coroutine in scope. Nothing here prevents a second launch while an
     * earlier one is still running.
     */
    private void launch(boolean watched) {
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> EpisodeListSyncKt.EpisodeListSync(this.repository, this.settings, this.items, watched, continuation));
    }

    @Override
    public final Unit invoke() {
        // Variant 1 passes true. Variant 0 and every other value pass false, so variant 2 also
        // gives false.
        switch (this.variant) {
            case 0: {
                launch(false);
                return Unit.INSTANCE;
            }
            case 1: {
                launch(true);
                return Unit.INSTANCE;
            }
            default: {
                launch(false);
                return Unit.INSTANCE;
            }
        }
    }
}
