package app.movies.ui

import app.catalog2.ChannelItem

/** The background refresh settings: the catalogue and guide intervals, and whether it runs. */
data class RefreshSettings(
    val catalogInterval: ChannelItem,
    val epgInterval: ChannelItem,
    val backgroundRefresh: Boolean,
)
