package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp

/**
 * One settings row: [title] on the left, the current [value] on the right. OK on the remote runs
 * [onClick]; with [onChoice], left and right step the value (-1 / +1) and arrows frame it. A row
 * with neither only shows its value and takes no focus.
 */
@Composable
fun SettingsRow(
    title: String,
    value: String? = null,
    onChoice: ((Int) -> Any?)? = null,
    onClick: (() -> Any?)? = null,
) {
    var focused by remember { mutableStateOf(false) }
    var modifier = Modifier.fillMaxWidth()
        .background(if (focused) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(8.dp))
        .onFocusChanged { focused = it.isFocused }
    if (onChoice != null) {
        modifier = modifier.onKeyEvent {
            val step = when (it.key) {
                Key.DirectionLeft -> -1
                Key.DirectionRight -> 1
                else -> 0
            }
            if (step != 0 && it.type == KeyEventType.KeyDown) onChoice(step)
            step != 0
        }
    }
    modifier = when {
        onClick != null -> modifier.clickable { onClick() }
        onChoice != null -> modifier.focusable()
        else -> modifier
    }
    Row(
        modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = Color.White)
        if (onChoice != null) Text("‹", color = Color.LightGray)
        if (value != null) Text(value, color = if (focused) Color.White else Color.LightGray)
        if (onChoice != null) Text("›", color = Color.LightGray)
    }
}

/** A delay in milliseconds as the rows show it: "0 ms", "+250 ms", "-50 ms". */
fun formatOffset(millis: Int): String = if (millis > 0) "+$millis ms" else "$millis ms"
