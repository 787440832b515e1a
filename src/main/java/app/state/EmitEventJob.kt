package app.state

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// One tap: the down is consumed and reported at once, the up is then consumed if it comes.
internal suspend fun AwaitPointerEventScope.handleTap(onTap: (Offset) -> Unit) {
    val down = awaitFirstDown()
    down.consume()
    onTap(down.position)
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}
