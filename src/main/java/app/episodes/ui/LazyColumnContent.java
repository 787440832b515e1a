/*
 * Fills a LazyColumn: invoke always adds a "header" item from MovieDetailsScreenKt.detailContent
 * and then, only when there is a cast to show, a "cast" item from castRowContent. Every stored
 * value except castAction goes to detailContent, while castAction goes only to the cast row,
 * together with the cast list read from tmdbDetails.
 */
package app.episodes.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import android.content.Context;
import app.database.MovieEntity;
import app.catalog2.MovieDetails;
import app.movies.ui.MovieDetailsScreenKt;
import java.util.List;
import app.actions.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.tmdb.TmdbDetails;

public final class LazyColumnContent implements Function1<LazyListScope, Unit> {
    public final TmdbDetails tmdbDetails;
    public final MutableState watchListState;
    public final AppContainer config;
    public final MovieDetails context;
    public final MutableState metadataState;
    public final MovieEntity mediaSession;
    public final CoroutineScope playbackState;
    public final Function1 searchQuery;
    public final FocusRequester stateHolder;
    public final Context appContext;
    public final State loadedState;
    public final State uiState;
    public final State onSeasonClick;
    public final Function1 castAction;

    /**
     * The states and the scope are handed on to the header as they are.
     */
    public LazyColumnContent(TmdbDetails tmdbDetails, MutableState watchListState, AppContainer config, MovieDetails context, MutableState metadataState, MovieEntity mediaSession, CoroutineScope playbackState, Function1 searchQuery, FocusRequester stateHolder, Context appContext, State loadedState, State uiState, State onSeasonClick, Function1 castAction) {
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
    public final Unit invoke(LazyListScope lazyListScope) {
        // Throws NullPointerException before any item is added if the receiver scope is null.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The arguments follow detailContent's order, not the constructor's: watchListState and
        // config come before tmdbDetails. The header has a null content type and is added first,
        // so it sits above the cast row.
        lazyListScope.item("header", null, MovieDetailsScreenKt.detailContent(this.watchListState, this.config, this.tmdbDetails, this.context, this.metadataState, this.mediaSession, this.playbackState, this.searchQuery, this.stateHolder, this.appContext, this.loadedState, this.uiState, this.onSeasonClick));
        TmdbDetails tmdbDetails = this.tmdbDetails;
        List credits;
        // The cast row is only added when there is a non-empty cast list.
        List list = (tmdbDetails == null || (credits = tmdbDetails.cast) == null) ? null : !credits.isEmpty() ? credits : null;
        if (list != null) {
            // The key differs from "header", as LazyColumn item keys must be unique.
            lazyListScope.item("cast", null, MovieDetailsScreenKt.castRowContent(this.castAction, list));
        }
        return Unit.INSTANCE;
    }
}
