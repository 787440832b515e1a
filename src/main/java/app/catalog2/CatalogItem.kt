package app.catalog2

import app.database.MovieEntity
import app.database.SeriesEntity

/** One search result of the catalogue with its score (SearchResultsLambda). */
sealed class CatalogItem(val score: Int)

class MovieEntry(val value: MovieEntity, score: Int) : CatalogItem(score)

class SeriesEntry(val value: SeriesEntity, score: Int) : CatalogItem(score)
