package app.catalog2

import app.database.SeriesEntity

internal object SeriesGroupLoader {
    suspend fun load(repository: CatalogRepository, series: SeriesEntity): List<Pair<SeriesEntity, String?>> {
        val contentDao = repository.contentDao
        // Series sharing the group key, or sharing a set TMDB id
        val versions = contentDao.getSeriesByGroupKeyOrTmdbId(series.groupKey, series.tmdbId ?: "")
        // Category keys take the form "series:<categoryId>" without repeats. Versions without a
        // category add none.
        val allCatIds = versions.mapNotNull { it.categoryId?.let { id -> "series:$id" } }.distinct()
        val catNames = contentDao.getCategoriesByKeys(allCatIds).associateBy({ it.categoryId }, { it.name })

        val all = versions.map { s ->
            Pair(s, Pair(s.title, catNames[s.categoryId]))
        }

        return repository.labelDuplicateVersions(all)
    }
}
