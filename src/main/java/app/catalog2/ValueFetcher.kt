/*
 * Kind 0 loads series info for position from the repository's current source on the IO dispatcher,
 * null without one; other kinds call markEpisodeWatched(position, false) on the container.
 */
package app.catalog2

import app.actions.AppContainer
import app.xtream.seriesInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ValueFetcher(private val source: Any, private val position: Int, private val kind: Int) {
    suspend fun fetch(): Any? = when (this.kind) {
        0 -> (this.source as CatalogRepository).getCurrentSource()?.let { src -> withContext(Dispatchers.IO) { seriesInfo(src, position) } }
        else -> (this.source as AppContainer).torriVelClient.markEpisodeWatched(position, false)
    }
}
