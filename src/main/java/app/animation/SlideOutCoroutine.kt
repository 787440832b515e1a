/*
 * Animates the other slot's weight, at index 1 minus the selector, down to 0 with the provider's
 * spec for 300; with selector 0 it animates index 1.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState

suspend fun slideOutCoroutine(
    weights: List<Animatable<Float, AnimationVector1D>>,
    animationProvider: (Int) -> AnimationSpec<Float>,
    selector: MutableIntState,
) {
    weights[
        1 - selector.intValue,
    ].animateTo(
        targetValue = 0f,
        animationSpec = animationProvider(300),
    )
}
