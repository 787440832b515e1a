package app.actions

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.login.SetupScreen
import kotlinx.coroutines.CoroutineScope

/**
 * The nav graph that NavHostSetup's builder (kind 1) registers: one composable per route, with the
 * route strings and arguments of the first commit's graph. Each screen's change adds its route.
 */
fun registerRoutes(
    builder: NavGraphBuilder,
    host: AppContainer,
    navController: NavHostController,
    scope: CoroutineScope,
    context: Context,
) = with(builder) {
    // Signed in, the form opens home in place of itself (NavigateActions kind 0).
    composable("setup") { SetupScreen(host, NavigateActions(navController, 0)) }
    composable("home") { Box(Modifier.fillMaxSize()) }
}
