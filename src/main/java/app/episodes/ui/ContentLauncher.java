package app.episodes.ui;

import app.actions.AppContainer;

import app.catalog2.Episode;

import app.catalog2.Settings;

/**
 * Variant 0 starts ResolveStream. Every other value starts ResolveStreamRetry with the same
 * arguments.
 */
public final class ContentLauncher implements F4.a_2 {
    public final int variant;
    public final R4.A_2 scope;
    public final Episode source;
    public final AppContainer repository;
    public final Settings settings;
    public final F4.c_2 callback;

    public ContentLauncher(R4.A_2 coroutineScope, AppContainer appContainer, Settings settings, Episode episode, F4.c_2 callback, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.repository = appContainer;
        this.settings = settings;
        this.source = episode;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                // The callback goes straight into the job. This class never calls it itself.
                ResolveStream resolveStream = new ResolveStream(this.repository, this.settings, this.source, this.callback, null);
                R4.C_2.y(this.scope, null, null, resolveStream, 3);
                return s4.A_2.a;
            default:
                ResolveStreamRetry resolveStreamRetry = new ResolveStreamRetry(this.repository, this.settings, this.source, this.callback, null);
                R4.C_2.y(this.scope, null, null, resolveStreamRetry, 3);
                return s4.A_2.a;
        }
    }
}
