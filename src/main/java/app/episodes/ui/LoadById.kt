/*
 * Fetches credits for the id held in creditsId and writes the result into credits, replacing any
 * earlier value.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.actions.AppContainer
import app.movies.ui.readIntValue
import app.tmdb.PersonCredits

internal suspend fun loadById(
    container: AppContainer,
    creditsId: MutableState<Int?>,
    credits: MutableState<PersonCredits?>,
) {
    credits.value = container.contentRepository.fetchByCategory(creditsId.readIntValue())
}
