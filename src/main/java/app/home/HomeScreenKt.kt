/*
 * Builds the home screen of a TV app in Compose: a full-screen hero backdrop with an optional
 * trailer over it, hero text with two buttons, the content rows, a collapsible side rail, three
 * kinds of dialog and two bottom notices. Data arrives from HomeViewModel flows collected with
 * lifecycle awareness. Local UI state lives in remembered MutableStates that are handed to
 * HomeRows and SideMenu so they can change it: rowsFocused, the open dialog item, and
 * restoreFocus. rowsFocused drives most of the layout: it picks the focused item over the main
 * hero, shrinks the hero area and hides the buttons. Focus moves back to the hero through
 * heroFocus and returnToHero.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

import app.catalog2.CatalogError
import app.catalog2.CatalogLoading
import app.catalog2.CatalogIdle
import app.catalog2.CatalogState

import coil.compose.AsyncImage

import com.dalvetix.tv.SalonApp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.player2.ExoRendererFactory
import app.animation.OptionsDialog
import app.animation.PosterItem
import app.animation.TagLine
import app.animation.TextPillButton
import app.catalog2.PlayRequest
import app.trailer.Trailer
import app.theme.AppColors
import app.theme.LocalAccentColor

// Layout constants
val contentStartPadding = 80.dp
/**
 * Used below as the start inset of the hero text column, inside the column that already has
 * contentStartPadding.
 */
val contentTopPadding = 24.dp

/**
 * Both flows are always collected, so flipping isFocused switches the backdrop and trailer source
 * at once without waiting for a new subscription.
 */
@Composable
fun renderHeroBanner(viewModel: HomeViewModel, isFocused: Boolean) {
    val mainHero by viewModel.heroItem.collectAsStateWithLifecycle()
    val focusedHero by viewModel.focusedItem.collectAsStateWithLifecycle()

    val hero = if (isFocused) focusedHero else mainHero
    HeroBackdrop(hero?.backdrop, Modifier.fillMaxSize())

    // Same choice as hero, so the trailer key always follows the item whose backdrop is shown.
    val highlightHero = if (isFocused) focusedHero else mainHero
    // Trailers only play when they are enabled in the settings
    val trailerKey = highlightHero?.trailerKey?.takeIf { viewModel.services.playerSettings.getSettings().backgroundTrailers }

    // Non-null means the trailer overlay is visible; setting it to null starts the 700 ms fade-out
    // below.
    val trailer = remember { mutableStateOf<Trailer?>(null) }
    // Keeps the last trailer on screen while it fades out
    val shownTrailer = remember { mutableStateOf<Trailer?>(null) }
    // The current trailer is cleared first, so the old one starts fading out while the next one
    // loads. A null load leaves nothing visible.
    // After a 3 s wait (DelayedLoad), shownTrailer changes only on a successful load. The fade-out
    // therefore still has the last trailer to show once trailer is null.
    LaunchedEffect(trailerKey) { delayedLoad(trailerKey, viewModel, trailer, shownTrailer) }
    // No enter animation here because HeroTrailer runs its own alpha fade-in; only the exit is
    // animated.
    AnimatedVisibility(
        visible = trailer.value != null,
        enter = EnterTransition.None,
        exit = fadeOut(animationSpec = tween(700))
    ) {
        // Reads shownTrailer rather than trailer, so during the exit fade, when trailer is already
        // null, the old video keeps rendering until the fade ends.
        shownTrailer.value?.let { current ->
            val settings = viewModel.services.playerSettings.getSettings()
            HeroTrailer(current, settings.trailerSound, settings.trailerAudioDelayMs)
        }
    }
}

/**
 * contentKey compares identifiers, so a new Hero object with the same identifier updates in place
 * without a fade, while any change of identifier (null included) runs the 400 ms cross-fade.
 */
@Composable
fun renderHeroText(viewModel: HomeViewModel, isFocused: Boolean, catalogState: CatalogState) {
    val mainHero by viewModel.heroItem.collectAsStateWithLifecycle()
    val focusedHero by viewModel.focusedItem.collectAsStateWithLifecycle()

    AnimatedContent(
        targetState = if (isFocused) focusedHero else mainHero,
        transitionSpec = { fadeIn(tween(400)) togetherWith fadeOut(tween(400)) },
        label = "heroText",
        contentKey = { it?.identifier }
    ) { item ->
        Column {
            // isFocused is passed through so the title shrinks in the compact layout.
            HeroDetails(item, isFocused, catalogState)
        }
    }
}

/**
 * With a hero, shows a badge and meta row, the title and up to three lines of plot. Without one,
 * shows the catalog status instead: the loading stage, the error message, or an empty line when
 * idle.
 */
@Composable
fun HeroDetails(hero: Hero?, isFocused: Boolean, catalogState: CatalogState) {
    if (hero != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The spacer exists only with the badge, so the meta tags stay flush left when there
            // is no platform logo.
            val badgeUrl = hero.platformLogo
            if (badgeUrl != null) {
                AsyncImage(
                    model = badgeUrl,
                    contentDescription = null,
                    modifier = Modifier.height(22.dp).clip(RoundedCornerShape(5.dp))
                )
                Spacer(Modifier.width(8.dp))
            }
            // The meta string is split on the dot separator, so "2023 · Drame · 2h" becomes three
            // tags; a string with no separator gives a single tag.
            TagLine(
                hero.meta.split(" \u00b7 "),
                withShadow(MaterialTheme.typography.labelLarge),
                AppColors.textSecondary,
                null
            )
        }
        Spacer(Modifier.height(6.dp))
        // In the compact layout the title gets 64.dp instead of 96.dp and the smaller
        // headlineLarge style, to fit the reduced hero height.
        HeroTitle(
            hero.title,
            hero.logo,
            460.dp,
            if (isFocused) 64.dp else 96.dp,
            withShadow(
                if (isFocused) MaterialTheme.typography.headlineLarge else MaterialTheme.typography.displaySmall
            )
        )
        Spacer(Modifier.height(10.dp))
        val overview = hero.plot
        if (overview != null) {
            // The plot is capped at three lines within 560.dp and ends with an ellipsis when
            // longer.
            Text(
                overview,
                Modifier.width(560.dp),
                color = AppColors.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = withShadow(MaterialTheme.typography.bodyMedium)
            )
        }
    } else {
        // The when covers all three CatalogState cases as an expression, so adding a new state
        // will not compile until it is handled here.
        val message = when (catalogState) {
            is CatalogLoading -> "Chargement du catalogue : ${catalogState.stage}\u2026"
            is CatalogError -> "Catalogue indisponible : " + catalogState.message
            CatalogIdle -> ""
        }
        Text(message, color = AppColors.textSecondary)
    }
}

/**
 * Builds one ExoPlayer per video URL, clips the trailer, optionally merges a separate audio track,
 * and draws it through a PlayerView over a black box. The box fades in once started turns true.
 * Volume is driven from that same alpha, and the player is released whenever the composable leaves
 * or the video changes.
 */
@Composable
fun HeroTrailer(trailer: Trailer, withAudio: Boolean, audioDelayMs: Int) {
    val context = LocalContext.current
    // Keyed on the video URL, so a new trailer starts hidden again; PlayerStateListener is what
    // flips it.
    val started = remember(trailer.video) { mutableStateOf(false) }
    val alpha = animateFloatAsState(if (started.value) 1f else 0f, tween(900), label = "trailer")

    // A new player is built only when videoUrl changes. withAudio and audioDelayMs are read at
    // that time.
    val player = remember(trailer.video) {
        // The renderer factory receives the audio delay, so that delay is fixed for this player's
        // lifetime.
        val player = ExoPlayer.Builder(context, ExoRendererFactory(context, audioDelayMs)).build()
        // Starts silent so no sound plays before the picture fades in; VolumeCollector raises it
        // from there.
        player.volume = 0f
        // One minute of the trailer, skipping its first six seconds
        val clipping = MediaItem.ClippingConfiguration.Builder()
            .setStartPositionMs(6000L)
            .setEndPositionMs(66000L)
            .build()
        // Reuses the HTTP client from the application's container, so trailer downloads go through
        // the same OkHttp instance as the rest of the app.
        val http = (context.applicationContext as SalonApp).container.httpClient
        val sourceFactory = ProgressiveMediaSource.Factory(OkHttpDataSource.Factory(http))
        // Video and audio share one clipping config, so their timelines line up when they are
        // merged.
        val videoSource = sourceFactory.createMediaSource(
            MediaItem.Builder().setUri(trailer.video).setClippingConfiguration(clipping).build()
        )
        // The separate audio track is only merged in when sound is wanted
        val audioSource = trailer.audio?.takeIf { withAudio }?.let { audioUrl ->
            sourceFactory.createMediaSource(
                MediaItem.Builder().setUri(audioUrl).setClippingConfiguration(clipping).build()
            )
        }
        // MergingMediaSource plays both sources side by side as one item: picture from the video,
        // sound from the separate track.
        player.setMediaSource(
            if (audioSource != null) MergingMediaSource(videoSource, audioSource) else videoSource
        )
        // prepare plus playWhenReady starts buffering at once and begins playback as soon as
        // enough data is ready.
        player.prepare()
        player.playWhenReady = true
        player
    }

    // Keyed on the player: a new video gives a new remembered player, and the old effect disposes
    // first, detaching its listener and releasing the old player.
    DisposableEffect(player) {
        // Until the first frame, alpha stays 0 and nothing of the trailer shows. It then rises to 1
        // over 900 ms; an error or the end hides it again.
        val listener = PlayerStateListener(started)
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }

    // Restarts for each new player, so volume tracking never targets a released instance.
    LaunchedEffect(player) {
        // The sound follows the fade-in of the picture, up to 80 %.
        snapshotFlow { alpha.value }.collect(VolumeCollector(player, withAudio))
    }

    // The alpha layer also covers the black background, so the backdrop underneath stays visible
    // until the first frame arrives.
    Box(
        Modifier.fillMaxSize()
            .graphicsLayer { this.alpha = alpha.value }
            .background(Color.Black)
    ) {
        // The video fills only the right 78% of the width; clipToBounds keeps the zoomed picture
        // from drawing outside that area.
        BoxWithConstraints(
            Modifier.align(Alignment.TopEnd).fillMaxWidth(0.78f).fillMaxHeight().clipToBounds()
        ) {
            // The factory runs once when the view is created and attaches the player at that
            // moment.
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).apply {
                        // No on-screen controls. Zoom mode crops the video to fill the area while
                        // keeping its aspect ratio.
                        useController = false
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        this.player = player
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Collects the view-model state and keeps the dialog, focus and notice state. It lays out the hero
 * area over the backdrop, the rows below it, and the side rail on top, and routes every button and
 * dialog choice to the navigation callbacks or the view model.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onOpen: (String, Int) -> Unit,
    onPlayMovie: (Int) -> Unit,
    onPlay: (PlayRequest) -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onMyList: () -> Unit,
    onLive: () -> Unit,
    onProfiles: () -> Unit
) {
    // hero, category, rows, continueWatching, myList and watchedIds stay as State objects rather
    // than delegates, so they can be passed down and read where needed.
    val hero = viewModel.heroItem.collectAsStateWithLifecycle()
    val category = viewModel.category.collectAsStateWithLifecycle()
    val rows = viewModel.rows.collectAsStateWithLifecycle()
    val catalogState by viewModel.catalogState.collectAsStateWithLifecycle()
    val continueWatching = viewModel.continueWatching.collectAsStateWithLifecycle()
    val myList = viewModel.myList.collectAsStateWithLifecycle()
    val remoteWatchlist by viewModel.remoteWatchlist.collectAsStateWithLifecycle()
    // Runs once on first composition; the false argument is passed through to refreshIfStale
    // unchanged.
    LaunchedEffect(Unit) {
        viewModel.refreshIfStale(false)
    }
    // The remote watchlist wins when it has entries; an empty remote list falls back to the local
    // myList.
    val watchlist = remoteWatchlist.ifEmpty { myList.value }
    val categoryRows by viewModel.categoryRows.collectAsStateWithLifecycle()
    // The pair is split into the category those rows were built for and the rows themselves, and
    // both go to HomeRows.
    val (rowsCategory, rowsOfCategory) = categoryRows
    val watchedIds = viewModel.watchedIds.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Attached to the Lecture button, which is where hero focus lands.
    val heroFocus = remember { FocusRequester() }
    // Holds the key of the poster to refocus after a dialog closes; null means no restore.
    val restoreFocus = remember { mutableStateOf<String?>(null) }
    // Each of these three slots opens its own dialog while non-null and is cleared on dismiss.
    val continueMenuItem = remember { mutableStateOf<PosterItem?>(null) }
    val optionsItem = remember { mutableStateOf<PosterItem?>(null) }
    val infoItem = remember { mutableStateOf<PosterItem?>(null) }
    val toastMessage = remember { mutableStateOf<String?>(null) }
    val showExitHint = remember { mutableStateOf(false) }

    val activity = LocalContext.current as? Activity
    // Back is only intercepted with no dialog open, so Back inside a dialog reaches the dialog
    // instead.
    val noDialogOpen = continueMenuItem.value == null && optionsItem.value == null && infoItem.value == null
    // A second press on Back closes the app
    BackHandler(noDialogOpen) {
        // The first press shows the hint and starts a timer that clears it. A second press while
        // the hint is still showing finishes the activity. If the context is not an Activity, the
        // second press does nothing.
        if (showExitHint.value) {
            activity?.finish()
        } else {
            showExitHint.value = true
            scope.launch { ClearFlagAfterDelay(showExitHint).run() }
        }
    }
    val context = LocalContext.current
    // Starts in the compact layout when the view model holds a pending focus target, so returning
    // to a row does not flash the full hero first.
    val rowsFocused = remember { mutableStateOf(viewModel.pendingFocus != null) }

    val hasContinueWatching = continueWatching.value.isNotEmpty()
    // Keyed on emptiness rather than on the list, so it runs only when continue watching appears
    // or disappears.
    LaunchedEffect(hasContinueWatching) { TriggerRefresh(viewModel, listState, continueWatching, rowsFocused).run() }
    val hasHero = hero.value != null
    // Focuses the hero button when a hero first becomes available, unless pendingFocus targets a
    // row item. requestFocus throws if the requester is not attached yet, and runCatching drops
    // that case.
    LaunchedEffect(hasHero) {
        if (hero.value != null && viewModel.pendingFocus == null) {
            runCatching { heroFocus.requestFocus() }
        }
    }

    val density = LocalDensity.current
    // 36.dp is converted with the current density (72 px at density 2) and rebuilt only when the
    // density changes.
    val bringIntoViewSpec = remember(density) { ScrollOffset(with(density) { 36.dp.toPx() }) }
    // The hero area animates between 370.dp and 250.dp over 220 ms as focus moves between hero and
    // rows.
    val heroHeight by animateDpAsState(if (rowsFocused.value) 250.dp else 370.dp, tween(220))

    // Cross-fade between the old and the new category content
    val categoryLayer = rememberGraphicsLayer()
    // The category whose content is currently recorded in categoryLayer.
    val previousCategory = remember { mutableStateOf(category.value) }
    val categoryFade = remember { Animatable(0f) }
    // On a change, the fade snaps to 1 so the recorded old content fully covers the new, then
    // animates to 0 over 300 ms to reveal it. previousCategory is updated while the fade is 1, so
    // recording stays paused.
    LaunchedEffect(category.value) {
        if (previousCategory.value != category.value) {
            categoryFade.snapTo(1f)
            previousCategory.value = category.value
            categoryFade.animateTo(0f, tween(300))
        }
    }

    Box(
        Modifier.fillMaxSize()
            .background(AppColors.background)
            .drawWithContent {
                // Records only in a steady state (same category, no fade running). The layer
                // therefore keeps the last frame of the old category for the whole fade.
                if (previousCategory.value == category.value && categoryFade.value == 0f) {
                    categoryLayer.record { this@drawWithContent.drawContent() }
                }
                // New content is drawn first, then the old snapshot on top at the decreasing fade
                // alpha.
                drawContent()
                if (categoryFade.value > 0f) {
                    categoryLayer.alpha = categoryFade.value
                    drawLayer(categoryLayer)
                }
            }
    ) {
        // The banner fills the whole screen behind the column, including under the rail and rows.
        Box(Modifier.fillMaxSize()) {
            renderHeroBanner(viewModel, rowsFocused.value)
        }
        Column(Modifier.fillMaxSize().padding(start = contentStartPadding)) {
            // Any focus inside the hero area switches back to the full layout. Clipping hides hero
            // text that overflows the shrinking height.
            Box(
                Modifier.fillMaxWidth()
                    .height(heroHeight)
                    .clipToBounds()
                    .onFocusChanged { if (it.hasFocus) rowsFocused.value = false }
            ) {
                Column(Modifier.padding(start = contentTopPadding, top = 40.dp, end = 48.dp).width(620.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "ULTRAVISION",
                            color = LocalAccentColor.current,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                    // The top gap shrinks with the hero area so the compact text still fits in
                    // 250.dp.
                    Spacer(Modifier.height(if (rowsFocused.value) 22.dp else 52.dp))
                    renderHeroText(viewModel, rowsFocused.value, catalogState)
                    Spacer(Modifier.height(18.dp))
                    // Alpha hides the buttons but keeps their size in the layout, so the text
                    // above does not shift.
                    Row(
                        Modifier.alpha(if (!rowsFocused.value) 1f else 0f),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Captured once per composition; both buttons do nothing while there is no
                        // hero.
                        val current = hero.value
                        TextPillButton(
                            "\u25b6  Lecture",
                            {
                                if (current != null) {
                                    // Movies play directly by identifier; every other kind opens
                                    // its detail page with kind and identifier.
                                    if (current.kind == "movie") onPlayMovie(current.identifier) else onOpen(current.kind, current.identifier)
                                }
                            },
                            Modifier.focusRequester(heroFocus),
                            true
                        )
                        TextPillButton(
                            "Plus d'infos",
                            { if (current != null) onOpen(current.kind, current.identifier) }
                        )
                    }
                }
                // Only shown once a hero exists. Without a hero, HeroDetails already shows the
                // loading stage.
                if (catalogState is CatalogLoading && hero.value != null) {
                    Text(
                        "Mise \u00e0 jour du catalogue\u2026",
                        Modifier.align(Alignment.TopEnd).padding(top = 40.dp, end = 48.dp),
                        color = AppColors.textSecondary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // Scrolling in HomeRows uses the ScrollOffset spec instead of the default
            // bring-into-view behaviour.
            CompositionLocalProvider(LocalBringIntoViewSpec provides bringIntoViewSpec) {
                HomeRows(
                    listState = listState,
                    viewModel = viewModel,
                    watchedIds = watchedIds,
                    onOpen = onOpen,
                    scope = scope,
                    onPlay = onPlay,
                    continueWatching = continueWatching,
                    category = category,
                    watchlist = watchlist,
                    rows = rowsOfCategory,
                    rowsCategory = rowsCategory,
                    allRows = rows,
                    rowsFocused = rowsFocused,
                    infoItem = infoItem,
                    continueMenuItem = continueMenuItem,
                    heroFocus = heroFocus,
                    optionsItem = optionsItem,
                    restoreFocus = restoreFocus
                )
            }
        }

        val continueItem = continueMenuItem.value
        if (continueItem != null) {
            OptionsDialog(
                continueItem.title,
                listOf<Pair<String, () -> Unit>>(
                    "Reprendre" to {
                        // playbackRequest suspends; a null result means onPlay is never called.
                        scope.launch { viewModel.playbackRequest(continueItem)?.let(onPlay) }
                    },
                    "Retirer de Continuer \u00e0 regarder" to {
                        // These three actions clear restoreFocus and send focus back to the hero
                        // instead of to the poster.
                        PlayerActionLambda(viewModel, continueItem, 1).invoke()
                        restoreFocus.value = null
                        returnToHero(scope, rowsFocused, heroFocus)
                    },
                    "Marquer comme vu" to {
                        PlayerActionLambda(viewModel, continueItem, 0).invoke()
                        restoreFocus.value = null
                        returnToHero(scope, rowsFocused, heroFocus)
                    },
                    "Tout effacer" to {
                        viewModel.clearContinueWatching()
                        restoreFocus.value = null
                        returnToHero(scope, rowsFocused, heroFocus)
                    }
                ),
                {
                    // The key is read before the item is cleared; in the reverse order it would
                    // read null and no focus would be restored.
                    restoreFocus.value = continueMenuItem.value?.key
                    continueMenuItem.value = null
                }
            )
        }

        // Options only exist for movies and series
        val optionsTarget = optionsItem.value?.takeIf { it.kind == "movie" || it.kind == "series" }
        if (optionsTarget != null) {
            // Membership is checked against the local myList by key, not against the remote
            // watchlist.
            val inMyList = myList.value.any { it.key == optionsTarget.key }
            OptionsDialog(
                optionsTarget.title,
                buildList<Pair<String, () -> Unit>> {
                    add(
                        (if (inMyList) "\u2713 Retirer de Ma liste" else "+ Ajouter \u00e0 Ma liste") to {
                            if (inMyList) viewModel.removeFromMyList(optionsTarget) else viewModel.addToMyList(optionsTarget)
                        }
                    )
                    // Opens the page with the item's id, not its key.
                    add("Voir la fiche" to { onOpen(optionsTarget.kind, optionsTarget.id) })
                    if (optionsTarget.kind == "movie") {
                        // Watched state is looked up by key, so the label toggles between the two
                        // actions.
                        if (watchedIds.value.contains(optionsTarget.key)) {
                            add("Marquer comme non vu" to { PlayerActionLambda(viewModel, optionsTarget, 1).invoke() })
                        } else {
                            add("\u2713  Marquer comme vu" to { PlayerActionLambda(viewModel, optionsTarget, 0).invoke() })
                        }
                    } else {
                        add("\u2713  S\u00e9rie vue en entier" to { PlayerActionLambda(viewModel, optionsTarget, 2).invoke() })
                    }
                },
                {
                    // Same order as the continue dialog: save the key, then clear the item.
                    restoreFocus.value = optionsItem.value?.key
                    optionsItem.value = null
                }
            )
        }

        val info = infoItem.value
        if (info != null) {
            val services = viewModel.services
            if (info.kind == "absent") {
                // The id reads "absent:<title>:<year>"
                val parts = info.key.removePrefix("absent:").split(":")
                val (title, year) = parts.dropLast(1).joinToString(":") to parts.last()
                val message = info.title + "\nPas (encore) dans ton catalogue IPTV"
                OptionsDialog(
                    message,
                    buildList<Pair<String, () -> Unit>> {
                        // The add entry exists only while that sync service is enabled; the toast
                        // then shows the text returned by the add call.
                        if (services.torriVelSync.isEnabled) {
                            add(
                                "+  Ajouter \u00e0 Ma liste (TorriVel)" to {
                                    scope.launch { toastMessage.value = viewModel.addToTorriVel(title, year) }
                                }
                            )
                        }
                        add("Fermer" to {})
                    },
                    { infoItem.value = null }
                )
            } else if (info.kind == "upcoming") {
                // Looked up by the key without its "tmdb:" prefix. A miss gives null, which hides
                // both the trailer and the add entries.
                val upcoming = viewModel.upcoming[info.key.removePrefix("tmdb:")]
                // Starts as null and is recomputed when the upcoming id changes, so the trailer
                // entry appears only after the URL resolves.
                val trailerUrl by produceState<String?>(null, upcoming?.id) {
                    value = upcoming?.let { viewModel.findTrailerUrl(it) }
                }
                // The film's tagline, once TMDB gives it (StateLoader).
                val tagline = remember(upcoming) { mutableStateOf<String?>(null) }
                LaunchedEffect(upcoming) { StateLoader(upcoming, viewModel)(tagline) }
                // listOfNotNull drops a missing subtitle or tagline, so no blank lines appear.
                val message = listOfNotNull(info.title, info.subtitle, tagline.value).joinToString("\n")
                OptionsDialog(
                    message,
                    buildList<Pair<String, () -> Unit>> {
                        val url = trailerUrl
                        if (url != null) {
                            add(
                                "\u25b6  Bande-annonce" to {
                                    // runCatching drops the failure when no app can open the URL.
                                    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not
                                    // be an Activity.
                                    runCatching {
                                        context.startActivity(
                                            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        )
                                    }
                                }
                            )
                        }
                        if (services.torriVelSync.isEnabled) {
                            val upcomingId = upcoming?.id
                            if (upcomingId != null) {
                                add(
                                    "+  Ajouter \u00e0 Ma liste (TorriVel)" to {
                                        scope.launch { toastMessage.value = viewModel.addToTorriVel(upcomingId) }
                                    }
                                )
                            }
                        }
                        add("Fermer" to {})
                    },
                    { infoItem.value = null }
                )
            } else {
                // Any other kind gets a single play choice, resolved through playbackRequest like
                // the continue dialog.
                val message = listOfNotNull(info.title, info.subtitle).joinToString("\n")
                OptionsDialog(
                    message,
                    listOf<Pair<String, () -> Unit>>(
                        "Regarder la cha\u00eene maintenant" to {
                            scope.launch { viewModel.playbackRequest(info)?.let(onPlay) }
                        },
                        "Fermer" to {}
                    ),
                    { infoItem.value = null }
                )
            }
        }

        val toast = toastMessage.value
        if (toast != null) {
            // Keyed on the text, so each new message gets its own 2.5 s before it clears.
            LaunchedEffect(toast) { ResetAfterDelay(toastMessage)(this) }
            Text(
                toast,
                Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp)
                    .background(Color(0xE6202020), RoundedCornerShape(24.dp))
                    .padding(horizontal = 22.dp, vertical = 10.dp),
                color = Color.White,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // Drawn at the same spot and with the same style as the toast, so if both are set the
        // later one is drawn on top.
        if (showExitHint.value) {
            Text(
                "Appuie encore sur Retour pour quitter",
                Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp)
                    .background(Color(0xE6202020), RoundedCornerShape(24.dp))
                    .padding(horizontal = 22.dp, vertical = 10.dp),
                color = Color.White,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // Selecting a category updates the view model, leaves the compact layout and schedules
        // focus handling. Merely focusing a category also selects it, with a coroutine gated on
        // the list state.
        SideMenu(
            category.value,
            { selected ->
                viewModel.selectCategory(selected)
                rowsFocused.value = false
                scope.launch { DelayedCloser(listState, heroFocus)() }
            },
            { focused ->
                viewModel.selectCategory(focused)
                scope.launch { IdleGate(listState)(this) }
            },
            onSearch,
            onSettings,
            onMyList,
            onLive,
            onProfiles,
            viewModel.isKidsProfile,
            viewModel.hasProfiles,
            {
                // Leaving the rail to the right clears restoreFocus. The hero is focused only when
                // rows were not active; otherwise default focus search picks the target.
                restoreFocus.value = null
                if (!rowsFocused.value) heroFocus.requestFocus()
            },
            Modifier.align(Alignment.CenterStart)
        )
    }
}

/**
 * The layout switches back to full at once, while the focus request is deferred to a coroutine so
 * the hero button can settle first.
 */
fun returnToHero(scope: CoroutineScope, rowsFocused: MutableState<Boolean>, heroFocus: FocusRequester) {
    rowsFocused.value = false
    scope.launch { ShortDelayedCloser(heroFocus)() }
}

/**
 * Draws the navigation rail: a narrow icon column that widens with labels while any entry has
 * focus. Category entries report focus through a delayed dispatch and select on click; the other
 * entries run their callbacks. Focus entering the rail lands on the selected category, and leaving
 * it to the right calls onExitRight.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SideMenu(
    selected: MediaFilter,
    onSelect: (MediaFilter) -> Unit,
    onFocusCategory: (MediaFilter) -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    onMyList: () -> Unit,
    onLive: () -> Unit,
    onProfiles: () -> Unit,
    isKidsProfile: Boolean,
    canSwitchProfile: Boolean,
    onExitRight: () -> Unit,
    modifier: Modifier
) {
    // True while any entry has focus, which widens the rail and shows labels.
    val expanded = remember { mutableStateOf(false) }
    val focusedCategory = remember { mutableStateOf<MediaFilter?>(null) }
    // Each new focused category restarts the effect and cancels the previous one, so quickly
    // passing over entries dispatches only the last one.
    LaunchedEffect(focusedCategory.value) { DelayedDispatch(focusedCategory, onFocusCategory)() }
    val selectedFocus = remember { FocusRequester() }
    val accent = LocalAccentColor.current

    // Kids profiles only get search, home, their list and the profile switch
    val entries = buildList {
        add(RailItem("Rechercher", Icons.Outlined.Search, null, onSearch))
        if (!isKidsProfile) {
            add(RailItem("Direct", Icons.Outlined.LiveTv, null, onLive))
        }
        // Filter entries select a category; the others carry an action instead. The click handler
        // prefers the action when one is set.
        add(RailItem("Accueil", Icons.Outlined.Home, MediaFilter.ALL, null))
        if (!isKidsProfile) {
            add(RailItem("Films", Icons.Outlined.Movie, MediaFilter.MOVIES, null))
        }
        if (!isKidsProfile) {
            add(RailItem("S\u00e9ries", Icons.Outlined.Tv, MediaFilter.SERIES, null))
        }
        add(RailItem("Ma liste", Icons.Outlined.BookmarkBorder, null, onMyList))
        if (canSwitchProfile) {
            val label = if (isKidsProfile) "Enfants \u00b7 changer" else "Changer de profil"
            add(RailItem(label, Icons.Outlined.Face, null, onProfiles))
        }
        if (!isKidsProfile) {
            add(RailItem("R\u00e9glages", Icons.Outlined.Settings, null, onSettings))
        }
    }

    // Expanded, the rail is 280.dp wide with a darker gradient; collapsed, it is 64.dp with a
    // lighter one. Both fade to transparent on the right.
    Box(
        modifier.fillMaxHeight()
            .width(if (expanded.value) 280.dp else 64.dp)
            .background(
                if (expanded.value) {
                    Brush.horizontalGradient(
                        0f to Color(0xF2000000),
                        0.7f to Color(0xCC000000),
                        1f to Color.Transparent
                    )
                } else {
                    Brush.horizontalGradient(
                        0f to Color(0x4D000000),
                        0.6f to Color(0x14000000),
                        1f to Color.Transparent
                    )
                }
            )
            .onFocusChanged { expanded.value = it.hasFocus },
        contentAlignment = Alignment.CenterStart
    ) {
        Column(
            Modifier.padding(start = 12.dp)
                .focusProperties { enter = { selectedFocus } }
                .focusGroup(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            entries.forEach { entry ->
                val isSelected = entry.filter != null && entry.filter == selected
                val shape = RoundedCornerShape(26.dp)
                Surface(
                    onClick = {
                        val action = entry.action
                        if (action != null) action() else entry.filter?.let(onSelect)
                    },
                    modifier = (if (isSelected) Modifier.focusRequester(selectedFocus) else Modifier)
                        .focusProperties {
                            // onExitRight runs as a side effect, then Default lets normal focus
                            // search continue to the right.
                            exit = { direction ->
                                if (direction == FocusDirection.Right) onExitRight()
                                FocusRequester.Default
                            }
                        }
                        .onFocusChanged {
                            // Only category entries update focusedCategory; focusing an action
                            // entry keeps the last category.
                            if (it.isFocused && entry.filter != null) focusedCategory.value = entry.filter
                        },
                    shape = ClickableSurfaceDefaults.shape(shape),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = Color.Transparent,
                        contentColor = if (isSelected) Color.White else AppColors.textSecondary,
                        focusedContainerColor = Color.White,
                        focusedContentColor = Color.Black
                    ),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
                ) {
                    Row(
                        Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            entry.icon,
                            contentDescription = entry.label,
                            tint = if (isSelected) accent else LocalContentColor.current
                        )
                        // Collapsed, only icons show; contentDescription keeps the label available
                        // for accessibility.
                        if (expanded.value) {
                            Spacer(Modifier.width(14.dp))
                            Text(entry.label, maxLines = 1)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Copies the style with a semi-transparent black shadow 2 px below the text and a 10 px blur, so
 * hero text stays readable over bright backdrops.
 */
fun withShadow(style: TextStyle): TextStyle =
    style.copy(shadow = Shadow(Color(0xB3000000), Offset(0f, 2f), 10f))
