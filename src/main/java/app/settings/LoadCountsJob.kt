/*
 * Publishes the movie, series and live channel counts as one list into a Compose produce-state.
 */
package app.settings

import androidx.compose.runtime.ProduceStateScope

class LoadCountsJob(private val repository: app.actions.AppContainer) {

    suspend fun run(state: ProduceStateScope<List<Int?>?>) {
            // The list order is movies, series, then channels.
            state.value = listOf(
                repository.contentRepository.contentDao.countMovies(),
                repository.contentRepository.contentDao.countSeries(),
                repository.liveTvRepository.channelDao.countAll()
            )
        }
}
