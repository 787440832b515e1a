/*
 * Ranks catalogue movies and series for a search query by combining local title matches with
 * remote search suggestions. The query is normalized and split into words, and the two searchTmdb
 * calls start concurrently in the caller's scope. While they run, the longest word drives the
 * local DAO searches. Each group key keeps its best local score, and each suggestion's rank weight
 * is then added on top. The top-scoring groups are loaded, filtered through accepts, wrapped as
 * entries and merged into one list sorted by score.
 */
package app.catalog2

import app.core.TitleParser
import app.database.CategoryMovieSeriesDao
import app.torrivel.api.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.HashMap

internal class SearchResultsLambda(
    private val query: String,
    private val repository: SessionManager,
    private val accepts: (String) -> Boolean
) {
    /**
     * Both searchTmdb lookups are launched in scope before the DAO queries, so the remote calls
     * overlap with the local scoring, and any failure surfaces at await.
     */
    suspend fun invoke(scope: CoroutineScope): List<CatalogItem> {
        val cleanedSearchQuery = TitleParser.normalizeTitle(query)
        val words = mutableListOf<String>()
        for (element in cleanedSearchQuery.split(' ')) {
            if (!element.isBlank()) {
                words.add(element)
            }
        }
        // A query that normalizes to fewer than two characters, or to only blanks, returns an
        // empty list before any lookup.
        if (cleanedSearchQuery.length < 2 || words.isEmpty()) {
            return emptyList()
        }
        // Ties go to the earlier word: for "dark knight" the words have lengths 4 and 6, so
        // "knight" is used.
        var longestWord = words.first()
        for (element in words.drop(1)) {
            if (longestWord.length < element.length) {
                longestWord = element
            }
        }
        val movieSuggestions = scope.async { repository.searchTmdb(query, "movie") }
        val seriesSuggestions = scope.async { repository.searchTmdb(query, "tv") }
        val dao: CategoryMovieSeriesDao = repository.catalog.contentDao
        val movieScores = HashMap<String, Int>()
        // toScore returning null means the row does not match and is skipped.
        for (element in dao.searchMovies(longestWord, 400)) {
            val score = repository.toScore(element.searchKey, cleanedSearchQuery, words)
            if (score != null) {
                // Rows sharing a group key keep the highest score, so scores 40 and then 55 leave
                // 55.
                movieScores.merge(element.groupKey, score, ::maxOf)
            }
        }
        val seriesScores = HashMap<String, Int>()
        for (element in dao.searchSeries(300, longestWord)) {
            val score = repository.toScore(element.searchKey, cleanedSearchQuery, words)
            if (score != null) {
                seriesScores.merge(element.groupKey, score, ::maxOf)
            }
        }
        // Suggestions are weighted by rank: 70 for the first, two less for each following one.
        val movieHits = movieSuggestions.await().mapIndexed { index, id -> Pair(id, 70 - index * 2) }.toMap()
        // The weight is added to any local score: a group scored 55 locally and second in the
        // suggestions (weight 68) ends at 123, while an unmatched group gets just 68. If an id
        // repeats, toMap keeps the later, lower weight.
        if (movieHits.isNotEmpty()) {
            // The DAO is not queried when there are no suggestions.
            for (element in dao.getMovieGroupsByTmdbIds(movieHits.keys.toList())) {
                val score = movieHits[element.tmdbId]
                if (score != null) {
                    movieScores.merge(element.groupKey, score, Int::plus)
                }
            }
        }
        val seriesHits = seriesSuggestions.await().mapIndexed { index, id -> Pair(id, 70 - index * 2) }.toMap()
        if (seriesHits.isNotEmpty()) {
            for (element in dao.getSeriesGroupsByTmdbIds(seriesHits.keys.toList())) {
                val score = seriesHits[element.tmdbId]
                if (score != null) {
                    seriesScores.merge(element.groupKey, score, Int::plus)
                }
            }
        }
        // Only the 80 best movie groups and the 50 best series groups are loaded, and accepts
        // filters after that cut, so fewer items may come back.
        val movieItems = repository.catalog.getMoviesByGroupKeys(topKeys(movieScores, 80))
            .filter { accepts(it.categoryId) }
            .map { MovieEntry(it, movieScores[it.groupKey] ?: 0) }
        val seriesItems = repository.catalog.getSeriesByGroupKeys(topKeys(seriesScores, 50))
            .filter { accepts(it.categoryId) }
            .map { SeriesEntry(it, seriesScores[it.groupKey] ?: 0) }
        // Best score first; sortedByDescending keeps series before movies on equal scores.
        return (seriesItems + movieItems).sortedByDescending { it.score }
    }

    companion object {
        /**
         * Entries are sorted by descending score before taking the first limit keys, and the code
         * does not define which of several equal scores at the cut survive.
         */
        internal fun topKeys(map: HashMap<String, Int>, limit: Int): List<String> {
            return map.entries.sortedByDescending { it.value }.take(limit).map { it.key }
        }
    }
}

/**
 * The catalogue's search for [query] (the search screen's, SearchResultsLambda) over the categories
 * that [accepts] lets through: movies and series, best score first.
 */
suspend fun SessionManager.searchPriority(query: String, accepts: (String) -> Boolean): List<CatalogItem> =
    coroutineScope { SearchResultsLambda(query, this@searchPriority, accepts).invoke(this) }
