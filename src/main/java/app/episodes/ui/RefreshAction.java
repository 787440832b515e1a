package app.episodes.ui;

import app.actions.AppContainer;

import app.catalog2.Episode;

import app.catalog2.Settings;

import java.util.List;

/**
 * Builds an EpisodeInfo job for the source episode and passes it to the scope. The variant only
 * picks the fourth EpisodeInfo argument.
 */
public final class RefreshAction implements F4.a_2 {
    public final int variant;
    public final R4.A_2 scope;
    public final Episode source;
    public final AppContainer repository;
    public final Settings settings;

    public RefreshAction(Episode episode, R4.A_2 coroutineScope, AppContainer appContainer, Settings settings, int variant) {
        this.variant = variant;
        this.source = episode;
        this.scope = coroutineScope;
        this.repository = appContainer;
        this.settings = settings;
    }

    @Override
    public final Object b() {
        // Variant 0 passes false. Every other value, not only 1, passes true.
        switch (this.variant) {
            case 0: {
                Episode episode = this.source;
                // The list is built from the source episode itself, not taken from a caller.
                List episodeList = android.support.v4.media.session.b_2.H(episode);
                EpisodeInfo episodeInfo = new EpisodeInfo(this.repository, this.settings, episodeList, false, episode, false, null);
                R4.C_2.y(this.scope, null, null, episodeInfo, 3);
                return s4.A_2.a;
            }
            default: {
                Episode episode = this.source;
                List episodeList = android.support.v4.media.session.b_2.H(episode);
                EpisodeInfo episodeInfo = new EpisodeInfo(this.repository, this.settings, episodeList, true, episode, false, null);
                R4.C_2.y(this.scope, null, null, episodeInfo, 3);
                return s4.A_2.a;
            }
        }
    }
}
