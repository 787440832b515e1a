package app.episodes.ui;

import app.actions.AppContainer;

import app.catalog2.Settings;

import java.util.List;

/**
 * Hands an EpisodeListSync for the given items to the scope. Only variant 1 passes true as the
 * fourth argument.
 */
public final class PlaybackLauncher implements F4.a_2 {
    public final int variant;
    public final R4.A_2 scope;
    public final Settings settings;
    public final AppContainer repository;
    public final List items;

    public PlaybackLauncher(R4.A_2 coroutineScope, AppContainer appContainer, Settings settings, List list, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.repository = appContainer;
        this.settings = settings;
        this.items = list;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0: {
                // The items list is passed on as is and never read here.
                EpisodeListSync episodeListSync = new EpisodeListSync(this.repository, this.settings, this.items, false, null);
                R4.C_2.y(this.scope, null, null, episodeListSync, 3);
                return s4.A_2.a;
            }
            case 1: {
                EpisodeListSync episodeListSync = new EpisodeListSync(this.repository, this.settings, this.items, true, null);
                R4.C_2.y(this.scope, null, null, episodeListSync, 3);
                return s4.A_2.a;
            }
            // Any variant other than 0 and 1 behaves exactly like 0.
            default: {
                EpisodeListSync episodeListSync = new EpisodeListSync(this.repository, this.settings, this.items, false, null);
                R4.C_2.y(this.scope, null, null, episodeListSync, 3);
                return s4.A_2.a;
            }
        }
    }
}
