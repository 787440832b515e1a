package app.catalog2

import app.database.SeriesEntity

internal object SeriesGroupLoader {
    suspend fun load(repository: CatalogRepository, series: SeriesEntity): List<Pair<SeriesEntity, Pair<String, String?>>> {
        val contentDao = repository.contentDao
        // Series sharing the group key, or sharing a set TMDB id
        val versions = contentDao.getSeriesByGroupKeyOrTmdbId(series.groupKey, series.tmdbId ?: "")
        // Category keys take the form "series:<seriesId>" without repeats. Versions without a
        // seriesId add none.
        val allCatIds = versions.mapNotNull { it.seriesId?.let { id -> "series:$id" } }.distinct()
        val catNames = contentDao.getCategoriesByKeys(allCatIds).associateBy({ it.categoryId }, { it.name })

        val all = versions.map { s ->
            Pair(s, Pair(s.versionLabel, catNames[s.seriesId]))
        }

        return repository.labelDuplicateVersions(all)
    }
}
