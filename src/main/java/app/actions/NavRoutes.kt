/*
 * Registers each app screen as a destination on the given graph builder and turns route arguments
 * into screen parameters. Each screen's callbacks are small adapter objects built with the nav
 * controller, and for some the container, context or scope, plus a kind number that picks their
 * action. Id routes read their id with getInt from the entry's arguments. The player route instead
 * takes its request from the container's playback tracker, so that request has to be set there
 * before navigating to "player".
 */
package app.actions

import android.content.Context
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.guide2.GuideScreen
import app.guide2.browseScreen
import app.guide2.itemScreen
import app.guide2.show
import app.home.HomeScreen
import app.home.HomeViewModel
import app.catalog2.PlayRequest
import app.login.SetupScreen
import app.movies.ui.LoginScreen
import app.settings.DiagnosticsScreen
import app.settings.HiddenCategoriesScreen
import app.settings.HomeRowsScreen
import app.settings.KeysScreen
import app.settings.ProfilesScreen
import app.settings.settingsScreen
import app.movies.ui.SeriesDetailScreen
import app.movies.ui.movieDetailsScreen
import app.movies.ui.myListScreen
import app.torrivel.api.SearchScreen
import app.ui.util.ActorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The nav graph that NavHostSetup's builder (kind 1) registers: one composable per route, with its
 * route string and arguments.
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
    // viewModel with a factory gives one HomeViewModel per back-stack entry, kept across
    // recompositions; the factory only runs when none exists yet.
    composable("home") {
        val viewModel: HomeViewModel = viewModel(factory = ViewModelFactory { HomeViewModel(host) })
        val play = PlayRequestCallback(2, host, context, navController)
        // HomeScreen takes its callbacks by position: item opening (OpenRouteAdapter kind 0), the
        // NavHostSetup of kind 3, playback, then NavigateActions kinds 3 to 7.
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
        // The seven NavigateActions, kinds 11 to 17, are passed by position, so their order must
        // match the parameters of settingsScreen.
        settingsScreen(host, NavigateActions(navController, 11), NavigateActions(navController, 12),
            NavigateActions(navController, 13), NavigateActions(navController, 14), NavigateActions(navController, 15),
            NavigateActions(navController, 16), NavigateActions(navController, 17))
    }
    // Chosen, a profile opens home in place of the list (NavigateActions kind 1).
    composable("profiles") { ProfilesScreen(host, NavigateActions(navController, 1)) }
    // These four screens get only the container and no navigation callback.
    composable("hidden-categories") { HiddenCategoriesScreen(host) }
    composable("home-rows") { HomeRowsScreen(host) }
    composable("diagnostic") { DiagnosticsScreen(host) }
    composable("keys") { KeysScreen(host) }
    // A missing or blank category opens the first one with a guide.
    composable("guide?cat={cat}", listOf(navArgument("cat") { NavArgumentConfig(6).invoke(this) })) { entry ->
        val play = PlayRequestCallback(1, host, context, navController)
        // For example "guide?cat=" yields an empty string, which takeIf turns into null, while
        // "guide?cat=12" passes "12".
        GuideScreen(host, entry.arguments?.getString("cat")?.takeIf { it.isNotBlank() }) { play.invoke(it) }
    }
    // Details play through the shell's play callback and open the actor page from the cast.
    composable("movie/{id}", listOf(navArgument("id") { NavArgumentConfig(3).invoke(this) })) {
        val play = PlayRequestCallback(4, host, context, navController)
        val actor = NavigationAction(navController, 3)
        // The !! requires the arguments bundle, which the required {id} segment supplies; the
        // lambdas adapt the callback objects to the screen's typed parameters.
        movieDetailsScreen(host, it.arguments!!.getInt("id"), { request: PlayRequest -> play.invoke(request) }, { id: Int -> actor.invoke(id) })
    }
    composable("series/{id}", listOf(navArgument("id") { NavArgumentConfig(4).invoke(this) })) {
        val play = PlayRequestCallback(5, host, context, navController)
        val actor = NavigationAction(navController, 4)
        // Same wiring as the movie page, with play kind 5 and actor kind 4.
        SeriesDetailScreen(host, it.arguments!!.getInt("id"), { request: PlayRequest -> play.invoke(request) }, { id: Int -> actor.invoke(id) })
    }
    composable("actor/{id}", listOf(navArgument("id") { NavArgumentConfig(5).invoke(this) })) {
        val open = OpenRouteAdapter(navController, 3)
        // The actor screen hands back a kind and an id, which go to OpenRouteAdapter kind 3; my
        // list and search use kinds 1 and 2 the same way.
        ActorScreen(host, it.arguments!!.getInt("id")) { kind, id -> open.invoke(kind, id) }
    }
    composable("mylist") {
        val open = OpenRouteAdapter(navController, 1)
        myListScreen(host) { kind, id -> open.invoke(kind, id) }
    }
    composable("search") {
        val open = OpenRouteAdapter(navController, 2)
        SearchScreen(host) { kind, id -> open.invoke(kind, id) }
    }
    // The pending request is read once; with none the route leaves.
    composable("player") {
        // remember with no keys keeps the first value for the life of this entry, so a later
        // change in the tracker does not replace the request on screen.
        val request = androidx.compose.runtime.remember { host.playbackTracker.currentItem }
        // LaunchedEffect keyed on Unit pops once for this entry instead of navigating during
        // composition.
        if (request == null) androidx.compose.runtime.LaunchedEffect(Unit) { navController.popBackStack() }
        else app.search.playRequestScreen(host, request, NavigateActions(navController, 9), NavigateActions(navController, 10))
    }
    // Live TV: the channel list and its preview, a channel's replays, the multiview tiles.
    composable("live") {
        val play = PlayRequestCallback(0, host, context, navController)
        // The two NavigationAction objects are built inside their lambdas, so a new one is made at
        // each call.
        browseScreen(host, { play.invoke(it) }, { NavigationAction(navController, 1).invoke(it) },
            { NavigationAction(navController, 2).invoke(it) }, NavigateActions(navController, 2))
    }
    composable("replay/{id}", listOf(navArgument("id") { NavArgumentConfig(7).invoke(this) })) { entry ->
        val play = PlayRequestCallback(3, host, context, navController)
        // Replays play through PlayRequestCallback kind 3.
        itemScreen(host, entry.arguments!!.getInt("id")) { play.invoke(it) }
    }
    // A tile's channel opens full screen in place of the tiles.
    composable("multiview") { show(host) { NavHostSetup(scope, host, navController, context, 2).invoke(it) } }
    composable("torrivel") { LoginScreen(host) }
}
