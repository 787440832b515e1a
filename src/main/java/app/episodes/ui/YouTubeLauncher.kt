package app.episodes.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalvetix.tv.SalonApp

object YouTubeLauncher {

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
        val appContainer = (context.applicationContext as SalonApp).container
        val uri = Uri.parse("https://www.youtube.com/watch?v=$videoId")
        // AUTO gives no candidates, so it always goes to openFallback.
        val candidates = when (appContainer.playerSettings.current().source) {
            PlayerSource.AUTO -> emptyList()
            PlayerSource.SMART_TUBE -> smartTubePackages
            PlayerSource.YOUTUBE_TV -> youtubePackages
        }

        // Packages are tried in list order; the first intent that resolves to an activity is
        // started.
        candidates.firstNotNullOfOrNull { packageName ->
            val app = Intent(Intent.ACTION_VIEW, uri)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.takeIf { it.resolveActivity(context.packageManager) != null }
        }?.let { app ->
            context.startActivity(app)
            return
        }
        appContainer.counterState.openFallback(videoId)
    }
}
