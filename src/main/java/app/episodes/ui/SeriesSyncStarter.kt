/*
 * Passes the current releaseId and syncEnabled values to toggleFavorite under the "series" kind.
 */
package app.episodes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.AppContainer

internal suspend fun SeriesSyncStarter(repository: AppContainer, releaseId: MutableState<Int>, syncEnabled: State<Boolean>) {
    repository.playbackTracker.toggleFavorite("series", releaseId.value, syncEnabled.value)
}
