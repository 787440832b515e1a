package app.actions

import app.guide2.GuideRepository

/**
 * The container's small suppliers, picked by kind: 0 whether TorriVel sync has a token, 1 the TMDB
 * key, 2 the TorriVel API key, 3 the TorriVel token, 4 the guide repository. A stored key wins over
 * the built-in placeholder, which counts as no key once blank.
 */
class ContainerHook(private val container: AppContainer, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> !container.securePrefs.getString("torrivel_token").isNullOrBlank()
        1 -> container.securePrefs.getString("tmdb_key") ?: "YOUR_TMDB_READ_ACCESS_TOKEN".ifBlank { null }
        2 -> container.securePrefs.getString("torrivel_key") ?: "YOUR_TORRIVEL_API_KEY".ifBlank { null }
        3 -> container.securePrefs.getString("torrivel_token")
        else -> GuideRepository(container)
    }
}
