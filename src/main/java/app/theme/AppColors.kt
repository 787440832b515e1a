package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's fixed colours (the accent comes from the profile settings). */
object AppColors {
    val background = Color(0xFF101014)
    val surface = Color(0xFF22222A)
    val textSecondary = Color(0xFFB8B8C0)
    val textMuted = Color(0xFF8C8C96)
}

/** The profile's accent colour, given by the root ([com.dalvetix.tv.SalonApp]). */
val LocalAccentColor = staticCompositionLocalOf { Color(0xFFE50914) }
