package app.actions

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.login.SetupScreen
import app.settings.DiagnosticsScreen
import app.settings.HiddenCategoriesScreen
import app.settings.HomeRowsScreen
import app.settings.KeysScreen
import app.settings.ProfilesScreen
import app.settings.settingsScreen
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
    composable("settings") {
        settingsScreen(host, NavigateActions(navController, 11), NavigateActions(navController, 12),
            NavigateActions(navController, 13), NavigateActions(navController, 14), NavigateActions(navController, 15),
            NavigateActions(navController, 16), NavigateActions(navController, 17))
    }
    // Chosen, a profile opens home in place of the list (NavigateActions kind 1).
    composable("profiles") { ProfilesScreen(host, NavigateActions(navController, 1)) }
    composable("hidden-categories") { HiddenCategoriesScreen(host) }
    composable("home-rows") { HomeRowsScreen(host) }
    composable("diagnostic") { DiagnosticsScreen(host) }
    composable("keys") { KeysScreen(host) }
}
