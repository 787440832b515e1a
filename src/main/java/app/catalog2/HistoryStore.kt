package app.catalog2

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The search history and a query waiting for the search screen. */
class HistoryStore(context: Context) {
    private val prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    private val recent = MutableStateFlow(prefs.getString("queries", null)?.split('\n')?.filter { it.isNotBlank() }.orEmpty())

    /** The recent searches, newest first. */
    val entries: StateFlow<List<String>> = recent

    /** Set by a search link or voice search, consumed once by the search screen. */
    @JvmField
    var pendingQuery: String? = null

    /** Puts [query] first in the recent searches (blank ones are not kept), ten at most. */
    fun update(query: String) {
        val text = query.trim()
        if (text.isEmpty()) return
        recent.value = (listOf(text) + recent.value.filter { it != text }).take(10)
        prefs.edit().putString("queries", recent.value.joinToString("\n")).apply()
    }
}
