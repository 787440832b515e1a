/*
 * Forwards its cutoff to the repository's refreshIfOlderThan and returns that result.
 */
package app.catalog2

internal class PurgeStaleEntries(
    private val repository: CatalogRepository,
    private val cutoff: Long
) {
    suspend fun purge() = repository.refreshIfOlderThan(cutoff)
}
