/*
 * Runs a provider sync into the live TV repository with the given API client, on the IO
 * dispatcher.
 */
package app.actions

import app.catalog2.LiveTvRepository
import app.catalog2.ProviderSync
import app.xtream.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgressiveJob(
    private val repository: LiveTvRepository,
) {
    suspend operator fun invoke(apiClient: ApiClient) {
        withContext(Dispatchers.IO) {
            ProviderSync(apiClient, repository)()
        }
    }
}
