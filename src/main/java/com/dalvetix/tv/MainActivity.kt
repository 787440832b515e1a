/*
 * Hosts the Compose UI and feeds it two state flows: a link parsed from the launching or a later
 * intent, and a counter raised on returning after a long stop. onStop records when the activity
 * stopped, and onStart compares that time with the current one. Key dispatch errors of type
 * IllegalStateException are logged and saved as a crash report instead of propagating.
 */
package com.dalvetix.tv

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.catalog2.Action
import app.catalog2.parseIntent
import app.core.DiagLog
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivity : ComponentActivity() {

    /** Nombre de reprises après un long passage en arrière-plan. */
    private val resumeCount = MutableStateFlow(0)

    /** Lien en attente d'ouverture, extrait de l'intent reçu. */
    private val pendingLink = MutableStateFlow<Action?>(null)

    private var stoppedAt: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = (application as SalonApp).container
        // Parsed only on a fresh start. After recreation with saved state the intent was already
        // handled, so parsing it again would reopen the same link.
        if (savedInstanceState == null) pendingLink.value = parseIntent(intent)
        setContent {
            SalonApp(
                container,
                resumeCount = resumeCount,
                pendingLink = pendingLink,
                finishActivity = { finish() },
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A null parse leaves any pending link in place.
        parseIntent(intent)?.let { pendingLink.value = it }
    }

    override fun onStart() {
        super.onStart()
        // Uniquement au retour d'arrière-plan, jamais au premier lancement.
        val container = (application as SalonApp).container
        // stoppedAt stays 0 until the first onStop, so the first start never counts. For example,
        // stopped at 12:00 and started at 12:11 gives 660000 ms, which is over 600000 ms, so the
        // counter goes up by one, provided the session is visible.
        if (stoppedAt > 0 && container.sessionState.isVisible &&
            System.currentTimeMillis() - stoppedAt > 10 * 60_000L) {
            resumeCount.value = resumeCount.value + 1
        }
    }

    override fun onStop() {
        super.onStop()
        stoppedAt = System.currentTimeMillis()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        try {
            super.dispatchKeyEvent(event)
        } catch (e: IllegalStateException) {
            // L'erreur est journalisée et la touche considérée comme traitée,
            // au lieu de fermer l'application.
            DiagLog.log("erreur", "Touche ${event.keyCode} : ${e.message?.lineSequence()?.firstOrNull { it.isNotBlank() }}")
            DiagLog.saveCrashReport(e)
            // Returning true marks the key as consumed, so it goes no further.
            true
        }
}
