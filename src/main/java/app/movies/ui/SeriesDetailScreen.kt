/*
 * Builds the series page from several separately loaded states: the provider's details for
 * currentSeries, the other sources for the original seriesId, TMDB metadata keyed by the details'
 * tmdbId, and flows of progress and the favourite flag. currentSeries starts as seriesId and
 * changes when a version is chosen. That change restarts the details, progress and favourite
 * reads, while the versions list stays keyed on seriesId. seriesHeader, versionsRow,
 * episodesSection and seriesCastContent each return one LazyColumn item body. The episode, season
 * and resume dialogs are driven by nullable states that the list's handlers receive, and each
 * dialog clears its state on dismiss.
 */
package app.movies.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.AppContainer
import app.animation.OptionsDialog
import app.animation.TagLine
import app.animation.TextPillButton
import app.animation.formatRemainingTime
import app.catalog2.Episode
import app.catalog2.PlayRequest
import app.catalog2.SeriesDetail
import app.database.ProgressEntity
import app.database.SeriesEntity
import app.episodes.ui.ClearValueAction
import app.episodes.ui.ContentLauncher
import app.episodes.ui.DelayedSeriesUpdate
import app.episodes.ui.DetailsContent
import app.episodes.ui.EpisodeSyncDispatcher
import app.episodes.ui.LoadAction
import app.episodes.ui.OnClickAction
import app.episodes.ui.PlaybackLauncher
import app.episodes.ui.RefreshAction
import app.episodes.ui.RemoteMapLoader
import app.episodes.ui.SeriesProgressQuery
import app.episodes.ui.SeriesSyncStarter
import app.episodes.ui.ValueSetterAction
import app.episodes.ui.YouTubeLauncher
import app.episodes.ui.loadEpisodes
import app.episodes.ui.loadTvShow
import app.theme.AppColors
import app.tmdb.CastMember
import app.tmdb.TmdbDetails
import app.tmdb.TmdbEpisode
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Generic episode titles such as "Épisode 3", which are not shown. */
private val genericTitle = Regex("^[ÉEé]pisode\\s*\\d+$", RegexOption.IGNORE_CASE)

/**
 * Series details: header, versions (other sources of the series), seasons and episodes with their
 * progress, cast; the episode and season menus ("Marquer comme vu" …) and the resume prompt.
 * Choosing another version reloads the details for it; the version with the latest progress is
 * chosen once on its own.
 */
@Composable
fun SeriesDetailScreen(container: AppContainer, seriesId: Int, onPlay: (PlayRequest) -> Unit, onActor: (Int) -> Unit) {
    val context = LocalContext.current
    // Keyed on seriesId: a new seriesId resets the chosen version to it, while a restore keeps the
    // version that was chosen.
    val currentSeries = rememberSaveable(seriesId) { mutableStateOf(seriesId) }
    // The details reload whenever currentSeries changes; after a version is chosen, the old
    // details stay on screen until the new ones arrive.
    val details = produceState<SeriesDetail?>(null, currentSeries.value) { value = container.contentRepository.getSeriesInfo(currentSeries.value) }
    // Keyed on the original seriesId, not currentSeries, so choosing a version does not reload the
    // list of versions.
    val seriesList = produceState<List<Pair<SeriesEntity, *>>>(emptyList(), seriesId) { loadEpisodes(container, seriesId, this) }
    // Keyed on the tmdbId only, so switching to a version with the same tmdbId keeps the metadata
    // already fetched.
    val metadata = produceState<TmdbDetails?>(null, details.value?.series?.tmdbId) { loadTvShow(container, details.value, this) }
    // Progress is read for the shown version, currentSeries, not for seriesId.
    val progress = container.playbackTracker.observeSeriesProgress(currentSeries.value).collectAsState(emptyList())
    // One entry per episode id; if the list repeats an id, the later entry wins.
    val progressByEpisode = remember(progress.value) { progress.value.associateBy { it.contentId } }
    // The key is "series:" plus the shown version's id, so each version has its own Ma liste
    // state.
    val seriesFlag = container.playbackTracker.observeIsFavorite("series:" + currentSeries.value).collectAsState(false)
    // Null means the user picked no season, so the shown season falls back as described below;
    // versionsRow resets it to null.
    val selectedSeason = rememberSaveable { mutableStateOf<Int?>(null) }
    // Saved, so the play button takes the focus only the first time the details load, not again
    // after a restore.
    val initialFocusDone = rememberSaveable { mutableStateOf(false) }
    val resumePrompt = remember { mutableStateOf<Pair<Episode, Long>?>(null) }
    val episodeMenu = remember { mutableStateOf<Episode?>(null) }
    val seasonMenu = remember { mutableStateOf<Int?>(null) }
    // Set to true by versionsRow when the user picks a version, and passed with currentSeries to
    // SeriesProgressQuery.
    val versionChosen = rememberSaveable { mutableStateOf(false) }
    // Runs again each time the versions list changes.
    LaunchedEffect(seriesList.value) { SeriesProgressQuery(container, versionChosen, seriesList, currentSeries) }
    val scope = rememberCoroutineScope()
    val playFocus = remember { FocusRequester() }
    val episodesFocus = remember { FocusRequester() }
    // Keyed on a Boolean, so the effect runs when the details first become non-null and not on
    // each later reload.
    LaunchedEffect(details.value != null) {
        if (details.value != null && !initialFocusDone.value) {
            // Waits one frame so the play button is composed and attached; runCatching absorbs the
            // IllegalStateException that requestFocus throws when the requester is not attached.
            withFrameNanos {}
            runCatching { playFocus.requestFocus() }
            initialFocusDone.value = true
        }
    }
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        // Until the details load, only the empty Box with its background is composed.
        val current = details.value ?: return@Box
        // Episodes are flattened in the order of the seasons list, and a season missing from
        // episodesBySeason adds nothing. This order decides which episode is next and which ones
        // count as earlier.
        val allEpisodes = current.seasons.flatMap { current.episodesBySeason[it.number].orEmpty() }
        // Recomputed only when the details object or the progress list changes.
        val nextEpisode = remember(current, progress.value) { nextEpisode(allEpisodes, progress.value) }
        // The saved season, else the next episode's, else the first.
        val seasonToShow = selectedSeason.value ?: nextEpisode?.season ?: current.seasons.firstOrNull()?.number
        // TMDB's backdrop wins over the provider's, drawn dimmed at alpha 0.3 behind the list.
        AsyncImage(metadata.value?.backdrop ?: current.backdrop, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop, alpha = 0.3f)
        val listState = rememberLazyListState()
        val headerFocused = remember { mutableStateOf(false) }
        LazyColumn(state = listState, contentPadding = PaddingValues(vertical = 36.dp)) {
            DetailsContent(onPlay, onActor, headerFocused, metadata, currentSeries, seriesFlag, seriesList, versionChosen,
                selectedSeason, initialFocusDone, seasonMenu, resumePrompt, episodeMenu, scope, container, nextEpisode, current,
                playFocus, episodesFocus, context, seasonToShow, progressByEpisode, listState).invoke(this)
        }
        // The episode menu shows while episodeMenu holds an episode, which an episode row's long
        // press sets.
        episodeMenu.value?.let { episode ->
            val watched = progressByEpisode[episode.episodeId]?.finished == true
            // The episodes before this one, in season order, then this one.
            val upToEpisode = allEpisodes.takeWhile { it.episodeId != episode.episodeId } + episode
            // An episode with no progress entry counts as not watched.
            val options = if (watched) {
                listOf("Marquer comme non vu" to RefreshAction(episode, scope, container, current, 0))
            } else {
                // Passes upToEpisode, every earlier episode in the flattened order plus this one;
                // for example, choosing S2 É1 of a series with two five-episode seasons passes six
                // episodes.
                listOf("✓  Marquer comme vu (et les précédents)" to { scope.launch { EpisodeSyncDispatcher(container, current, upToEpisode, true, episode, true) }; Unit },
                    "Seulement cet épisode" to RefreshAction(episode, scope, container, current, 1))
            }
            // "Fermer" is appended to both option lists, with an empty action.
            OptionsDialog("S${episode.season} É${episode.number} · ${episode.title}", options + ("Fermer" to {}), { episodeMenu.value = null })
        }
        seasonMenu.value?.let { number ->
            val seasonEpisodes = current.episodesBySeason[number].orEmpty()
            // An empty season never counts as watched, so it is offered the mark.
            val allWatched = seasonEpisodes.isNotEmpty() && seasonEpisodes.all { progressByEpisode[it.episodeId]?.finished == true }
            // A season that is partly watched has anyWatched true and allWatched false, and so
            // gets both the mark and the unmark.
            val anyWatched = seasonEpisodes.any { progressByEpisode[it.episodeId]?.finished == true }
            val options = buildList {
                // A fully watched season offers only the unmark. An empty season fails both
                // checks, so it gets only the mark and "Fermer".
                if (allWatched) {
                    add("Marquer la saison comme non vue" to { PlaybackLauncher(scope, container, current, seasonEpisodes, 0).invoke(); Unit })
                } else {
                    add("✓  Marquer la saison comme vue" to { PlaybackLauncher(scope, container, current, seasonEpisodes, 1).invoke(); Unit })
                    if (anyWatched) add("Marquer la saison comme non vue" to { PlaybackLauncher(scope, container, current, seasonEpisodes, 2).invoke(); Unit })
                }
                add("Fermer" to {})
            }
            // Uses the season's own name, else "Saison n" when the season is missing or its name
            // is null.
            val title = current.seasons.firstOrNull { it.number == number }?.name ?: "Saison $number"
            OptionsDialog(title, options, { seasonMenu.value = null })
        }
        // Holds the episode and the saved position in milliseconds; for example, 754000 shows as
        // "Reprendre à 12:34".
        resumePrompt.value?.let { (episode, position) ->
            val options = listOf("▶  Reprendre à " + formatDuration(position) to { ContentLauncher(scope, container, current, episode, onPlay, 0).invoke(); Unit },
                "Depuis le début" to { ContentLauncher(scope, container, current, episode, onPlay, 1).invoke(); Unit })
            // Dismissing sets resumePrompt to null.
            OptionsDialog("S${episode.season} É${episode.number} · ${episode.title}", options, { resumePrompt.value = null })
        }
    }
}

/**
 * The episode to play next: after the most recently updated one when it is watched (or that one
 * again when nothing follows), that one when it is not, else the first.
 */
private fun nextEpisode(allEpisodes: List<Episode>, progress: List<ProgressEntity>): Episode? {
    // An empty list gives null, and the header's play button then reads "▶  Lecture".
    if (allEpisodes.isEmpty()) return null
    // The progress entry with the latest updatedAt decides; with no progress at all, the first
    // episode is next.
    val latest = progress.maxByOrNull { it.updatedAt } ?: return allEpisodes.first()
    // The index is -1 when that progress belongs to an episode missing from this list, and the
    // first episode is used then.
    val index = allEpisodes.indexOfFirst { it.episodeId == latest.contentId }
    return when {
        index < 0 -> allEpisodes.first()
        // getOrNull returns null past the end, so a finished last episode stays the answer. For
        // example, a finished episode at index 4 of 10 gives index 5.
        latest.finished -> allEpisodes.getOrNull(index + 1) ?: allEpisodes[index]
        else -> allEpisodes[index]
    }
}

/** The "header" item: title or logo, tags, plot, cast names, the next episode and the buttons. */
fun seriesHeader(
    focusState: MutableState<Boolean>, series: SeriesDetail, nextEpisode: Episode?, tmdbDetails: State<TmdbDetails?>,
    progressByEpisode: Map<*, *>, scope: CoroutineScope, container: AppContainer, onPlay: (PlayRequest) -> Unit,
    playFocusRequester: FocusRequester, currentSeries: MutableState<Int>, inWatchlist: State<Boolean>,
    episodesFocusRequester: FocusRequester, context: Context,
): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(horizontal = 48.dp).width(600.dp).onFocusChanged { focusState.value = it.hasFocus }) {
        val tmdb = tmdbDetails.value
        ScreenTitle(series.series.title, tmdb?.logo)
        Spacer(Modifier.height(8.dp))
        // The plural is used only above one: 1 gives "1 saison", 0 gives "0 saison" and 3 gives "3
        // saisons".
        val seasons = series.seasons.size.let { "$it saison" + if (it > 1) "s" else "" }
        TagLine(listOf(series.series.year?.toString(), seasons, series.genre, tmdb?.age),
            MaterialTheme.typography.bodyMedium, MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(12.dp))
        (tmdb?.overview ?: series.plot)?.let { Text(it, maxLines = 3, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge) }
        // The TMDB cast shows as its own row below; the provider's names only when TMDB has none.
        if (tmdb?.cast.isNullOrEmpty() && series.cast != null) {
            Spacer(Modifier.height(6.dp))
            labelValueText("Avec", series.cast)
        }
        // The next episode's progress, looked up by its episodeId; it is null when there is no
        // entry.
        val progress = nextEpisode?.let { progressByEpisode[it.episodeId] as ProgressEntity? }
        if (nextEpisode != null) {
            Spacer(Modifier.height(12.dp))
            // A generic title is dropped and only the numbers show, e.g. "S1 É3"; otherwise the
            // title follows after " · ".
            val title = nextEpisode.title.takeUnless { genericTitle.matches(it.trim()) }?.let { " · $it" } ?: ""
            Text("S${nextEpisode.season} É${nextEpisode.number}$title", maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The bar needs an unfinished episode with a position and a duration above zero, so
            // the fraction never divides by zero.
            if (progress != null && !progress.finished && progress.positionMs > 0 && progress.durationMs > 0) {
                Row {
                    LinearProgressIndicator({ progress.positionMs.toFloat() / progress.durationMs }, Modifier.width(120.dp))
                    Spacer(Modifier.width(8.dp))
                    Text(formatRemainingTime(progress.positionMs, progress.durationMs), style = MaterialTheme.typography.labelMedium)
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The label depends only on positionMs and not on finished, so a finished episode with
            // a saved position still reads "Reprendre".
            val label = when {
                nextEpisode == null -> "▶  Lecture"
                (progress?.positionMs ?: 0L) > 0 -> "▶  Reprendre S${nextEpisode.season} É${nextEpisode.number}"
                else -> "▶  Lecture S${nextEpisode.season} É${nextEpisode.number}"
            }
            TextPillButton(label, OnClickAction(nextEpisode, series, null, scope, container, onPlay, 0),
                Modifier.focusRequester(playFocusRequester), true)
            // Moves the focus to the episode list's requester; runCatching absorbs the failure
            // when no row holds that requester, as in an empty season.
            TextPillButton("Épisodes", { runCatching { episodesFocusRequester.requestFocus() } })
            // The trailer button appears only when TMDB has a trailer key.
            tmdb?.trailerKey?.let { key -> TextPillButton("Bande-annonce", { YouTubeLauncher.openYouTubeVideo(context, key) }) }
            TextPillButton(if (inWatchlist.value) "✓ Ma liste" else "+ Ma liste",
                { scope.launch { SeriesSyncStarter(container, currentSeries, inWatchlist) } })
        }
    }
}

/** The "versions" item: the other sources of the series; choosing one shows its details. */
fun versionsRow(
    seriesList: State<List<Pair<SeriesEntity, *>>>, currentSeries: MutableState<Int>, versionChosen: MutableState<Boolean>,
    selectedSeason: MutableState<Int?>,
): @Composable LazyItemScope.() -> Unit = {
    LazyRow(contentPadding = PaddingValues(horizontal = 48.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each pill is keyed by its seriesId; its text is the pair's second value, or the series
        // name when that value is null.
        items(seriesList.value, key = { it.first.seriesId }) { (series, label) ->
            val text = label as String? ?: series.name
            TextPillButton(text, {
                // versionChosen records a manual choice, and the season is cleared so the new
                // version opens on its next or first season. The id change restarts the details
                // load.
                versionChosen.value = true
                selectedSeason.value = null
                currentSeries.value = series.seriesId
            }, selected = series.seriesId == currentSeries.value)
        }
    }
}

/**
 * The "episodes" item: the season chips (a long press opens the season's menu), then the episodes
 * of the shown season with TMDB's titles, stills and overviews where it has them.
 */
fun episodesSection(
    series: SeriesDetail, selectedSeasonNumber: Int?, container: AppContainer, listState: LazyListState,
    savedState: State<List<*>>, selectedEpisode: Episode?, focusRequester: FocusRequester, seasonState: MutableState<Int?>,
    episodeData: Map<*, *>, scope: CoroutineScope, onEpisodeClick: (PlayRequest) -> Unit, seasonMenu: MutableState<Int?>,
    resumePrompt: MutableState<Pair<Episode, Long>?>, episodeMenu: MutableState<Episode?>,
): @Composable LazyItemScope.() -> Unit = {
    val episodes = series.episodesBySeason[selectedSeasonNumber].orEmpty()
    val tmdbEpisodes = produceState<Map<Int, TmdbEpisode>>(emptyMap(), series.series.title, selectedSeasonNumber) {
        // Reloads when the series title or the shown season number changes.
        RemoteMapLoader(series, selectedSeasonNumber, container, this)
    }
    val focused = remember { mutableStateOf(false) }
    // Entering the episodes scrolls them into view.
    LaunchedEffect(focused.value) { DelayedSeriesUpdate(listState, focused, savedState) }
    val lastClicked = remember { mutableStateOf<Int?>(null) }
    Column(Modifier.fillMaxWidth().height(500.dp).onFocusChanged { focused.value = it.hasFocus }.padding(start = 48.dp, top = 24.dp, end = 28.dp)) {
        Text("Épisodes", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(10.dp))
        Row {
            // The season column appears only when there are two or more seasons.
            if (series.seasons.size > 1) {
                LazyColumn(Modifier.width(190.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    // SelectableItem calls its last argument on focus as well as on click, so
                    // moving across the chips changes the episodes shown.
                    items(series.seasons, key = { it.number }) { season ->
                        SelectableItem(season.name, season.number, season.number == selectedSeasonNumber,
                            ValueSetterAction(season, seasonMenu, 1), ValueSetterAction(season, seasonState, 0))
                    }
                }
                Spacer(Modifier.width(20.dp))
            }
            // The LazyColumn below is still composed when the season is empty, with no rows.
            if (episodes.isEmpty()) Text("Aucun épisode disponible.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            // Picks the row that gets the shared focus requester: the episode matching
            // selectedEpisode in this season, else the first episode. An empty season has none.
            val initial = episodes.firstOrNull { it.episodeId == selectedEpisode?.episodeId } ?: episodes.firstOrNull()
            LazyColumn(Modifier.fillMaxWidth(), contentPadding = PaddingValues(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(episodes, key = { it.episodeId }) { episode ->
                    val progress = episodeData[episode.episodeId] as ProgressEntity?
                    val inProgress = progress != null && !progress.finished && progress.positionMs > 0L && progress.durationMs > 0L
                    // TMDB episodes are matched by episode number within the season, not by id.
                    val tmdb = tmdbEpisodes.value[episode.number]
                    // A blank or generic TMDB title falls back to the provider's title, and a
                    // generic provider title gives an empty string.
                    val title = (tmdb?.title?.takeUnless { it.isBlank() || genericTitle.matches(it.trim()) }
                        ?: episode.title.takeUnless { genericTitle.matches(it.trim()) }).orEmpty()
                    // TMDB's runtime, else the stored duration in whole minutes (none under one).
                    val runtime = tmdb?.runtime ?: episode.durationSecs?.let { it / 60 }?.takeIf { it > 0 }
                    // A 2700 s episode gives "45 min", followed by the remaining time after " · "
                    // when it is in progress. With neither part the string is empty and the row
                    // hides it.
                    val meta = listOfNotNull(runtime?.let { "$it min" },
                        if (inProgress) formatRemainingTime(progress!!.positionMs, progress.durationMs) else null).joinToString(" · ")
                    // The image falls back from TMDB's still to the episode's image, then to the
                    // series cover.
                    MediaRowItem(episode.number, title, meta, tmdb?.overview?.ifBlank { null } ?: episode.plot,
                        tmdb?.still ?: episode.image ?: series.series.cover,
                        if (inProgress) progress!!.positionMs.toFloat() / progress.durationMs else null, progress?.finished == true,
                        if (episode == initial) focusRequester else null, episode.episodeId == lastClicked.value,
                        ClearValueAction(lastClicked, 1),
                        LoadAction(episode, inProgress, progress, scope, lastClicked, resumePrompt, container, series, onEpisodeClick),
                        { episodeMenu.value = episode })
                }
            }
        }
    }
}

/** A season chip: its name, chosen on focus or click; a long press opens its menu. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SelectableItem(label: String?, number: Int, selected: Boolean, onLongClick: () -> Unit, onSelect: () -> Unit) {
    // Focus alone selects the season, as a click does; a long press calls onLongClick instead.
    Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).onFocusChanged { if (it.isFocused) onSelect() }
        .combinedClickable(onLongClick = onLongClick, onClick = onSelect).padding(horizontal = 12.dp, vertical = 8.dp)) {
        // A null name shows as "Saison n"; the selected chip uses onSurface and the others
        // onSurfaceVariant.
        Text(label ?: "Saison $number", color = if (selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * An episode row: still, number and title, runtime and remaining time, overview, progress and a
 * watched mark. [selected] takes the focus back once (then [onFocusRequested]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaRowItem(
    id: Int, title: String, meta: String, subtitle: String?, imageUrl: String?, progress: Float?, selected: Boolean,
    focusRequester: FocusRequester?, requestFocus: Boolean, onFocusRequested: () -> Unit, onClick: () -> Unit, onLongClick: () -> Unit,
) {
    // A requester owned by this row, separate from the shared one passed in.
    val ownFocus = remember { FocusRequester() }
    // Runs once while requestFocus is true, then calls onFocusRequested so the caller can clear
    // the flag; a failed request is ignored.
    if (requestFocus) LaunchedEffect(Unit) { runCatching { ownFocus.requestFocus() }; onFocusRequested() }
    // Both requesters are chained on the same row, so the shared requester from episodesSection
    // also focuses it.
    Row(Modifier.fillMaxWidth().focusRequester(ownFocus).then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .clip(RoundedCornerShape(10.dp)).combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(8.dp)) {
        AsyncImage(imageUrl, null, Modifier.size(160.dp, 90.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(12.dp))
        Column {
            // selected adds the "✓ Vu" mark after the number and title.
            Text("$id. $title" + if (selected) "  ✓ Vu" else "", maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (meta.isNotEmpty()) Text(meta, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            subtitle?.let { Text(it, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall) }
            progress?.let { LinearProgressIndicator({ it }, Modifier.width(160.dp).padding(top = 4.dp)) }
        }
    }
}

/** The "cast" item of a series: the TMDB cast row. */
fun seriesCastContent(onSelect: (Int) -> Unit, cast: List<*>): @Composable LazyItemScope.() -> Unit =
    castRowContent(onSelect, cast.map { it as CastMember })
