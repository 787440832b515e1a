/*
 * Animates the weight at the selector's current index up to 1 with the provider's spec for 300;
 * the swap coroutine runs it alongside the slide-out.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState

suspend fun slideInCoroutine(
    weights: List<Animatable<Float, AnimationVector1D>>,
    animationProvider: (Int) -> AnimationSpec<Float>,
    selector: MutableIntState,
) {
    weights[selector.intValue]
        .animateTo(
            targetValue = 1f,
            animationSpec = animationProvider(300),
        )
}
