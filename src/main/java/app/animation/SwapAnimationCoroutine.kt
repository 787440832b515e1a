/*
 * Moves display weight between two slots whose URLs sit in store. A URL already shown restores the
 * current slot, a blank one fades it out, and any other is placed in the inactive slot and faded
 * in.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun swapAnimationCoroutine(
    targetUrl: String?,
    store: SnapshotStateList<String?>,
    previewStore: SnapshotStateList<String?>,
    weights: List<Animatable<Float, AnimationVector1D>>,
    selector: MutableIntState,
) {
    val animationProvider: (Int) -> AnimationSpec<Float> = { tween(durationMillis = it) }

    // coroutineScope returns only after both the slide-in and slide-out finish.
    if (targetUrl == store[selector.intValue]) {
        coroutineScope {
            launch { slideInCoroutine(weights, animationProvider, selector) }
            launch { slideOutCoroutine(weights, animationProvider, selector) }
        }
        return
    }

    // The other slot is over half visible, for example from an earlier swap, so it becomes
    // selected and its weight is pinned at 1.
    if (weights[1 - selector.intValue].value > .5f) {
        // Swap current and next
        selector.intValue = 1 - selector.intValue
        weights[selector.intValue].snapTo(1f)
    }

    val inactiveIndex = 1 - selector.intValue

    weights[inactiveIndex].snapTo(0f)
    store[inactiveIndex] = targetUrl

    // No URL to show, so the current slot fades out over 600 ms.
    if (targetUrl.isNullOrBlank()) {
        weights[selector.intValue].animateTo(0f, animationProvider(600))
        return
    }

    coroutineScope {
        // Suspends until previewStore's inactive entry equals targetUrl.
        switchTabCoroutine(weights, animationProvider, selector, previewStore, inactiveIndex, targetUrl)
    }

    // Uses 450 when the current slot has already dimmed, for example to 0.15 by the delayed
    // animation, and 800 otherwise.
    val targetAnimationDuration = if (weights[selector.intValue].value < .9f) 450 else 800

    weights[inactiveIndex].animateTo(1f, animationProvider(targetAnimationDuration))
    weights[selector.intValue].snapTo(0f)

    // The new slot becomes selected only after its fade-in completes.
    selector.intValue = inactiveIndex
}
