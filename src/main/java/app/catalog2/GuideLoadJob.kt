package app.catalog2

/**
 * Thin wrapper that delegates directly to guideRefreshJob with the same maximum age.
 */
internal suspend fun LiveTvRepository.guideLoadJob(maxAgeMillis: Long) = guideRefreshJob(maxAgeMillis)
