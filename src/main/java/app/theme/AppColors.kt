package app.theme

import androidx.compose.ui.graphics.Color

/** The app's fixed colours (the accent comes from the profile settings). */
object AppColors {
    val background = Color(0xFF101014)
}
