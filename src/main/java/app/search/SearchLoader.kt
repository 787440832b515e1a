package app.search

import G.g0_2
import G.l0_2

import app.data.Repository
import app.db.Entry
import app.viewmodel.AppViewModel

suspend fun SearchLoader(
    queryText: String,
    repository: AppViewModel,
    query: String,
    queryState: g0_2<String>,
    resultsState: g0_2<List<Entry>>,
    loadingState: g0_2<Boolean>,
    counter: l0_2
) {
    // The query "__recent" calls recent(30) instead of searching. Only the search path drops names
    // that Repository.isHidden flags.
    val results =
        if (queryText ==
            "__recent"
        ) {
            repository.repository.recent(30)
        } else {
            repository.repository.dao
                .search(queryText)
                .filterNot { Repository.isHidden(it.name) }
        }

    // Every search records its query and results, even none, and ends the loading state; only
    // results bump the counter.
    queryState.setValue(query)
    resultsState.setValue(results)
    loadingState.setValue(
        java.lang.Boolean
            .valueOf(false)
    )
    if (results.isNotEmpty()) {
        val c = counter
        c.k(c.j() + 1)
    }
}
