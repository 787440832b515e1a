package app.episodes.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.catalog2.TrailerPlayer
import com.dalvetix.tv.SalonApp

/**
 * Opens a YouTube video by id, trying the installed player apps chosen by the trailer setting
 * before handing the watch URL to any app that accepts it.
 */
object YouTubeLauncher {

    /**
     * Listed before youtubePackages, so these are tried first, in this order.
     */
    val smartTubePackages = listOf(
        "org.smarttube.stable",
        "org.smarttube.beta",
        "com.teamsmart.videomanager.tv",
    )

    val youtubePackages = listOf(
        "com.google.android.youtube.tv",
        "com.google.android.youtube",
    )

    fun openYouTubeVideo(context: Context, videoId: String) {
        // The application object must be a SalonApp, or this cast throws.
        val appContainer = (context.applicationContext as SalonApp).container
        val uri = Uri.parse("https://www.youtube.com/watch?v=$videoId")
        // Playing in the app gives no candidates, so it always goes to the fallback.
        val candidates = when (appContainer.playerSettings.getSettings().trailerPlayer) {
            TrailerPlayer.APP -> emptyList()
            TrailerPlayer.YOUTUBE -> smartTubePackages + youtubePackages
        }

        // Stops at the first package whose explicit intent resolves to an activity; uninstalled
        // packages are skipped.
        candidates.firstNotNullOfOrNull { packageName ->
            val app = Intent(Intent.ACTION_VIEW, uri)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.takeIf { it.resolveActivity(context.packageManager) != null }
        }?.let { app ->
            context.startActivity(app)
            // Returning here keeps the generic fallback intent from launching as well.
            return
        }
        // Fallback: the video's page, in whatever app opens it.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
