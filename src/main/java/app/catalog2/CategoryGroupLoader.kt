/*
 * Builds a list of series for a catalog view: the DAO picks up to limit group keys, from one
 * category when categoryId is set or from all series otherwise, and the repository turns those
 * keys into series.
 */
package app.catalog2

import app.database.SeriesEntity

internal object CategoryGroupLoader {
    suspend fun load(repository: CatalogRepository, categoryId: String?, limit: Int = 40): List<SeriesEntity> {
        val contentDao = repository.contentDao
        // Most recently modified series groups, optionally restricted to one category
        val groupKeys = if (categoryId != null) {
            contentDao.seriesGroupKeysByCategory(categoryId, limit)
        } else {
            contentDao.seriesGroupKeys(limit)
        }
        return repository.getSeriesByGroupKeys(groupKeys)
    }
}
