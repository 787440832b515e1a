package app.movies.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.AppContainer
import app.animation.TagLine
import app.animation.TextPillButton
import app.animation.buildQualityTags
import app.animation.formatDuration
import app.animation.formatRating
import app.catalog2.MovieDetails
import app.catalog2.PlayRequest
import app.catalog2.loadMovieDetails
import app.database.MovieEntity
import app.database.ProgressEntity
import app.episodes.ui.LazyColumnContent
import app.episodes.ui.loadMovieTmdbDetails
import app.episodes.ui.loadResumePosition
import app.episodes.ui.ProgressMapLoader
import app.episodes.ui.YouTubeLauncher
import app.episodes.ui.openMovie
import app.episodes.ui.openMovieFallback
import app.episodes.ui.syncPlaybackFlag
import app.theme.AppColors
import app.tmdb.CastMember
import app.tmdb.Platform
import app.tmdb.TmdbDetails
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** "Label : value" in the secondary colour, on two lines at most. */
@Composable
fun labelValueText(label: String?, value: String) {
    Text("$label : $value", color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2,
        overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
}

/**
 * Movie details: the provider's details of [movieId] with its versions, TMDB's artwork, cast and
 * platforms, the saved position of the chosen version and whether it is in "Ma liste". Nothing
 * but the background shows until the details load; the play button then takes the focus.
 */
@Composable
fun movieDetailsScreen(container: AppContainer, movieId: Int, onPlay: (PlayRequest) -> Unit, onActor: (Int) -> Unit) {
    val context = LocalContext.current
    val details = produceState<MovieDetails?>(null, movieId) { value = loadMovieDetails(movieId, container.contentRepository, true) }
    val artwork = produceState<TmdbDetails?>(null, details.value) { loadMovieTmdbDetails(details, container, this) }
    val extras = produceState<Map<Int, ProgressEntity?>>(emptyMap(), details.value) { ProgressMapLoader(details, container, this) }
    val selectedId = remember { mutableStateOf<Int?>(null) }
    // The chosen version, or the movie itself while none is chosen.
    val selectedMovie = details.value?.versions?.map { it as MovieEntity }?.firstOrNull { it.streamId == selectedId.value }
        ?: details.value?.movie
    val position = produceState<Long?>(null, selectedMovie?.streamId) { loadResumePosition(selectedMovie, container, this) }
    // Until the details load, the key reads for an id that no movie has.
    val inList = container.playbackTracker.observeIsFavorite("movie:" + (details.value?.movie?.streamId ?: -1)).collectAsState(false)
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val headerFocused = remember { mutableStateOf(false) }
    // Once the details show (a frame after they load), the play button takes the focus.
    LaunchedEffect(details.value != null) { if (details.value != null) { withFrameNanos {}; runCatching { focusRequester.requestFocus() } } }
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        val shown = details.value ?: return@Box
        AsyncImage(artwork.value?.backdrop ?: shown.backdrop, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop, alpha = 0.3f)
        LazyColumn(state = listState, contentPadding = PaddingValues(vertical = 36.dp)) {
            LazyColumnContent(artwork.value, headerFocused, container, shown, selectedId, selectedMovie, scope, onPlay,
                focusRequester, context, inList, position, extras, onActor).invoke(this)
        }
    }
}

/** The "header" item: poster, title or logo, tags, plot, director, the buttons and the versions. */
fun detailContent(
    headerFocused: MutableState<Boolean>, container: AppContainer, tmdb: TmdbDetails?, details: MovieDetails,
    selectedId: MutableState<Int?>, movie: MovieEntity?, scope: CoroutineScope, onPlay: (PlayRequest) -> Unit,
    focusRequester: FocusRequester, context: Context, inList: State<Boolean>, position: State<Long?>,
    extras: State<Map<Int, ProgressEntity?>>,
): @Composable LazyItemScope.() -> Unit = {
    Row(Modifier.padding(horizontal = 48.dp).onFocusChanged { headerFocused.value = it.hasFocus }) {
        // The TMDB poster is used only when the setting allows official posters.
        val poster = tmdb?.poster?.takeIf { container.playerSettings.getSettings().officialPosters } ?: details.poster
        AsyncImage(poster, null, Modifier.size(160.dp, 240.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(32.dp))
        Column(Modifier.width(600.dp)) {
            ScreenTitle(details.movie.title, tmdb?.logo)
            Spacer(Modifier.height(10.dp))
            // The year, else the first year from 1900 to 2099 in the release date.
            val year = details.movie.year?.toString() ?: details.releaseDate?.let { Regex("(19|20)\\d{2}").find(it)?.value }
            val genre = details.genre ?: tmdb?.genres?.take(3)?.joinToString(", ")?.ifBlank { null }
            TagLine(listOf(year, formatRating(details.rating ?: tmdb?.voteAverage), formatDuration(details.durationSecs), genre, tmdb?.age),
                MaterialTheme.typography.bodyMedium, MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(10.dp))
            (tmdb?.overview ?: details.plot)?.let { Text(it, maxLines = 4, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge) }
            Spacer(Modifier.height(8.dp))
            (tmdb?.director ?: details.director)?.let { labelValueText("Réalisation", it) }
            tmdb?.platforms?.takeIf { it.isNotEmpty() }?.let { AvailableOnSection(it.map { p -> p as Platform }) }
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                val resumeAt = position.value
                val label = if (resumeAt != null) "▶  Reprendre à " + formatDuration(resumeAt) else "▶  Lecture"
                TextPillButton(label, { scope.launch { openMovie(movie, onPlay, container) } }, Modifier.focusRequester(focusRequester), true)
                if (resumeAt != null) {
                    TextPillButton("Depuis le début", { scope.launch { openMovieFallback(movie, onPlay, container) } })
                }
                trailerId(tmdb, details)?.let { id -> TextPillButton("Bande-annonce", { YouTubeLauncher.openYouTubeVideo(context, id) }) }
                TextPillButton(if (inList.value) "✓ Ma liste" else "+ Ma liste", { scope.launch { syncPlaybackFlag(container, details, inList) } })
            }
            // Versions to choose from only when there are two or more.
            if (details.versions.size > 1) {
                Spacer(Modifier.height(16.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(details.versions.map { it as MovieEntity }) { index, version ->
                        val watched = extras.value[version.streamId]?.let { if (it.finished) " · vu" else "" } ?: ""
                        val tags = buildQualityTags(version.quality, version.tags).joinToString(" ")
                        TextPillButton(tags.ifBlank { "Version ${index + 1}" } + watched, { selectedId.value = version.streamId },
                            selected = version.streamId == movie?.streamId)
                    }
                }
            }
        }
    }
}

/**
 * A YouTube id for the trailer: TMDB's key, else the one in the catalogue's trailer link ("v=",
 * "youtu.be/" or "embed/" followed by 11 characters), else the link itself when it is such an id.
 */
private fun trailerId(tmdb: TmdbDetails?, details: MovieDetails): String? {
    tmdb?.trailerKey?.let { return it }
    val text = details.trailer?.trim()?.ifBlank { null } ?: return null
    Regex("(?:v=|youtu\\.be/|embed/)([\\w-]{11})").find(text)?.let { return it.groupValues[1] }
    return text.takeIf { Regex("^[\\w-]{11}$").matches(it) }
}

/** The title as TMDB's logo when there is one, else as text. */
@Composable
fun ScreenTitle(title: String, logoUrl: String?) {
    if (logoUrl != null) {
        AsyncImage(logoUrl, title, Modifier.height(96.dp), contentScale = ContentScale.Fit)
    } else {
        Text(title, style = MaterialTheme.typography.headlineLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** "Disponible sur" and the streaming platforms TMDB lists for the title. */
@Composable
fun AvailableOnSection(platforms: List<Platform>) {
    Spacer(Modifier.height(8.dp))
    labelValueText("Disponible sur", platforms.joinToString(", ") { it.name })
}

/** The "cast" item: the cast row, each card opening the actor's page. */
fun castRowContent(onSelect: (Int) -> Unit, cast: List<*>): @Composable LazyItemScope.() -> Unit = {
    CastingRow(cast.map { it as CastMember }, 48.dp.value, onSelect)
}

/** Cast cards in a row: a round photo over the initial, the name and the role. */
@Composable
fun CastingRow(cast: List<CastMember>, padding: Float, onSelect: (Int) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = padding.dp, vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(cast, key = { it.id }) { member ->
            Column(Modifier.width(110.dp).clickable { onSelect(member.id) }.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(Modifier.size(80.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant), contentAlignment = Alignment.Center) {
                    Text(member.name.take(1), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    member.photo?.let { AsyncImage(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
                }
                Spacer(Modifier.height(6.dp))
                Text(member.name, maxLines = 2, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelLarge)
                member.character?.takeIf { it.isNotBlank() }?.let {
                    Text(it, maxLines = 1, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}
