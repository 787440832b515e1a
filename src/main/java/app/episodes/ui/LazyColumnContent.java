package app.episodes.ui;

import G4.Intrinsics;
import R4.CoroutineScope;
import android.content.Context;
import app.database.MovieEntity;
import app.catalog2.MovieDetails;
import java.util.List;
import app.actions.AppContainer;
import s4.Unit;
import app.tmdb.TmdbDetails;

/**
 * Fills the LazyColumn: a "header" item on every call, then a "cast" item that depends on the cast
 * list.
 */
public final class LazyColumnContent implements F4.c_2 {
    public final TmdbDetails tmdbDetails;
    public final G.g0_2 watchListState;
    public final AppContainer config;
    public final MovieDetails context;
    public final G.g1_2 metadataState;
    public final MovieEntity mediaSession;
    public final CoroutineScope playbackState;
    public final F4.c_2 searchQuery;
    public final X.q_2 stateHolder;
    public final Context appContext;
    public final G.g1_2 loadedState;
    public final G.g1_2 uiState;
    public final G.g0_2 onSeasonClick;
    public final F4.c_2 castAction;

    /**
     * Several states arrive as G.g0_2 and playbackState as W4.e but are stored under wider types.
     * a() casts them back when building DetailContent, so the objects passed in must keep those
     * runtime types.
     */
    public LazyColumnContent(TmdbDetails tmdbDetails, G.g0_2 watchListState, AppContainer config, MovieDetails context, G.g0_2 metadataState, MovieEntity mediaSession, W4.e playbackState, F4.c_2 searchQuery, X.q_2 stateHolder, Context appContext, G.g0_2 loadedState, G.g0_2 uiState, G.g0_2 onSeasonClick, F4.c_2 castAction) {
        this.tmdbDetails = tmdbDetails;
        this.watchListState = watchListState;
        this.config = config;
        this.context = context;
        this.metadataState = metadataState;
        this.mediaSession = mediaSession;
        this.playbackState = playbackState;
        this.searchQuery = searchQuery;
        this.stateHolder = stateHolder;
        this.appContext = appContext;
        this.loadedState = loadedState;
        this.uiState = uiState;
        this.onSeasonClick = onSeasonClick;
        this.castAction = castAction;
    }

    @Override
    public final Object a(Object arg) {
        u.h_2 lazyListScope = (u.h_2) arg;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The header is added even when tmdbDetails is null. DetailContent receives that null
        // unchanged.
        u.h_2.l(lazyListScope, "header", new O.b_2(-1708395817, new DetailContent(this.watchListState, this.config, this.tmdbDetails, this.context, (G.g0_2) this.metadataState, this.mediaSession, (W4.e) this.playbackState, this.searchQuery, this.stateHolder, this.appContext, (G.g0_2) this.loadedState, (G.g0_2) this.uiState, this.onSeasonClick), true), 2);
        TmdbDetails tmdbDetails = this.tmdbDetails;
        List credits;
        // The cast row is only added when there is a non-empty cast list.
        List list = (tmdbDetails == null || (credits = tmdbDetails.cast) == null) ? null : !credits.isEmpty() ? credits : null;
        // A null tmdbDetails or a null cast is handled like an empty list. The row gets only a
        // non-empty list.
        if (list != null) {
            u.h_2.l(lazyListScope, "cast", new O.b_2(1439001028, new ChipRowContent(0, this.castAction, list), true), 2);
        }
        return Unit.INSTANCE;
    }
}
