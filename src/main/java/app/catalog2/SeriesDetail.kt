package app.catalog2

import app.database.SeriesEntity

/** A stored series with the seasons and episodes its provider lists (SeriesDetailLoader). */
data class SeriesDetail(
    val series: SeriesEntity,
    val plot: String?,
    val backdrop: String?,
    val cast: String?,
    val genre: String?,
    val seasons: List<Season>,
    val episodesBySeason: Map<Int, List<Episode>>,
)

/** One season of a series: its number, its name and its cover. */
data class Season(val number: Int, val name: String, val cover: String?)
