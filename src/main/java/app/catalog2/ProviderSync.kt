/*
 * Refreshes the live catalog from an Xtream provider. It fetches the live categories, downloads
 * the live stream list to a cache file, and rebuilds the live tables inside one Room transaction.
 * It then stores account details as meta rows. Network calls run on the IO dispatcher, and the
 * cache file is deleted whether the download or the import succeeds or throws.
 */
package app.catalog2

import androidx.room.withTransaction
import app.database.MetaEntity
import app.xtream.AccountInfo
import app.xtream.ApiClient
import app.xtream.collectList
import app.xtream.loginCheck
import app.xtream.streamToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Top-level orchestrator for Xtream provider catalog sync
 */
class ProviderSync(
    private val client: ApiClient,
    private val controller: LiveTvRepository
) {
    suspend operator fun invoke() {
        val liveCategories = withContext(Dispatchers.IO) {
            collectList(client, "get_live_categories")
        }

        val streamsFile = File(controller.appContext.cacheDir, "catalog/live.json")
        // Creates the catalog subfolder. The result is ignored because an existing folder is fine.
        streamsFile.parentFile?.mkdirs()

        try {
            withContext(Dispatchers.IO) {
                streamToFile(client, "get_live_streams", streamsFile)
            }
        } catch (e: Throwable) {
            // Removes any partial download, then rethrows so the caller still receives the error.
            streamsFile.delete()
            throw e
        }

        try {
            // Database changes made inside this block are rolled back if the import throws.
            controller.database.withTransaction {
                LiveCatalogSync(controller, liveCategories, streamsFile).invoke()
            }
        } catch (e: Throwable) {
            streamsFile.delete()
            throw e
        }

        streamsFile.delete()

        // Fetch account info snapshot
        val accountInfo = withContext(Dispatchers.IO) {
            // A result that is not an AccountInfo becomes null, and then no meta rows are written.
            loginCheck(client)
        } as? AccountInfo

        if (accountInfo != null) {
            accountInfo.serverTimezone?.let { serverTz ->
                controller.database.primaryDao().upsertProgress(
                    MetaEntity("server_tz", serverTz)
                )
            }

            accountInfo.maxConnections?.let { maxConn ->
                controller.database.primaryDao().upsertProgress(
                    MetaEntity("max_connections", maxConn.toString())
                )
            }

            // Missing numbers become 0. For example, status "Active" with no expiry and 2
            // connections gives "Active|0|2".
            val accountSummary = listOf(
                accountInfo.status,
                accountInfo.expiresAt ?: 0L,
                accountInfo.activeConnections ?: 0
            ).joinToString("|")

            controller.database.primaryDao().upsertProgress(
                MetaEntity("account_info", accountSummary)
            )
        }
    }

}
