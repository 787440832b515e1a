/*
 * Receives a channel and its channel list and checks both for null. It stores them in the
 * viewModel's imagePipeline through setList, then starts a TitleRefresher for that channel at
 * index 0 on the stored scope, sharing the list state.
 */
package app.search;

import app.actions.AppContainer;
import app.database.LiveChannelEntity;
import compose.MutableState;
import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import functions.ComposableContent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import scopes.ScopeFactory;

public final class TrackUpdateHandler implements ComposableContent {
    public final AppContainer viewModel;
    public final CoroutineScope scope;
    public final MutableState listState;

    public TrackUpdateHandler(AppContainer viewModel, ScopeFactory scopeFactory, MutableState listState) {
        this.viewModel       = viewModel;
        this.scope           = scopeFactory;
        this.listState       = listState;
    }

    @Override
    public final Object invoke(Object channel, Object channels) {
        LiveChannelEntity ch   = (LiveChannelEntity) channel;
        List list = (List) channels;
        Intrinsics.f(ch, "ch");
        Intrinsics.f(list, "list");
        AppContainer appContainer = viewModel;
        // setList runs before the refresher is handed to BuildersKt.y, so the pipeline already
        // holds the new list and channel when the refresh is started.
        appContainer.imagePipeline.setList(list, ch);
        BuildersKt.y(
                (ScopeFactory) this.scope,
                null, null,
                new TitleRefresher(appContainer, ch, 0, this.listState, null),
                3
        );
        return Unit.INSTANCE;
    }

}
