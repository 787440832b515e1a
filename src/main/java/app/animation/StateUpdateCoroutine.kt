package app.animation

import androidx.compose.runtime.MutableState
import app.actions.MetadataLookup

suspend fun stateUpdateCoroutine(
    repository: MetadataLookup,
    config: PosterItem,
    target: MutableState<String>,
) {
    // A null lookup result is replaced by config.image before assignment.
    target.value = repository.lookupMetadata(config) ?: config.image
}
