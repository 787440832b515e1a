/*
 * Runs EpisodeSyncDispatcher for a single episode as a no-argument callback. invoke() wraps the
 * episode in a one-element list and launches a coroutine in scope. The coroutine passes the
 * container, series detail, that list, a flag chosen by variant, the episode itself and false.
 */
package app.episodes.ui;

import app.actions.AppContainer;

import app.catalog2.Episode;

import app.catalog2.SeriesDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshAction implements Function0<Unit> {
    public final int variant;
    public final CoroutineScope scope;
    public final Episode source;
    public final AppContainer repository;
    public final SeriesDetail settings;

    public RefreshAction(Episode episode, CoroutineScope coroutineScope, AppContainer appContainer, SeriesDetail settings, int variant) {
        this.variant = variant;
        this.source = episode;
        this.scope = coroutineScope;
        this.repository = appContainer;
        this.settings = settings;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                Episode episode = this.source;
                // listOf gives a read-only list holding exactly this one episode. The same episode
                // is also passed separately as the fifth argument.
                List episodeList = CollectionsKt.listOf(episode);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> EpisodeSyncDispatcherKt.EpisodeSyncDispatcher(this.repository, this.settings, episodeList, false, episode, false, continuation));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 passes true as the fourth argument, while variant 0 passes
            // false. The sixth argument is false in both branches.
            default: {
                Episode episode = this.source;
                List episodeList = CollectionsKt.listOf(episode);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> EpisodeSyncDispatcherKt.EpisodeSyncDispatcher(this.repository, this.settings, episodeList, true, episode, false, continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
