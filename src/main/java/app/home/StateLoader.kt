/*
 * Writes the result of fetchTagline for the loader's id into state; a null loader or id stores
 * null without fetching.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.tmdb.Upcoming

class StateLoader(
    private val loader: Upcoming?,
    private val cache: HomeViewModel
) {
    suspend operator fun invoke(state: MutableState<String?>) {
        val overview = loader?.id?.let { cache.fetchTagline(it) }
        state.value = overview
    }
}
