/*
 * Hands the container and URI to the shelf provider's loadEpgCursor and returns whatever it
 * produces.
 */
package app.catalog2

import android.net.Uri
import app.actions.AppContainer
import com.dalvetix.tv.data.ShelfProvider

internal class ShelfProviderQuery(
    private val provider: ShelfProvider,
    private val repository: AppContainer,
    private val uri: Uri
) {
    suspend operator fun invoke() = provider.loadEpgCursor(repository, uri)
}
