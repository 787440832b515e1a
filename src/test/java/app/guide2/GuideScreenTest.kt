/*
 * Composes the guide screen, the channel grid with the recordings list, and the main shell inside
 * a Robolectric ComponentActivity. They use the real container, with catalogue and guide loaded
 * from a local ProviderServer. No frames are drawn, so the helpers lay out every Compose root in
 * the activity and in shown dialogs, and walk their semantics trees to read texts and find
 * clickable nodes. settle runs the main looper until a condition holds. Tests click programme
 * cells and dialog buttons, then check what reached played, the AlarmManager shadow, the
 * recordings and reminders in catalogStore, and the RecordService start.
 */
package app.guide2

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.AppContainer
import app.catalog2.PlayRequest
import app.catalog2.Reminder
import app.database.EpgEntity
import app.theme.AppTheme
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.MainApp
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.record.RecordService
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.provider.ProviderServer

/** The TV guide, its programme actions, the recordings and reminders, composed with the real container. */
@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class GuideScreenTest {
    private val app = RuntimeEnvironment.getApplication() as SalonApp
    private val container: AppContainer = app.container
    private val provider = ProviderServer()
    private val server = provider.start()
    /**
     * Every PlayRequest passed to a play callback is appended here, so a test reads what the
     * screen asked to play.
     */
    private val played = mutableListOf<PlayRequest>()
    private val channels = container.liveTvRepository.channelDao

    @After
    fun stop() = provider.stop()

    private fun signIn(withGuide: Boolean) = runBlocking {
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        // The catalogue import is forced; the guide is downloaded only when asked, so the first
        // test can see the guide screen fetch it itself.
        container.contentRepository.refreshIfOlderThan(0)
        if (withGuide) container.contentRepository.refreshEpg()
    }

    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            // setup() has already brought the activity to resumed before the content is set inside
            // the app theme.
            setContent { AppTheme.Theme(Color(0xFFE50914)) { content() } }
        }

    // The compositions of the activity's window and of the dialogs' windows, laid out as a frame
    // would (the host draws no frames, and lazy lists compose their rows when laid out).
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun ComponentActivity.roots(): List<ViewRootForTest> {
        fun walk(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Only dialogs still showing are included, so a dismissed dialog adds no stale texts or
        // targets.
        return (listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap(::walk).onEach { it.measureAndLayoutForTest() }
    }

    private fun ComponentActivity.nodes(): List<SemanticsNode> {
        // Unmerged nodes keep each text and click action on the node that owns it.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Texts of a node and its whole subtree, so a clickable cell matches text held by its
     * children.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * Only each node's own texts: nodes() already lists every descendant, so recursing here would
     * count texts twice.
     */
    private fun ComponentActivity.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun settle(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            // Idling runs pending main-looper work, such as results posted back from background
            // loads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun ComponentActivity.shows(text: String) = settle { text in texts() }

    /** Clicks the [index]th clickable that shows [text], the last one (the dialog on top) by default. */
    private fun ComponentActivity.click(text: String, index: Int = -1) {
        assertTrue(text + " in " + texts(), shows(text))
        val targets = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
        // A negative index counts from the end: -1 gives targets.size - 1, the last match, which
        // belongs to the topmost dialog because dialog roots follow the activity window in
        // roots().
        targets[if (index < 0) targets.size + index else index].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Alpha's next programme, far enough ahead for its recording to need an alarm. */
    private fun nextOnAlpha(): EpgEntity = runBlocking {
        channels.findEpgInRange(listOf("alpha.fr"), 0, Long.MAX_VALUE)
            .first { it.start - 2 * 60_000 - 90_000 > System.currentTimeMillis() + 60_000 }
    }

    @Test
    fun theGuideShowsTheCategoriesChannelsAndProgrammesAndPlaysALiveCell() {
        signIn(withGuide = false)
        val screen = show { GuideScreen(container, null) { played += it } }

        // The guide is downloaded as the screen opens.
        val now = System.currentTimeMillis()
        // Returns the title on air at now for a channel's guide id, or null until the guide is
        // stored.
        val onAir = { id: String -> runBlocking { channels.currentProgramsByChannels(listOf(id), now) }.singleOrNull()?.title }
        // Waits until the screen's own download has stored alpha.fr's current programme.
        assertTrue(settle { onAir("alpha.fr") != null })
        for (title in listOf(onAir("alpha.fr")!!, onAir("beta.fr")!!, onAir("gamma.fr")!!)) assertTrue(title + " in " + screen.texts(), screen.shows(title))
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("FR | Généralistes", "FR | Info", "FR | Sport", "●  Maintenant", "Aujourd'hui")))
        // Channels show by their logos.
        val logos = screen.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() }
        assertTrue(logos.toString(), logos.containsAll(listOf("FR | Canal Alpha HD", "FR | Canal Beta", "FR | Canal Gamma FHD")))

        screen.click(onAir("beta.fr")!!)
        assertTrue(settle { played.isNotEmpty() })
        val request = played.single()
        assertEquals("live", request.kind)
        assertEquals(102, request.contentId)
        // The live URL is built from the stored server, the user name, the password and stream
        // 102, with .ts.
        assertEquals("${server.baseUrl}/live/${server.username}/${server.password}/102.ts", request.url)
    }

    @Test
    fun aRecordingIsScheduledCancelledThenRecordedFromTheStandInAndPlayed() {
        signIn(withGuide = true)
        val program = nextOnAlpha()
        val alpha = runBlocking { channels.findByCategory("1") }
        val screen = show {
            Column {
                ChannelGrid(container, alpha, program.start, {}, { played += it }, { _, _ -> }, Modifier.weight(1f))
                RecordingsList(container, { played += it })
            }
        }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun record() {
            // Index 0 picks the grid cell rather than a later node with the same title.
            screen.click(program.title, 0)
            screen.click("Enregistrer")
            assertTrue(screen.shows("Marges : 2 min avant · 5 min après"))
            screen.click("Confirmer")
        }

        record()
        val alarm = alarms.scheduledAlarms.single()
        // 2 min of margin, and the service starts 90 s before that.
        assertEquals(program.start - 120_000 - 90_000, alarm.triggerAtTime)
        val scheduled = container.catalogStore.recordings.value.single()
        // The end is the programme's stop plus the 5-minute margin after it, 300 000 ms.
        assertEquals(listOf("scheduled", program.title, program.stop + 300_000), listOf(scheduled.status, scheduled.title, scheduled.end))
        assertTrue(screen.shows("Programmé"))

        screen.click(program.title, 0)
        screen.click("Annuler l'enregistrement")
        // Cancelling removes the alarm as well as the stored recording.
        assertEquals(emptyList<Any>(), alarms.scheduledAlarms)
        assertEquals(emptyList<Any>(), container.catalogStore.recordings.value)

        record()
        // Time has come: the recording window is moved to now, for three seconds, then the alarm fires.
        val id = container.catalogStore.recordings.value.single().id
        // Moving the window to now and three seconds later lets the service record at once and
        // finish quickly.
        container.catalogStore.updateRecording(id) { it.copy(start = System.currentTimeMillis(), end = System.currentTimeMillis() + 3_000) }
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The last service started is the receiver's (cancelling asked the service to stop before).
        val service = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(listOf(RecordService::class.java.name, null, id), listOf(service.component!!.className, service.action, service.getStringExtra("id")))
        // Runs the service as the system would, with flags 0 and start id 1, on the intent the
        // alarm produced.
        Robolectric.buildService(RecordService::class.java, service).create().startCommand(0, 1)
        assertTrue(settle(30_000) { container.catalogStore.recordings.value.single().status == "done" })

        val done = container.catalogStore.recordings.value.single()
        val file = File(done.filePath)
        assertTrue(file.length() > 188)
        assertEquals(file.length(), done.fileSizeBytes)
        // The file is far below a megabyte, so its size shows as 0 Mo.
        assertTrue(screen.shows("Terminé · 0 Mo"))
        screen.click("Terminé · 0 Mo")
        // Joining the three lists checks that exactly one request was played: the recording, with
        // its title and file URI.
        assertEquals(listOf("recording", program.title, android.net.Uri.fromFile(file).toString()), played.map { it.kind } + played.map { it.title } + played.map { it.url })
    }

    @Test
    fun aReminderSetFromTheGuideIsListedAndOneDueNowShowsItsDialog() {
        signIn(withGuide = true)
        val program = nextOnAlpha()
        val alpha = runBlocking { channels.findByCategory("1") }
        val guide = show {
            Column {
                ChannelGrid(container, alpha, program.start, {}, { played += it }, { _, _ -> }, Modifier.weight(1f))
                RecordingsList(container, { played += it })
            }
        }
        guide.click(program.title)
        guide.click("⏰  Rappeler")
        assertTrue(guide.shows("RAPPELS"))
        assertEquals(listOf(program.start), container.catalogStore.reminders.value.map { it.start })

        // A reminder whose programme is on air now, set before the app opens.
        val now = System.currentTimeMillis()
        // This reminder started a minute ago and ends in an hour, so it is due when the shell
        // opens.
        container.catalogStore.add(Reminder(101, "Canal Alpha", null, "Le Direct", now - 60_000, now + 3_600_000, 0))
        val shell = show { MainApp(container, MutableStateFlow(0), MutableStateFlow(null)) {} }
        // The message shows the start as HH:mm in the French locale, then the channel, and then
        // the title on a second line.
        val message = "⏰  " + java.text.SimpleDateFormat("HH:mm", java.util.Locale.FRANCE).format(java.util.Date(now - 60_000)) +
            " sur Canal Alpha\nLe Direct"
        assertTrue(shell.shows(message))
        assertTrue("▶  Regarder maintenant" in shell.texts())
        shell.click("Ignorer")
        // Clicking Ignorer closes the dialog asynchronously, so the test waits for the message to
        // go.
        assertTrue(settle { message !in shell.texts() })
        // Ignored, it goes; the one set from the guide stays.
        assertEquals(listOf(program.start), container.catalogStore.reminders.value.map { it.start })
    }
}
