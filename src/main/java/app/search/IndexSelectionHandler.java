/*
 * Turns an integer from the UI into a background title refresh. Kind 0 treats the value as a
 * position and looks up the channel at that position in the viewModel's imagePipeline. Any other
 * kind takes the pipeline's current channel and uses the value, clamped at zero, as the index
 * given to TitleRefresher. Nothing is launched when no channel is found. Otherwise the refresher,
 * with the shared MutableState, is passed to BuildersKt.y on the stored scope.
 */
package app.search;

import app.actions.AppContainer;
import app.database.LiveChannelEntity;
import compose.MutableState;
import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import functions.Call;
import kotlin.Unit;
import scopes.ScopeFactory;

public final class IndexSelectionHandler implements Call {
    public final MutableState state;

    public final AppContainer viewModel;

    /**
     * Typed as CoroutineScope, but always holds the ScopeFactory from the constructor, which lets
     * invoke cast it back.
     */
    public final CoroutineScope scope;

    public final int kind;


    public IndexSelectionHandler(AppContainer viewModel, ScopeFactory appContainer, MutableState mutableState,
                                 int i) {
          this.kind = i;
        this.viewModel = viewModel;
        this.scope = appContainer;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj;

                IndexSelectionHandler indexSelectionHandler = this;
                AppContainer appContainer = indexSelectionHandler.viewModel;
                // getAt may give null for a position without a channel, and then the call does
                // nothing.
                LiveChannelEntity prev = appContainer.imagePipeline.getAt(intValue);
                if (prev != null) {
                    // Kind 0 always passes index 0 to TitleRefresher; the position only picks the
                    // channel.
                    BuildersKt.y(
                            (ScopeFactory) indexSelectionHandler.scope,
                            null, null,
                            new TitleRefresher(
                                    appContainer,
                                    prev,
                                    0,
                                    indexSelectionHandler.state,
                                    null
                            ),
                            3
                    );
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;

                IndexSelectionHandler indexSelectionHandler2 = this;
                AppContainer appContainer2 = indexSelectionHandler2.viewModel;
                LiveChannelEntity current = appContainer2.imagePipeline.current();
                // Negative input is clamped: -3 becomes 0, while 4 stays 4.
                int i = intValue2 < 0 ? 0 : intValue2;
                if (current != null) {
                    BuildersKt.y(
                            (ScopeFactory) indexSelectionHandler2.scope,
                            null, null,
                            new TitleRefresher(
                                    appContainer2,
                                    current,
                                    i,
                                    indexSelectionHandler2.state,
                                    null
                            ),
                            3
                    );
                }
                return Unit.INSTANCE;
        }
    }

}
