/*
 * Shows the actor page for a TMDB person: loads the person's credits, matches them against the
 * catalogue, then shows a header with the photo, name, short biography and match count above a
 * grid of the matching posters. Data passes through two chained producers. The credits load first,
 * keyed on personId. The catalogue search is keyed on those credits, so it runs again once they
 * arrive. The saved focus key and the first poster's focus requester are shared by the refresher
 * effect and the grid cards, so focus can return to a poster when the user comes back to this
 * page.
 */
package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.AppContainer
import app.animation.MovieItemCard
import app.animation.PosterItem
import app.episodes.ui.ClearValueAction
import app.episodes.ui.EmptyStateRefresher
import app.episodes.ui.ItemIdKeySelector
import app.episodes.ui.SetValueAndInvoke
import app.episodes.ui.buildFeed
import app.theme.AppColors
import app.tmdb.PersonCredits
import app.tmdb.PersonDetailsLoader
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope

/**
 * The actor page of TMDB person [personId]: photo, name, biography, how many of the person's titles
 * the catalogue holds, and those titles as posters.
 */
@Composable
fun ActorScreen(container: AppContainer, personId: Int, onOpen: (String, Int) -> Unit) {
    // Keyed on personId, so a new id restarts the load. The value stays null until the loader
    // returns, which hides the whole page.
    val details = produceState<PersonCredits?>(null, personId) { value = PersonDetailsLoader(container.tmdbRepository, personId)() }
    // Null while the catalogue is being searched.
    val results = produceState<List<PosterItem>?>(null, details.value) { buildFeed(container, details.value, this) }
    // The key of the poster that was opened, to take the focus back to it on return.
    val focusKey = rememberSaveable { mutableStateOf<String?>(null) }
    // Attached only to the poster at index 0, so the refresher effect has a target to focus.
    val firstPoster = remember { FocusRequester() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(results.value, block = EmptyStateRefresher(results, focusKey, firstPoster, null) as suspend CoroutineScope.() -> Unit)
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        // Until details arrive, only the background is drawn.
        val person = details.value ?: return@Box
        Column(Modifier.fillMaxSize().padding(top = 36.dp)) {
            Row(Modifier.padding(horizontal = 48.dp)) {
                AsyncImage(person.photo, null, Modifier.width(110.dp).aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                Spacer(Modifier.width(24.dp))
                Column(Modifier.width(820.dp)) {
                    Text(person.name, style = MaterialTheme.typography.headlineMedium)
                    Spacer(Modifier.height(6.dp))
                    // A null or blank biography adds no text, but both spacers around it stay.
                    person.biography?.takeIf { it.isNotBlank() }?.let {
                        Text(it, maxLines = 3, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium)
                    }
                    Spacer(Modifier.height(6.dp))
                    val count = results.value?.size
                    // Plural only above one: null shows "Recherche…", 0 gives "0 titre dans ton
                    // catalogue", 1 gives "1 titre …", 3 gives "3 titres …".
                    Text(if (count == null) "Recherche…" else "$count titre" + (if (count > 1) "s" else "") + " dans ton catalogue",
                        color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                }
            }
            // Fits as many columns of at least 162 dp as the width allows, with 48 dp side and 16
            // dp top and bottom padding.
            LazyVerticalGrid(GridCells.Adaptive(162.dp), Modifier.fillMaxSize(), contentPadding = PaddingValues(48.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // An empty grid is shown while the search runs. A card focuses itself when its key
                // equals the saved focusKey, which restores focus to the opened poster.
                itemsIndexed(results.value.orEmpty(), key = ItemIdKeySelector(0)) { index, item ->
                    MovieItemCard(item, SetValueAndInvoke(item, onOpen, focusKey, 0),
                        if (index == 0) Modifier.focusRequester(firstPoster) else Modifier,
                        autoFocus = item.key == focusKey.value, onAutoFocused = ClearValueAction(focusKey, 0))
                }
            }
        }
    }
}
