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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.actions.AppContainer
import app.catalog2.Action
import app.catalog2.LicenseState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.actions.ActionLauncher
import app.actions.NavigationAction
import app.actions.ProfilesNavEffect
import app.actions.NavHostSetup
import app.torrivel.api.RecordingReminder
import app.catalog2.CatalogIdle
import app.catalog2.CatalogLoading
import app.theme.LocalAccentColor
import app.ui.AppLocals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.screens.LicenseScreen
import app.torrivel.api.AppDialogs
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
    val accent = Color(settings.accent.value)
    // The app's locals: the accent, the metadata lookup, the poster size, and the keys of the
    // profile's items in progress and in its list (their flows are remade per profile).
    val progress by remember(settings.profile) { container.playbackTracker.progressFlow() }.collectAsState(emptyList())
    val favoriteIds by remember(settings.profile) { container.playbackTracker.favoriteIdsFlow() }.collectAsState(emptySet())
    AppTheme.Theme(accent) { CompositionLocalProvider(
        LocalAccentColor provides accent,
        AppLocals.LocalMetadataLookup provides container.appState,
        AppLocals.LocalPosterScale provides settings.posterSize.scale,
        AppLocals.LocalProgressIds provides progress.map { it.key }.toSet(),
        AppLocals.LocalFavoriteIds provides favoriteIds,
    ) {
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
    } }
}

/**
 * The app behind the licence gate: the nav graph (NavRoutes.kt), starting on the provider setup
 * form until a provider is stored, then on the profiles when they are on, else on home. Screens
 * are logged as they open; after a long stay in the background ([resumeCount] counts them) the
 * profiles open again; a finished catalogue update shows its banner.
 */
@Composable
fun MainApp(
    container: AppContainer,
    resumeCount: StateFlow<Int>,
    pendingLink: MutableStateFlow<Action?>,
    finishActivity: () -> Unit,
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    DisposableEffect(navController) { NavigationAction(navController, 0).invoke(this) as DisposableEffectResult }
    val tab = resumeCount.collectAsState()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(tab.value, block = ProfilesNavEffect(navController, tab, null) as suspend CoroutineScope.() -> Unit)
    val scope = rememberCoroutineScope()
    // Chosen once: later sign-ins or profile changes never switch it.
    val startRoute = remember {
        when {
            !container.securePrefs.isSignedIn() -> "setup"
            container.prefsStore.current().kidsProfileEnabled -> "profiles"
            else -> "home"
        }
    }
    // Links and voice searches (MainActivity's pendingLink, at start and in onNewIntent) open their
    // screen or the player once the graph shows a screen other than the profiles.
    LaunchedEffect(pendingLink, navController, container, context) { ActionLauncher(pendingLink, startRoute, navController, container, context).launch(this) }
    Box(Modifier.fillMaxSize()) {
        // The graph is built once: a new builder would make NavHost build it again.
        val graph = remember(container, navController, scope, context) { NavHostSetup(container, navController, scope, context) }
        NavHost(navController, startRoute, builder = graph)
        CatalogLoadedBanner(container)
        AppDialogs(container, navController)
        RecordingReminder(container, remember(scope, container, navController, context) { NavHostSetup(scope, container, navController, context, 0) })
    }
}

/** "✓ Catalogue chargé" with the counts of the update, for a few seconds after each update ends. */
@Composable
fun CatalogLoadedBanner(container: AppContainer) {
    val message = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(container) {
        var lastStage: String? = null
        container.contentRepository.loadState.collect { state ->
            if (state is CatalogLoading) lastStage = state.stage
            if (state is CatalogIdle && lastStage != null) {
                message.value = lastStage
                lastStage = null
                delay(4000)
                message.value = null
            }
        }
    }
    val text = message.value ?: return
    Box(Modifier.fillMaxSize().padding(48.dp), contentAlignment = Alignment.BottomEnd) {
        Column(Modifier.background(Color(0xEE1E88E5), RoundedCornerShape(10.dp)).padding(horizontal = 20.dp, vertical = 14.dp)) {
            Text("✓  Catalogue chargé", color = Color.White, style = MaterialTheme.typography.titleMedium)
            Text(text, color = Color(0xFFE3F2FD), style = MaterialTheme.typography.bodySmall)
        }
    }
}
