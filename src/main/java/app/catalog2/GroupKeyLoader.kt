/*
 * Builds a CatalogRow of recent movies and series from the given category ids. For each non-empty
 * id list it writes an IN query with one placeholder per id and binds the ids plus the row limit.
 * It then reads the matching group keys from contentDao and asks the repository for the entities
 * behind those keys. Movies are loaded first, and an empty series list returns early with no
 * series.
 */
package app.catalog2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import app.database.MovieEntity
import app.database.SeriesEntity

suspend fun loadGroupKeys(
	movieCategoryIds: List<String>,
	repository: CatalogRepository,
	seriesCategoryIds: List<String>
): CatalogRow {
	
	// Caps how many group keys each query returns; it is bound to the last placeholder.
	val limit = 40
	
	val movies = if (movieCategoryIds.isNotEmpty()) {
		val dao = repository.contentDao
		val builder = StringBuilder()
		builder.append("SELECT groupKey FROM movies WHERE categoryId IN (")
		val count = movieCategoryIds.size
		appendPlaceholders(builder, count)
		val sql = builder.append(") GROUP BY groupKey ORDER BY MAX(added) DESC LIMIT ").append("?").toString()
		// Les identifiants de catégorie, puis la limite en dernier paramètre
		val argCount = count + 1
		val stmt = RoomSQLiteQuery.acquire(sql, argCount)
		var index = 1
		for (id in movieCategoryIds) {
			stmt.bindString(index, id)
			index++
		}
		// Example: three ids fill indices 1 to 3, so argCount is 4 and the limit goes into index
		// 4.
		stmt.bindLong(argCount, limit.toLong())
		val ids = dao.groupKeys(stmt)
		repository.getMoviesByGroupKeys(ids)
	} else {
		emptyList<MovieEntity>()
	}
	
	if (seriesCategoryIds.isNullOrEmpty()) {
		return CatalogRow(movies, emptyList<SeriesEntity>(), "")
	}
	val dao = repository.contentDao
	val builder = StringBuilder()
	builder.append("SELECT groupKey FROM series WHERE categoryId IN (")
	val count = seriesCategoryIds.size
	appendPlaceholders(builder, count)
	// Series are ranked by their newest lastModified instead of added.
	val sql = builder.append(") GROUP BY groupKey ORDER BY MAX(lastModified) DESC LIMIT ").append("?").toString()
	val argCount = count + 1
	val stmt = RoomSQLiteQuery.acquire(sql, argCount)
	var index = 1
	for (id in seriesCategoryIds) {
		stmt.bindString(index, id)
		index++
	}
	stmt.bindLong(argCount, limit.toLong())
	val ids = dao.groupKeys(stmt)
	val series = repository.getSeriesByGroupKeys(ids)
	return CatalogRow(movies, series, "")
}
