/*
 * Keeps the query text, the results, a flag for whether a search has run, and the long-pressed
 * poster as Compose state, and starts a new search each time the query text changes. The column
 * below reads that state: the field, recent searches while the query is blank, a result count,
 * then the poster grid. A long press stores its poster in selected, which puts an options dialog
 * over the column until the dialog is dismissed. Two FocusRequesters link the field and the first
 * poster, so the Down key can move focus from one to the other.
 */
package app.torrivel.api

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.actions.AppContainer
import app.animation.LabeledTextField
import app.animation.MovieItemCard
import app.animation.OptionsDialog
import app.animation.PosterItem
import app.animation.TextPillButton
import app.search2.ClearCacheCoroutine
import app.episodes.ui.ClearValueAction
import app.episodes.ui.ItemIdKeySelector
import app.episodes.ui.ItemSelectAction
import app.search2.LaunchTask
import app.search2.MovieSeriesSearch
import app.search2.SelectItemAction
import app.screens.ScreenLaunchAction
import app.screens.StateSetAction
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * Search: the query field (its first value is the pending search of a link or voice search),
 * recent searches while it is blank, the catalogue's results as posters, and the actions of a
 * long-pressed poster.
 */
@Composable
fun SearchScreen(container: AppContainer, onOpen: (String, Int) -> Unit) {
    // The pending query is read and cleared in the same step, so it fills the field only once. On
    // recreation, rememberSaveable restores the saved text without running this lambda, so the
    // store is not read again.
    val query = rememberSaveable { mutableStateOf(container.historyStore.pendingQuery.orEmpty().also { container.historyStore.pendingQuery = null }) }
    // Results and the searched flag use plain remember, so after recreation they are empty and
    // false until the search effect runs again for the restored text.
    val results = remember { mutableStateOf(emptyList<PosterItem>()) }
    val searched = remember { mutableStateOf(false) }
    val fieldFocus = remember { FocusRequester() }
    val gridFocus = remember { FocusRequester() }
    // The key of the poster that was opened, to take the focus back to it on return.
    val focusKey = rememberSaveable { mutableStateOf<String?>(null) }
    val recentSearches = container.historyStore.entries.collectAsState()
    val favorites = container.playbackTracker.observeFavorites().collectAsState(emptyList())
    val watched = container.playbackTracker.observeFinishedKeys().collectAsState(emptySet())
    val selected = remember { mutableStateOf<PosterItem?>(null) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, this effect starts once when the screen enters composition and does not
    // restart on recomposition.
    LaunchedEffect(Unit, block = ClearCacheCoroutine(focusKey, fieldFocus, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on the text, this effect is cancelled and started again with the same state holders
    // each time the query changes.
    LaunchedEffect(query.value) { MovieSeriesSearch(container, query, results, searched)() }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(AppColors.background).padding(top = 36.dp)) {
            // Down from the field goes to the results when there are some.
            LabeledTextField(query.value, { query.value = it }, "Rechercher un film ou une série",
                Modifier.padding(horizontal = 48.dp).focusRequester(fieldFocus).onPreviewKeyEvent {
                    if (it.type == KeyEventType.KeyDown && it.key == Key.DirectionDown && results.value.isNotEmpty()) {
                        // requestFocus throws when the requester is not attached to a composed
                        // poster. runCatching turns that into false, so the key event is left for
                        // default handling.
                        runCatching { gridFocus.requestFocus() }.isSuccess
                    } else false
                }, imeAction = ImeAction.Search, width = 560.dp)
            Spacer(Modifier.height(16.dp))
            // Recent searches show only while the query is blank.
            if (query.value.isBlank() && recentSearches.value.isNotEmpty()) {
                Text("Recherches récentes", Modifier.padding(start = 48.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
                LazyRow(contentPadding = PaddingValues(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(recentSearches.value) { recent -> TextPillButton(recent, { query.value = recent }) }
                }
            }
            // No result line only once a search has run.
            if (searched.value && results.value.isEmpty()) {
                Text("Aucun résultat.", Modifier.padding(start = 48.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (results.value.isNotEmpty()) {
                val count = results.value.size
                // A count of 1 gives "1 résultat" and a count of 3 gives "3 résultats".
                Text("$count résultat" + if (count > 1) "s" else "", Modifier.padding(start = 48.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            }
            LazyVerticalGrid(GridCells.Adaptive(162.dp), Modifier.fillMaxSize(), contentPadding = PaddingValues(48.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The list is copied once, so the key selector and the item lambda both index the
                // same list that shown.size was taken from.
                val shown = ArrayList(results.value)
                items(shown.size, key = ItemSelectAction(ItemIdKeySelector(2), shown, 2)) { index ->
                    val item = shown[index]
                    // Only index 0 gets gridFocus, the target of Down from the field. autoFocus is
                    // true only for the poster whose key equals the saved focusKey.
                    MovieItemCard(PosterItem.copy(item, null, null, null, item.title, null, false, false, null, null, 262015),
                        SelectItemAction(item, container, onOpen, focusKey, query),
                        if (index == 0) Modifier.focusRequester(gridFocus) else Modifier,
                        autoFocus = item.key == focusKey.value, onAutoFocused = ClearValueAction(focusKey, 4),
                        onLongClick = StateSetAction(item, selected, 1)::invoke)
                }
            }
        }
        // The dialog stays open while selected holds a poster. Its dismiss callback sets selected
        // back to null.
        selected.value?.let { item ->
            val inList = favorites.value.any { it.key == item.key }
            val actions = buildList {
                // Membership is tested by key alone. favorites starts as an empty list until its
                // flow emits, so until then the add label shows.
                add((if (inList) "✓ Retirer de Ma liste" else "+ Ajouter à Ma liste") to LaunchTask(scope, container, item, inList)::invoke)
                add("Voir la fiche" to { SelectItemAction(item, container, onOpen, focusKey, query).invoke(); Unit })
                // Only movies can be marked (un)watched here.
                if (item.kind == "movie") {
                    // watched holds finished keys and starts as an empty set, so until its flow
                    // emits, every movie offers the mark-as-watched action.
                    if (item.key in watched.value) add("Marquer comme non vu" to { ScreenLaunchAction(scope, container, item, 3).invoke(); Unit })
                    else add("✓  Marquer comme vu" to { ScreenLaunchAction(scope, container, item, 4).invoke(); Unit })
                }
            }
            OptionsDialog(item.title, actions, { selected.value = null })
        }
    }
}
