package com.dalvetix.tv.data

import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.database.ProgressEntity
import app.database.RecentChannelEntity
import com.dalvetix.tv.HostRunner
import com.dalvetix.tv.SalonApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(HostRunner::class)
@Config(application = SalonApp::class)
class ShelfProviderTest {
    private val app = RuntimeEnvironment.getApplication() as SalonApp
    private val channels = app.container.database.tertiaryDao()

    /**
     * The same id fills the first, second and last fields; the name gives the "FR | name" form,
     * the plain name and its lowercase form; the logo is "logo/id".
     */
    private fun channel(id: Int, name: String, epgId: String?) =
        LiveChannelEntity(id, id, "FR | $name", name, name.lowercase(), "logo/$id", "1", epgId, 0, id)

    private fun programme(channel: String, title: String, start: Long, stop: Long) =
        EpgEntity(0, channel, start, stop, title, null, "Cat $title", null)

    /**
     * Each cell is read with getString, so a null cell stays null inside its row's list.
     * generateSequence ends only on the null row that comes once moveToNext returns false, and use
     * closes the cursor.
     */
    private fun rows(segment: String): List<List<String?>> =
        app.contentResolver.query(Uri.parse("content://com.dalvetix.tv.shelf/$segment"), null, null, null, null)!!.use { c: Cursor ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    @Test
    fun channelsAreTheProfilesRecentChannelsNewestFirstWithTheProgrammeOnAir() {
        val now = System.currentTimeMillis()
        runBlocking {
            channels.insert(listOf(channel(1, "Alpha", "alpha.fr"), channel(2, "Beta", null), channel(3, "Gamma", "gamma.fr")))
            // Journal runs from a minute before now to a minute after it, so it is the one on air;
            // Plus tard starts when Journal stops.
            channels.upsertEpgProgrammes(listOf(programme("alpha.fr", "Journal", now - 60_000, now + 60_000),
                programme("alpha.fr", "Plus tard", now + 60_000, now + 120_000)))
            // Beta, inserted with 2_000, comes before Alpha with 1_000. Gamma, the only entry with
            // 1 in the middle field, is left out.
            channels.insertRecent(RecentChannelEntity(1_000, 0, 1))
            channels.insertRecent(RecentChannelEntity(2_000, 0, 2))
            channels.insertRecent(RecentChannelEntity(3_000, 1, 3))
        }
        // The other profile's channel is left out; a channel with no guide has no subtitle.
        assertEquals(listOf(
            listOf("Beta", null, "logo/2", "ultravision://live/2", "-1.0"),
            listOf("Alpha", "Journal", "logo/1", "ultravision://live/1", "-1.0"),
        ), rows("channels"))
    }

    @Test
    fun tonightListsTheEveningProgrammesOfTheRecentAndNamedChannels() {
        val evening = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 45) }.timeInMillis
        // evening is today at 20:45, keeping the current seconds. Taking the later of that and now
        // keeps every programme below in the future even when the test runs after 20:45.
        val from = maxOf(System.currentTimeMillis(), evening)
        runBlocking {
            channels.insert(listOf(channel(1, "TF1", "tf1.fr"), channel(2, "Recente", "recente.fr"), channel(3, "Autre", "autre.fr")))
            channels.insertRecent(RecentChannelEntity(1_000, 0, 2))
            channels.upsertEpgProgrammes(listOf(
                programme("tf1.fr", "Film du soir", from + 1_800_000, from + 7_200_000),
                programme("recente.fr", "Magazine", from + 600_000, from + 3_600_000),
                // A channel neither recent nor named, and a programme after the evening.
                programme("autre.fr", "Ailleurs", from + 600_000, from + 3_600_000),
                programme("tf1.fr", "Nuit", from + 20_000_000, from + 21_000_000),
            ))
        }
        // Magazine starts 600_000 ms (10 min) after from and comes ahead of Film du soir at
        // 1_800_000 ms (30 min). Nuit starts 20_000_000 ms (about 5 h 33 min) after from and is
        // not listed. Only the first three columns are compared: id, full name and title.
        assertEquals(listOf(listOf("2", "FR | Recente", "Magazine"), listOf("1", "FR | TF1", "Film du soir")),
            rows("tonight").map { it.take(3) })
    }

    @Test
    fun epgFindsEachTitleOverTheNextWeekOnceAndSoonestFirst() {
        val now = System.currentTimeMillis()
        runBlocking {
            channels.insert(listOf(channel(1, "Alpha", "alpha.fr"), channel(2, "Beta", "beta.fr")))
            // Le Match retour starts at +1 h and comes before Le Match at +2 h. The far programme
            // starts 700_000_000 ms (about 8.1 days) ahead. Le Match d'hier ended 86_000_000 ms
            // (about 23.9 h) ago. absent.fr has no live channel.
            channels.upsertEpgProgrammes(listOf(
                programme("beta.fr", "Le Match", now + 7_200_000, now + 9_000_000),
                programme("alpha.fr", "Le Match retour", now + 3_600_000, now + 5_400_000),
                programme("alpha.fr", "Météo", now + 600_000, now + 900_000),
                // Past, beyond the week, and on a guide channel with no live channel.
                programme("alpha.fr", "Le Match d'hier", now - 90_000_000, now - 86_000_000),
                programme("alpha.fr", "Le Match lointain", now + 700_000_000, now + 701_000_000),
                programme("absent.fr", "Le Match ailleurs", now + 600_000, now + 900_000),
            ))
        }
        // "match" and "retour" both find the return leg: it is listed once; "o" is too short.
        val found = rows("epg?q=match|retour|o")
        assertEquals(listOf(listOf("1", "FR | Alpha", "Le Match retour", "Cat Le Match retour"), listOf("2", "FR | Beta", "Le Match", "Cat Le Match")),
            found.map { listOf(it[0], it[1], it[2], it[5]) })
    }

    @Test
    fun theLicenceKeyIsGivenButTheConfigurationOnlyToTheSignedRecetteBuild() {
        app.getSharedPreferences("license", Context.MODE_PRIVATE).edit().putString("key", "CLE-1234").commit()
        app.container.securePrefs.putString("user", "demo")

        assertEquals(listOf(listOf("CLE-1234")), rows("license"))
        // config gives no rows in this run even though a user is stored.
        assertEquals(emptyList<List<String?>>(), rows("config"))
    }

    @Test
    fun resumeRowsAreTheStartedUnfinishedProgressOfTheProfileNewestFirst() {
        val app = RuntimeEnvironment.getApplication() as SalonApp
        val dao = app.container.database.secondaryDao()
        fun progress(profile: Int, key: String, position: Long, duration: Long, at: Long, finished: Boolean = false) =
            ProgressEntity(profile, key, key.substringBefore(':'), 1, null, "Titre $key", "Sous-titre", "img/$key",
                "mkv", position, duration, at, finished)
        runBlocking {
            // movie:7 gives 30_000 / 120_000 = 0.25. episode:9, saved at 3_000, comes before
            // movie:7 at 2_000.
            dao.upsert(progress(0, "movie:7", 30_000, 120_000, 2_000))
            dao.upsert(progress(0, "episode:9", 60_000, 0, 3_000))
            dao.upsert(progress(0, "movie:8", 0, 120_000, 4_000, finished = true))
            dao.upsert(progress(0, "movie:10", 0, 120_000, 5_000))
            dao.upsert(progress(1, "movie:11", 30_000, 120_000, 6_000))
        }

        val rows = mutableListOf<List<Any?>>()
        app.contentResolver.query(Uri.parse("content://com.dalvetix.tv.shelf/resume"), null, null, null, null)!!.use {
            assertEquals(listOf("title", "subtitle", "image", "uri", "progress"), it.columnNames.toList())
            // Column 1, the subtitle, is skipped. The uri's key is percent-encoded, so ':' becomes
            // %3A.
            while (it.moveToNext()) rows += listOf(it.getString(0), it.getString(2), it.getString(3), it.getFloat(4))
        }
        // Finished, not started and other profiles' rows are left out; an unknown duration gives 0.
        assertEquals(listOf(
            listOf("Titre episode:9", "img/episode:9", "ultravision://resume?key=episode%3A9", 0f),
            listOf("Titre movie:7", "img/movie:7", "ultravision://resume?key=movie%3A7", 0.25f),
        ), rows)
    }
}
