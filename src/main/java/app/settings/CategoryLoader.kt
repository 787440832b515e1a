package app.settings

import app.actions.AppContainer
import androidx.compose.runtime.ProduceStateScope

/**
 * Loads the movie, series and live categories and publishes them as one list.
 */
class CategoryLoader(
    private val repository: AppContainer,
) {
    suspend operator fun invoke(scope: ProduceStateScope<List<Category>>) {
        // Movies, then series, then live, published in a single assignment so observers never see
        // a partial list.
        scope.value = repository.repo.categoryDao.getCategoriesByType("movie").plus(
            repository.repo.categoryDao.getCategoriesByType("series"),
        ).plus(
            repository.repo.categoryDao.getCategoriesByType("live"),
        )
    }
}
