/*
 * Initializes user accounts first, then calls resolveFeatured only if trendingFilters is
 * non-empty; an empty list does nothing.
 */
package app.home

class FlushPending(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        owner.container.userAccounts.ensureInitialized()
        val cached = owner.container.userAccounts.trendingFilters
        if (!(cached.isEmpty())) {
            owner.resolveFeatured()
        }
    }
}
