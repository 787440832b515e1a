package app.guide2

import app.actions.AppContainer
import app.catalog2.ChannelNow
import app.database.EpgEntity
import androidx.compose.runtime.mutableStateOf
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

/** The guide import from the provider stand-in's XMLTV, and the now/next built on it. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class)
class EpgRefreshTest {
    private val container: AppContainer = (RuntimeEnvironment.getApplication() as SalonApp).container
    private val provider = ProviderServer()
    private val server = provider.start()
    private val channels = container.liveTvRepository.channelDao

    @After
    fun stop() = provider.stop()

    private fun guide(): List<EpgEntity> = runBlocking {
        channels.findEpgInRange(channels.findTrackedEpgIds(), 0, Long.MAX_VALUE)
    }

    @Test
    fun theStartRefreshImportsTheWholeGuideAndALaterOneReplacesIt() {
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        runBlocking { EpgRefresher(container).refresh() }

        val first = guide()
        assertEquals(35, first.size)
        assertTrue(first.all { it.title.isNotBlank() })
        val film = first.single { it.title == "Le Grand Film" }
        assertEquals("alpha.fr", film.channel)
        assertEquals("Le Grand Film sur Canal Alpha.", film.description)
        assertEquals("Film", film.category)
        assertEquals("${server.baseUrl}/images/101.png", film.icon)
        // The next programme has no icon of its own.
        assertEquals(null, first.single { it.title == "Jeu : Questions pour Tous" }.icon)

        // The guide screen's refresh downloads again: the old rows go, none is doubled.
        runBlocking { container.contentRepository.refreshEpg() }
        val second = guide()
        assertEquals(35, second.size)
        assertEquals(first.map { it.channel to it.start }, second.map { it.channel to it.start })

        // Now and next of a channel, as the live list's preview loads them.
        val now = mutableStateOf<ChannelNow?>(null)
        runBlocking { FirstItemLoader(now, container, channels.findByStreamId(101)) }
        val time = System.currentTimeMillis()
        val onAir = second.single { it.channel == "alpha.fr" && it.start <= time && it.stop > time }
        assertEquals(onAir.title, now.value!!.now!!.title)
        // The next one only when it starts within the four hours the preview looks ahead.
        val next = second.firstOrNull { it.channel == "alpha.fr" && it.start >= onAir.stop && it.start < time + 14_400_000L }
        assertEquals(next?.start, now.value!!.next?.start)
    }
}
