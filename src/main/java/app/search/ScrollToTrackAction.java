/*
 * Action whose behaviour depends on which constructor built it. Kind 0 refreshes the title of the
 * imagePipeline's selected channel at index 0, and does nothing when no channel is selected. Kind
 * 1 starts a SyncStatusJob with the state and the viewModel. Both kinds hand their work to
 * BuildersKt.y on the stored scope and return Unit at once.
 */
package app.search;

import app.actions.AppContainer;
import app.database.LiveChannelEntity;
import app.settings.SyncStatusJob;
import compose.MutableState;
import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import functions.Action;
import kotlin.Unit;
import scopes.ScopeFactory;

public final class ScrollToTrackAction implements Action {
    public final int kind;


    public final AppContainer viewModel;
    public final CoroutineScope scope;
    public final MutableState state;

    /**
     * Only the argument order tells the two constructors apart: (AppContainer, ScopeFactory, …)
     * gives kind 0, and swapping the first two arguments gives kind 1.
     */
    public ScrollToTrackAction(AppContainer viewModel, ScopeFactory appContainer, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.scope = appContainer;
        this.state = mutableState;
    }

    public ScrollToTrackAction(ScopeFactory scopeFactory, AppContainer appContainer, MutableState index) {
        this.kind = 1;
        this.scope = scopeFactory;
        this.viewModel = appContainer;
        this.state = index;
    }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppContainer appContainer = this.viewModel;
                LiveChannelEntity channel = appContainer.imagePipeline.selectedChannel();
                // The cast cannot fail, because both constructors store a ScopeFactory.
                ScopeFactory scope = (ScopeFactory) this.scope;
                if (channel != null) {
                    BuildersKt.y(
                            scope,
                            null,
                            null,
                            new TitleRefresher(
                                    appContainer,
                                    channel,
                                    0,
                                    this.state,
                                    null
                            ),
                            3
                    );
                }
                return Unit.INSTANCE;
            default:
                AppContainer appContainer2 = this.viewModel;
                MutableState state = this.state;
                SyncStatusJob syncJob = new SyncStatusJob(state, appContainer2, null);
                // Kind 1 needs no selected channel and passes the scope without a cast.
                BuildersKt.y(
                        this.scope,
                        null, null,
                        syncJob,
                        3
                );
                return Unit.INSTANCE;
        }
    }

}
