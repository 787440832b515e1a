package app.catalog2

import app.database.MovieEntity

internal class MovieRowsBuilder(private val repository: CatalogRepository, private val movies: List<MovieEntity>) {
    // Each movie is paired with its title and the name of its category; category rows are keyed as "movie:<categoryId>".
    suspend operator fun invoke(): List<Pair<MovieEntity, String?>> {
        // Distinct keys so each category is fetched once; movies without a category are skipped.
        val categoryKeys = movies.mapNotNull { movie -> movie.categoryId?.let { "movie:$it" } }.distinct()
        val categoryNames = repository.contentDao.getCategoriesByKeys(categoryKeys).associate { it.categoryId to it.name }
        // A movie whose category is missing or not found gets a null name.
        return repository.labelDuplicateVersions(movies.map { it to (it.title to categoryNames[it.categoryId]) })
    }
}
