package app.movies

/** One entry of an M3U playlist: its title, stream URL, group-title and tvg-logo. */
data class MovieInfo(val name: String, val url: String, val group: String?, val logo: String?)
