package app.episodes.ui;

import G.g1_2;

import app.catalog2.CatalogState;
import app.catalog2.Episode;
import app.actions.AppContainer;
import app.details.Series;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Item builder for a LazyColumn. It adds keyed items in a fixed order: header, an optional
 * "versions" item, "episodes", then an optional "cast" item. Each key is added at most once per
 * pass, so the keys stay distinct.
 */
public final class DetailsContent implements F4.c_2 {
    public final G.g0_2 podcastState;
    public final CatalogState podcast;
    public final Episode repository;
    public final g1_2 versionsState;
    public final Map extras;
    public final Integer selectedVersion;
    public final R4.A_2 listState;
    public final AppContainer navigator;
    public final F4.c_2 onHeader;
    public final X.q_2 refresher;
    public final G.g0_2 loadingState;
    public final g1_2 episodesState;
    public final X.q_2 episodesRefresher;
    public final Context context;
    public final g1_2 castState;
    public final G.g0_2 downloadsState;
    public final G.g0_2 sortState;
    public final u.x_2 theme;
    public final G.g0_2 filterState;
    public final G.g0_2 playingState;
    public final G.g0_2 progressState;
    public final G.g0_2 errorState;
    public final F4.c_2 onCast;

    public DetailsContent(F4.c_2 onHeader, F4.c_2 onCast, G.g0_2 podcastState, G.g0_2 versionsState, G.g0_2 loadingState, G.g0_2 episodesState, G.g0_2 castState, G.g0_2 downloadsState, G.g0_2 sortState, G.g0_2 filterState, G.g0_2 playingState, G.g0_2 progressState, G.g0_2 errorState, R4.A_2 listState, AppContainer navigator, Episode repository, CatalogState podcast, X.q_2 refresher, X.q_2 episodesRefresher, Context context, Integer selectedVersion, Map extras, u.x_2 theme) {
        this.podcastState = podcastState;
        this.podcast = podcast;
        this.repository = repository;
        this.versionsState = versionsState;
        this.extras = extras;
        this.selectedVersion = selectedVersion;
        this.listState = listState;
        this.navigator = navigator;
        this.onHeader = onHeader;
        this.refresher = refresher;
        this.loadingState = loadingState;
        this.episodesState = episodesState;
        this.episodesRefresher = episodesRefresher;
        this.context = context;
        this.castState = castState;
        this.downloadsState = downloadsState;
        this.sortState = sortState;
        this.theme = theme;
        this.filterState = filterState;
        this.playingState = playingState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.onCast = onCast;
    }

    @Override
    public final Object a(Object o) {
        u.h_2 lazyScope = (u.h_2) o;
        G4.k_2.f(lazyScope, "$this$LazyColumn");
        g1_2 versions = this.versionsState;
        G.g0_2 versionsRef = (G.g0_2) versions;
        G.g0_2 episodesRef = (G.g0_2) episodesState;
        G.g0_2 podcastStateRef = this.podcastState;
        CatalogState podcastValue = podcast;
        Episode repository = this.repository;
        Map extras = this.extras;
        Integer selectedVersion = this.selectedVersion;
        R4.A_2 listState = this.listState;
        AppContainer navigator = this.navigator;
        F4.c_2 onHeader = this.onHeader;
        X.q_2 refresher = this.refresher;
        G.g0_2 loadingRef = this.loadingState;
        X.q_2 episodesRefresher = this.episodesRefresher;
        Context context = this.context;
        ChannelGuideRefresh headerContent = new ChannelGuideRefresh(podcastStateRef, podcastValue, repository, versionsRef, extras, selectedVersion, listState, navigator, onHeader, refresher, loadingRef, episodesRef, episodesRefresher, context);
        // The header is always the first item, whatever the state values are.
        u.h_2.l(lazyScope, "header", new O.b_2(-357264109, headerContent, true), 2);
        g1_2 castRef = castState;
        // The value in castState must be a non-null List, or this line throws. Its size decides
        // whether the "versions" item is added.
        int size = ((List) castRef.getValue()).size();
        G.g0_2 sortRef = sortState;
        // The versions row only makes sense when there is more than one entry to pick from
        if (size > 1) {
            G.g0_2 downloadsRef = downloadsState;
            G.g0_2 itemsRef = (G.g0_2) castRef;
            HomeContentLambda versionsContent = new HomeContentLambda(itemsRef, loadingRef, downloadsRef, sortRef, 0);
            u.h_2.l(lazyScope, "versions", new O.b_2(2033824750, versionsContent, true), 2);
        }
        G.g0_2 errorRef = errorState;
        G.g0_2 itemsRef = (G.g0_2) castRef;
        u.x_2 themeRef = theme;
        G.g0_2 filterRef = filterState;
        G.g0_2 playingRef = playingState;
        G.g0_2 progressRef = progressState;
        // The episodes item is added on every pass, even when the optional items around it are
        // skipped.
        EpisodeScreenContent episodesContent = new EpisodeScreenContent(podcastValue, selectedVersion, navigator, themeRef, itemsRef, repository, episodesRefresher, sortRef, extras, filterRef, listState, onHeader, playingRef, progressRef, errorRef);
        u.h_2.l(lazyScope, "episodes", new O.b_2(2123622346, episodesContent, true), 2);
        // Cast row, only when the loaded series has a non-empty cast list
        Series value = (Series) versions.getValue();
        // A null series or a null cast list adds no cast item.
        if (value != null) {
            List castList = value.cast;
            if (castList != null) {
                // The double negation is just isEmpty(). An empty list becomes null, so the check
                // below skips it.
                if (!!castList.isEmpty()) {
                    castList = null;
                }
                if (castList != null) {
                    F4.c_2 castContent = onCast;
                    ChipRowContent castRow = new ChipRowContent(1, castContent, castList);
                    u.h_2.l(lazyScope, "cast", new O.b_2(634127552, castRow, true), 2);
                }
            }
        }
        return s4.A_2.a;
    }
}
