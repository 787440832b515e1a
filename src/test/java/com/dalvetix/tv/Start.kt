package com.dalvetix.tv

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.catalog2.Top10Repository
import app.network.TmdbApi
import app.trailer.TrailerFetchJob
import stubs.provider.ProviderServer
import stubs.server.LicenseServer
import stubs.tmdb.TmdbServer
import stubs.top10.Top10Server
import stubs.torrivel.TorriVelServer
import stubs.trailer.VideoPageServer

/**
 * The program's start under Robolectric (see README): starts the stand-in servers, creates the
 * real SalonApp, launches MainActivity with the link given in -Dstart.link (or the launcher
 * intent), runs the main looper until the screen settles, prints the texts on screen and writes
 * the window to target/start.png.
 */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        System.setProperty("salon.licenseUrl", LicenseServer().start())
        val provider = ProviderServer().start()
        println("Fournisseur de démonstration : ${provider.baseUrl} (${provider.username} / ${provider.password})")
        // TMDB, the top-10 page and the video pages; the TMDB key is one the stand-in accepts.
        val tmdb = TmdbServer()
        TmdbApi.baseUrl = tmdb.start()
        Top10Repository.TOP10_URL = Top10Server().start()
        TrailerFetchJob.WATCH_URL = VideoPageServer().start()
        (org.robolectric.RuntimeEnvironment.getApplication() as SalonApp).container.securePrefs.putString("tmdb_key", tmdb.apiKey)
        // TorriVel, with a key and secret that it accepts.
        val torrivel = TorriVelServer()
        app.torrivel.TorriVelRequest.baseUrl = torrivel.start()
        (org.robolectric.RuntimeEnvironment.getApplication() as SalonApp).container.securePrefs.putString("torrivel_key", torrivel.apiKey)
        (org.robolectric.RuntimeEnvironment.getApplication() as SalonApp).container.securePrefs.putString("torrivel_secret", torrivel.secret)

        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        val intent = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link))
        else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        val texts = settledTexts(activity)
        println("--- Écran ---")
        texts.forEach(::println)

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Capture : ${png.absolutePath}")
    }
}
