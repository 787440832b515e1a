package app.settings

import app.actions.AppContainer
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The kids profile: set up in the settings, then chosen and left on "Qui regarde ?". */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class ProfilesTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container

    @Test
    fun theKidsProfileWithAnAgeAsksTheParentalCodeToLeave() {
        val settings = open { settingsScreen(container, {}, {}, {}, {}, {}, {}, {}) }
        scrollTo(settings, "Profil Enfants")
        press("Profil Enfants")
        scrollTo(settings, "Âge de l'enfant")
        press("Âge de l'enfant")
        scrollTo(settings, "Code parental")
        press("Code parental")
        type("Nouveau code parental", "1234")
        press("Enregistrer")
        assertEquals(true, container.prefsStore.current().kidsProfileEnabled)
        assertEquals(16, container.prefsStore.current().kidsMaxAge)
        assertEquals("1234", container.securePrefs.getString("parental_pin"))
        settings.finish()

        var done = 0
        open { ProfilesScreen(container) { done++ } }
        press("Enfants")
        assertEquals(1, container.prefsStore.current().profile)

        press("Principal")
        type("Code parental", "0000")
        press("Valider")
        assertTrue("Code incorrect." in allTexts())
        assertEquals(1, container.prefsStore.current().profile)
        type("Code parental", "1234")
        press("Valider")
        assertEquals(0, container.prefsStore.current().profile)
        assertEquals(2, done)
    }
}
