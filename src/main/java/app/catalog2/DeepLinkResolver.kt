package app.catalog2

import app.actions.AppContainer
import app.core.TitleParser.normalizeTitle
import app.database.LiveChannelEntity

// Turns search/voice intents and "ultravision://" links into an Action.
// Looking up the matching content is done separately against the app container.

fun parseIntent(intent: android.content.Intent?): Action? {
    if (intent == null) return null

    // There is no else branch, so any other action falls through to link parsing below.
    when (intent.action) {
        // Voice "play" request; without a usable query it resumes the latest item.
        android.provider.MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH -> {
            val q = intent.getStringExtra(android.app.SearchManager.QUERY)
                ?.takeIf { !it.isBlank() }
                ?: return Resume(null)
            return Play(q)
        }
        android.content.Intent.ACTION_SEARCH -> {
            // A missing or blank query returns null here instead of falling through to link
            // parsing.
            val q = intent.getStringExtra(android.app.SearchManager.QUERY)
                ?.takeIf { !it.isBlank() }
                ?: return null
            return Search(q)
        }
    }

    val data = intent.data ?: return null
    // Only the exact lowercase scheme is accepted.
    if (data.scheme != "ultravision") return null

    // "ultravision://<host>/<id>?q=<text>": the id is the last path segment, the text the "q" parameter.
    val path = data.lastPathSegment
    val query = data.getQueryParameter("q")?.takeIf { !it.isBlank() }
    // A non-numeric last segment gives null, so movie and series links resolve to null, while live
    // still yields a target with a null channel id.
    val pathId = path?.toIntOrNull()

    return when (data.host) {
        "search" -> query?.let { Search(it) }
        "play" -> query?.let { Play(it) }
        "movie" -> pathId?.let { BrowseTarget("movie", it) }
        "series" -> pathId?.let { BrowseTarget("series", it) }
        "actor" -> query?.let { ActorTarget(it) }
        "live" -> LiveTarget(pathId, query)
        "resume" -> Resume(data.getQueryParameter("key"))
        "remind" -> {
            // Both values must be present and numeric, or the reminder link resolves to null.
            val stream = data.getQueryParameter("stream")?.toIntOrNull()
            val start = data.getQueryParameter("start")?.toLongOrNull()
            if (stream != null && start != null)
                Remind(stream, start) else null
        }
        else -> null
    }
}

// An exact normalized-title match wins over a mere "contains" hit; otherwise
// the last search result is used.
suspend fun findMatchingItem(container: AppContainer, query: String): LiveChannelEntity? {
    val normalized = normalizeTitle(query)
    // A query that normalizes to blank never reaches the DAO.
    if (normalized.isBlank()) return null

    // The space-free search runs only when the first search finds nothing.
    val matches = container.liveTvRepository.channelDao.search(normalized).ifEmpty {
        // Second pass with every space removed from the query.
        container.liveTvRepository.channelDao.search(normalized.replace(" ", ""))
    }
    return matches.firstOrNull { it.searchKey == normalized || it.searchKey.replace(" ", "") == normalized.replace(" ", "") }
        ?: matches.lastOrNull()
}

// Builds a play request from the given progress key, or from the most recent
// unfinished item with a saved position when no key is given.
suspend fun resolveContent(container: AppContainer, specificKey: String?): PlayRequest? {
    // Without a key, only the ten most recent entries are checked, skipping finished ones and
    // those at position zero.
    val progress = (if (specificKey != null)
        container.playbackTracker.getProgress(specificKey)
    else
        container.playbackTracker.getRecentProgress(limit = 10).firstOrNull { !it.finished && it.positionMs > 0 })
        ?: return null

    // An unknown kind, or a movie missing from the DAO, yields no request.
    val url = when (progress.kind) {
        "movie" -> container.contentRepository.contentDao.getMovieByStreamId(progress.contentId)
            ?.let { container.contentRepository.buildMovieUrl(it) }
        "episode" -> container.contentRepository.buildEpisodeUrl(progress.contentId, progress.ext)
        else -> null
    } ?: return null

    // Mask 0x1FE00 leaves alternatives, season, episode, live, timeshift and replay at their
    // defaults.
    return PlayRequest(
        progress.kind, progress.contentId, progress.seriesId, progress.title, progress.subtitle,
        progress.image, progress.ext, url, progress.positionMs,
        emptyList<Any>(), null, null, false, 0, 0L, 0L, 0L, 0x1FE00,
    )
}
