package app.catalog2

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The search history and a query waiting for the search screen. */
class HistoryStore(context: Context) {
    @JvmField
    val prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    @JvmField
    val history = MutableStateFlow(prefs.getString("history", null)?.split('\n')?.filter { it.isNotBlank() }.orEmpty())

    /** The recent searches, newest first. */
    val entries: StateFlow<List<String>> = history

    /** Set by a search link or voice search, consumed once by the search screen. */
    @JvmField
    var pendingQuery: String? = null

    /** Puts [query] first in the recent searches (blank ones are not kept), ten at most. */
    fun update(query: String) {
        val text = query.trim()
        if (text.isEmpty()) return
        history.value = (listOf(text) + history.value.filter { it != text }).take(10)
        prefs.edit().putString("history", history.value.joinToString("\n")).apply()
    }
}
