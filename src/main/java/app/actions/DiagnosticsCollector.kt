/*
 * Gathers device and catalog facts into a name-to-value map: the screen size in pixels, the
 * profile count and kids flag, and the channel, movie and series counts.
 */
package app.actions

import android.app.Application

class DiagnosticsCollector(
    private val application: Application,
    private val container: AppContainer,
) : suspend () -> Map<String, Any?> {
    override suspend operator fun invoke(): Map<String, Any?> {
        val metrics = application.resources.displayMetrics
        val screen = "${metrics.widthPixels}×${metrics.heightPixels}"
        // Two profiles when the kids profile is on, otherwise one.
        val profileCount = if (container.prefsStore.current().kidsProfileEnabled) 2 else 1
        val isKids = container.prefsStore.current().kidsProfileEnabled
        return mapOf(
            "screen" to screen,
            "profiles" to profileCount,
            "kids" to isKids,
            "channels" to runCatching { container.liveTvRepository.channelDao.countAll() }.getOrNull(),
            "movies" to runCatching { container.contentRepository.contentDao.countMovies() }.getOrNull(),
            "series" to runCatching { container.contentRepository.contentDao.countSeries() }.getOrNull(),
        )
    }
}
