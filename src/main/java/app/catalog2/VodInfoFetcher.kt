/*
 * Fetches raw VOD info for one stream from the current source on the IO dispatcher, or returns
 * null when details are off or there is no source.
 */
package app.catalog2

import app.xtream.vodInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchVodInfo(
    streamId: Int,
    repository: CatalogRepository,
    withDetails: Boolean,
): String? {
    if (!withDetails) return null
    val client = repository.getCurrentSource() ?: return null
    return withContext(Dispatchers.IO) { vodInfo(client, streamId) }
}
