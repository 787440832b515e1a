/*
 * Wraps stream resolution for one episode as a no-argument callback. invoke() launches a coroutine
 * in the stored scope and calls resolveStream for variant 0 or resolveStreamRetry otherwise,
 * passing the container, series detail, episode and callback unchanged.
 */
package app.episodes.ui;

import app.actions.AppContainer;

import app.catalog2.Episode;

import app.catalog2.SeriesDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLauncher implements Function0<Unit> {
    public final int variant;
    public final CoroutineScope scope;
    public final Episode source;
    public final AppContainer repository;
    public final SeriesDetail settings;
    public final Function1 callback;

    public ContentLauncher(CoroutineScope coroutineScope, AppContainer appContainer, SeriesDetail settings, Episode episode, Function1 callback, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.repository = appContainer;
        this.settings = settings;
        this.source = episode;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                // launch returns once the coroutine is started, so invoke() ends before resolution
                // does, and results reach the caller only through callback.
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> ResolveStreamKt.resolveStream(this.repository, this.settings, this.source, this.callback, continuation));
                return Unit.INSTANCE;
            // Any variant other than 0, negatives included, takes the retry path.
            default:
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> ResolveStreamRetryKt.resolveStreamRetry(this.repository, this.settings, this.source, this.callback, continuation));
                return Unit.INSTANCE;
        }
    }
}
