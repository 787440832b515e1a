package app.settings;

import app.actions.AppContainer;
import app.catalog2.CatalogLoading;
import app.catalog2.CatalogState;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Launches a background job unless the watched state says one is already under way. */
public final class RefreshAction implements Function0 {
    public final int kind;
    public final AppContainer container;
    public final State state;

    public RefreshAction(AppContainer container, State state, int kind) {
        this.kind = kind;
        this.container = container;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 starts no new job while the catalog state is CatalogLoading.
                if (!((CatalogState) state.getValue() instanceof CatalogLoading)) {
                    AppContainer container = this.container;
                    BuildersKt.launch(container.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new RefreshCatalogJob(container).run(continuation));
                }
                return Unit.INSTANCE;
            default:
                // Any other kind expects the guide status, a String or null. A job is launched
                // unless a step is under way ("…" ends its text): a failure message stays shown
                // and a new load may start from it.
                String status = (String) state.getValue();
                if (status == null || !status.endsWith("…")) {
                    AppContainer container = this.container;
                    BuildersKt.launch(container.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new LoadEpgJob(container).run(continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
