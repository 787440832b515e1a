package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapInfo
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * Categories, movies, series, info_cache and meta (SalonDatabase.primaryDao). Room generates the
 * implementation from these queries.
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

    /** Movies whose search key holds [text], one per group, those that start with it first. */
    @Query("SELECT * FROM movies WHERE searchKey LIKE '%' || :text || '%' GROUP BY groupKey ORDER BY (searchKey LIKE :text || '%') DESC, added DESC LIMIT :limit")
    suspend fun searchMovies(text: String, limit: Int): List<MovieEntity>

    @Query("SELECT * FROM series WHERE seriesId = :seriesId")
    suspend fun getSeriesById(seriesId: Int): SeriesEntity?

    @Query("SELECT * FROM movies WHERE groupKey IN (:groupKeys) ORDER BY quality DESC, added DESC")
    suspend fun getMoviesByGroupKeys(groupKeys: List<String>): List<MovieEntity>

    @Query("SELECT * FROM series WHERE groupKey IN (:groupKeys) ORDER BY quality DESC, lastModified DESC")
    suspend fun getSeriesByGroupKeys(groupKeys: List<String>): List<SeriesEntity>

    /** The group keys of movies of at least [minQuality], the newest groups first. */
    @Query("SELECT groupKey FROM movies WHERE quality >= :minQuality GROUP BY groupKey ORDER BY MAX(added) DESC LIMIT :limit")
    suspend fun getMovieGroupKeysByNewness(minQuality: Int, limit: Int): List<String>

    @Query("SELECT groupKey FROM series WHERE quality >= :minQuality GROUP BY groupKey ORDER BY MAX(lastModified) DESC LIMIT :limit")
    suspend fun getSeriesGroupKeysByNewness(minQuality: Int, limit: Int): List<String>

    @Query("SELECT groupKey FROM movies GROUP BY groupKey ORDER BY MAX(added) DESC LIMIT :limit")
    suspend fun topGroupKeys(limit: Int): List<String>

    @Query("SELECT groupKey FROM movies WHERE categoryId = :categoryId GROUP BY groupKey ORDER BY MAX(added) DESC LIMIT :limit")
    suspend fun topGroupKeysByCategory(categoryId: String, limit: Int): List<String>

    @Query("SELECT groupKey FROM series GROUP BY groupKey ORDER BY MAX(lastModified) DESC LIMIT :limit")
    suspend fun seriesGroupKeys(limit: Int): List<String>

    @Query("SELECT groupKey FROM series WHERE categoryId = :categoryId GROUP BY groupKey ORDER BY MAX(lastModified) DESC LIMIT :limit")
    suspend fun seriesGroupKeysByCategory(categoryId: String, limit: Int): List<String>

    /** The best rated groups from [minRating], outside the categories given. */
    @Query("SELECT groupKey FROM movies WHERE rating >= :minRating AND categoryId NOT IN (:excludedCategoryIds) GROUP BY groupKey ORDER BY MAX(rating) DESC LIMIT :limit")
    suspend fun topRatedMovieGroupKeys(minRating: Double, excludedCategoryIds: List<String>, limit: Int): List<String>

    @Query("SELECT groupKey FROM series WHERE rating >= :minRating AND categoryId NOT IN (:excludedCategoryIds) GROUP BY groupKey ORDER BY MAX(rating) DESC LIMIT :limit")
    suspend fun topRatedSeriesGroupKeys(minRating: Double, excludedCategoryIds: List<String>, limit: Int): List<String>

    /** The group keys that GroupKeyLoader's own statements select. */
    @RawQuery
    suspend fun groupKeys(query: SupportSQLiteQuery): List<String>

    @Query("SELECT * FROM series WHERE seriesId IN (:seriesIds)")
    suspend fun getSeriesByIds(seriesIds: List<Int>): List<SeriesEntity>

    @Query("SELECT * FROM series WHERE tmdbId = :tmdbId ORDER BY quality DESC, lastModified DESC")
    suspend fun getSeriesByTmdbId(tmdbId: String): List<SeriesEntity>

    /** The versions of a series: those of its group, and those of its TMDB id when it has one. */
    @Query("SELECT * FROM series WHERE groupKey = :groupKey OR (:tmdbId != '' AND tmdbId = :tmdbId) ORDER BY quality DESC, lastModified DESC")
    suspend fun getSeriesByGroupKeyOrTmdbId(groupKey: String, tmdbId: String): List<SeriesEntity>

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

    @Query("SELECT DISTINCT categoryId FROM movies WHERE groupKey = :groupKey AND categoryId IS NOT NULL")
    suspend fun getDistinctCategoryIdsForMovieGroup(groupKey: String): List<String>

    /** The best-rated other groups of these categories, leaving out one group and some streams. */
    @Query("SELECT groupKey FROM movies WHERE categoryId IN (:categoryIds) AND groupKey != :groupKey AND streamId NOT IN (:excludedStreamIds) GROUP BY groupKey ORDER BY MAX(rating) DESC, MAX(added) DESC LIMIT :limit")
    suspend fun getMoviesByCategoriesExceptGroup(categoryIds: List<String>, groupKey: String, excludedStreamIds: List<String>, limit: Int): List<String>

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

    /** The same channel from other sources: same search key, another stream. */
    @Query("SELECT * FROM live_channels WHERE searchKey = :searchKey AND streamId != :streamId ORDER BY position")
    suspend fun findSameChannels(searchKey: String, streamId: Int): List<LiveChannelEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecent(recent: RecentChannelEntity)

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

    /** Stores a batch of imported programmes. */
    @Insert
    suspend fun upsertEpgProgrammes(programmes: List<EpgEntity>)

    /** Empties the guide before a new import. */
    @Query("DELETE FROM epg")
    suspend fun deleteAllPrograms()

    /** The programme of guide channel [channel] on air at [time]. */
    @Query("SELECT * FROM epg WHERE channel = :channel AND start <= :time AND stop > :time LIMIT 1")
    suspend fun epgAt(channel: String, time: Long): EpgEntity?

    /** The programmes of guide channel [channel] that start between [from] and [to]. */
    @Query("SELECT * FROM epg WHERE channel = :channel AND start >= :from AND start < :to ORDER BY start")
    suspend fun epgBetween(channel: String, from: Long, to: Long): List<EpgEntity>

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

    @Query("SELECT * FROM progress WHERE profileId = :profileId AND kind = 'movie' ORDER BY updatedAt DESC LIMIT 1")
    suspend fun getProfileLastMovieProgress(profileId: Int): ProgressEntity?

    @Query("SELECT * FROM progress WHERE profileId = :profileId AND seriesId = :seriesId ORDER BY updatedAt DESC")
    fun observeBySeries(profileId: Int, seriesId: Int): Flow<List<ProgressEntity>>

    /** The latest progress of the profile in any of [seriesIds]. */
    @Query("SELECT * FROM progress WHERE profileId = :profileId AND seriesId IN (:seriesIds) ORDER BY updatedAt DESC LIMIT 1")
    suspend fun latestProgressOfSeries(profileId: Int, seriesIds: List<Int>): ProgressEntity?

    @Query("SELECT `key` FROM progress WHERE profileId = :profileId AND finished = 1")
    fun observeFinishedKeys(profileId: Int): Flow<List<String>>

    @Query("SELECT * FROM progress WHERE profileId = :profileId AND finished = 0 AND positionMs > 0 ORDER BY updatedAt DESC")
    fun observeInProgress(profileId: Int): Flow<List<ProgressEntity>>

    @Query("DELETE FROM progress WHERE profileId = :profileId AND `key` = :key")
    suspend fun removeProgress(profileId: Int, key: String)

    @Query("DELETE FROM progress WHERE profileId = :profileId AND finished = 0")
    suspend fun clearInProgress(profileId: Int)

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

    /** Marks an item unwatched again: position and finished flag cleared. */
    @Query("UPDATE progress SET finished = 0, positionMs = 0, updatedAt = :addedAt WHERE profileId = :profileId AND `key` = :key")
    suspend fun updateCursorTimestamp(profileId: Int, key: String, addedAt: Long)

    @Query("DELETE FROM favorites WHERE profileId = :profileId AND key = :key")
    suspend fun removeFavorite(profileId: Int, key: String)

    /** Returns the number of favourites removed. */
    @Query("DELETE FROM favorites WHERE profileId = :profileId AND addedAt BETWEEN :from AND :to")
    suspend fun deleteAddedBetween(profileId: Int, from: Long, to: Long): Int
}
