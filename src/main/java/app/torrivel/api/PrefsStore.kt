/*
 * Keeps the interface and profile settings in the private "ui" shared preferences and exposes them
 * as a StateFlow. load reads every field once when the store is built, using defaults for anything
 * missing. update transforms the current value, writes all fields back, then publishes the result
 * so collectors see it.
 */
package app.torrivel.api

import android.content.Context
import app.catalog2.AccentColor
import app.catalog2.ChildProfileSettings
import app.catalog2.FontSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The interface and profile settings ([ChildProfileSettings]), kept in the "ui" preferences and
 * published as a state flow. Every change goes through [update], which stores the new value.
 */
class PrefsStore(context: Context) {
    private val prefs = context.getSharedPreferences("ui", Context.MODE_PRIVATE)

    /**
     * Initialised from load during construction; prefs is declared above, so it is already set
     * when load reads it.
     */
    private val _state = MutableStateFlow(load())
    val state: StateFlow<ChildProfileSettings> = _state

    fun current(): ChildProfileSettings = _state.value

    @Synchronized
    fun update(transform: (ChildProfileSettings) -> ChildProfileSettings) {
        val s = transform(_state.value)
        // Every field is rewritten on each update. apply writes asynchronously, so collectors can
        // see the new value before the write reaches disk.
        prefs.edit()
            .putString("accent", s.accent.name)
            .putString("posterSize", s.posterSize.name)
            .putStringSet("hiddenCategories", HashSet(s.hiddenCategories.map { it.toString() }))
            .putString("rowOrder", s.rowOrder.joinToString("\n"))
            .putStringSet("hiddenRows", HashSet(s.hiddenRows.map { it.toString() }))
            .putBoolean("kidsProfileEnabled", s.kidsProfileEnabled)
            .putInt("profile", s.profile)
            .putBoolean("kidsAsked", s.kidsAsked)
            .putInt("kidsMaxAge", s.kidsMaxAge)
            .apply()
        _state.value = s
    }

    /**
     * A missing name makes !! throw inside runCatching, so absent and unknown names both yield the
     * default.
     */
    private fun load(): ChildProfileSettings {
        // Unknown stored names fall back to the defaults.
        val accent = runCatching { AccentColor.valueOf(prefs.getString("accent", null)!!) }.getOrDefault(AccentColor.RED)
        val size = runCatching { FontSize.valueOf(prefs.getString("posterSize", null)!!) }.getOrDefault(FontSize.NORMAL)
        // rowOrder is one newline-joined string, so "a\nb" gives [a, b] and an empty value gives
        // an empty list. The sets are copied because the set returned by getStringSet must not be
        // modified.
        return ChildProfileSettings(
            accent,
            size,
            LinkedHashSet(prefs.getStringSet("hiddenCategories", emptySet())!!),
            prefs.getString("rowOrder", "")!!.split("\n").filter { it.isNotEmpty() },
            LinkedHashSet(prefs.getStringSet("hiddenRows", emptySet())!!),
            prefs.getBoolean("kidsProfileEnabled", false),
            prefs.getInt("profile", 0),
            prefs.getBoolean("kidsAsked", false),
            prefs.getInt("kidsMaxAge", 12),
        )
    }
}
