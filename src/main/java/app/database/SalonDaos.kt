package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapInfo
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * Categories, movies, series, info_cache and meta (SalonDatabase.primaryDao). The SQL is the one
 * the decompiled implementation ran; Room generates that implementation again from here.
 */
@Dao
interface CategoryMovieSeriesDao {
    @Query("SELECT * FROM categories WHERE type = :type ORDER BY position")
    fun observeCategories(type: String): Flow<List<CategoryEntity>>

    @Query("SELECT * FROM categories WHERE type = :type ORDER BY position")
    suspend fun getCategoriesByType(type: String): List<CategoryEntity>

    @Query("SELECT * FROM categories WHERE `key` IN (:keys)")
    suspend fun getCategoriesByKeys(keys: List<String>): List<CategoryEntity>

    @Query("DELETE FROM categories WHERE type = :type")
    suspend fun deleteCategories(type: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: List<CategoryEntity>)

    @Query("SELECT COUNT(*) FROM movies")
    suspend fun countMovies(): Int

    @Query("SELECT COUNT(*) FROM series")
    suspend fun countSeries(): Int

    @Query("DELETE FROM movies")
    suspend fun deleteAllMovies()

    @Query("DELETE FROM series")
    suspend fun deleteAllSeries()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMovies(movies: List<MovieEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeries(series: List<SeriesEntity>)

    @Query("SELECT * FROM movies WHERE streamId = :streamId")
    suspend fun getMovieByStreamId(streamId: Int): MovieEntity?

    @Query("SELECT * FROM movies WHERE streamId IN (:streamIds)")
    suspend fun getMoviesByStreamIds(streamIds: List<Int>): List<MovieEntity>

    // Highest quality comes first; among equal quality, the most recently added comes first.
    @Query("SELECT * FROM movies WHERE tmdbId = :tmdbId ORDER BY quality DESC, added DESC")
    suspend fun getMoviesByTmdbId(tmdbId: String): List<MovieEntity>

    // GROUP BY groupKey yields one row per group, and tmdbId comes from one of that group's rows.
    @Query("SELECT groupKey AS groupKey, tmdbId AS tmdbId FROM movies WHERE tmdbId IN (:tmdbIds) GROUP BY groupKey")
    suspend fun getMovieGroupsByTmdbIds(tmdbIds: List<String>): List<GroupTmdb>

    @Query("SELECT * FROM movies WHERE groupKey = :groupKey ORDER BY added DESC")
    suspend fun getMoviesByGroupKey(groupKey: String): List<MovieEntity>

    @Query("SELECT * FROM series WHERE seriesId = :seriesId")
    suspend fun getSeriesById(seriesId: Int): SeriesEntity?

    @Query("SELECT * FROM series WHERE seriesId IN (:seriesIds)")
    suspend fun getSeriesByIds(seriesIds: List<Int>): List<SeriesEntity>

    @Query("SELECT * FROM series WHERE tmdbId = :tmdbId ORDER BY quality DESC, lastModified DESC")
    suspend fun getSeriesByTmdbId(tmdbId: String): List<SeriesEntity>

    @Query("SELECT groupKey AS groupKey, tmdbId AS tmdbId FROM series WHERE tmdbId IN (:tmdbIds) GROUP BY groupKey")
    suspend fun getSeriesGroupsByTmdbIds(tmdbIds: List<String>): List<GroupTmdb>

    // The same text is bound twice: once for the substring filter, once to rank prefix matches
    // first. One row is kept per groupKey.
    @Query("SELECT * FROM series WHERE searchKey LIKE '%' || :text || '%'\n           GROUP BY groupKey ORDER BY (searchKey LIKE :text || '%') DESC, lastModified DESC LIMIT :limit")
    suspend fun searchSeries(limit: Int, text: String): List<SeriesEntity>

    /** The series an export names, by provider name or cleaned title. */
    @Query("SELECT * FROM series WHERE name = :name OR title = :name LIMIT 1")
    suspend fun seriesByName(name: String): SeriesEntity?

    @Query("SELECT * FROM movies WHERE name = :name OR title = :name LIMIT 1")
    suspend fun movieByName(name: String): MovieEntity?

    @Query("SELECT * FROM info_cache WHERE key = :key")
    suspend fun getInfoCache(key: String): InfoCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInfoCache(entry: InfoCacheEntity)

    // Returns null both when no row matches and when the value is NULL.
    @Query("SELECT value FROM meta WHERE key = :key")
    suspend fun getMetaValue(key: String): String?

    /** Writes one meta row (the name the callers use, though the row is not progress). */
    @Upsert
    suspend fun upsertProgress(meta: MetaEntity)
}

/**
 * Live channels, their guide and the recently watched channels (SalonDatabase.tertiaryDao).
 */
@Dao
interface ChannelDao {
    @Query("SELECT * FROM live_channels WHERE streamId = :streamId")
    suspend fun findByStreamId(streamId: Int): LiveChannelEntity?

    @Query("SELECT COUNT(*) FROM live_channels")
    suspend fun countAll(): Int

    // Rows come back in position order within the one category.
    @Query("SELECT * FROM live_channels WHERE categoryId = :categoryId ORDER BY position")
    suspend fun findByCategory(categoryId: String): List<LiveChannelEntity>

    // Rows come newest first, for one profile only.
    @Query("SELECT streamId FROM recent_channels WHERE profileId = :profileId ORDER BY watchedAt DESC LIMIT :limit")
    suspend fun findRecentStreamIds(profileId: Int, limit: Int): List<Int>

    @Query("SELECT * FROM live_channels WHERE searchKey LIKE '%' || :text || '%' ORDER BY (searchKey LIKE :text || '%') DESC, position LIMIT 20")
    suspend fun search(text: String): List<LiveChannelEntity>

    @Query("DELETE FROM live_channels")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(channels: List<LiveChannelEntity>)

    @Query("SELECT * FROM live_channels WHERE streamId IN (:streamIds)")
    suspend fun findByStreamIdsWithCategory(streamIds: List<Int>): List<LiveChannelEntity>

    // The LIMIT follows the categories: rows come in position order.
    @Query("SELECT * FROM live_channels WHERE categoryId IN (:categoryIds) ORDER BY position LIMIT :limit")
    suspend fun findByCategories(categoryIds: List<String>, limit: Int): List<LiveChannelEntity>

    /**
     * Programmes that overlap the window: they end after [from] and start before [to], grouped by
     * channel, then ordered by start.
     */
    @Query("SELECT * FROM epg WHERE channel IN (:channels) AND stop > :from AND start < :to ORDER BY channel, start")
    suspend fun findEpgInRange(channels: List<String>, from: Long, to: Long): List<EpgEntity>

    /** The guide ids that some channel uses. */
    @Query("SELECT DISTINCT epgId FROM live_channels WHERE epgId IS NOT NULL AND epgId != ''")
    suspend fun findTrackedEpgIds(): List<String>

    /** The guide id of each channel that has one, by stream id. */
    @MapInfo(keyColumn = "streamId", valueColumn = "epgId")
    @Query("SELECT streamId, epgId FROM live_channels WHERE epgId IS NOT NULL")
    suspend fun getEpgMap(): Map<Int, String>

    @Query("SELECT COUNT(*) FROM epg")
    suspend fun countPrograms(): Int

    @Query("SELECT COUNT(DISTINCT channel) FROM epg")
    suspend fun countProgramChannels(): Int

    @Query("SELECT MAX(stop) FROM epg")
    suspend fun lastProgramStop(): Long?

    /** A programme slot without details yet. */
    @Query("INSERT INTO epg (channel, start, stop, title) VALUES (:channel, :start, :stop, '')")
    suspend fun insertProgram(channel: String, start: Long, stop: Long)

    /** The programme on air at [now] on each of [channels]. */
    @Query("SELECT * FROM epg WHERE channel IN (:channels) AND start <= :now AND stop > :now")
    suspend fun currentProgramsByChannels(channels: List<String>, now: Long): List<EpgEntity>

    /** Programmes whose title contains [title] and that overlap the window, soonest first. */
    @Query("SELECT * FROM epg WHERE title LIKE '%' || :title || '%' AND stop > :from AND start < :to ORDER BY start LIMIT :limit")
    suspend fun searchEpg(title: String, from: Long, to: Long, limit: Int): List<EpgEntity>

    @Query("SELECT * FROM live_channels WHERE epgId IN (:epgIds)")
    suspend fun liveChannelsByEpgIds(epgIds: List<String>): List<LiveChannelEntity>
}

/**
 * Watch progress and the favourites ("my list") of each profile (SalonDatabase.secondaryDao).
 */
@Dao
interface MovieItemHandler {
    @Upsert
    suspend fun upsert(progress: ProgressEntity)

    @Query("SELECT * FROM progress WHERE profileId = :profileId AND `key` = :key")
    suspend fun getProgress(profileId: Int, key: String): ProgressEntity?

    @Query("SELECT * FROM progress WHERE profileId = :profileId ORDER BY updatedAt DESC LIMIT :limit")
    suspend fun getRecent(profileId: Int, limit: Int): List<ProgressEntity>

    @Query("SELECT * FROM progress WHERE profileId = :profileId AND seriesId = :seriesId ORDER BY updatedAt DESC")
    fun observeBySeries(profileId: Int, seriesId: Int): Flow<List<ProgressEntity>>

    @Query("SELECT `key` FROM progress WHERE profileId = :profileId AND finished = 1")
    fun observeFinishedKeys(profileId: Int): Flow<List<String>>

    @Query("SELECT * FROM progress WHERE profileId = :profileId AND finished = 0 AND positionMs > 0 ORDER BY updatedAt DESC")
    fun observeInProgress(profileId: Int): Flow<List<ProgressEntity>>

    /** Returns the number of rows updated, 0 when the profile has no such row. */
    @Query("UPDATE progress SET positionMs = 0, finished = 1, updatedAt = :updatedAt WHERE profileId = :profileId AND `key` = :key")
    suspend fun markCompleted(updatedAt: Long, profileId: Int, key: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyList(favorite: FavoriteEntity)

    @Query("SELECT `key` FROM favorites WHERE profileId = :profileId")
    suspend fun getFavoriteKeys(profileId: Int): List<String>

    @Query("SELECT * FROM favorites WHERE profileId = :profileId ORDER BY addedAt DESC")
    fun observeAll(profileId: Int): Flow<List<FavoriteEntity>>

    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = :profileId AND `key` = :key)")
    fun observeExists(profileId: Int, key: String): Flow<Boolean>

    @Query("UPDATE favorites SET addedAt = :addedAt WHERE profileId = :profileId AND `key` = :key")
    suspend fun updateCursorTimestamp(profileId: Int, key: String, addedAt: Long)

    @Query("DELETE FROM favorites WHERE profileId = :profileId AND key = :key")
    suspend fun removeFavorite(profileId: Int, key: String)

    /** Returns the number of favourites removed. */
    @Query("DELETE FROM favorites WHERE profileId = :profileId AND addedAt BETWEEN :from AND :to")
    suspend fun deleteAddedBetween(profileId: Int, from: Long, to: Long): Int
}
