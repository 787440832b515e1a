/*
 * Waits 350 ms, then animates the weight at the selector's index down to 0.15, using the spec the
 * provider builds for 500.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun delayedAnimationCoroutine(
    weights: List<Animatable<Float, AnimationVector1D>>,
    animationProvider: (Int) -> AnimationSpec<Float>,
    selector: MutableIntState,
) {
    delay(350)
    // The index is read after the delay, so a selector change during the wait picks the new slot.
    weights[selector.intValue]
        .animateTo(
            targetValue = .15f,
            animationSpec = animationProvider(500),
        )
}
