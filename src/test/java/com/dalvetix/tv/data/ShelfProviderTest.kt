package com.dalvetix.tv.data

import android.net.Uri
import app.database.ProgressEntity
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(HostRunner::class)
@Config(application = SalonApp::class)
class ShelfProviderTest {
    @Test
    fun resumeRowsAreTheStartedUnfinishedProgressOfTheProfileNewestFirst() {
        val app = RuntimeEnvironment.getApplication() as SalonApp
        val dao = app.container.database.secondaryDao()
        fun progress(profile: Int, key: String, position: Long, duration: Long, at: Long, finished: Boolean = false) =
            ProgressEntity(profile, key, key.substringBefore(':'), 1, null, "Titre $key", "Sous-titre", "img/$key",
                "mkv", position, duration, at, finished)
        runBlocking {
            dao.upsert(progress(0, "movie:7", 30_000, 120_000, 2_000))
            dao.upsert(progress(0, "episode:9", 60_000, 0, 3_000))
            dao.upsert(progress(0, "movie:8", 0, 120_000, 4_000, finished = true))
            dao.upsert(progress(0, "movie:10", 0, 120_000, 5_000))
            dao.upsert(progress(1, "movie:11", 30_000, 120_000, 6_000))
        }

        val rows = mutableListOf<List<Any?>>()
        app.contentResolver.query(Uri.parse("content://com.dalvetix.tv.shelf/resume"), null, null, null, null)!!.use {
            assertEquals(listOf("title", "subtitle", "image", "uri", "progress"), it.columnNames.toList())
            while (it.moveToNext()) rows += listOf(it.getString(0), it.getString(2), it.getString(3), it.getFloat(4))
        }
        // Finished, not started and other profiles' rows are left out; an unknown duration gives 0.
        assertEquals(listOf(
            listOf("Titre episode:9", "img/episode:9", "ultravision://resume?key=episode%3A9", 0f),
            listOf("Titre movie:7", "img/movie:7", "ultravision://resume?key=movie%3A7", 0.25f),
        ), rows)
    }
}
