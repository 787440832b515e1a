/*
 * Shows the member's TorriVel shelves, the focused title over them, and a dialog of actions for
 * one title. The shelf map starts from TorriVelCache and is reloaded by CacheRefreshCoroutine each
 * time the reload counter or the sync version changes. The map feeds two derived values:
 * itemsById, which turns a poster key back into its item for every callback, and candidates, which
 * builds the LazyColumn. Focusing a poster sets selectedItemState, whose key restarts the TMDB
 * lookup for the backdrop, logo and overview. Setting menuItemState opens the dialog, and its
 * actions bump the same counter so the shelves reload after each one.
 */
package app.ui.util

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.AppContainer
import app.animation.OptionsDialog
import app.animation.SECTION_PADDING
import app.animation.SectionHeader
import app.animation.TextPillButton
import app.catalog2.ValueFetcher
import app.home.HeroBackdrop
import app.home.HeroTitle
import app.guide2.PageStatusAction
import app.screens.ActionRunCoroutine
import app.screens.BsItem
import app.screens.CacheRefreshCoroutine
import app.screens.DispatchCoroutine
import app.screens.ItemLookupCallback
import app.screens.ShowDeleteCoroutine
import app.screens.SyncStatus
import app.theme.AppColors
import app.tmdb.TmdbDetails
import app.torrivel.TorriVelCache
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The TorriVel view of "Ma liste": the member's shelves, by
 * SyncStatus, loaded by CatalogRefresh and kept five minutes; the focused title over them with its
 * TMDB backdrop, logo and overview; and each title's actions on TorriVel in a dialog. A title that
 * the catalogue has opens its details.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LibraryScreen(viewModel: AppContainer, onOpen: (String, Int) -> Unit) {
    // This scope belongs to the composition, so a dialog action launched on it is cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Seeded from TorriVelCache.map so a cached result shows at once; while it is null the header
    // shows the loading text.
    val groupsState = remember { mutableStateOf(TorriVelCache.map) }
    // A non-null message comes before every other case in the header's when, and it also keeps the
    // reload button visible.
    val errorState = remember { mutableStateOf<String?>(null) }
    // Only a key for the LaunchedEffect below. The reload button, ActionRunCoroutine and
    // ShowDeleteCoroutine each get it so they can force a reload.
    val selector = remember { mutableIntStateOf(0) }
    // The item whose dialog is open, set by a long click or through PageStatusAction. While it is
    // null no dialog is drawn.
    val menuItemState = remember { mutableStateOf<BsItem?>(null) }
    // Saveable, unlike the hero item, so the requested focus key is restored with the screen's
    // saved state.
    val focusedIdState = rememberSaveable { mutableStateOf<String?>(null) }
    // Not saveable. After a restore the hero area stays empty until a poster reports focus again.
    val selectedItemState = remember { mutableStateOf<BsItem?>(null) }
    // Set once SectionHeader reports that its focus was restored. From then on the first title no
    // longer claims focus by default.
    val focusRestoredState = rememberSaveable { mutableStateOf(false) }
    // The time of the last write to TorriVel: the lists reload after each, and when the reload
    // button bumps the counter.
    val syncVersion = (viewModel.torriVelClient.fourth as StateFlow<Long>).collectAsState()
    // The effect runs once on entry. It restarts, cancelling any refresh still running, whenever
    // either key changes; for example, pressing reload twice quickly leaves only the second
    // refresh running.
    LaunchedEffect(selector.intValue, syncVersion.value) {
        CacheRefreshCoroutine(groupsState, selector, syncVersion, viewModel, errorState).run()
    }
    // Null until the first load succeeds. Every count and shelf below reads from this one
    // snapshot.
    val groups = groupsState.value as Map<SyncStatus, List<BsItem>>?
    val itemsById = remember(groups) { groups.orEmpty().values.flatten().associateBy { it.poster.key } }
    // The shelves in SyncStatus' order; an empty one is left out.
    val candidates = remember(groups) { SyncStatus.entries.mapNotNull { s -> groups?.get(s)?.takeIf { it.isNotEmpty() }?.let { s to it } } }
    // The first title takes the focus once, unless a title was opened from here.
    val focusedId = focusedIdState.value
        ?: candidates.firstOrNull()?.second?.firstOrNull()?.poster?.key?.takeIf { !focusRestoredState.value }
    // Captured into a local so the when branch below can smart-cast it to non-null.
    val selected = selectedItemState.value
    // produceState keeps its state across key changes, so the previous backdrop stays until the
    // new details arrive. A null selection sets the value back to null.
    val artwork by produceState<TmdbDetails?>(null, selected?.poster?.key) {
        // A null tmdbType falls back to "movie"; for example, an item with no type and tmdbId 42
        // loads the movie details of 42.
        value = selected?.let { viewModel.tmdbRepository.loadDetails(it.tmdbType ?: "movie", it.tmdbId) }
    }
    // Children are drawn in order: the backdrop first, then the text and shelves, then the dialog,
    // which therefore covers the rest.
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        HeroBackdrop(artwork?.backdrop, Modifier.fillMaxSize())
        Column(Modifier.fillMaxSize()) {
            // The width cap keeps the hero text to a column on the left instead of spanning the
            // screen.
            Column(Modifier.padding(start = SECTION_PADDING, top = 32.dp, end = 48.dp).widthIn(max = 760.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("MA LISTE", color = Color.White, style = MaterialTheme.typography.labelLarge)
                    Spacer(Modifier.width(12.dp))
                    Text("TorriVel", Modifier.background(Color(0x332B6CB0), RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
                        color = Color.White, style = MaterialTheme.typography.labelSmall)
                    Spacer(Modifier.width(12.dp))
                    // The counts appear only once the shelves are loaded.
                    if (groups != null) {
                        // Series to follow are those in progress and those to start.
                        val series = groups[SyncStatus.RESUME].orEmpty().size + groups[SyncStatus.START].orEmpty().size
                        // Each missing shelf counts as 0; for example, 3 RESUME, 2 START and 4
                        // MOVIES read "5 séries à suivre · 4 films à voir".
                        Text("$series s\u00e9ries \u00e0 suivre \u00b7 ${groups[SyncStatus.MOVIES].orEmpty().size} films \u00e0 voir",
                            color = AppColors.textMuted, style = MaterialTheme.typography.labelSmall)
                    }
                    // Hidden only while the lists load with no error.
                    if (groups != null || errorState.value != null) {
                        Spacer(Modifier.width(16.dp))
                        // Bumping the counter changes the LaunchedEffect key and triggers a
                        // reload.
                        TextPillButton("\u27f3", { selector.intValue++ })
                    }
                }
                Spacer(Modifier.height(20.dp))
                val error = errorState.value
                // The branch order decides precedence: an error beats loading, loading beats the
                // empty notice, and the hero shows only when an item is selected. A loaded list
                // with nothing focused draws nothing here.
                when {
                    error != null -> Text(error, color = Color(0xFFFF8A6B))
                    groups == null -> Text("Chargement de ton compte TorriVel\u2026", color = AppColors.textMuted)
                    candidates.isEmpty() -> Text("Rien \u00e0 suivre pour l'instant.", color = AppColors.textMuted)
                    selected != null -> {
                        HeroTitle(selected.poster.title, artwork?.logo, 480.dp, 64.dp, MaterialTheme.typography.headlineMedium)
                        Spacer(Modifier.height(10.dp))
                        // A title the catalogue lacks is muted, matching the dialog's notice.
                        Text(selected.headline, color = if (selected.inCatalog) Color.White else AppColors.textMuted,
                            style = MaterialTheme.typography.titleSmall)
                        Spacer(Modifier.height(10.dp))
                        // The overview is limited to three lines and ellipsized.
                        artwork?.overview?.let {
                            Text(it, color = AppColors.textSecondary, maxLines = 3, overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
            // The large bottom padding lets the last shelf scroll up, clear of the screen's bottom
            // edge.
            LazyColumn(Modifier.fillMaxWidth(), contentPadding = PaddingValues(bottom = 240.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Keyed by status name, so a shelf keeps its own list state when another shelf
                // appears or empties out.
                items(candidates, key = { it.first.name }) { (status, items) ->
                    SectionHeader(
                        "${status.title} \u00b7 ${items.size}",
                        items.map { it.poster },
                        // A title of the catalogue opens; another one shows its actions.
                        onClick = { PageStatusAction(itemsById, onOpen, focusedIdState, menuItemState).invoke(it) },
                        onItemFocused = { ItemLookupCallback(itemsById, selectedItemState, 0).invoke(it) },
                        selectedKey = focusedId,
                        onRestored = {
                            focusedIdState.value = null
                            focusRestoredState.value = true
                        },
                        onLongClick = { ItemLookupCallback(itemsById, menuItemState, 1).invoke(it) },
                    )
                }
            }
        }
        // Read once, so every option lambda below captures this same item even if the state
        // changes later.
        val actionShow = menuItemState.value
        // The dialog exists only while an item is chosen.
        if (actionShow != null) {
            // Each action reports its failure in the error text, then reloads the lists.
            fun run(action: suspend () -> Unit): () -> Unit = { scope.launch { ActionRunCoroutine(action, errorState, selector).run() } }
            // The options are rebuilt on each recomposition, in display order: details, then watch
            // actions, then removal and close.
            val options = buildList<Pair<String, () -> Unit>> {
                // Only titles the catalogue has get a details entry, opened with the poster's kind
                // and id.
                if (actionShow.inCatalog) add("Voir la fiche" to { onOpen(actionShow.poster.kind, actionShow.poster.id) })
                // A show gets the next-episode and mark-all entries; any other title gets a single
                // entry that depends on its seen flag.
                if (actionShow.isShow) {
                    // The next-episode entry needs nextId. When nextCode is null, its label falls
                    // back to "Prochain épisode".
                    actionShow.nextId?.let { episodeId ->
                        add("\u2713  ${actionShow.nextCode ?: "Prochain \u00e9pisode"} vu" to run { ValueFetcher(viewModel, episodeId, 1).fetch() })
                    }
                    add("\u2713  Tout marquer comme vu (jusqu'au dernier \u00e9pisode)" to run { DispatchCoroutine(viewModel, actionShow, 0).run() })
                } else if (actionShow.seen) {
                    add("Marquer comme non vu" to run { DispatchCoroutine(viewModel, actionShow, 1).run() })
                } else {
                    add("\u2713  Marquer comme vu" to run { DispatchCoroutine(viewModel, actionShow, 2).run() })
                }
                // Removal goes through ShowDeleteCoroutine directly instead of run, so it gets the
                // reload counter but not the error state.
                add("Retirer de TorriVel" to { scope.launch { ShowDeleteCoroutine(actionShow, viewModel, selector).run() } })
                add("Fermer" to {})
            }
            // A title outside the catalogue gets a second line; for example, "Dune" becomes
            // "Dune\nPas dans ton catalogue IPTV".
            val title = actionShow.poster.title + if (!actionShow.inCatalog) "\nPas dans ton catalogue IPTV" else ""
            // Dismissing the dialog clears the chosen item, which removes the dialog.
            OptionsDialog(title, options) { menuItemState.value = null }
        }
    }
}
