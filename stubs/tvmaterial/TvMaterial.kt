/*
 * Stand-in for androidx.tv:tv-material (androidx.tv.material3), which no registry here serves
 * (GUIDE.md, "Stand-ins"): only the members the app's screens call, handing on to
 * androidx.compose.material3 and foundation. A clickable Surface takes focus and answers the
 * remote's centre key through foundation's combinedClickable; its shape, colours, scale and border
 * follow the focus state.
 */
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** The content colour that Surface gives its content; material3's, so its Text and Icon read it. */
val LocalContentColor: ProvidableCompositionLocal<Color> get() = androidx.compose.material3.LocalContentColor

/** The theme values the screens read: material3's, as AppTheme sets them. */
object MaterialTheme {
    /**
     * Unlike tv-material, whose theme has its own ColorScheme and Typography classes, this stub
     * returns compose material3's.
     */
    val typography @Composable get() = androidx.compose.material3.MaterialTheme.typography
    val colorScheme @Composable get() = androidx.compose.material3.MaterialTheme.colorScheme
}

class ClickableSurfaceShape internal constructor(val shape: Shape, val focusedShape: Shape)
/**
 * Unlike tv-material, there are no pressed or disabled colours here, so a pressed or disabled
 * Surface keeps the colours of an enabled one.
 */
class ClickableSurfaceColors internal constructor(
    val containerColor: Color, val contentColor: Color,
    val focusedContainerColor: Color, val focusedContentColor: Color,
)
/**
 * tv-material's scale also has pressed, disabled and focused-disabled values; this stub keeps only
 * two, so a pressed or disabled surface scales as an enabled one.
 */
class ClickableSurfaceScale internal constructor(val scale: Float, val focusedScale: Float)
class ClickableSurfaceBorder internal constructor(val border: Border?, val focusedBorder: Border?)

/** A border drawn around a Surface: its stroke and the shape it follows. */
class Border(val border: BorderStroke, val shape: Shape = RectangleShape)

object ClickableSurfaceDefaults {
    fun shape(shape: Shape = RectangleShape, focusedShape: Shape = shape) = ClickableSurfaceShape(shape, focusedShape)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.surface,
    ) = ClickableSurfaceColors(containerColor, contentColor, focusedContainerColor, focusedContentColor)

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f) = ClickableSurfaceScale(scale, focusedScale)

    fun border(border: Border? = null, focusedBorder: Border? = border) = ClickableSurfaceBorder(border, focusedBorder)
}

/** A focusable, clickable surface: its looks follow its focus, its content gets the content colour. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    content: @Composable BoxScope.() -> Unit,
) {
    val interactions = remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    val currentShape = if (focused) shape.focusedShape else shape.shape
    val currentBorder = if (focused) border.focusedBorder else border.border
    Box(
        modifier
            .graphicsLayer { (if (focused) scale.focusedScale else scale.scale).let { scaleX = it; scaleY = it } }
            .then(if (currentBorder != null) Modifier.border(currentBorder.border, currentBorder.shape) else Modifier)
            .clip(currentShape)
            .background(if (focused) colors.focusedContainerColor else colors.containerColor, currentShape)
            .combinedClickable(interactions, null, enabled = enabled, onLongClick = onLongClick, onClick = onClick),
        propagateMinConstraints = true,
    ) {
        CompositionLocalProvider(LocalContentColor provides if (focused) colors.focusedContentColor else colors.contentColor) {
            content()
        }
    }
}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
) = androidx.compose.material3.Text(text, modifier, color, overflow = overflow, maxLines = maxLines, style = style)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.Button(onClick, modifier, content = content)
