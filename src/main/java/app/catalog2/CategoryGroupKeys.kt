package app.catalog2

internal class CategoryGroupKeys(
    private val repo: CatalogRepository,
    private val categoryId: String?
) {
    /**
     * Caps the group keys fetched at 40, with or without a category filter.
     */
    private val CATEGORY_TOP_LIMIT = 40

    // Newest group keys (optionally within one category), resolved to their movies.
    suspend operator fun invoke() = if (categoryId != null) {
        repo.contentDao.topGroupKeysByCategory(categoryId, CATEGORY_TOP_LIMIT)
    } else {
        repo.contentDao.topGroupKeys(CATEGORY_TOP_LIMIT)
    }.let { groupKeys -> repo.getMoviesByGroupKeys(groupKeys) }
}
