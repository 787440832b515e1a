package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.animation.PosterImage
import app.animation.PosterItem
import app.animation.SectionHeader
import app.catalog2.PlayRequest
import app.catalog2.RowBase
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The home rows, and the hero's backdrop and title.

/** The start padding of the rows' titles and cards, and the room between rows. */
val rowPadding = 24.dp
val itemSpacing = 14.dp

/**
 * The rows under the hero: "Continuer à regarder" and the list ("À regarder") under "Accueil"
 * unless the settings hide them ("cw", "mylist"), then the catalogue rows of the category, each
 * loaded as it is composed and left out while empty. A card opens its details; channels and
 * "continue watching" play; a long press opens the card's options.
 */
@Composable
fun HomeRows(
    listState: LazyListState,
    viewModel: HomeViewModel,
    watchedIds: State<Set<String>>,
    onOpen: (String, Int) -> Unit,
    scope: CoroutineScope,
    onPlay: (PlayRequest) -> Unit,
    continueWatching: State<List<PosterItem>>,
    category: State<MediaFilter>,
    watchlist: List<PosterItem>,
    rows: List<RowBase>,
    rowsCategory: MediaFilter,
    allRows: State<List<RowBase>>,
    rowsFocused: MutableState<Boolean>,
    infoItem: MutableState<PosterItem?>,
    continueMenuItem: MutableState<PosterItem?>,
    heroFocus: FocusRequester,
    optionsItem: MutableState<PosterItem?>,
    restoreFocus: MutableState<String?>,
) {
    val hiddenRows = viewModel.container.prefsStore.current().hiddenRows
    // What a card does.
    val onCardClick: (PosterItem) -> Unit = { item ->
        when (item.kind) {
            "absent", "event", "upcoming" -> infoItem.value = item
            "series", "movie" -> onOpen(item.kind, item.id)
            "live", "replay" -> scope.launch { viewModel.playbackRequest(item)?.let(onPlay) }
        }
    }
    val showContinue = continueWatching.value.isNotEmpty() && category.value == MediaFilter.ALL && "cw" !in hiddenRows
    val showList = watchlist.isNotEmpty() && category.value == MediaFilter.ALL && "mylist" !in hiddenRows
    LazyColumn(
        Modifier.fillMaxWidth().onFocusChanged { if (it.hasFocus) rowsFocused.value = true },
        state = listState,
        contentPadding = PaddingValues(bottom = 300.dp),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        if (showContinue) {
            item("cw") {
                HomeRow(viewModel, watchedIds, restoreFocus, heroFocus, "cw", "Continuer \u00e0 regarder", continueWatching.value,
                    onClick = { item -> scope.launch { viewModel.playbackRequest(item)?.let(onPlay) } },
                    onLongClick = { continueMenuItem.value = it })
            }
        }
        if (showList) {
            item("mylist") {
                HomeRow(viewModel, watchedIds, restoreFocus, heroFocus, "mylist", "\u00c0 regarder", watchlist,
                    onClick = onCardClick, onLongClick = { optionsItem.value = it })
            }
        }
        // Rows built for another category are never shown while the new ones load.
        if (rowsCategory == category.value) {
            rows.forEach { row ->
                item(rowsCategory.name + ":" + row.key) {
                    val data by produceState<RowData?>(null, row.key, rowsCategory) {
                        value = RowData(row.title, viewModel.loadSection(row, rowsCategory))
                    }
                    val loaded = data
                    if (loaded == null) {
                        Spacer(Modifier.height(200.dp))
                    } else if (loaded.items.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        HomeRow(viewModel, watchedIds, restoreFocus, heroFocus, row.key, loaded.title, loaded.items as List<PosterItem>,
                            onClick = onCardClick, onLongClick = { optionsItem.value = it })
                    }
                }
            }
        }
    }
}

/**
 * One row: watched cards marked, the focused card shown by the hero and
 * kept as "rowKey|itemKey" so that it takes the focus back when the screen returns; Up leads to
 * the hero's buttons.
 */
@Composable
private fun HomeRow(
    viewModel: HomeViewModel,
    watchedIds: State<Set<String>>,
    restoreFocus: MutableState<String?>,
    heroFocus: FocusRequester,
    key: String,
    title: String,
    items: List<PosterItem>,
    onClick: (PosterItem) -> Unit,
    onLongClick: (PosterItem) -> Unit,
) {
    val saved = (restoreFocus.value ?: viewModel.focusedItemKey)?.takeIf { it.startsWith("$key|") }?.substringAfter('|')
    val marked = items.map {
        if (it.key in watchedIds.value) PosterItem.copy(it, null, null, null, null, null, false, true, null, null, 0x3F7FF) else it
    }
    SectionHeader(
        title,
        marked,
        onClick,
        onItemFocused = { item ->
            viewModel.focusedItemKey = "$key|${item.key}"
            viewModel.onFocusItem(item)
        },
        selectedKey = saved,
        onRestored = { restoreFocus.value = null },
        padding = rowPadding,
        focusRequester = heroFocus,
        onLongClick = onLongClick,
    )
}

/** The hero's backdrop, shaded so the text over it stays readable. */
@Composable
fun HeroBackdrop(url: String?, modifier: Modifier) {
    if (url != null) PosterImage(url, modifier)
}

/** The hero's title: its logo when there is one (no larger than given), else the title text. */
@Composable
fun HeroTitle(title: String, logoUrl: String?, maxWidth: Dp, maxHeight: Dp, style: TextStyle) {
    if (logoUrl != null) {
        AsyncImage(logoUrl, title, Modifier.widthIn(max = maxWidth).heightIn(max = maxHeight))
    } else {
        Text(title, Modifier.widthIn(max = maxWidth), color = androidx.compose.ui.graphics.Color.White,
            overflow = TextOverflow.Ellipsis, maxLines = 2, style = style)
    }
}
