/*
 * Turns favorite entries into poster items, using one batched movie lookup and one batched series
 * lookup, then keeps the entries' original order.
 */
package app.home

import app.database.FavoriteEntity
import app.animation.PosterItem
import app.catalog2.CatalogRepository

class ItemMapper(private val controller: HomeViewModel) {

    suspend fun map(entries: List<FavoriteEntity>): List<PosterItem> {
        val dao = controller.container.contentRepository.contentDao

        // Keyed by stream id and series id so each entry resolves with a map lookup.
        val movieMap = dao.getMoviesByStreamIds(entries.filter { it.kind == "movie" }.map { it.refId }).associateBy { it.streamId }
        val seriesMap = dao.getSeriesByIds(entries.filter { it.kind == "series" }.map { it.refId }).associateBy { it.seriesId }

        return buildList {
            entries.forEach { entry ->
                val item = when (entry.kind) {
                    "movie" -> {
                        movieMap[entry.refId]?.let { e ->
                            CatalogRepository.fromMovie(e)
                        }
                    }
                    "series" -> {
                        seriesMap[entry.refId]?.let { s ->
                            CatalogRepository.fromSeries(s)
                        }
                    }
                    else -> null
                }

                // Entries with an unknown kind or no matching local row are dropped, so the result
                // can be shorter than the input.
                item?.let(::add)
            }
        }
    }
}
