/*
 * Robolectric tests of the provider sign-in form, composed by MainApp on a container with no
 * stored account. The activity is built and composed as a field, so each test starts on the form.
 * signInWith fills the address, user name and password fields by their labels and submits. The
 * tests then wait with idleUntil for the form to leave or for an error message, and check what was
 * stored in secure prefs and imported into the database.
 */
package app.login

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.actions.AppContainer
import app.theme.AppColors
import app.theme.AppTheme
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.click
import com.dalvetix.tv.idleUntil
import com.dalvetix.tv.screenTexts
import com.dalvetix.tv.typeInto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

/** The provider setup, from the form behind the licence gate (MainApp composed on its own). */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class SetupScreenTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    /**
     * Started before the activity below is built, so the server's address is known when the form
     * is filled.
     */
    private val server = provider.start()
    /**
     * Composed as soon as the test instance is built; no account is stored, so MainApp shows the
     * setup form.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent {
            AppTheme.Theme(AppColors.background) {
                MainApp(container, MutableStateFlow(0), MutableStateFlow(null)) {}
            }
        }
    }
    /**
     * The DAO used to read what the import stored.
     */
    private val catalog = container.database.primaryDao()

    @After
    fun stop() = provider.stop()

    private fun texts() = screenTexts(activity.window.decorView)

    private fun signInWith(password: String) {
        typeInto(activity, "Adresse du serveur", server.baseUrl.removePrefix("http://") + "/player_api.php")
        typeInto(activity, "Identifiant", server.username)
        typeInto(activity, "Mot de passe", password)
        click(activity, "Tester et enregistrer")
    }

    @Test
    fun anXtreamAccountIsStoredAndItsCatalogueImported() {
        signInWith(server.password)

        // The form leaves once the account is stored; the import goes on in the background.
        assertTrue(idleUntil { "Connexion au fournisseur" !in texts() })
        assertEquals(server.baseUrl, container.securePrefs.getString("server"))
        assertEquals(server.username, container.securePrefs.getString("user"))
        assertEquals(server.password, container.securePrefs.getString("pass"))
        // last_refresh is set only once the import that goes on after the form leaves has
        // finished, so the counts below are read after it.
        assertTrue(idleUntil { runBlocking { catalog.getMetaValue("last_refresh") } != null })
        runBlocking {
            // Live categories are listed in this exact order.
            assertEquals(listOf("FR | Généralistes", "FR | Info", "FR | Sport"),
                catalog.getCategoriesByType("live").map { it.name })
            assertEquals(2, catalog.getCategoriesByType("movie").size)
            assertEquals(2, catalog.getCategoriesByType("series").size)
            assertEquals(7, container.liveTvRepository.channelDao.countAll())
            assertEquals(5, catalog.countMovies())
            assertEquals(2, catalog.countSeries())
        }
    }

    @Test
    fun aWrongPasswordShowsTheCodesMessageAndStoresNothing() {
        signInWith("faux")

        // The error message must appear, and the checks below find neither the server nor the
        // password stored.
        assertTrue(idleUntil { "Identifiant ou mot de passe refusé." in texts() })
        assertNull(container.securePrefs.getString("server"))
        assertNull(container.securePrefs.getString("pass"))
        // The form's heading is still shown.
        assertTrue("Connexion au fournisseur" in texts())
    }

    @Test
    fun anM3uPlaylistImportsItsMovies() {
        // Switches the form to the playlist mode, which has its own address field.
        click(activity, "Playlist M3U")
        // The playlist URL carries the credentials in its query and asks for the m3u_plus type.
        typeInto(activity, "Adresse de la playlist M3U",
            "${server.baseUrl}/get.php?username=${server.username}&password=${server.password}&type=m3u_plus")
        click(activity, "Tester et enregistrer")

        assertTrue(idleUntil { "Connexion au fournisseur" !in texts() })
        assertTrue(container.securePrefs.isSignedIn())
        runBlocking {
            // Read as soon as the form leaves, without the wait on last_refresh used in the first
            // test; the playlist gives eight movies and no series.
            assertEquals(8, catalog.countMovies())
            assertEquals(0, catalog.countSeries())
        }
    }
}
