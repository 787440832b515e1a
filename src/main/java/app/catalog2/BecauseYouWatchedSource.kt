package app.catalog2

import app.database.SeriesEntity

/**
 * Section « Parce que tu as regardé X » : recos basées sur le dernier film regardé.
 *
 * On remonte la chaîne : progression → MovieEntity (pour le groupKey) → ses catégories
 * → les autres films des mêmes catégories (hors déjà regardés), groupés par contenu,
 * triés par note. Retourne null s'il n'y a pas de point de départ exploitable.
 */
class BecauseYouWatchedSource(
    private val profileArgs: ProgressRepository,
    private val repository: CatalogRepository,
    private val excludedStreamIds: Set<String>,
) {
    /**
     * Caps the number of movie groups requested from the category query.
     */
    private val limit = 40

    suspend fun build(): CatalogRow? {
        val lastProgress = profileArgs.dao.getProfileLastMovieProgress(profileArgs.profileId)
            ?: return null
        val sourceMovie = repository.contentDao
            .getMovieByStreamId(lastProgress.contentId)          // streamId = contentId (MOVIE)
            ?: return null
        val sourceGroupKey = sourceMovie.groupKey

        // Catégories du film source → autres films de ces catégories, hors déjà vus
        val srcCategoryIds = repository.contentDao
            .getDistinctCategoryIdsForMovieGroup(sourceGroupKey)
            .map { "movie:$it" }
        val rawCategories = repository.contentDao.getCategoriesByKeys(srcCategoryIds)

        // Écarte les catégories dont le titre normalisé est reconnu par le filtre
        val normalizedCategories = rawCategories.filter { category ->
            !CatalogBuilder.NEW_CONTENT_FILTER.containsMatchIn(CatalogBuilder.normalizeTitle(category))
        }
        val categoryIds = ArrayList<String>(normalizedCategories.map { it.categoryId })

        // If every category was filtered out, the section is omitted instead of querying with no
        // categories.
        if (categoryIds.isEmpty()) return null

        // An empty exclusion set becomes a one-element list, so the query always receives at least
        // one id.
        val grouped = repository.contentDao.getMoviesByCategoriesExceptGroup(
            categoryIds, sourceGroupKey,
            excludedStreamIds.toList().ifEmpty { listOf("-") }, limit,
        )
        return CatalogRow(
            repository.getMoviesByGroupKeys(grouped),
            emptyList<SeriesEntity>(),
            "Parce que tu as regardé ${sourceMovie.title}",
        )
    }
}
