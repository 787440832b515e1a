package app.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Dark Material theme on the app background, with the profile's accent as primary colour; text and
 * icons that give no colour of their own take the theme's light colour on that background.
 */
object AppTheme {
    @Composable
    fun Theme(accent: Color, content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = darkColorScheme(primary = accent, onPrimary = Color.White, background = AppColors.background, surface = AppColors.background),
        ) { CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground, content = content) }
    }
}
