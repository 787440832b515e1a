/*
 * Loads TMDB details for a series as a "tv" item and stores them in details.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.catalog2.SeriesDetail
import app.tmdb.MediaDetailsLoader
import app.tmdb.TmdbDetails

internal suspend fun loadTvShow(
    container: AppContainer,
    series: SeriesDetail?,
    details: MutableState<TmdbDetails?>,
) {
    val tmdbId = series?.series?.tmdbId
    // A null series or tmdbId sets details to null instead of keeping the old value.
    details.value = tmdbId?.let { MediaDetailsLoader(container.tmdbRepository, it, "tv").load() }
}
