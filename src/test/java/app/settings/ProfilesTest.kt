package app.settings

import android.os.Looper
import app.actions.AppContainer
import app.database.CategoryEntity
import app.network.TmdbApi
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import stubs.tmdb.TmdbServer

/** The kids profile, from the first-run question to home and back, in the app behind the gate. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class ProfilesTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val tmdb = TmdbServer()
    private val tmdbUrl = TmdbApi.baseUrl

    @After
    fun stop() {
        provider.stop()
        tmdb.stop()
        TmdbApi.baseUrl = tmdbUrl
    }

    @Test
    fun theKidsProfileWithAnAgeHidesOlderTitlesOnHomeAndAsksTheParentalCodeToLeave() {
        val server = provider.start()
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        TmdbApi.baseUrl = tmdb.start()
        container.securePrefs.putString("tmdb_key", tmdb.apiKey)
        runBlocking {
            container.contentRepository.refreshIfOlderThan(0)
            // The provider's two movie categories, renamed as the kids rows look for them: the
            // animation row then holds "La Dernière Frontière" (rated 12 on TMDB), the family row
            // "Le Grand Détour" (all audiences).
            container.contentRepository.contentDao.insertCategories(listOf(
                CategoryEntity(0, "movie:10", "movie", "10", "Animation"),
                CategoryEntity(1, "movie:11", "movie", "11", "Familles")))
        }
        val resume = MutableStateFlow(0)
        val activity = open { MainApp(container, resume, MutableStateFlow(null)) {} }

        // First run: the kids profile, for a 10-year-old; "Qui regarde ?" follows.
        press("Oui, activer le profil Enfants")
        press("10 ans")
        assertTrue(shows("Qui regarde ?"))
        // The main profile sets the parental code in the settings (the reports question first).
        press("Principal")
        assertTrue(shows("Envoyer les rapports à Marolin ?", exact = false))
        press("Non merci")
        press("Réglages")
        assertTrue(shows("Compte"))
        scrollTo(activity, "Code parental")
        press("Code parental")
        type("Nouveau code parental", "1234")
        press("Enregistrer")
        assertEquals("1234", container.securePrefs.getString("parental_pin"))

        // Back after a long stay away, "Qui regarde ?" opens again; the kids home keeps what the
        // age allows.
        resume.value = 1
        assertTrue(shows("Qui regarde ?"))
        press("Enfants")
        assertTrue(shows("Le Grand Détour"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("La Dernière Frontière" !in allTexts())

        // Leaving it asks the code.
        press("Enfants · changer")
        assertTrue(shows("Qui regarde ?"))
        press("Principal")
        type("Code parental", "0000")
        press("Valider")
        assertTrue("Code incorrect." in allTexts())
        assertEquals(1, container.prefsStore.current().profile)
        type("Code parental", "1234")
        press("Valider")
        assertEquals(0, container.prefsStore.current().profile)
        assertTrue(shows("La Dernière Frontière"))
    }
}
