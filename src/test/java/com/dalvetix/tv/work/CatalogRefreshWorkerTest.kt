/*
 * Runs the app's periodic catalogue refresh through WorkManager's test driver against a
 * ProviderServer, whose URL and credentials are stored in securePrefs. last_refresh is seeded 7 h
 * in the past before scheduleCatalogRefresh enqueues the unique work "catalog-refresh". Each
 * runPeriod marks the constraints and the period delay as met, then idles until the work is
 * ENQUEUED again, which is where periodic work returns after each run. Comparing last_refresh and
 * the movie count before and after each period shows whether a fetch took place.
 */
package com.dalvetix.tv.work

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.database.MetaEntity
import app.movies.ui.scheduleCatalogRefresh
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import com.dalvetix.tv.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.provider.ProviderServer

@RunWith(HostRunner::class)
@Config(application = SalonApp::class)
class CatalogRefreshWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as SalonApp
    private val container = app.container
    private val catalog = container.database.primaryDao()
    private val provider = ProviderServer()
    private val server = provider.start()

    @After
    fun stop() = provider.stop()

    private fun lastRefresh() = runBlocking { catalog.getMetaValue("last_refresh")!!.toLong() }

    @Test
    fun theWorkerRefreshesOnceTheIntervalHasPassedAndSkipsBefore() {
        // SynchronousExecutor runs WorkManager's internal tasks as soon as they are submitted.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        container.securePrefs.putString("server", server.baseUrl)
        container.securePrefs.putString("user", server.username)
        container.securePrefs.putString("pass", server.password)
        val hour = 3_600_000L
        // 7 h is past the default 6-h interval, so the first period has to fetch.
        runBlocking { catalog.upsertProgress(MetaEntity("last_refresh", (System.currentTimeMillis() - 7 * hour).toString())) }

        // The program's own schedule, from the default settings (catalogue every 6 h).
        scheduleCatalogRefresh(app, container.playerSettings.getRefreshSetting())
        val workManager = WorkManager.getInstance(app)
        val id = workManager.getWorkInfosForUniqueWork("catalog-refresh").get().single().id
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        fun runPeriod() {
            driver.setAllConstraintsMet(id)
            driver.setPeriodDelayMet(id)
            assertTrue(idleUntil { workManager.getWorkInfoById(id).get()!!.state == WorkInfo.State.ENQUEUED })
        }

        val before = lastRefresh()
        runPeriod()
        assertTrue(lastRefresh() > before)
        // Five is the movie count this test expects from ProviderServer's catalogue.
        runBlocking { assertEquals(5, catalog.countMovies()) }

        // An hour after that refresh the interval has not passed: nothing is fetched again.
        val recent = System.currentTimeMillis() - hour
        runBlocking {
            catalog.upsertProgress(MetaEntity("last_refresh", recent.toString()))
            // With the movies deleted, any new fetch would show as a count above 0. An hour is
            // under the 6-h interval.
            catalog.deleteAllMovies()
        }
        runPeriod()
        assertEquals(recent, lastRefresh())
        runBlocking { assertEquals(0, catalog.countMovies()) }
    }
}
