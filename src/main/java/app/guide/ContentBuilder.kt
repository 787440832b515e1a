package app.guide

import app.catalog2.PlayRequest
import app.database.ChannelCallable
import app.database.ChannelQuery
import app.database.CursorTask
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.database.RecentChannelEntity
import utils.HashUtils
import statement.RoomStatement
import coroutines.CoroutineRoom
import android.os.CancellationSignal

object ContentBuilder {
    suspend fun buildMovie(
        container: app.actions.AppContainer,
        movie: app.database.MovieEntity,
        skipResume: Boolean,
    ): PlayRequest? {
        val url = container.contentRepository.buildMovieUrl(movie) ?: return null
        val resume = if (skipResume) 0L else {
            // Progress is keyed as "movie:<streamId>". A missing record or skipResume starts at 0.
            container.playbackTracker.getPlaybackProgressByContent("movie:${movie.streamId}")?.positionMs ?: 0L
        }
        val dao = container.contentRepository.categoryMovieSeriesDao
        val statement = RoomStatement.acquire(1, "SELECT * FROM movies WHERE groupKey = ? ORDER BY added DESC")
        statement.bindString(1, movie.groupKey)
        // Other movies of the same group, excluding the one being played
        val cat = CoroutineRoom.executeQuery(dao.db, CancellationSignal(), CursorTask(dao, statement, 15))
            .filter { it.streamId != movie.streamId }
            .sortedWith(MovieSortComparator())
        // Alternates whose URL cannot be built are dropped instead of failing the request.
        val alternates = cat.mapNotNull { container.contentRepository.buildMovieUrl(it) }
        return PlayRequest(
            kind = "movie",
            contentId = movie.streamId,
            seriesId = null,
            title = movie.title,
            subtitle = movie.year?.toString(),
            poster = movie.poster,
            ext = movie.ext,
            contentUrl = url,
            resumeMs = resume,
            alternateUrls = alternates,
        )
    }

    suspend fun loadMovie(
        container: app.actions.AppContainer,
        movieStreamId: Int,
        skipResume: Boolean,
    ): PlayRequest? {
        val movie = container.contentRepository.categoryMovieSeriesDao.getMovieById(movieStreamId) ?: return null
        return buildMovie(container, movie, skipResume)
    }

    suspend fun buildEpisode(
        container: app.actions.AppContainer,
        series: app.database.SeriesEntity,
        episode: app.catalog2.Episode,
        skipResume: Boolean,
    ): PlayRequest? {
        val url = container.contentRepository.buildEpisodeUrl(episode.episodeId, episode.extension)
            ?: return null
        val resume = if (skipResume) 0L else {
            container.playbackTracker.getPlaybackProgressByContent("episode:${episode.episodeId}")?.positionMs
                ?: 0L
        }
        return PlayRequest(
            kind = "episode",
            contentId = episode.episodeId,
            seriesId = series.seriesId,
            title = series.title,
            subtitle = "S${episode.season} É${episode.number} · ${episode.title}",
            poster = episode.image ?: series.cover,
            ext = episode.extension,
            contentUrl = url,
            resumeMs = resume,
            seasonNumber = episode.season,
            episodeNumber = episode.number,
        )
    }

    /**
     * A start of 0 opens the channel live, with fallback sources.
     */
    suspend fun loadLiveChannels(
        container: app.actions.AppContainer,
        tapped: LiveChannelEntity,
    ): PlayRequest? = buildLiveChannels(container, tapped, 0)

    /**
     * The replay opens at the programme start (offset 0).
     */
    suspend fun loadReplay(
        container: app.actions.AppContainer,
        channel: LiveChannelEntity,
        epgEntry: EpgEntity,
    ): PlayRequest? = buildReplay(container, channel, epgEntry, 0)

    suspend fun buildLiveChannels(
        container: app.actions.AppContainer,
        channel: LiveChannelEntity,
        startMinutesAgo: Int,
    ): PlayRequest? {
        val all = container.mediaSyncer.saveChannels(listOf(channel))
        // The subtitle is taken from the first saved entry's current programme. It is null when
        // nothing comes back.
        val now = all.firstOrNull()
        // Time-shifting applies only when a start in the past is asked for and the channel keeps
        // an archive. Otherwise the plain live URL is used.
        val url = if (startMinutesAgo > 0 && channel.archiveDays > 0) {
            val s = System.currentTimeMillis() - startMinutesAgo * 60_000L
            // The window ends 180 minutes after now. For example, 30 minutes ago gives s = now −
            // 30 min and e = s + 210 min.
            val e = s + (startMinutesAgo + 180) * 60_000L
            container.mediaSyncer.buildTimeshiftUrl(channel, s, e)
        } else {
            container.mediaSyncer.buildLiveUrl(channel)
        } ?: return null
        // Same channel from other sources, used as fallbacks; none when time-shifting
        val siblings = if (startMinutesAgo <= 0) {
            val dao = container.mediaSyncer.channelDao
            val statement = RoomStatement.acquire(
                2,
                "SELECT * FROM live_channels WHERE searchKey = ? AND streamId != ? ORDER BY position",
            )
            statement.bindString(1, channel.searchKey)
            val signal = HashUtils.bindAndCreateSignal(statement, 2, channel.streamId)
            CoroutineRoom.executeQuery(dao.db, signal, ChannelQuery(dao, statement, 5))
                .mapNotNull { container.mediaSyncer.buildLiveUrl(it) }
        } else {
            emptyList()
        }
        val channelDao = container.mediaSyncer.channelDao
        val recent = RecentChannelEntity(
            System.currentTimeMillis(),
            container.mediaSyncer.currentCategoryId,
            channel.streamId,
        )
        // A recent-channel entry is written only after a URL was built, and for time-shifted
        // starts too.
        CoroutineRoom.executeWrite(channelDao.db, ChannelCallable(channelDao, 3, recent))
        return PlayRequest(
            kind = "live",
            contentId = channel.streamId,
            seriesId = null,
            title = channel.title,
            subtitle = now?.now?.title,
            poster = channel.logo,
            ext = "ts",
            contentUrl = url,
            resumeMs = 0L,
            isLive = true,
            alternateUrls = siblings,
            shiftStart = startMinutesAgo,
        )
    }

    suspend fun buildReplay(
        container: app.actions.AppContainer,
        channel: LiveChannelEntity,
        epgEntry: EpgEntity,
        startMs: Long,
    ): PlayRequest? {
        val epgStart = epgEntry.start
        val epgStop = epgEntry.stop
        // Caps the start at one minute before the programme ends, so a replay never opens on its
        // last instant. The maxOf keeps the upper bound at zero or more, because coerceIn throws
        // when its maximum is below its minimum. For example, a 30-minute programme asked to start
        // at 40 min starts at 29 min.
        val clampedMs = startMs.coerceIn(0L, maxOf(0L, epgStop - epgStart - 60_000L))
        // Offset into the programme, rounded down to a whole minute
        val offsetMs = 60_000L * (clampedMs / 60_000L)
        val url = container.mediaSyncer.buildTimeshiftUrl(channel, epgStart + offsetMs, epgStop)
            ?: return null
        // The date is in French with the device's default time zone.
        val date = java.text.SimpleDateFormat("EEEE d MMMM · HH:mm", java.util.Locale.FRANCE)
            .format(java.util.Date(epgStart))
        return PlayRequest(
            kind = "replay",
            contentId = channel.streamId,
            seriesId = null,
            title = epgEntry.title,
            subtitle = "${channel.title} · $date",
            poster = channel.logo,
            ext = "ts",
            contentUrl = url,
            resumeMs = 0L,
            replayStart = epgStart,
            replayStop = epgStop,
            replayOffsetMs = offsetMs,
        )
    }
}
