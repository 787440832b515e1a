/*
 * Checks the Room database that AppContainer builds, using plain Robolectric with a bare
 * Application so that no app start-up runs. One test writes a version-1 schema and rows by hand
 * with SQLiteDatabase, sets its version to 1, and then opens the file through the container so
 * that Room migrates it up to five. The other test opens a fresh database and checks queries of
 * the three DAOs on rows those DAOs inserted. The @After hook closes whichever database open()
 * recorded.
 */
package app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.actions.AppContainer
import com.dalvetix.tv.data.db.SalonDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SalonDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by open() so close() can release the file after each test; it stays null when a test
     * never opens the database.
     */
    private var db: SalonDatabase? = null

    @After
    fun close() {
        db?.close()
    }

    // The database as the program builds it: the container's Room builder with its migrations.
    private fun open(): SalonDatabase = AppContainer(app).database.also { db = it }

    @Test
    fun versionOneDatabaseMigratesToFive() = runBlocking {
        // The file must sit at the path Room uses for "salon.db", so its parent folders are
        // created before SQLite writes it.
        val file = app.getDatabasePath("salon.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            VERSION_1.forEach(old::execSQL)
            old.execSQL("INSERT INTO categories VALUES ('movie:7', 'movie', '7', 'Action', 0)")
            old.execSQL("INSERT INTO movies (streamId, name, title, year, searchKey, groupKey, tags, ext, added, tmdbId) " +
                "VALUES (11, 'FR - Heat (1995)', 'Heat', 1995, 'heat', 'heat|1995', '', 'mkv', 5, '949')")
            old.execSQL("INSERT INTO series (seriesId, name, title, searchKey, groupKey, lastModified) " +
                "VALUES (21, 'Dark', 'Dark', 'dark', 'dark', 9)")
            old.execSQL("INSERT INTO meta VALUES ('last_refresh', '123'), ('server_tz', 'Europe/Paris')")
            // This writes SQLite's user_version, which Room reads to start the migrations from
            // version 1.
            old.version = 1
        }

        val catalog = open().primaryDao()
        assertEquals("Action", catalog.getCategoriesByType("movie").single().name)
        val movie = catalog.getMovieByStreamId(11)!!
        // The version-1 movies table has no quality column; the migration gives existing rows 0.
        assertEquals(0, movie.quality)
        assertEquals("heat|1995", catalog.getMovieGroupsByTmdbIds(listOf("949")).single().groupKey)
        // Version-1 series has no tags column either, and the migrated row gets an empty string.
        assertEquals("", catalog.getSeriesById(21)!!.tags)
        // Migrations 1→2 and 2→3 drop the refresh mark so the catalogue is fetched again.
        assertNull(catalog.getMetaValue("last_refresh"))
        assertEquals("Europe/Paris", catalog.getMetaValue("server_tz"))
        // The table behind tertiaryDao has no counterpart in VERSION_1, so after the migrations it
        // exists but holds no rows.
        assertEquals(0, db!!.tertiaryDao().countAll())
    }

    @Test
    fun eachDaoAnswersOnRowsItWrote() = runBlocking {
        val database = open()
        val catalog = database.primaryDao()
        catalog.insertSeries(listOf(
            SeriesEntity(1, "Star Trek", "Star Trek", null, "star trek", "star trek", null, null, null, null, null, "5", 1, null, "", 0),
            SeriesEntity(2, "Lone Star", "Lone Star", null, "lone star", "lone star", null, null, null, null, null, "5", 2, null, "", 0)))
        // Prefix matches come first, whatever their age.
        assertEquals(listOf(1, 2), catalog.searchSeries(10, "star").map { it.seriesId })

        val channels = database.tertiaryDao()
        channels.insert(listOf(
            LiveChannelEntity(8, 2, "TF1", "TF1", "tf1", null, "3", "tf1.fr", 0, 1),
            LiveChannelEntity(9, 1, "France 2", "France 2", "france 2", null, "3", null, 0, 0)))
        assertEquals(listOf(9, 8), channels.findByCategory("3").map { it.streamId })

        val progress = database.secondaryDao()
        // markCompleted returns the number of rows it updated: with no progress row for the key it
        // returns 0 and creates none.
        assertEquals(0, progress.markCompleted(50, 0, "movie:11"))
        progress.upsert(ProgressEntity(0, "movie:11", "movie", 11, null, "Heat", null, null, "mkv", 600_000, 6_000_000, 10, false))
        assertEquals(1, progress.markCompleted(50, 0, "movie:11"))
        val row = progress.getProgress(0, "movie:11")!!
        assertTrue(row.finished)
        // Completing resets the stored 600 000 ms position to 0 and replaces updatedAt 10 with the
        // 50 passed in.
        assertEquals(0L, row.positionMs)
        assertEquals(50L, row.updatedAt)
    }

    private companion object {
        /**
         * The version-1 schema, used to build an old database file by hand; it lacks columns that
         * later versions add, such as movies.quality and series.tags, and the table that
         * tertiaryDao counts.
         */
        val VERSION_1 = listOf(
            "CREATE TABLE `categories` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE `movies` (`streamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `searchKey` TEXT NOT NULL, `groupKey` TEXT NOT NULL, `tags` TEXT NOT NULL, `poster` TEXT, `rating` REAL, `categoryId` TEXT, `ext` TEXT NOT NULL, `added` INTEGER NOT NULL, `tmdbId` TEXT, `directUrl` TEXT, PRIMARY KEY(`streamId`))",
            "CREATE INDEX `index_movies_categoryId` ON `movies` (`categoryId`)",
            "CREATE INDEX `index_movies_groupKey` ON `movies` (`groupKey`)",
            "CREATE INDEX `index_movies_added` ON `movies` (`added`)",
            "CREATE INDEX `index_movies_searchKey` ON `movies` (`searchKey`)",
            "CREATE TABLE `series` (`seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `searchKey` TEXT NOT NULL, `groupKey` TEXT NOT NULL, `cover` TEXT, `backdrop` TEXT, `plot` TEXT, `genre` TEXT, `rating` REAL, `categoryId` TEXT, `lastModified` INTEGER NOT NULL, `tmdbId` TEXT, PRIMARY KEY(`seriesId`))",
            "CREATE INDEX `index_series_categoryId` ON `series` (`categoryId`)",
            "CREATE INDEX `index_series_groupKey` ON `series` (`groupKey`)",
            "CREATE INDEX `index_series_lastModified` ON `series` (`lastModified`)",
            "CREATE INDEX `index_series_searchKey` ON `series` (`searchKey`)",
            "CREATE TABLE `progress` (`profileId` INTEGER NOT NULL, `key` TEXT NOT NULL, `kind` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `seriesId` INTEGER, `title` TEXT NOT NULL, `subtitle` TEXT, `image` TEXT, `ext` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `finished` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `key`))",
            "CREATE TABLE `favorites` (`profileId` INTEGER NOT NULL, `key` TEXT NOT NULL, `kind` TEXT NOT NULL, `refId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `key`))",
            "CREATE TABLE `info_cache` (`key` TEXT NOT NULL, `json` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE `meta` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))",
        )
    }
}
