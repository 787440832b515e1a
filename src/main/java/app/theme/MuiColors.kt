package app.theme

import androidx.compose.ui.graphics.Color

/** The guide's surface and text colours on the app background. */
object MuiColors {
    val Background = AppColors.background
    val Surface = Color(0xFF1E1E26)
    val Muted = Color(0xFF8C8C99)
    val OnSurfaceVariant = Color(0xFFC8C8D2)
}
