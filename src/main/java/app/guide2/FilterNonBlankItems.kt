package app.guide2

import app.actions.AppContainer
import app.database.CategoryEntity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Keeps only the categories that have at least one channel with an EPG id.
internal suspend fun FilterNonBlankItems(
    allCategories: State<List<CategoryEntity>>,
    appRef: AppContainer,
    filteredCategories: MutableState<List<CategoryEntity>>,
) {
        val filtered = allCategories.value.filter { category ->
                val channels = appRef.liveTvRepository.channelDao.findByCategory(category.categoryId)
                // Null and whitespace-only EPG ids both count as missing, and a category with no
                // channels is dropped.
                channels.any { !it.epgId.isNullOrBlank() }
            }
            filteredCategories.value = filtered
        }
