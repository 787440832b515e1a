/*
 * Pops one back stack entry for each counterState emission, collecting until cancelled.
 */
package app.actions

import androidx.navigation.NavController

class Refresher(private val state: AppContainer, private val screen: NavController) {
    suspend fun refresh(): Nothing =
        state.counterState.collect { screen.popBackStack() }
}
