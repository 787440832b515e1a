/*
 * Sets this receiver's value to the repository's annotate result for the current results state.
 */
package app.search

import G.g0_2
import G.u0_2

import app.db.Entry
import app.viewmodel.AppViewModel

suspend fun u0_2<Any?>.ValueUpdater(
    resultsState: g0_2<List<Entry>>,
    viewModel: AppViewModel
) {
    val bookmarked = viewModel.repository.annotate(resultsState.value)
    this.setValue(bookmarked)
}
