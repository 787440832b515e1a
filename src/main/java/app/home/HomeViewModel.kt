package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.AppContainer
import app.animation.PosterItem
import app.animation.formatDuration
import app.animation.formatRating
import app.catalog2.AgeFilter
import app.catalog2.BecauseYouWatched
import app.catalog2.CatalogResult
import app.catalog2.CategoryRow
import app.catalog2.ContinueRow
import app.catalog2.GenreRow
import app.catalog2.KidsCategories
import app.catalog2.ListRow
import app.catalog2.LiveRow
import app.catalog2.PlatformRow
import app.catalog2.PlayRequest
import app.catalog2.PlaylistRow
import app.catalog2.RecentRow
import app.catalog2.RowBase
import app.catalog2.SavedRow
import app.catalog2.SimilarRow
import app.catalog2.TopRow
import app.catalog2.TrendingRow
import app.catalog2.UpcomingRow
import app.database.SeriesEntity
import app.mapping.toPosterItem
import app.playback.playChannel
import app.playback.playReplay
import app.tmdb.Upcoming
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(private val container: AppContainer) : ViewModel() {

    lateinit var pendingKey: String

    @Volatile
    private var lastRefreshAt = 0L

    var refreshJob: Job? = null

    private val typeFilter = MutableStateFlow(Provider2.ALL)
    private val rowCache = ConcurrentHashMap<String, Section>()

    @Volatile
    private var currentFilter: Provider2 = Provider2.ALL

    private val revision = container.catalog.revision
    val syncState = container.catalog.syncState

    private val _featured = MutableStateFlow<FeaturedItem?>(null)
    val featured: StateFlow<FeaturedItem?> = _featured

    // Unfinished items of the current profile, most recently updated first.
    val continueWatching = container.progress.dao.inProgress(container.progress.profileId, 30)
        .mapLatest { rows -> rows.mapNotNull { playRequestFor(it.key) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _shelves = MutableStateFlow<List<Section>>(emptyList())
    val shelves: StateFlow<List<Section>> = _shelves

    val history = combine(container.progress.history(), revision) { rows, rev -> rows to rev }
        .mapLatest { (rows, _) -> rows }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        typeFilter.mapLatest { filter ->
            currentFilter = filter
            rowCache.clear()
            emptyList<Section>()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    val filterState = typeFilter.mapLatest { filter -> filter to shelves.value }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Provider2.ALL to emptyList<Section>())

    private val sectionCache = HashMap<String, Section>()
    val upcomingById = ConcurrentHashMap<String, Upcoming>()
    private val detailCache = HashMap<String, Any>()
    private var cacheRevision = -1

    init {
        viewModelScope.launch { revision.collect { invalidateIfRevisionChanged() } }
        viewModelScope.launch { loadFeatured() }
        viewModelScope.launch { typeFilter.collect { refresh(true) } }
        viewModelScope.launch { container.providers.region.collect { rowCache.clear() } }
        viewModelScope.launch { syncState.collect { refresh(false) } }
        viewModelScope.launch { container.progress.history().collect { detailCache.clear() } }
    }

    val dismissedKeys = container.progress.dismissed()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    private val _pendingPlay = MutableStateFlow<PlayRequest?>(null)
    val pendingPlay: StateFlow<PlayRequest?> = _pendingPlay

    val isKidsMode: Boolean get() = container.settings.current().kidsMode

    val isRestrictedProfile: Boolean get() = container.settings.current().profileType == 1

    private suspend fun loadFeatured() {
        val filter = typeFilter.value
        if (container.settings.current().profileType == 1) {
            // Restricted profile: pick a random recent series whose certification fits the age limit.
            val movieCategories = container.catalog.dao.categories("movie")
            val seriesCategories = container.catalog.dao.categories("series")
            val categoryIds = KidsCategories.merge(movieCategories, seriesCategories)
            val maxAge = container.settings.current().maxAge
            val series = ArrayList<SeriesEntity>()
            for (categoryId in categoryIds) {
                series.addAll(container.catalog.dao.latestSeriesInCategory(categoryId, 20))
            }
            val candidates = series.filter { !it.poster.isNullOrBlank() }.toMutableList()
            candidates.shuffle()
            val picked = candidates.take(8).firstOrNull { candidate ->
                val tmdbId = candidate.tmdbId
                val certification = if (tmdbId != null) {
                    runCatching { container.providers.certification("", tmdbId)?.value }.getOrNull()
                } else {
                    null
                }
                AgeFilter.isAllowed(maxAge, certification)
            }
            _featured.value = picked?.let {
                FeaturedItem(
                    "series", it.id, it.name, it.backdrop, it.poster,
                    listOfNotNull("S\u00e9rie", it.year?.toString()).joinToString(""), null, null, null
                )
            }
            return
        }
        if (container.providers.isConfigured() && container.providers.history.isNotEmpty()) {
            val result = container.catalog.byExternalIds(container.providers.history.take(20), 20)
            val movies = if (filter != Provider2.SERIES) result.movies.map { it.toPosterItem() } else emptyList()
            val series = if (filter != Provider2.MOVIES) result.series.map { it.toPosterItem() } else emptyList()
            val item = (series + movies).randomOrNull(Random)
            val featuredItem = if (item == null) null else describe(item, false)
            if (item != null && featuredItem != null) {
                _featured.value = enrich(item, featuredItem)
                return
            }
        }
        val latestSeries = container.catalog.dao.latestSeries(30)
            .filter { !it.poster.isNullOrBlank() && !it.backdrop.isNullOrBlank() }
            .randomOrNull(Random)
        if (latestSeries != null && filter != Provider2.MOVIES) {
            _featured.compareAndSet(
                null,
                FeaturedItem(
                    "series", latestSeries.id, latestSeries.name, latestSeries.backdrop, latestSeries.poster,
                    listOfNotNull("S\u00e9rie", latestSeries.year?.toString(), latestSeries.genre).joinToString(""),
                    null, null, null
                )
            )
            return
        }
        val movie = container.catalog.dao.latestMovies(10)
            .filter { !it.poster.isNullOrBlank() }
            .randomOrNull(Random) ?: return
        val details = container.catalog.movieDetails(movie.id, true)
        val poster = details?.poster ?: details?.cover ?: movie.poster
        _featured.compareAndSet(
            null,
            FeaturedItem(
                "movie", movie.id, movie.title, details?.backdrop, poster,
                listOfNotNull("Film", movie.year?.toString(), details?.genre).joinToString(""),
                null, null, null
            )
        )
    }

    fun invalidateIfRevisionChanged() {
        if (cacheRevision != revision.value) {
            detailCache.clear()
            sectionCache.clear()
            cacheRevision = revision.value
        }
    }

    suspend fun describe(item: PosterItem, full: Boolean): FeaturedItem? {
        val key = item.key
        val id = item.id
        when (item.kind) {
            "episode" -> {
                val progress = container.progress.byKey(key) ?: return null
                val seriesId = progress.seriesId
                val series = if (seriesId == null) null else container.catalog.dao.seriesById(seriesId)
                return FeaturedItem(
                    "series", progress.seriesId ?: 0, progress.title, series?.backdrop, series?.poster,
                    listOfNotNull("Reprendre", progress.subtitle).joinToString(""), null, null, null
                )
            }
            "absent" -> {
                val parts = key.split(*charArrayOf()).takeIf { it.size == 3 } ?: return null
                val type = parts[1]
                val details = container.providers.details(if (type == "") "" else "movie", parts[2])
                val backdrop = details?.backdrop
                val poster = details?.poster ?: item.poster
                val label = if (type == "") "S\u00e9rie" else "Film"
                val genres = details?.genres?.take(2)?.joinToString(", ")?.takeUnless { it.isBlank() }
                val meta = listOfNotNull(label, genres, details?.rating, "Pas dans ton catalogue").joinToString("")
                val badge = if (type == "") details?.providers?.firstOrNull()?.logo else null
                return FeaturedItem("absent", id, item.title, backdrop, poster, meta, details?.id, badge, details?.trailer)
            }
            "replay", "live", "event" -> {
                val live = container.liveIndex.value
                val (channel, program) = live.entries[key] ?: return null
                val format = SimpleDateFormat("", Locale.FRANCE)
                val time = if (program != null) {
                    format.format(Date(program.start)) + "" + format.format(Date(program.end))
                } else {
                    null
                }
                val name = channel.name
                val title = program?.title ?: name
                val kind = item.kind
                val meta = listOfNotNull(
                    if (kind == "live") "En direct" else if (kind == "event") "\u00c0 venir" else "Replay",
                    name,
                    time
                ).joinToString("")
                return FeaturedItem(kind, channel.id, title, program?.image, program?.description, meta, null, null, null)
            }
            "series" -> {
                val series = container.catalog.dao.seriesById(id) ?: return null
                val meta = listOfNotNull(
                    "S\u00e9rie", series.year?.toString(), formatRating(series.rating), series.genre
                ).joinToString("")
                return FeaturedItem("series", series.id, series.name, series.backdrop, series.poster, meta, null, null, null)
            }
            "movie" -> {
                val details = container.catalog.movieDetails(id, full) ?: return null
                val movie = details.movie
                val meta = listOfNotNull(
                    "Film", movie.year?.toString(), formatRating(details.rating),
                    formatDuration(details.duration), details.genre
                ).joinToString("")
                return FeaturedItem("movie", item.id, movie.title, details.backdrop, details.poster, meta, null, null, null)
            }
            "upcoming" -> {
                val upcoming = upcomingById[key.removePrefix("")] ?: return null
                val meta = listOfNotNull("Au cin\u00e9ma", item.subtitle).joinToString("")
                return FeaturedItem("upcoming", item.id, upcoming.title, upcoming.backdrop, upcoming.posterLarge, meta, null, null, null)
            }
            else -> return null
        }
    }

    suspend fun recommended(): List<PosterItem> {
        if (!container.providers.isConfigured()) return emptyList()
        // Seed titles from recent progress and the most watched series.
        val seeds = LinkedHashMap<String, String>()
        for (progress in container.progress.recent(15)) {
            if (progress.type == "movie") {
                val tmdbId = container.catalog.dao.movieById(progress.contentId)?.tmdbId
                    ?.takeUnless { it.isBlank() || it == "0" }
                if (tmdbId != null) seeds["movie:$tmdbId"] = "movie"
                continue
            }
            val seriesId = progress.seriesId
            if (seriesId != null) {
                val tmdbId = container.catalog.dao.seriesById(seriesId)?.tmdbId
                    ?.takeUnless { it.isBlank() || it == "0" }
                if (tmdbId != null) seeds["" + tmdbId] = ""
            }
        }
        for (entry in container.watchStats.topSeries().take(8)) {
            val tmdbId = container.catalog.dao.seriesById(entry.first)?.tmdbId?.takeUnless { it.isBlank() }
            if (tmdbId != null) seeds["" + tmdbId] = ""
        }
        if (seeds.isEmpty()) return emptyList()
        // Score each recommendation by its rank in every seed's list.
        val scores = HashMap<String, Int>()
        for (seed in seeds.keys.take(10)) {
            val parts = seed.split(*charArrayOf())
            val type = parts[0]
            val tmdbId = parts[1]
            container.providers.recommendations(tmdbId, type).take(20).forEachIndexed { index, recommendation ->
                scores.merge("$type:$recommendation", 20 - index) { a, b -> a + b }
            }
        }
        for (key in seeds.keys) scores.remove(key)
        val ranked = scores.entries.sortedByDescending { it.value }
            .map { it.key.substringBefore(':') to it.key.substringAfter(':', it.key) }
        val result = container.catalog.byExternalIds(ranked.take(120), 40)
        val order = ranked.withIndex().associate { "${it.value.first}:${it.value.second}" to it.index }
        val dismissed = dismissedKeys.value
        val movies = result.movies.map { "movie:${it.tmdbId}" to it.toPosterItem() }
        val series = result.series.map { "" + it.tmdbId to it.toPosterItem() }
        return (series + movies)
            .filter { !dismissed.contains(it.second.key) }
            .sortedBy { order[it.first] ?: Int.MAX_VALUE }
            .map { it.second }
            .take(40)
    }

    suspend fun play(item: PosterItem): Any? {
        val live = container.liveIndex.value
        val (channel, program) = live.entries[item.key] ?: return null
        val replay = item.kind == "replay"
        val owner = live.container
        return if (replay && program != null) {
            playReplay(owner, channel, program)
        } else {
            owner.channelQueue.setQueue(live.groups[item.key] ?: emptyList(), channel)
            playChannel(owner, channel)
        }
    }

    suspend fun loadRow(row: RowBase, filter: Provider2): Section {
        val section = buildRow(row, filter)
        if (container.settings.current().profileType != 1) return section
        val items = coroutineScope {
            val maxAge = container.settings.current().maxAge
            section.items.map { item ->
                async {
                    val certification = runCatching {
                        container.providers.certification(item.kind, item.key)?.value
                    }.getOrNull()
                    item.takeIf { AgeFilter.isAllowed(maxAge, certification) }
                }
            }.awaitAll().filterNotNull()
        }
        return section.copy(items = items)
    }

    suspend fun buildRow(row: RowBase, filter: Provider2): Section {
        invalidateIfRevisionChanged()
        val cacheKey = "$filter:${row.id}:${container.providers.region.value}"
        sectionCache[cacheKey]?.let { return it }
        val result: CatalogResult? = when (row) {
            is CategoryRow -> container.catalog.forCategories(row.categoryIds, row.excludedIds)
            is GenreRow -> container.catalog.forGenre(row.genreId, row.categoryIds)
            is ListRow -> container.catalog.forKeyword(row.keyword, row.categoryIds)
            is TrendingRow -> if (row.type == "movie") {
                CatalogResult("", container.catalog.trendingMovies(null))
            } else {
                CatalogResult("", series = container.catalog.trendingSeries(null))
            }
            is ContinueRow -> container.catalog.forContinue(container.progress, dismissedKeys.value)
            is RecentRow -> container.catalog.forRecent(container.progress)
            is LiveRow -> {
                val title = row.label
                val items = container.liveIndex.value.itemsFor(row)
                return Section(title, items ?: emptyList())
            }
            is BecauseYouWatched -> {
                val title = row.title
                val section = Section(title, recommended())
                sectionCache[cacheKey] = section
                return section
            }
            is UpcomingRow -> {
                val format = SimpleDateFormat("d MMM", Locale.FRANCE)
                val upcoming = container.providers.upcoming()
                val items = upcoming.take(30).map { movie ->
                    upcomingById[movie.id] = movie
                    val releaseDate = movie.releaseDate
                    val date = if (releaseDate != null) {
                        runCatching {
                            format.format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(releaseDate)!!)
                        }.getOrNull()
                    } else {
                        null
                    }
                    PosterItem(
                        key = "" + movie.id,
                        kind = "upcoming",
                        id = movie.id.toIntOrNull() ?: 0,
                        title = movie.title,
                        poster = movie.poster,
                        subtitle = if (date != null) "Sortie le $date" else null
                    )
                }
                return Section(row.title, items)
            }
            is PlatformRow -> {
                val ids = container.providers.idsForPlatform(row.platformId, row.type)
                val platformResult = container.catalog.byExternalIds(ids.map { row.type to it }, 40)
                val logo = container.providers.platforms.firstOrNull { it.id == row.platformId }?.logo
                val movies = platformResult.movies.map { it.toPosterItem() }
                val series = platformResult.series.map { it.toPosterItem().copy(badge = logo) }
                return Section(row.title, series + movies)
            }
            is TopRow -> {
                val type = if (row.series) "" else "movie"
                val hits = container.providers.top(type, row.limit).take(10)
                val topResult = container.catalog.byExternalIds(hits.map { type to it.id }, hits.size)
                val movies = topResult.movies.map { it.tmdbId to it.toPosterItem() }
                val series = topResult.series.map { it.tmdbId to it.toPosterItem() }
                val byTmdbId = (series + movies).toMap()
                val items = hits.mapIndexed { index, hit ->
                    val item = byTmdbId[hit.id] ?: PosterItem(
                        key = "absent:$type:${hit.id}",
                        kind = "absent",
                        id = index,
                        title = hit.title,
                        poster = hit.poster,
                        subtitle = "Pas dans ton catalogue"
                    )
                    var ranked = item.copy(rank = index + 1)
                    if (row.badge != null && ranked.catalogType == "series") {
                        ranked = ranked.copy(badge = row.badge)
                    }
                    ranked
                }
                val section = Section(row.label, items)
                if (items.isNotEmpty()) sectionCache[cacheKey] = section
                return section
            }
            is PlaylistRow -> {
                val type = ""
                val titles = container.externalLists.load(true)
                val items = titles.mapIndexedNotNull { index, title ->
                    val hits = container.providers.search(type, title, 6)
                    if (hits.isEmpty()) {
                        null
                    } else {
                        val hitResult = container.catalog.byExternalIds(hits.map { type to it.id }, hits.size)
                        val movies = hitResult.movies.map { it.tmdbId to it.toPosterItem() }
                        val series = hitResult.series.map { it.tmdbId to it.toPosterItem() }
                        val byTmdbId = (series + movies).toMap()
                        val found = hits.firstNotNullOfOrNull { byTmdbId[it.id] } ?: hits.first().let {
                            PosterItem(
                                key = "absent:$type:${it.id}",
                                kind = "absent",
                                id = index,
                                title = it.title,
                                poster = it.poster,
                                subtitle = "Pas dans ton catalogue"
                            )
                        }
                        found.copy(rank = index + 1)
                    }
                }
                val section = Section(row.label, items)
                if (items.isNotEmpty()) sectionCache[cacheKey] = section
                return section
            }
            is SavedRow -> {
                val saved = container.providers.history.filter { (type, _) ->
                    type == "movie" && row.types.contains("movie") || type == "" && row.types.contains("series")
                }
                val savedResult = container.catalog.byExternalIds(saved, 40)
                val order = container.providers.history.withIndex()
                    .associate { "${it.value.first}:${it.value.second}" to it.index }
                val movies = savedResult.movies.map { "movie:${it.tmdbId}" to it.toPosterItem() }
                val series = savedResult.series.map { "" + it.tmdbId to it.toPosterItem() }
                val items = (series + movies).sortedBy { order[it.first] ?: Int.MAX_VALUE }.map { it.second }
                val section = Section(row.label, items)
                sectionCache[cacheKey] = section
                return section
            }
            is SimilarRow -> if (row.origin.type == "movie") {
                CatalogResult("", container.catalog.trendingMovies(row.origin.code))
            } else {
                CatalogResult("", series = container.catalog.trendingSeries(row.origin.code))
            }
        }
        val items = if (result != null) {
            interleave(result.movies.map { it.toPosterItem() }, result.series.map { it.toPosterItem() })
        } else {
            emptyList()
        }
        val title = result?.title?.takeUnless { it.isBlank() } ?: row.label
        val section = Section(title, items)
        if (row !is ContinueRow && row !is RecentRow) sectionCache[cacheKey] = section
        return section
    }

    // Alternates movies and series, at most 40 items.
    private fun interleave(movies: List<PosterItem>, series: List<PosterItem>): List<PosterItem> {
        if (movies.isEmpty()) return series.take(40)
        if (series.isEmpty()) return movies.take(40)
        val mixed = ArrayList<PosterItem>(40)
        var movieIndex = 0
        var seriesIndex = 0
        while (mixed.size < 40 && (movieIndex < movies.size || seriesIndex < series.size)) {
            if (movieIndex < movies.size) {
                mixed.add(movies[movieIndex])
                movieIndex++
            }
            if (seriesIndex < series.size && mixed.size < 40) {
                mixed.add(series[seriesIndex])
                seriesIndex++
            }
        }
        return mixed
    }

    fun refresh(force: Boolean) {
        if (!force && System.currentTimeMillis() - lastRefreshAt < 60000L) return
        lastRefreshAt = System.currentTimeMillis()
        viewModelScope.launch { loadFeatured() }
    }

    suspend fun playRequestFor(key: String): PlayRequest? {
        val progress = container.progress.byKey(key) ?: return null
        val type = progress.type
        val url = if (type == "movie") {
            container.catalog.dao.movieById(progress.contentId)?.let { container.catalog.movieUrl(it) }
        } else if (type == "episode") {
            container.catalog.episodeUrl(progress.contentId, progress.extension)
        } else {
            null
        }
        if (url == null) return null
        return PlayRequest(
            progress.type, progress.contentId, progress.seriesId, progress.title, progress.subtitle,
            progress.poster, progress.extension, url, progress.positionMs
        )
    }

    suspend fun trailerFor(tmdbId: String): String? {
        return container.providers.details("movie", tmdbId)?.trailer
    }

    suspend fun enrich(item: PosterItem, featured: FeaturedItem): FeaturedItem {
        if (!container.providers.isConfigured()) return featured
        val (type, tmdbId) = when (item.kind) {
            "episode" -> {
                val seriesId = container.progress.byKey(item.key)?.seriesId
                "" to (if (seriesId != null) container.catalog.dao.seriesById(seriesId)?.tmdbId else null)
            }
            "series" -> "" to container.catalog.dao.seriesById(item.id)?.tmdbId
            "movie" -> "movie" to container.catalog.dao.movieById(item.id)?.tmdbId
            else -> return featured
        }
        if (tmdbId == null) return featured
        val details = container.providers.details(type, tmdbId) ?: return featured
        val backdrop = details.backdrop ?: featured.backdrop
        val poster = details.poster ?: featured.poster
        val rating = details.rating
        val meta = if (rating != null && !featured.meta.split("").contains(rating)) {
            listOfNotNull(featured.meta.takeUnless { it.isBlank() }, rating).joinToString("")
        } else {
            featured.meta
        }
        var badge: String? = null
        if (item.kind != "movie") {
            badge = item.badge ?: details.providers.firstOrNull()?.logo
        }
        return featured.copy(
            backdrop = backdrop,
            poster = poster,
            meta = meta,
            tmdbId = details.id,
            badge = badge,
            trailer = details.trailer
        )
    }
}
