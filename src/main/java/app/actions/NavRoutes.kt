package app.actions

import android.content.Context
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.guide2.GuideScreen
import app.home.HomeScreen
import app.home.HomeViewModel
import app.login.SetupScreen
import app.settings.DiagnosticsScreen
import app.settings.HiddenCategoriesScreen
import app.settings.HomeRowsScreen
import app.settings.KeysScreen
import app.settings.ProfilesScreen
import app.settings.settingsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
    composable("home") {
        val viewModel: HomeViewModel = viewModel(factory = ViewModelFactory { HomeViewModel(host) })
        val play = PlayRequestCallback(2, host, context, navController)
        HomeScreen(
            viewModel,
            { type, id -> OpenRouteAdapter(navController, 0).invoke(type, id) },
            NavHostSetup(scope, host, navController, context, 3),
            { request -> play.invoke(request) },
            NavigateActions(navController, 3),
            NavigateActions(navController, 4),
            NavigateActions(navController, 5),
            NavigateActions(navController, 6),
            NavigateActions(navController, 7),
        )
    }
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
    // A missing or blank category opens the first one with a guide.
    composable("guide?cat={cat}", listOf(navArgument("cat") { NavArgumentConfig(6).invoke(this) })) { entry ->
        val play = PlayRequestCallback(1, host, context, navController)
        GuideScreen(host, entry.arguments?.getString("cat")?.takeIf { it.isNotBlank() }) { play.invoke(it) }
    }
}
