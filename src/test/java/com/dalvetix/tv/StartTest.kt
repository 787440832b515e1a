/*
 * Starts MainActivity with salon.licenseUrl pointing at a LicenseServer and checks the licence
 * screen's texts once they settle, then checks that an uncaught main-thread exception makes
 * DiagLog write one crash report holding the exception and the events logged before it.
 */
package com.dalvetix.tv

import android.os.Looper
import app.core.DiagLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.server.LicenseServer

@RunWith(HostRunner::class)
@Config(application = SalonApp::class, qualifiers = "xlarge-land")
class StartTest {
    private val licence = LicenseServer()

    @After
    fun stop() {
        licence.stop()
        // System properties are shared by the whole JVM, so a later test would otherwise still
        // find the stopped server's URL.
        System.clearProperty("salon.licenseUrl")
    }

    @Test
    fun withoutALicenceTheStartShowsTheRefusalScreen() {
        System.setProperty("salon.licenseUrl", licence.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val texts = settledTexts(activity)
        // settledTexts lists texts in tree order, so the heading comes first.
        assertEquals("Licence", texts.first())
        assertTrue(texts.toString(), "Aucune licence n'est activée sur cette TV." in texts)
        assertTrue(texts.toString(), "Activer" in texts)
    }

    @Test
    fun aCrashOnTheMainThreadLeavesAReportWithTheLastEvents() {
        DiagLog.log("test", "avant le plantage")
        // What the JVM does with an exception that escapes the main thread.
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Looper.getMainLooper().thread, IllegalStateException("boum"))

        // single() also fails when no crash- file or more than one exists.
        val report = DiagLog.logDir!!.listFiles { f -> f.name.startsWith("crash-") }!!.single().readText()
        assertTrue(report, report.contains("IllegalStateException: boum"))
        assertTrue(report, report.contains("--- Derniers événements ---"))
        assertTrue(report, report.contains("[test] avant le plantage"))
    }
}
