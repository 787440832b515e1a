/*
 * Starts the action pipeline by collecting actionChannel into a new ActionHandler, which receives
 * query as its action parameter.
 */
package app.actions

import android.content.Context
import androidx.navigation.NavController
import app.catalog2.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ActionLauncher(
    private val actionChannel: MutableStateFlow<Action?>,
    private val query: String,
    private val screen: NavController,
    private val state: AppContainer,
    private val context: Context
) {
    /**
     * The Nothing return type means this collection never ends normally; it runs until the calling
     * coroutine is cancelled.
     */
    suspend fun launch(session: CoroutineScope): Nothing =
        actionChannel.collect(
            ActionHandler(
                actionChannel,
                query,
                screen,
                state,
                session,
                context
            )
        )
}
