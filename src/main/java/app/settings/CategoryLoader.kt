package app.settings

import app.actions.AppContainer
import androidx.compose.runtime.ProduceStateScope
import app.database.CategoryEntity

/**
 * Loads the movie, series and live categories and publishes them as one list.
 */
class CategoryLoader(
    private val repository: AppContainer,
) {
    suspend operator fun invoke(scope: ProduceStateScope<List<CategoryEntity>>) {
        // Movies, then series, then live, published in a single assignment so observers never see
        // a partial list.
        scope.value = repository.contentRepository.contentDao.getCategoriesByType("movie").plus(
            repository.contentRepository.contentDao.getCategoriesByType("series"),
        ).plus(
            repository.contentRepository.contentDao.getCategoriesByType("live"),
        )
    }
}
