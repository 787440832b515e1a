/*
 * Starts a delayed dim of the selected slot, then suspends until store's inactive entry equals
 * targetUrl. Once it does, the dim is cancelled if it is still running.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun CoroutineScope.switchTabCoroutine(
    weights: List<Animatable<Float, AnimationVector1D>>,
    animationProvider: (Int) -> AnimationSpec<Float>,
    selector: MutableIntState,
    store: SnapshotStateList<String?>,
    inactiveIndex: Int,
    targetUrl: String,
) {
    // launch uses the receiver scope, so the caller's coroutineScope also waits for this job.
    val delayedAnimation = launch { delayedAnimationCoroutine(weights, animationProvider, selector) }
    // Wait until the inactive slot has picked up the target
    snapshotFlow { store[inactiveIndex] == targetUrl }.first { it }
    // A match within the 350 ms delay means the dim never starts.
    delayedAnimation.cancel()
}
