/*
 * Fills a LazyColumn for a series detail screen by adding up to four keyed items in a fixed order:
 * header, versions, episodes and cast. The constructor only stores references. invoke reads
 * castState and versionsState when it runs to decide which optional items to add, and passes the
 * stored states, focus requesters and callbacks to item factories in SeriesDetailScreenKt. Each
 * key is a fixed string added at most once per call, so keys stay unique within the list.
 */
package app.episodes.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import app.catalog2.Episode;
import app.catalog2.SeriesDetail;
import app.actions.AppContainer;
import app.movies.ui.SeriesDetailScreenKt;
import app.tmdb.TmdbDetails;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DetailsContent implements Function1<LazyListScope, Unit> {
    public final MutableState podcastState;
    public final SeriesDetail podcast;
    public final Episode repository;
    public final State versionsState;
    public final Map extras;
    /**
     * A fixed value captured at construction and passed only to the episodes item, so later
     * changes elsewhere do not reach it.
     */
    public final Integer selectedVersion;
    /**
     * CoroutineScope shared by the header and episodes items.
     */
    public final CoroutineScope listState;
    public final AppContainer navigator;
    /**
     * Given to both the header and the episodes items.
     */
    public final Function1 onHeader;
    public final FocusRequester refresher;
    public final MutableState loadingState;
    public final State episodesState;
    public final FocusRequester episodesRefresher;
    public final Context context;
    public final State castState;
    public final MutableState downloadsState;
    public final MutableState sortState;
    /**
     * LazyListState handed only to the episodes item.
     */
    public final LazyListState theme;
    public final MutableState filterState;
    public final MutableState playingState;
    public final MutableState progressState;
    public final MutableState errorState;
    /**
     * Used only when the cast item is added.
     */
    public final Function1 onCast;

    public DetailsContent(Function1 onHeader, Function1 onCast, MutableState podcastState, State versionsState, MutableState loadingState, State episodesState, State castState, MutableState downloadsState, MutableState sortState, MutableState filterState, MutableState playingState, MutableState progressState, MutableState errorState, CoroutineScope listState, AppContainer navigator, Episode repository, SeriesDetail podcast, FocusRequester refresher, FocusRequester episodesRefresher, Context context, Integer selectedVersion, Map extras, LazyListState theme) {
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
    public final Unit invoke(LazyListScope lazyScope) {
        // A null receiver throws here, before any item is added.
        Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
        // The header is added on every call, always first, with a null content type; the factory
        // gets the state objects rather than their current values.
        lazyScope.item("header", null, SeriesDetailScreenKt.seriesHeader(podcastState, podcast, repository, versionsState, extras,
                listState, navigator, onHeader, refresher, loadingState, episodesState, episodesRefresher, context));
        // castState must hold a non-null List or this throws. With a list of 2 entries the size is
        // 2 and the versions item is added; with 1 or 0 entries, episodes follows the header
        // directly.
        int size = ((List) castState.getValue()).size();
        // The versions row only makes sense when there is more than one entry to pick from
        if (size > 1) {
            lazyScope.item("versions", null, SeriesDetailScreenKt.versionsRow(castState, loadingState, downloadsState, sortState));
        }
        // Also added on every call, after the header and any versions item.
        lazyScope.item("episodes", null, SeriesDetailScreenKt.episodesSection(podcast, selectedVersion, navigator, theme, castState,
                repository, episodesRefresher, sortState, extras, listState, onHeader, playingState, progressState, errorState));
        // Cast row, only when the loaded series has a non-empty TMDB cast list
        TmdbDetails value = (TmdbDetails) versionsState.getValue();
        // A null series or an empty cast list adds no cast item.
        if (value != null && !value.cast.isEmpty()) {
            lazyScope.item("cast", null, SeriesDetailScreenKt.seriesCastContent(onCast, value.cast));
        }
        return Unit.INSTANCE;
    }
}
