package app.util

import app.screens.BsItem

/** The order of a TorriVel shelf: the titles the catalogue has first, then by title. */
object PosterOrder : Comparator<BsItem> by compareBy({ !it.inCatalog }, { it.poster.title.lowercase() })
