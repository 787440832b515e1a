/*
 * Shows the profile's favourites as a poster grid under a row of filter chips, unless a TorriVel
 * session is on, in which case LibraryScreen is shown instead. Favourites and finished keys are
 * collected as flows. The favourite entries become PosterItems in a produceState that reruns when
 * the entries change, while the watched mark is reapplied on every recomposition from the finished
 * keys. The chosen filter then narrows the marked items, and the grid, the empty text and the
 * long-press dialog all read that filtered list. focusKey is saved so the opened card can take the
 * focus back on return.
 */
package app.movies.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.actions.AppContainer
import app.animation.MovieItemCard
import app.animation.OptionsDialog
import app.animation.PosterItem
import app.animation.TextPillButton
import app.episodes.ui.ClearValueAction
import app.episodes.ui.ItemIdKeySelector
import app.episodes.ui.SetValueAndInvoke
import app.screens.MediaListCoroutine
import app.screens.ReloadIfEmptyContinuation
import app.screens.ScreenLaunchAction
import app.screens.StateSetAction
import app.theme.AppColors
import app.ui.util.LibraryScreen
import kotlinx.coroutines.CoroutineScope

/** The filters of "Ma liste", in chip order. */
enum class ListFilter(val label: String) {
    /**
     * The declaration order is the chip order on screen, since the chip row iterates
     * ListFilter.entries; ALL comes first and so carries the firstChip focus requester.
     */
    ALL("Tout"),
    MOVIES("Films"),
    SERIES("Séries"),
    /**
     * NOT_WATCHED and WATCHED apply to every kind, not only movies; they read the watched flag set
     * from the finished keys.
     */
    NOT_WATCHED("À voir"),
    WATCHED("Vus"),
}

/**
 * "Ma liste": the profile's favourites that the catalogue still holds, newest first, filtered by
 * kind or watched state; a long press offers the card's actions. With a TorriVel session, the
 * TorriVel view of the list (LibraryScreen) stands in its place.
 */
@Composable
fun myListScreen(container: AppContainer, onOpen: (String, Int) -> Unit) {
    // With a TorriVel session the list is TorriVel's view of it.
    if (container.torriVelSync.isEnabled) return LibraryScreen(container, onOpen)
    val repository = container.playbackTracker
    // Both flows start empty, so the first frames show the "Ta liste est vide" text until the
    // favourites arrive.
    val entries = repository.observeFavorites().collectAsState(emptyList())
    val watched = repository.observeFinishedKeys().collectAsState(emptySet())
    // rememberSaveable keeps the chosen filter across configuration changes and restoration; an
    // enum constant can be saved as it is.
    val filter = rememberSaveable { mutableStateOf(ListFilter.ALL) }
    val menuItem = remember { mutableStateOf<PosterItem?>(null) }
    // The key of the card that was opened, to take the focus back to it on return.
    val focusKey = rememberSaveable { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val firstChip = remember { FocusRequester() }
    // The producer restarts each time entries.value changes, and the previous list stays visible
    // until the new one is set.
    val items = produceState(emptyList<PosterItem>(), entries.value) { MediaListCoroutine(entries, container).run(this) }
    // The watched mark follows the finished keys without reloading the list.
    val marked = items.value.map { PosterItem.copy(it, null, null, null, null, null, false, watched.value.contains(it.key), null, null, 260095) }
    // Filtering runs on the marked list, so the watched filters follow the current finished keys.
    val filtered = marked.filter {
        when (filter.value) {
            ListFilter.ALL -> true
            ListFilter.MOVIES -> it.kind == "movie"
            ListFilter.SERIES -> it.kind == "series"
            ListFilter.NOT_WATCHED -> !it.watched
            ListFilter.WATCHED -> it.watched
        }
    }
    // Keyed on Unit, so it runs once when the screen enters composition, with focusKey and the
    // first chip's requester.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = ReloadIfEmptyContinuation(focusKey, firstChip, null) as suspend CoroutineScope.() -> Unit)
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        Column(Modifier.fillMaxSize().padding(top = 36.dp)) {
            Text("Ma liste", Modifier.padding(start = 48.dp), style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(14.dp))
            Row(Modifier.padding(start = 48.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip is selected when it equals the current filter; a click only sets the
                // filter, and filtered is recomputed on the next recomposition.
                ListFilter.entries.forEachIndexed { index, each ->
                    TextPillButton(each.label, { filter.value = each }, if (index == 0) Modifier.focusRequester(firstChip) else Modifier,
                        each == filter.value)
                }
            }
            if (filtered.isEmpty()) {
                // An empty list and an empty filter result get different texts.
                Text(if (items.value.isEmpty()) "Ta liste est vide. Appui long sur une affiche → « Ajouter à Ma liste »." else "Rien dans ce filtre.",
                    Modifier.padding(start = 48.dp, top = 24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // Adaptive(162.dp) fits as many columns of at least 162 dp as the width allows; for
            // example, a 1000 dp row less 2 × 48 dp of padding leaves 904 dp, and with 12 dp
            // spacing that gives five columns.
            LazyVerticalGrid(GridCells.Adaptive(162.dp), Modifier.fillMaxSize(), contentPadding = PaddingValues(48.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The key makes each card's state follow its item when a filter or new data
                // reshapes the list; Compose requires keys to be unique within the grid, and the
                // index is unused.
                itemsIndexed(filtered, key = ItemIdKeySelector(1)) { _, item ->
                    MovieItemCard(item, SetValueAndInvoke(item, onOpen, focusKey, 1),
                        autoFocus = item.key == focusKey.value, onAutoFocused = ClearValueAction(focusKey, 3),
                        onLongClick = StateSetAction(item, menuItem, 0)::invoke)
                }
            }
        }
        // The options dialog shows while menuItem holds an item, which a card's long press sets
        // and the dialog's dismiss clears.
        menuItem.value?.let { item ->
            val actions = buildList {
                // Opening from the menu goes through the same SetValueAndInvoke as a click on the
                // card, so focusKey is recorded the same way.
                add("Voir la fiche" to SetValueAndInvoke(item, onOpen, focusKey, 1))
                // Only movies can be marked (un)watched here.
                if (item.kind == "movie") {
                    // The choice depends on the watched mark computed above, so exactly one of the
                    // two labels is offered.
                    if (item.watched) add("Marquer comme non vu" to { ScreenLaunchAction(scope, container, item, 3).invoke(); Unit })
                    else add("Marquer comme vu" to { ScreenLaunchAction(scope, container, item, 4).invoke(); Unit })
                }
                add("✓ Retirer de Ma liste" to { ScreenLaunchAction(scope, container, item, 2).invoke(); Unit })
            }
            // Dismissing sets menuItem to null, which removes the dialog on the next
            // recomposition.
            OptionsDialog(item.title, actions, { menuItem.value = null })
        }
    }
}
