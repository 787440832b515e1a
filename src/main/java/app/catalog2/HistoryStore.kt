package app.catalog2

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The search history and a query waiting for the search screen. */
class HistoryStore(context: Context) {
    @JvmField
    val prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    /** The recent searches, newest first. */
    @JvmField
    val history = MutableStateFlow(prefs.getString("history", null)?.split('\n')?.filter { it.isNotBlank() }.orEmpty())

    /** Set by a search link or voice search, consumed once by the search screen. */
    @JvmField
    var pendingQuery: String? = null
}
