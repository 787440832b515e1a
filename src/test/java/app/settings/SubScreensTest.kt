/*
 * Composes the keys, home rows and hidden categories screens on the shared container and checks
 * what each press writes to the secure preferences or to prefsStore. catalogue stores the local
 * provider's credentials and forces a refresh, so rows and categories exist before the screens
 * read them. stop stops the provider and restores the TMDB base address saved at construction,
 * which the keys test repoints at a local TMDB server.
 */
package app.settings

import app.actions.AppContainer
import app.network.TmdbApi
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer
import stubs.tmdb.TmdbServer

/** The keys, home rows and hidden categories screens, composed with the real container. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class SubScreensTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val server = provider.start()
    private val tmdb = TmdbApi.baseUrl

    @After
    fun stop() {
        provider.stop()
        TmdbApi.baseUrl = tmdb
    }

    private fun catalogue() {
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        runBlocking { container.contentRepository.refreshIfOlderThan(0) }
    }

    @Test
    fun aKeyIsSavedOnlyWhenItsServerAcceptsItAndEraseRemovesThemAll() {
        // This local server shadows the class's provider server field, and its apiKey is a key it
        // accepts.
        val server = TmdbServer()
        TmdbApi.baseUrl = server.start()
        open { KeysScreen(container) }

        // The refused TMDB key is not stored, while the secret is stored anyway.
        type("Clé TMDB", "0123abcd")
        type("Secret TorriVel", "s3cret")
        press("Enregistrer")
        assertTrue(idleUntil { "TMDB : clé refusée ✗\nTorriVel : secret enregistré" in allTexts() })
        assertNull(container.securePrefs.getString("tmdb_key"))
        assertEquals("s3cret", container.securePrefs.getString("torrivel_secret"))

        // The stored value equals apiKey, so the spaces around the typed key are trimmed before it
        // is checked and saved.
        type("Clé TMDB", " ${server.apiKey} ")
        press("Enregistrer")
        assertTrue(allTexts().toString(), idleUntil { allTexts().any { "TMDB : clé valide ✓" in it } })
        assertEquals(server.apiKey, container.securePrefs.getString("tmdb_key"))
        // The server is stopped before erasing, so the erase does not depend on it.
        server.stop()

        press("Effacer les clés")
        assertTrue("Clés effacées." in allTexts())
        assertNull(container.securePrefs.getString("torrivel_secret"))
        assertNull(container.securePrefs.getString("tmdb_key"))
    }

    @Test
    fun aHiddenHomeRowComesBackWithTheDefaultOrder() {
        catalogue()
        val screen = open { HomeRowsScreen(container) }
        assertTrue(idleUntil { "Recommandé pour toi" in allTexts() })

        press("Recommandé pour toi")
        // Pressing a row hides it, and restoring the default order empties hiddenRows again.
        assertEquals(1, container.prefsStore.current().hiddenRows.size)
        assertTrue("Masquée" in allTexts())
        scrollTo(screen, "Rétablir l'ordre par défaut")
        press("Rétablir l'ordre par défaut")
        assertTrue(container.prefsStore.current().hiddenRows.isEmpty())
    }

    @Test
    fun aCategoryIsHiddenByItsKey() {
        catalogue()
        open { HiddenCategoriesScreen(container) }
        assertTrue(idleUntil { "FR | Info" in allTexts() })

        press("FR | Info")

        // The category is stored under its type-and-id key, not under the name shown.
        assertEquals(setOf("live:2"), container.prefsStore.current().hiddenCategories)
        assertTrue("Masquée" in allTexts())
    }
}
