package app.settings;

import app.actions.AppContainer;
import app.catalog2.CatalogLoading;
import app.catalog2.CatalogState;

import base.Unit;

import coroutines.BuildersKt;

import functions.Action;

import runtime.MutableState;
import runtime.SnapshotState;

/** Launches a background job unless the watched state says one is already under way. */
public final class RefreshAction implements Action {
    public final int kind;
    public final AppContainer container;
    public final SnapshotState state;

    public RefreshAction(AppContainer container, MutableState state, int kind) {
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
                    BuildersKt.launch(container.scope, null, null, new WaitZeroJob(container, null), 3);
                }
                return Unit.INSTANCE;
            default:
                // Any other kind expects the state to hold a String or null. A job is launched
                // only when the value is null.
                if ((String) state.getValue() == null) {
                    AppContainer container = this.container;
                    BuildersKt.launch(container.scope, null, null, new DelayJob(container, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
