package app.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.actions.MetadataLookup

/**
 * The app's composition locals, given by the root around the licence gate: the metadata lookup,
 * the poster size factor of the profile settings, and the keys of the profile's items in progress
 * and of its list.
 */
object AppLocals {
    @JvmField val LocalMetadataLookup = staticCompositionLocalOf<MetadataLookup?> { null }
    @JvmField val LocalPosterScale = staticCompositionLocalOf { 1.0f }
    @JvmField val LocalProgressIds = compositionLocalOf<Set<String>> { emptySet() }
    @JvmField val LocalFavoriteIds = compositionLocalOf<Set<String>> { emptySet() }
}
