package com.dalvetix.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.actions.AppContainer
import app.catalog2.Action
import app.catalog2.LicenseState
import app.login.SetupScreen
import app.screens.LicenseScreen
import app.theme.AppColors
import app.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Root of the activity: the theme with the profile's accent, then the licence gate. While the
 * licence is being checked only the background is drawn; a refused licence shows the licence
 * screen with its reason; the app itself ([MainApp]) is shown only with a valid licence.
 */
@Composable
fun SalonApp(
    container: AppContainer,
    resumeCount: StateFlow<Int>,
    pendingLink: MutableStateFlow<Action?>,
    finishActivity: () -> Unit,
) {
    val settings by container.prefsStore.state.collectAsState()
    AppTheme.Theme(Color(settings.accent.value)) {
        Box(Modifier.fillMaxSize().background(AppColors.background)) {
            val license = container.licenseManager
            val state by license.state.collectAsState()
            LaunchedEffect(container) { license.checkLicense() }
            when (val current = state) {
                LicenseState.Unknown -> Unit
                is LicenseState.Invalid -> LicenseScreen.Content(license, current.message)
                is LicenseState.Valid -> MainApp(container, resumeCount, pendingLink, finishActivity)
            }
        }
    }
}

/** The app behind the licence gate: the provider setup form until a provider is stored. */
@Composable
fun MainApp(
    container: AppContainer,
    resumeCount: StateFlow<Int>,
    pendingLink: MutableStateFlow<Action?>,
    finishActivity: () -> Unit,
) {
    var signedIn by remember { mutableStateOf(container.securePrefs.isSignedIn()) }
    if (!signedIn) {
        SetupScreen(container) { signedIn = true }
    } else {
        Box(Modifier.fillMaxSize())
    }
}
