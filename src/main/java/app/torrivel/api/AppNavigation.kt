@file:JvmName("AppUtils")

package app.torrivel.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.actions.AppContainer
import app.actions.NavArgumentConfig
import app.catalog2.PlayRequest

// The app's navigation functions; Java callers call them as AppUtils (the file's JvmName).

/** Opens the details of an item: "series/<id>" for a series, "movie/<id>" for anything else. */
fun navigateToDetails(navController: NavController, type: String, id: Int) {
    navController.navigate((if (type == "series") "series/" else "movie/") + id)
}

/**
 * Plays [request]: in the external player when the settings ask for it (never for a replay), and
 * in the built-in one when that is off or no app could open the stream. The built-in player reads
 * the request from the tracker; unless a details or player screen is on top, the item's details
 * are pushed first, so that Back from the player lands there.
 */
fun openPlayerOrReplay(entry: AppContainer, navController: NavController, context: Context, request: PlayRequest) {
    if (entry.playerSettings.getSettings().externalPlayer && request.kind != "replay") {
        val viewIntent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(request.url), "video/*")
            .putExtra("title", request.title)
        // The built-in player is used when no app can open the stream or the chooser could not be started.
        if (viewIntent.resolveActivity(context.packageManager) != null &&
            runCatching { context.startActivity(Intent.createChooser(viewIntent, request.title)) }.isSuccess) return
    }
    entry.playbackTracker.currentItem = request
    val route = navController.currentDestination?.route
    if (route != "series/{id}" && route != "movie/{id}" && route != "player") {
        val seriesId = request.seriesId
        if (request.kind == "episode" && seriesId != null) {
            navController.navigate("series/$seriesId")
        } else if (request.kind == "movie") {
            navController.navigate("movie/" + request.contentId)
        }
    }
    navController.navigate("player") { NavArgumentConfig(9).invoke(this) }
}
