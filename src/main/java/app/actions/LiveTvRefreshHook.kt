package app.actions

import app.catalog2.LiveTvRepository
import app.xtream.ApiClient

/** Lets the catalogue run the live channel sync of the live TV repository for a source. */
class LiveTvRefreshHook(val repository: LiveTvRepository) : suspend (ApiClient) -> Unit {
    override suspend fun invoke(client: ApiClient) = ProgressiveJob(repository)(client)
}
