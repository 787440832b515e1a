package app.state

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Handles every gesture as a tap, reporting where the finger went down.
internal suspend fun PointerInputScope.detectTaps(onTap: (Offset) -> Unit) {
    awaitEachGesture { handleTap(onTap) }
}
