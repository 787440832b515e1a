package app.animation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.actions.NavArgumentConfig
import app.catalog.CatalogReader
import app.core.ImageUrlUtils
import app.theme.AppColors
import app.theme.LocalAccentColor
import app.ui.AppLocals
import coil.compose.AsyncImage
import coil.request.ImageRequest

// The shared widgets: posters, cards, rows of cards, option dialogs, tag lines and pill buttons.

/** Regular posters are 112 by 168 (2:3), wide ones 224 by 126 (16:9), times the profile's poster size. */
val POSTER_WIDTH = 112.dp
val POSTER_HEIGHT = 168.dp
val WIDE_POSTER_WIDTH = 224.dp
val WIDE_POSTER_HEIGHT = 126.dp

/** The start padding of a row's title and cards when none is given. */
val SECTION_PADDING = 48.dp

/** Age ratings such as "-12" are drawn as round badges. */
val AGE_RATING_PATTERN = Regex("^-\\d{1,2}$")

/**
 * The shade drawn over posters and backdrops: the content, then a dark gradient along x that fades
 * out at 0.75, and one along y from 0.55 down to black.
 */
fun drawPosterShade(scope: ContentDrawScope) = with(scope) {
    drawContent()
    drawRect(CatalogReader.createSeriesUnbounded(
        0f to Color(0x99000000), 0.25f to Color(0x66000000), 0.5f to Color(0x26000000), 0.75f to Color.Transparent))
    drawRect(CatalogReader.createSeriesCapped(0.55f to Color.Transparent, 1f to Color.Black))
}

/** An age rating: "-12" as a round white badge of [size], any other rating as outlined text. */
@Composable
fun AgeRatingBadge(age: String, size: Dp) {
    if (!AGE_RATING_PATTERN.matches(age)) {
        Text(
            age,
            Modifier.border(1.dp, AppColors.textSecondary, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 1.dp),
            color = AppColors.textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )
        return
    }
    Box(
        Modifier.size(size).background(Color.White, CircleShape).border(size / 22, Color(0x33000000), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(age, color = Color.Black, maxLines = 1,
            style = TextStyle(fontSize = (0.42f * size.value).sp, fontWeight = FontWeight.Bold, letterSpacing = (-0.5).sp))
    }
}

/**
 * A poster or backdrop from [url] through the app's image loader, shaded by [drawPosterShade].
 * Non-TMDB names of the hashed form are asked of the TMDB image server at width 1280.
 */
@Composable
fun PosterImage(url: String?, modifier: Modifier, onLoaded: (() -> Unit)? = null) {
    val context = LocalContext.current
    val request = remember(url) {
        var requestUrl = url
        if (url != null && url.isNotBlank()) {
            val match = if ("image.tmdb.org" in url) null else ImageUrlUtils.hashedImageNamePattern.find(url)
            requestUrl = if (match != null) {
                "https://image.tmdb.org/t/p/w1280/" + match.groupValues[1] + "." + match.groupValues[2]
            } else {
                ImageUrlUtils.rewriteTmdbWidth(1280, url)
            }
        }
        ImageRequest.Builder(context).data(requestUrl).allowHardware(false).build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier.drawWithContent { NavArgumentConfig(29).invoke(this) },
        contentScale = androidx.compose.ui.layout.ContentScale.Crop,
        onSuccess = onLoaded?.let { { state -> ClickAction(it, 0).invoke(state) } },
    )
}

/**
 * A dialog with [title] and one button per option; choosing one closes the dialog, then runs it.
 * The first option takes the focus once.
 */
@Composable
fun OptionsDialog(title: String, options: List<Pair<String, () -> Unit>>, onDismiss: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    val focused = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.widthIn(max = 520.dp).background(AppColors.surface, RoundedCornerShape(12.dp)).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, color = Color.White, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            options.forEachIndexed { index, (label, action) ->
                TextPillButton(
                    label,
                    { onDismiss(); action() },
                    (if (index == 0) Modifier.focusRequester(focusRequester) else Modifier).fillMaxWidth(),
                )
            }
        }
        LaunchedEffect(Unit) {
            if (!focused.value && options.isNotEmpty()) {
                focused.value = true
                runCatching { focusRequester.requestFocus() }
            }
        }
    }
}

/**
 * Labels separated by dots; long comma lists keep their first two entries, age ratings and
 * "Tous publics" are badges, and the longest plain label takes the room that is left.
 */
@Composable
fun TagLine(tags: List<String?>, style: TextStyle, color: Color, modifier: Modifier? = null) {
    val labels = tags.filterNotNull().map { it.trim() }.filter { it.isNotEmpty() }.map { label ->
        if (label.length > 32 && label.count { it == ',' } >= 2) label.split(", ").take(2).joinToString(", ") else label
    }
    fun isBadge(label: String) = AGE_RATING_PATTERN.matches(label) || label == "Tous publics"
    val widest = labels.indices.filter { !isBadge(labels[it]) }.maxByOrNull { labels[it].length }
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        labels.forEachIndexed { index, label ->
            if (index > 0) {
                if (isBadge(label)) Spacer(Modifier.width(14.dp)) else Text("  ·  ", color = color, style = style)
            }
            if (isBadge(label)) {
                AgeRatingBadge(label, (style.fontSize.value * 2.1f).dp)
            } else {
                Text(label, if (index == widest) Modifier.weight(1f, fill = false) else Modifier,
                    color = color, overflow = TextOverflow.Ellipsis, maxLines = 1, style = style)
            }
        }
    }
}

/** A small rounded button with a text, lighter when [selected]; white with black text when focused. */
@Composable
fun TextPillButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean = false) {
    val shape = RoundedCornerShape(6.dp)
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color(if (selected) 0x59FFFFFF else 0x66808080),
            contentColor = Color.White,
            focusedContainerColor = Color.White,
            focusedContentColor = Color.Black,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.04f),
    ) {
        Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * A text field under its [label], on the surface colour with a light border; the keyboard's Done
 * or Search action runs [onSubmit].
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    password: Boolean = false,
    imeAction: androidx.compose.ui.text.input.ImeAction = androidx.compose.ui.text.input.ImeAction.Done,
    onSubmit: (() -> Unit)? = null,
    width: Dp = 420.dp,
) {
    Column(modifier) {
        Text(label, color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.height(4.dp))
        androidx.compose.foundation.text.BasicTextField(
            value, onValueChange,
            Modifier.width(width).background(AppColors.surface, RoundedCornerShape(8.dp))
                .border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(8.dp)).padding(horizontal = 14.dp, vertical = 12.dp),
            textStyle = TextStyle(Color.White, 16.sp),
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = imeAction),
            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { ClickAction(onSubmit, 1).invoke(this) }, onSearch = { ClickAction(onSubmit, 2).invoke(this) }),
            singleLine = true,
            visualTransformation = if (password) androidx.compose.ui.text.input.PasswordVisualTransformation()
                else androidx.compose.ui.text.input.VisualTransformation.None,
            cursorBrush = androidx.compose.ui.graphics.SolidColor(LocalAccentColor.current),
        )
    }
}

/**
 * A poster card: its image over its title, the progress bar and the watched mark; ranked items
 * draw their big rank number first. [autoFocus] takes the focus once, then calls [onAutoFocused].
 * Under the card, without a platform logo, the subtitle (or the title of a wide card).
 */
@Composable
fun MovieItemCard(
    item: PosterItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocus: (() -> Unit)? = null,
    autoFocus: Boolean = false,
    onAutoFocused: (() -> Unit)? = null,
    linkedFocusRequester: FocusRequester? = null,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    val rank = item.rank
    if (rank != null) {
        Row(modifier, verticalAlignment = Alignment.Bottom) {
            Text(rank.toString(), Modifier.padding(start = 40.dp).widthIn(min = 10.dp), color = Color(0xFF8C8C8C),
                style = TextStyle(fontSize = 120.sp, fontWeight = FontWeight.Black, letterSpacing = (-8).sp))
            MovieItemCard(PosterItem.copy(item, null, null, null, null, null, false, false, null, null, 0x1FFFF),
                onClick, Modifier, onFocus, autoFocus, onAutoFocused, linkedFocusRequester, onFocusChanged, onLongClick)
        }
        return
    }
    val accent = LocalAccentColor.current
    val cardFocus = remember { FocusRequester() }
    if (autoFocus) {
        LaunchedEffect(Unit) {
            runCatching { cardFocus.requestFocus() }
            onAutoFocused?.invoke()
        }
    }
    val scale = AppLocals.LocalPosterScale.current
    val width = (if (item.wide) WIDE_POSTER_WIDTH else POSTER_WIDTH) * scale
    val height = (if (item.wide) WIDE_POSTER_HEIGHT else POSTER_HEIGHT) * scale
    Column(modifier.width(width)) {
        Surface(
            onClick = onClick,
            modifier = Modifier.size(width, height).focusRequester(cardFocus)
                .focusProperties { FocusPropertiesLambda(linkedFocusRequester, 0).invoke(this) }
                .onFocusChanged {
                    if (it.isFocused) onFocus?.invoke()
                    onFocusChanged?.invoke(it.isFocused)
                },
            onLongClick = onLongClick,
            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(6.dp)),
            colors = ClickableSurfaceDefaults.colors(AppColors.surface, Color.White, AppColors.surface, Color.White),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.07f),
            border = ClickableSurfaceDefaults.border(focusedBorder = Border(BorderStroke(2.dp, Color.White), RoundedCornerShape(6.dp))),
        ) {
            Box(Modifier.fillMaxSize()) {
                Text(item.title, Modifier.align(Alignment.Center).padding(8.dp), color = Color.White,
                    overflow = TextOverflow.Ellipsis, maxLines = 3, style = MaterialTheme.typography.labelMedium)
                PosterImage(item.image, Modifier.fillMaxSize())
                val progress = item.progress
                if (progress != null && progress > 0f) {
                    Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().height(4.dp).background(Color(0x66000000))) {
                        Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(4.dp).background(accent))
                    }
                }
                if (item.watched) {
                    Text("✓ Vu", Modifier.align(Alignment.TopEnd).padding(6.dp).background(accent, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp), color = Color.White, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        val subtitle = item.subtitle
        if (item.platformLogo == null && (item.wide || subtitle != null)) {
            Spacer(Modifier.height(6.dp))
            Text(subtitle ?: item.title, color = AppColors.textSecondary, overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * A titled row of [items] as cards. [onItemFocused] hears each card that takes the focus,
 * [selectedKey] names the card that takes it back (then [onRestored] runs), [focusRequester]
 * is where Up leads from the cards, and [onLongClick] opens a card's options.
 */
@Composable
fun SectionHeader(
    title: String,
    items: List<PosterItem>,
    onClick: (PosterItem) -> Unit,
    modifier: Modifier? = null,
    onItemFocused: ((PosterItem) -> Unit)? = null,
    selectedKey: String? = null,
    onRestored: (() -> Unit)? = null,
    padding: Dp = SECTION_PADDING,
    focusRequester: FocusRequester? = null,
    onLongClick: ((PosterItem) -> Unit)? = null,
    onFocusChanged: ((PosterItem, Boolean) -> Unit)? = null,
) {
    Column((modifier ?: Modifier).fillMaxWidth()) {
        Text(title, Modifier.padding(start = padding, bottom = 6.dp), color = Color.White, style = MaterialTheme.typography.titleMedium)
        LazyRow(
            contentPadding = PaddingValues(horizontal = padding, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            items(items) { item ->
                MovieItemCard(
                    item,
                    { ItemActionCallback(onClick, item, 2).invoke() },
                    onFocus = onItemFocused?.let { { ItemActionCallback(it, item, 0).invoke() } },
                    autoFocus = item.key == selectedKey,
                    onAutoFocused = onRestored,
                    linkedFocusRequester = focusRequester,
                    onFocusChanged = onFocusChanged?.let { { focused -> it(item, focused) } },
                    onLongClick = onLongClick?.let { { ItemActionCallback(it, item, 1).invoke() } },
                )
            }
        }
    }
}

// Plain functions that format what the widgets show.

/**
 * At most two tags: the audio tag that [tags] names (MULTI before VOSTFR, VOST counted as VOSTFR),
 * then the tier of [quality]: DV from 50, 4K from 40, HDR from 30.
 */
fun buildQualityTags(quality: Int, tags: String): List<String> {
    val qualityTag = when {
        quality >= 50 -> "DV"
        quality >= 40 -> "4K"
        quality >= 30 -> "HDR"
        else -> null
    }
    // Locale.ROOT keeps uppercasing independent of the device locale.
    val parts = tags.uppercase(java.util.Locale.ROOT).split(' ', '/', '+', ',').filter { it.isNotBlank() }.toSet()
    val audio = when {
        "MULTI" in parts -> "MULTI"
        "VOSTFR" in parts || "VOST" in parts -> "VOSTFR"
        else -> null
    }
    // 4K and HDR come only from the numeric tier.
    return (listOfNotNull(audio) + listOfNotNull(qualityTag)).take(2)
}

/** "1 h 05" or "42 min" for a positive number of seconds, else null. */
fun formatDuration(seconds: Int?): String? {
    if (seconds == null || seconds <= 0) return null
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    return if (hours > 0) "$hours h " + minutes.toString().padStart(2, '0') else "$minutes min"
}

/** "★ 7.9" for a positive rating, else null. */
fun formatRating(rating: Double?): String? {
    if (rating == null || !(rating > 0.0)) return null
    return "★ " + String.format("%.1f", rating)
}

/** What is left between two times, in whole minutes (at least 1): "reste 42 min", "reste 2 h 15". */
fun formatRemainingTime(positionMs: Long, durationMs: Long): String {
    val minutes = ((durationMs - positionMs) / 60000).coerceAtLeast(1L)
    if (minutes >= 60) return "reste " + minutes / 60 + " h " + (minutes % 60).toString().padStart(2, '0')
    return "reste $minutes min"
}
