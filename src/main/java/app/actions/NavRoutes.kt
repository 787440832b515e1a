package app.actions

import android.content.Context
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.home.HomeScreen
import app.home.HomeViewModel
import app.login.SetupScreen
import app.movies.ui.LoginScreen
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
            { id -> scope.launch { viewModel.movieRequest(id)?.let { play.invoke(it) } } },
            { request -> play.invoke(request) },
            NavigateActions(navController, 3),
            NavigateActions(navController, 4),
            NavigateActions(navController, 5),
            NavigateActions(navController, 6),
            NavigateActions(navController, 7),
        )
    }
    composable("torrivel") { LoginScreen(host) }
}
