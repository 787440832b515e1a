/*
 * Runs one press-and-tap gesture. Press callbacks run as coroutines in scope, so the pointer loop
 * never waits on them.
 */
package app.session

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One tap-and-press gesture: press feedback runs in [scope], [onTap] gets the release position.
internal suspend fun AwaitPointerEventScope.handleTapAndPress(
    scope: CoroutineScope,
    onPress: suspend PressScope.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
    pressScope: PressScope,
) {
    // reset is launched before the down arrives, which clears the press state at the start of each
    // gesture.
    scope.launch { pressScope.reset() }
    val down = awaitFirstDown()
    down.consume()
    // An identity check against NoPressGesture skips launching onPress.
    if (onPress !== NoPressGesture) {
        scope.launch { pressScope.onPress(down.position) }
    }
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    // A null result means the gesture was cancelled, not released: cancel runs and onTap is not
    // called.
    if (up == null) {
        scope.launch { pressScope.cancel() }
    } else {
        up.consume()
        scope.launch { pressScope.release() }
        onTap?.invoke(up.position)
    }
}
