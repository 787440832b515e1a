package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.AppContainer
import app.animation.PosterItem
import app.animation.formatDuration
import app.animation.formatRating
import app.catalog2.ChildProfileSettings
import app.catalog2.CatalogRepository
import app.catalog2.CatalogRow
import app.catalog2.CategoryGroupKeys
import app.catalog2.CategoryGroupLoader
import app.catalog2.ExternalLinkRow
import app.catalog2.HomeRowsLoader
import app.catalog2.ListRow
import app.catalog2.PlayRequest
import app.catalog2.PlaylistRow
import app.catalog2.ProgramItem
import app.catalog2.RowBase
import app.catalog2.SavedRow
import app.catalog2.TopGroupKeyLoader
import app.catalog2.loadGroupKeys
import app.database.MovieEntity
import app.database.SeriesEntity
import app.tmdb.Upcoming
import app.torrivel.MovieCard
import app.torrivel.ShowCard
import app.catalog2.BecauseYouWatched
import app.catalog2.BecauseYouWatchedSource
import app.catalog2.OptionRow
import app.catalog2.RecommendationGroupsBuilder
import app.catalog2.SimpleRow
import app.catalog2.Top10Repository
import app.catalog2.UpcomingRow
import app.tmdb.MediaDetailsLoader
import app.tmdb.TmdbMetaLoader
import app.tmdb.RecommendationsFetch
import app.tmdb.SearchFetch
import app.tmdb.SearchHit
import app.tmdb.TrendingFetch
import app.tmdb.UpcomingMoviesFetcher
import app.trailer.TrailerFetchJob
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * The home screen's state: the hero, the chosen category and its catalogue rows (CatalogBuilder),
 * "continue watching", the profile's list, and the actions of the cards' dialogs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(val container: AppContainer) : ViewModel() {

    /** What the screen reaches through the view model: the container. */
    val services: AppContainer get() = container

    /** A card to focus when the screen opens ("row|key"), set before it opens. */
    var pendingFocus: String? = null

    /** The saved focus of the rows, "rowKey|itemKey", restored when the screen comes back. */
    var focusedItemKey: String? = null

    @Volatile
    private var lastRefreshAt = 0L

    private val typeFilter = MutableStateFlow(MediaFilter.ALL)
    val category: StateFlow<MediaFilter> = typeFilter

    /** The catalogue's sync state, for the hero's loading text and the updating banner. */
    val catalogState = container.contentRepository.loadState

    /** Counts the finished catalogue refreshes, so the rows reload after each. */
    private val revision = container.contentRepository.refreshCount

    private val _featured = MutableStateFlow<Hero?>(null)
    val heroItem: StateFlow<Hero?> = _featured

    private val _focused = MutableStateFlow<Hero?>(null)
    val focusedItem: StateFlow<Hero?> = _focused

    private val sectionCache = ConcurrentHashMap<String, List<PosterItem>>()
    private var cacheRevision = -1
    val upcoming = ConcurrentHashMap<String, Upcoming>()

    val isKidsProfile: Boolean get() = container.prefsStore.current().profile != 0

    val hasProfiles: Boolean get() = container.prefsStore.current().kidsProfileEnabled

    /** The catalogue rows of the chosen category, rebuilt after each refresh. */
    val rows: StateFlow<List<RowBase>> = combine(typeFilter, revision, container.prefsStore.state) { filter, _, _ -> filter }
        .mapLatest { filter -> buildRows(filter) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The rows with the category they were built for, so a switch never shows stale rows. */
    val categoryRows: StateFlow<Pair<MediaFilter, List<RowBase>>> = combine(typeFilter, rows) { filter, list -> filter to list }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MediaFilter.ALL to emptyList())

    /** Unfinished items of the current profile, most recently watched first. */
    val continueWatching: StateFlow<List<PosterItem>> = container.playbackTracker.progressFlow()
        .mapLatest { feedMapper(this, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The profile's list ("À regarder"), newest first. */
    val myList: StateFlow<List<PosterItem>> = combine(container.playbackTracker.observeFavorites(), revision) { entries, _ -> entries }
        .mapLatest { ItemMapper(this).map(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The TorriVel "à voir" list (ItemLoader), loaded after each periodic sync. */
    val remoteWatchlistState = MutableStateFlow<List<PosterItem>>(emptyList())
    val remoteWatchlist: StateFlow<List<PosterItem>> = remoteWatchlistState

    /** Keys of the items the profile finished. */
    val watchedIds: StateFlow<Set<String>> = container.playbackTracker.observeFinishedKeys()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    init {
        viewModelScope.launch { revision.collect { loadFeatured() } }
        // The periodic TorriVel sync (RefreshState; syncAll itself waits 30 min between syncs), then the "à voir" list.
        viewModelScope.launch {
            while (true) {
                runCatching { RefreshState(this@HomeViewModel)(); coroutineScope { ItemLoader(this@HomeViewModel).load(this) } }
                delay(30L * 60L * 1000L)
            }
        }
        viewModelScope.launch { typeFilter.collect { _focused.value = null } }
    }

    fun selectCategory(filter: MediaFilter) {
        typeFilter.value = filter
    }

    /** The category's rows (FilteredItemsLoader): under "Accueil", in the profile's order and without its hidden rows. */
    private suspend fun buildRows(filter: MediaFilter): List<RowBase> {
        val dao = container.contentRepository.contentDao
        // The platforms (and the rows that need them) come from TMDB's index, once a key is set.
        container.tmdbRepository.ensureLoaded()
        @Suppress("UNCHECKED_CAST")
        val loader = FilteredItemsLoader(filter, this, null) as suspend (List<*>, List<*>, List<*>, Int, ChildProfileSettings) -> Pair<MediaFilter, List<RowBase>>
        return loader(dao.getCategoriesByType("movie"), dao.getCategoriesByType("series"), dao.getCategoriesByType("live"), revision.value,
            container.prefsStore.current()).second
    }

    /** Picks the hero: a recent series with artwork (not under "Films"), else a recent movie. */
    suspend fun loadFeatured() {
        val filter = typeFilter.value
        val dao = container.contentRepository.contentDao
        val latestSeries = container.contentRepository.getSeriesByGroupKeys(dao.getSeriesGroupKeysByNewness(0, 30))
            .filter { !it.cover.isNullOrBlank() && !it.backdrop.isNullOrBlank() }
            .randomOrNull(Random)
        if (latestSeries != null && filter != MediaFilter.MOVIES) {
            _featured.value = withTmdb(seriesHero(latestSeries), "tv", latestSeries.tmdbId)
            return
        }
        val movie = container.contentRepository.getMoviesByGroupKeys(dao.getMovieGroupKeysByNewness(0, 10))
            .filter { !it.poster.isNullOrBlank() }
            .randomOrNull(Random) ?: return
        _featured.value = withTmdb(movieHero(movie), "movie", movie.tmdbId)
    }

    /** The hero with TMDB's logo of the title, its platform's logo (series) and its trailer, when TMDB knows it. */
    private suspend fun withTmdb(hero: Hero, type: String, tmdbId: String?): Hero {
        val details = tmdbId?.let { MediaDetailsLoader(container.tmdbRepository, it, type).load() } ?: return hero
        val platformLogo = if (type == "tv") coroutineScope { TmdbMetaLoader("$type:$tmdbId", container.tmdbRepository, type, tmdbId)(this)?.platformLogo } else null
        return Hero(hero.kind, hero.identifier, hero.title, hero.plot, hero.backdrop, hero.meta, details.logo, platformLogo, details.trailerKey)
    }

    private fun seriesHero(series: SeriesEntity) = Hero(
        "series", series.seriesId, series.title, series.plot, series.backdrop,
        listOfNotNull("S\u00e9rie", series.year?.toString(), formatRating(series.rating), series.genre).joinToString(" \u00b7 "),
        null, null, null,
    )

    private fun movieHero(movie: MovieEntity) = Hero(
        "movie", movie.streamId, movie.title, null, movie.poster,
        listOfNotNull("Film", movie.year?.toString(), formatRating(movie.rating)).joinToString(" \u00b7 "),
        null, null, null,
    )

    /** The hero of a focused card: its series or movie, or nothing for other cards. */
    suspend fun describe(item: PosterItem): Hero? {
        val dao = container.contentRepository.contentDao
        return when (item.kind) {
            "series" -> dao.getSeriesById(item.id)?.let { withTmdb(seriesHero(it), "tv", it.tmdbId) }
            "movie" -> dao.getMovieByStreamId(item.id)?.let { withTmdb(movieHero(it), "movie", it.tmdbId) }
            "episode" -> container.playbackTracker.dao.getProgress(container.playbackTracker.profileId, item.key)
                ?.seriesId?.let { dao.getSeriesById(it) }?.let { withTmdb(seriesHero(it), "tv", it.tmdbId) }
            else -> null
        }
    }

    /** A card took the focus: the hero shows it. */
    fun onFocusItem(item: PosterItem) {
        viewModelScope.launch { _focused.value = describe(item) ?: _focused.value }
    }

    /**
     * The cards of a catalogue row, built once per refresh; the kids profile keeps only what its
     * age allows (ItemEnricher).
     */
    suspend fun loadSection(row: RowBase, filter: MediaFilter): List<PosterItem> {
        if (cacheRevision != revision.value) {
            sectionCache.clear()
            cacheRevision = revision.value
        }
        val cacheKey = "$filter:${row.key}"
        sectionCache[cacheKey]?.let { return it }
        val repository = container.contentRepository
        val result: CatalogRow? = when (row) {
            is ListRow -> loadGroupKeys(row.items as List<String>, repository, row.extras as List<String>)
            is ExternalLinkRow -> HomeRowsLoader(setOf(row.type), repository, 0).load()
            is SavedRow -> HomeRowsLoader(row.types as Set<String>, repository, row.minQuality).load()
            is PlaylistRow -> TopGroupKeyLoader.load(row.slug, repository, row.items as List<String>)
            is ProgramItem -> if (row.item.type == "series") {
                CatalogRow(emptyList<MovieEntity>(), CategoryGroupLoader.load(repository, row.item.categoryId), "")
            } else {
                CatalogRow(CategoryGroupKeys(repository, row.item.categoryId)(), emptyList<SeriesEntity>(), "")
            }
            // TorriVel and live rows come with their own issues.
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        var items = if (result != null) {
            interleave((result.movies as List<MovieEntity>).map { CatalogRepository.fromMovie(it) },
                (result.series as List<SeriesEntity>).map { CatalogRepository.fromSeries(it) })
        } else {
            outsideItems(row)
        }
        if (isKidsProfile) items = coroutineScope { enrichAllItems(items, this@HomeViewModel) }
        sectionCache[cacheKey] = items
        return items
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

    /** Reloads the hero, at most once a minute unless forced. */
    fun refreshIfStale(force: Boolean) {
        if (!force && System.currentTimeMillis() - lastRefreshAt < 60000L) return
        lastRefreshAt = System.currentTimeMillis()
        viewModelScope.launch { loadFeatured() }
    }

    /** The request that resumes a card of "continue watching" (a movie or an episode). */
    suspend fun playbackRequest(item: PosterItem): PlayRequest? {
        val tracker = container.playbackTracker
        val progress = tracker.dao.getProgress(tracker.profileId, item.key)
        if (item.kind == "movie") return movieRequest(item.id)
        if (progress == null || progress.kind != "episode") return null
        val url = container.contentRepository.buildEpisodeUrl(progress.contentId, progress.ext) ?: return null
        return PlayRequest(
            "episode", progress.contentId, progress.seriesId, progress.title, progress.subtitle, progress.image,
            progress.ext, url, progress.positionMs, emptyList<String>(), null, null, false, 0, 0L, 0L, 0L, 0x1FC00,
        )
    }

    /** The request that plays a movie of the catalogue, from where the profile left it. */
    suspend fun movieRequest(streamId: Int): PlayRequest? {
        val movie = container.contentRepository.contentDao.getMovieByStreamId(streamId) ?: return null
        val url = container.contentRepository.buildMovieUrl(movie) ?: return null
        val tracker = container.playbackTracker
        val resume = tracker.dao.getProgress(tracker.profileId, "movie:$streamId")?.positionMs ?: 0L
        return PlayRequest("movie", movie.streamId, null, movie.title, movie.year?.toString(), movie.poster, movie.ext,
            url, resume, emptyList<String>(), null, null, false, 0, 0L, 0L, 0L, 0x1FC00)
    }

    fun addToMyList(item: PosterItem) {
        viewModelScope.launch { container.playbackTracker.toggleFavorite(item.kind, item.id, false) }
    }

    fun removeFromMyList(item: PosterItem) {
        viewModelScope.launch { container.playbackTracker.toggleFavorite(item.kind, item.id, true) }
    }

    fun clearContinueWatching() {
        val tracker = container.playbackTracker
        viewModelScope.launch { tracker.dao.clearInProgress(tracker.profileId) }
    }

    /** The page of an upcoming film's trailer, when TMDB has one. */
    suspend fun findTrailerUrl(upcoming: Upcoming): String? =
        MediaDetailsLoader(container.tmdbRepository, upcoming.id, "movie").load()?.trailerKey?.let { TrailerFetchJob.WATCH_URL + it }

    /** The tagline of a film, for an upcoming film's card (StateLoader). */
    suspend fun fetchTagline(tmdbId: String): String? = MediaDetailsLoader(container.tmdbRepository, tmdbId, "movie").load()?.tagline

    /**
     * The cards of the rows that come from outside: TMDB's upcoming films, recommendations and
     * top 10s, and the top-10 page's series. Without TMDB, or when a server fails, they are empty.
     */
    private suspend fun outsideItems(row: RowBase): List<PosterItem> = when (row) {
        is UpcomingRow -> {
            val format = SimpleDateFormat("d MMM", Locale.FRANCE)
            UpcomingMoviesFetcher(container.tmdbRepository).fetch().take(30).map { movie ->
                upcoming[movie.id] = movie
                val date = movie.release?.let { runCatching { format.format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)!!) }.getOrNull() }
                PosterItem("tmdb:${movie.id}", "upcoming", movie.id.toIntOrNull() ?: 0, movie.title, movie.poster, null, null,
                    date?.let { "Sortie le $it" }, null, false, emptyList<String>(), false, null, "movie", movie.id, false, null, null)
            }
        }
        is BecauseYouWatched -> recommended().ifEmpty {
            // Without TMDB's recommendations, the other films of the last film's categories.
            val watched = watchedIds.value.filter { it.startsWith("movie:") }.map { it.substringAfter(':') }.toSet()
            BecauseYouWatchedSource(container.playbackTracker, container.contentRepository, watched).build()
                ?.movies.orEmpty().map { CatalogRepository.fromMovie(it as MovieEntity) }
        }
        // The day's top 10 on TMDB, of all platforms or of one (platformId), series or films.
        is OptionRow -> {
            val type = if (row.isTv) "tv" else "movie"
            val hits = coroutineScope { TrendingFetch(container.tmdbRepository, type, row.platformId).fetch(this) }
            topTen(type, hits.take(10).map { listOf(it) }, row.platformLogo)
        }
        // The week's top-10 page: each title found on TMDB, then in the catalogue.
        is SimpleRow -> if (row.key != "top10:tv") emptyList() else {
            @Suppress("UNCHECKED_CAST")
            val titles = (container.lazyPlayer.value as Top10Repository).fetchTop10(true) as List<String>
            topTen("tv", titles.map { SearchFetch(container.tmdbRepository, "tv", it, 6).fetch() }, null)
        }
        else -> emptyList()
    }

    /**
     * One card a rank: the first of the rank's TMDB hits that the catalogue holds, else the first
     * hit as a title the catalogue lacks ("absent:<title>:<year>"); ranks without hits stay empty.
     */
    private suspend fun topTen(type: String, ranks: List<List<SearchHit>>, badge: String?): List<PosterItem> {
        val found = RecommendationGroupsBuilder(ranks.flatten().map { type to it.id }, container.contentRepository, 40).build()
        @Suppress("UNCHECKED_CAST")
        val byTmdbId = (found.movies as List<MovieEntity>).associate { it.tmdbId to CatalogRepository.fromMovie(it) } +
            (found.series as List<SeriesEntity>).associate { it.tmdbId to CatalogRepository.fromSeries(it) }
        return ranks.mapIndexedNotNull { index, hits ->
            val item = hits.firstNotNullOfOrNull { byTmdbId[it.id] } ?: hits.firstOrNull()?.let {
                PosterItem("absent:${it.title}:", "absent", index, it.title, it.poster, null, null, "Pas dans ton catalogue",
                    null, false, emptyList<String>(), false, null, type, it.id, false, null, null)
            } ?: return@mapIndexedNotNull null
            PosterItem(item.key, item.kind, item.id, item.title, item.image, item.year, item.rating, item.subtitle, item.progress,
                item.wide, item.badges, item.watched, if (type == "tv") badge ?: item.platformLogo else item.platformLogo,
                item.tmdbType, item.tmdbId, item.fitImage, item.liveCard, index + 1)
        }
    }

    /** Films and series that TMDB recommends after what the profile watched lately, best scored first. */
    private suspend fun recommended(): List<PosterItem> {
        val dao = container.contentRepository.contentDao
        // The recent films and series, by TMDB id ("movie:<id>", "tv:<id>").
        val seeds = LinkedHashSet<String>()
        for (progress in container.playbackTracker.getRecentProgress(15)) {
            val tmdbId = if (progress.kind == "movie") dao.getMovieByStreamId(progress.contentId)?.tmdbId
            else progress.seriesId?.let { dao.getSeriesById(it) }?.tmdbId
            if (!tmdbId.isNullOrBlank() && tmdbId != "0") seeds.add((if (progress.kind == "movie") "movie:" else "tv:") + tmdbId)
        }
        // Each recommendation scores by its rank in every seed's list.
        val scores = HashMap<String, Int>()
        for (seed in seeds.take(10)) {
            val type = seed.substringBefore(':')
            RecommendationsFetch(container.tmdbRepository, type, seed.substringAfter(':')).fetch().take(20).forEachIndexed { index, id ->
                scores.merge("$type:$id", 20 - index, Int::plus)
            }
        }
        seeds.forEach { scores.remove(it) }
        val ranked = scores.entries.sortedByDescending { it.value }.map { it.key.substringBefore(':') to it.key.substringAfter(':') }
        val order = ranked.withIndex().associate { "${it.value.first}:${it.value.second}" to it.index }
        val found = RecommendationGroupsBuilder(ranked.take(120), container.contentRepository, 40).build()
        @Suppress("UNCHECKED_CAST")
        val items = (found.series as List<SeriesEntity>).map { "tv:${it.tmdbId}" to CatalogRepository.fromSeries(it) } +
            (found.movies as List<MovieEntity>).map { "movie:${it.tmdbId}" to CatalogRepository.fromMovie(it) }
        return items.sortedBy { order[it.first] ?: Int.MAX_VALUE }.map { it.second }.take(40)
    }

    /** Adds a film that the catalogue lacks to the TorriVel list, found by its title and year on TMDB. */
    suspend fun addToTorriVel(title: String, year: String): String? {
        val id = runCatching { container.tmdbRepository.search(title, year.toIntOrNull()) }.getOrNull()
            ?.firstOrNull { it.first == "movie" }?.second ?: return "\u00ab $title \u00bb introuvable sur TMDB"
        return addToTorriVel(id)
    }

    /** Adds a film, by its TMDB id, to the TorriVel list ("à voir"); the answer is the toast's text. */
    suspend fun addToTorriVel(tmdbId: String): String? =
        if (container.torriVelSync.addToList("movie", tmdbId)) "Ajout\u00e9 \u00e0 Ma liste TorriVel \u2713" else container.torriVelSync.status.value

    /** The member's followed shows with episodes left (FilterActiveItems). */
    suspend fun loadActiveShows(session: Pair<Int, String>): List<ShowCard> = filterActiveItems(this, session)

    /** The member's films "à voir" (LoadRawFeed). */
    suspend fun loadWatchlistMovies(): List<MovieCard> = loadRawFeed(this)

    /** The catalogue's series of a TorriVel show, if it has one (PickBestItem). */
    suspend fun findCatalogSeries(semaphore: Semaphore, show: ShowCard): List<Pair<ShowCard, SeriesEntity>> =
        listOfNotNull(pickBestItem(semaphore, this, show))
}
