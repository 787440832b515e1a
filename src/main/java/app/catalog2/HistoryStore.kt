package app.catalog2

import android.content.Context

/** The search history and a query waiting for the search screen. */
class HistoryStore(context: Context) {
    /** Set by a search link or voice search, consumed once by the search screen. */
    @JvmField
    var pendingQuery: String? = null
}
