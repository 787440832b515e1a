/*
 * Turns catalog rows (movies, series episodes, live channels, programme-guide entries) into
 * PlayRequest values, returning null whenever the repository cannot build a stream URL. The movie
 * and episode builders read a saved position from the playback tracker, keyed "movie:<id>" or
 * "episode:<id>", unless resume is skipped. Building a live request also writes a recent-channel
 * row, so it records history. The load functions either fetch the row or fix the start offset at
 * zero, then delegate to the matching build function.
 */
package app.guide

import app.catalog2.ChannelProgramResolver
import app.catalog2.PlayRequest
import app.database.EpgEntity
import app.database.LiveChannelEntity
import app.database.MovieEntity
import app.database.RecentChannelEntity

object ContentBuilder {
    suspend fun buildMovie(
        container: app.actions.AppContainer,
        movie: app.database.MovieEntity,
        skipResume: Boolean,
    ): PlayRequest? {
        val url = container.contentRepository.buildMovieUrl(movie) ?: return null
        // Resume is 0 when skipResume is set or no progress is stored for this key.
        val resume = if (skipResume) 0L else {
            container.playbackTracker.getProgress("movie:${movie.streamId}")?.positionMs ?: 0L
        }
        // Other movies of the same group, excluding the one being played, best quality first
        val cat = container.contentRepository.contentDao.getMoviesByGroupKey(movie.groupKey)
            .filter { it.streamId != movie.streamId }
            .sortedWith(compareByDescending<MovieEntity> { it.quality })
        // Group members whose URL cannot be built are dropped, so there can be fewer alternates
        // than entries in cat.
        val alternates = cat.mapNotNull { container.contentRepository.buildMovieUrl(it) }
        return PlayRequest(
            "movie", movie.streamId, null, movie.title, movie.year?.toString(), movie.poster, movie.ext, url,
            resume, alternates, null, null, false, 0, 0L, 0L, 0L, 0,
        )
    }

    suspend fun loadMovie(
        container: app.actions.AppContainer,
        movieStreamId: Int,
        skipResume: Boolean,
    ): PlayRequest? {
        // Null when no movie has this stream id.
        val movie = container.contentRepository.contentDao.getMovieByStreamId(movieStreamId) ?: return null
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
            container.playbackTracker.getProgress("episode:${episode.episodeId}")?.positionMs
                ?: 0L
        }
        // The subtitle reads like "S2 É5 · title", the image falls back to the series cover, and
        // episodes carry no alternates.
        return PlayRequest(
            "episode", episode.episodeId, series.seriesId, series.title,
            "S${episode.season} É${episode.number} · ${episode.title}", episode.image ?: series.cover,
            episode.extension, url, resume, emptyList<String>(), episode.season, episode.number,
            false, 0, 0L, 0L, 0L, 0,
        )
    }

    suspend fun loadLiveChannels(
        container: app.actions.AppContainer,
        tapped: LiveChannelEntity,
    ): PlayRequest? = buildLiveChannels(container, tapped, 0)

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
        // The resolver gets only this channel, so the first result is its programme at the current
        // time; without one, the subtitle is null.
        val all = ChannelProgramResolver(listOf(channel), container.liveTvRepository, System.currentTimeMillis()).resolve()
        val now = all.firstOrNull()
        // Time-shifting needs both a positive offset and an archive; otherwise the live URL is
        // used. For example, startMinutesAgo 30 starts the window 30 minutes ago and ends it (30 +
        // 180) minutes after that, i.e. 180 minutes from now.
        val url = if (startMinutesAgo > 0 && channel.archiveDays > 0) {
            val s = System.currentTimeMillis() - startMinutesAgo * 60_000L
            val e = s + (startMinutesAgo + 180) * 60_000L
            container.liveTvRepository.buildTimeshiftUrl(channel, s, e)
        } else {
            container.liveTvRepository.buildLiveUrl(channel)
        } ?: return null
        // Same channel from other sources, used as fallbacks; none when time-shifting
        val siblings = if (startMinutesAgo <= 0) {
            container.liveTvRepository.channelDao.findSameChannels(channel.searchKey, channel.streamId)
                .mapNotNull { container.liveTvRepository.buildLiveUrl(it) }
        } else {
            emptyList()
        }
        val channelDao = container.liveTvRepository.channelDao
        val recent = RecentChannelEntity(
            System.currentTimeMillis(),
            container.liveTvRepository.profileId,
            channel.streamId,
        )
        // This is reached only after a URL exists, so failed builds leave no recent entry.
        channelDao.insertRecent(recent)
        return PlayRequest(
            "live", channel.streamId, null, channel.title, now?.now?.title, channel.logo, "ts", url,
            0L, siblings, null, null, true, startMinutesAgo, 0L, 0L, 0L, 0,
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
        // Keeps the start between 0 and one minute before the programme ends. For a 60-minute
        // programme, startMs 3,590,000 clamps to 3,540,000, giving an offset of 59 minutes.
        // Programmes under a minute long start at 0.
        val clampedMs = startMs.coerceIn(0L, maxOf(0L, epgStop - epgStart - 60_000L))
        // Offset into the programme, rounded down to a whole minute
        val offsetMs = 60_000L * (clampedMs / 60_000L)
        // The window always runs to the programme's end, whatever the offset.
        val url = container.liveTvRepository.buildTimeshiftUrl(channel, epgStart + offsetMs, epgStop)
            ?: return null
        // Day and month names are French, and the time is formatted in the device's default time
        // zone.
        val date = java.text.SimpleDateFormat("EEEE d MMMM · HH:mm", java.util.Locale.FRANCE)
            .format(java.util.Date(epgStart))
        // The programme bounds and the applied offset are passed along with the URL.
        return PlayRequest(
            "replay", channel.streamId, null, epgEntry.title, "${channel.title} · $date", channel.logo, "ts", url,
            0L, emptyList<String>(), null, null, false, 0, epgStart, epgStop, offsetMs, 0,
        )
    }
}
