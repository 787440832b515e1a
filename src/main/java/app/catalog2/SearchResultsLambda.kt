package app.catalog2

import app.core.NoisePatternHolder
import app.database.CategoryMovieSeriesDao
import app.catalog2.CatalogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.HashMap

internal class SearchResultsLambda(
    private val query: String,
    private val repository: CatalogRepository,
    private val accepts: (String) -> Boolean
) {
    suspend fun invoke(scope: CoroutineScope): List<CatalogItem> {
        val cleanedSearchQuery = NoisePatternHolder.clean(query)
        val words = mutableListOf<String>()
        for (element in cleanedSearchQuery.split(' ')) {
            if (!element.isBlank()) {
                words.add(element)
            }
        }
        if (cleanedSearchQuery.length < 2 || words.isEmpty()) {
            return emptyList()
        }
        var longestWord = words.first()
        for (element in words.drop(1)) {
            if (longestWord.length < element.length) {
                longestWord = element
            }
        }
        val movieSuggestions = scope.async { repository.searchTmdbMovies(query) }
        val seriesSuggestions = scope.async { repository.searchTmdbSeries(query) }
        val dao: CategoryMovieSeriesDao = repository.database.categoryDao
        val movieScores = HashMap<String, Int>()
        val scoreMerge = ScoreMerge(0)
        for (element in dao.searchMovies(longestWord, 400)) {
            val score = repository.toScore(element.quality, cleanedSearchQuery, words)
            if (score != null) {
                movieScores.merge(element.groupKey, score, scoreMerge)
            }
        }
        val seriesScores = HashMap<String, Int>()
        val scoreMerge2 = ScoreMerge(1)
        for (element in dao.searchSeries(300, longestWord)) {
            val score = repository.toScore(element.quality, cleanedSearchQuery, words)
            if (score != null) {
                seriesScores.merge(element.groupKey, score, scoreMerge2)
            }
        }
        // Suggestions are weighted by rank: 70 for the first, two less for each following one.
        val movieHits = movieSuggestions.await().mapIndexed { index, hit -> Pair(hit.id, 70 - index * 2) }.toMap()
        if (movieHits.isNotEmpty()) {
            for (element in dao.findMovieGroups(movieHits.keys.toList())) {
                val score = movieHits[element.externalId]
                if (score != null) {
                    movieScores.merge(element.groupKey, score, ScoreMerge(2))
                }
            }
        }
        val seriesHits = seriesSuggestions.await().mapIndexed { index, hit -> Pair(hit.id, 70 - index * 2) }.toMap()
        if (seriesHits.isNotEmpty()) {
            for (element in dao.findSeriesGroups(seriesHits.keys.toList())) {
                val score = seriesHits[element.externalId]
                if (score != null) {
                    seriesScores.merge(element.groupKey, score, ScoreMerge(3))
                }
            }
        }
        val movieItems = repository.database.moviesByGroupKeys(topKeys(movieScores, 80))
            .filter { accepts(it.category) }
            .map { MovieItem(it, movieScores[it.groupKey] ?: 0) }
        val seriesItems = repository.database.seriesByGroupKeys(topKeys(seriesScores, 50))
            .filter { accepts(it.category) }
            .map { SeriesItem(it, seriesScores[it.groupKey] ?: 0) }
        return (seriesItems + movieItems).sortedWith(ScoreComparator(3))
    }

    companion object {
        internal fun topKeys(map: HashMap<String, Int>, limit: Int): List<String> {
            return map.entries.sortedWith(ScoreComparator(4)).take(limit).map { it.key }
        }
    }
}
