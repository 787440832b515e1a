/*
 * Turns one TMDB title's detail JSON into a TmdbDetails value. load gets the text from loadJson,
 * which returns a cached response younger than seven days. Otherwise loadJson fetches the title
 * with images, videos, credits, watch providers and ratings appended, stores the result, and falls
 * back to the stale copy if anything throws. load then parses the root object and derives the
 * logo, trailers, cast, French streaming platforms and director from those appended sections. The
 * repository supplies the API client, the cache DAO and the list of known providers.
 */
package app.tmdb

import app.core.JsonUtils
import app.core.getDouble
import app.core.getInt
import app.core.getJsonArray
import app.core.getJsonObject
import app.core.getString
import app.database.InfoCacheEntity
import java.util.regex.Pattern
import kotlinx.serialization.json.JsonObject

/**
 * Rapatrie les détails TMDB d'un titre (réponse mise en cache) puis les transmet à
 * l'appelant sous forme de [TmdbDetails].
 */
class MediaDetailsLoader(
    private val repo: TmdbRepository,
    private val tmdbId: String,
    private val mediaType: String,
) {
    suspend fun load(): TmdbDetails? {
        // Returns null rather than partial details when loadJson yields nothing or the root is not
        // a JSON object.
        val json = loadJson() ?: return null
        val root = JsonUtils.json.parseToJsonElement(json) as? JsonObject ?: return null

        val allLogos = root.getJsonObject("images")?.getJsonArray("logos").orEmpty()
            .mapNotNull { it as? JsonObject }
        // Logo choice is French first, then English, then whatever comes first; logos tagged [en,
        // fr] give the fr one.
        val logo = allLogos.firstOrNull { it.getString("iso_639_1") == "fr" }
            ?: allLogos.firstOrNull { it.getString("iso_639_1") == "en" }
            ?: allLogos.firstOrNull()
        val logoPath = logo?.getString("file_path")

        val videos = root.getJsonObject("videos")?.getJsonArray("results").orEmpty()
            .mapNotNull { it as? JsonObject }
            .filter { it.getString("site") == "YouTube" && it.getString("type") in listOf("Trailer", "Teaser") }
        // Only French-language videos whose name lacks "vost" in any letter case qualify. A name
        // containing a standalone "VF" wins, then any Trailer, then the first remaining, so
        // "Bande-annonce VF" beats an earlier plain Trailer.
        val frenchTrailer = videos
            .filter { it.getString("iso_639_1") == "fr" }
            .filterNot { Pattern.compile("vost", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it.getString("name").orEmpty()).find() }
            .run {
                // The word boundaries keep names such as "VFX" from matching.
                firstOrNull { Pattern.compile("\\bVF\\b").matcher(it.getString("name").orEmpty()).find() }
                    ?: firstOrNull { it.getString("type") == "Trailer" }
                    ?: firstOrNull()
            }
        // Without a French pick, any YouTube Trailer is preferred over a Teaser.
        val trailer = frenchTrailer
            ?: videos.firstOrNull { it.getString("type") == "Trailer" }
            ?: videos.firstOrNull()

        // Only the first 15 cast entries are read. Entries missing an id or a name are dropped, so
        // the list can be shorter.
        val cast = root.getJsonObject("credits")?.getJsonArray("cast").orEmpty()
            .mapNotNull { it as? JsonObject }
            .take(15)
            .mapNotNull { c ->
                CastMember(
                    c.getInt("id") ?: return@mapNotNull null,
                    c.getString("name") ?: return@mapNotNull null,
                    c.getString("character"),
                    c.getString("profile_path")?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/w185$it" },
                )
            }

        val fr = root.getJsonObject("watch/providers")?.getJsonObject("results")?.getJsonObject("FR")
        // Flatrate offers whose name matches are skipped, for example "Netflix Standard with Ads".
        val adWords = Pattern.compile("with ads|channel|standard|basic|essential", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        val platforms = fr?.getJsonArray("flatrate").orEmpty().mapNotNull { e ->
            val p = e as? JsonObject ?: return@mapNotNull null
            val id = p.getInt("provider_id") ?: return@mapNotNull null
            val rawName = p.getString("provider_name") ?: return@mapNotNull null
            if (adWords.matcher(rawName).find()) return@mapNotNull null
            // A known provider's name replaces TMDB's raw name. distinctBy then keeps only the
            // first platform for each displayed name.
            val name = repo.providers.firstOrNull { it.id == id }?.name ?: rawName
            val logo = p.getString("logo_path")?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/w92$it" }
            Platform(id, name, logo)
        }.distinctBy { it.name }

        val crew = root.getJsonObject("credits")?.getJsonArray("crew").orEmpty()
            .mapNotNull { it as? JsonObject }
        // Joins up to two directors. When there are none, up to two creators are used, and if both
        // are blank the result is null.
        val director = crew.filter { it.getString("job") == "Director" }
            .mapNotNull { it.getString("name") }
            .take(2).joinToString(", ")
            .ifBlank {
                root.getJsonArray("created_by").orEmpty().mapNotNull { it as? JsonObject }
                    .mapNotNull { it.getString("name") }.take(2).joinToString(", ")
            }.ifBlank { null }

        // logo, backdrop, poster, overview, tagline, genres, rating, votes, trailer key, cast,
        // platforms, director, certification, French trailer, title, year
        return TmdbDetails(
                buildImageUrl(logoPath, "w500"),
                buildImageUrl(root.getString("backdrop_path"), "w1280"),
                buildImageUrl(root.getString("poster_path"), "w500"),
                root.getString("overview"),
                root.getString("tagline"),
                root.getJsonArray("genres").orEmpty().mapNotNull { (it as? JsonObject)?.getString("name") },
                root.getDouble("vote_average"),
                root.getInt("vote_count"),
                trailer?.getString("key"),
                cast,
                platforms,
                director,
                certificationFor(root),
                frenchTrailer != null,
                root.getString("title") ?: root.getString("name"),
                (root.getString("release_date") ?: root.getString("first_air_date"))?.take(4),
        )
    }

    private suspend fun loadJson(): String? {
        // Returns before the cache is read when there is no API key or the id is blank or "0".
        if (!repo.hasApiKey() || tmdbId.isBlank() || tmdbId == "0") return null
        // Including the media type keeps a movie and a series with the same number apart.
        val key = "tmdb:v2:$mediaType:$tmdbId"
        // An expired entry is still kept here so the catch branch can return it.
        val cached = repo.dao.getInfoCache(key)
        // cache valable 7 jours
        if (cached != null && System.currentTimeMillis() - cached.fetchedAt < 604_800_000L) return cached.json
        return try {
            // Movies append release_dates and series append content_ratings.
            val releaseKey = if (mediaType == "movie") "release_dates" else "content_ratings"
            val params = mapOf(
                "append_to_response" to "images,videos,credits,watch/providers,$releaseKey",
                "include_image_language" to "fr,en,null",
                "include_video_language" to "fr,en",
            )
            val json = repo.api.get("/$mediaType/$tmdbId", params)
            // Stored with the current time, so the seven-day window restarts.
            repo.dao.insertInfoCache(InfoCacheEntity(System.currentTimeMillis(), key, json))
            json
        } catch (_: Throwable) {
            // Any Throwable, including a failed insert, falls back to the stale entry, or to null
            // if nothing was cached.
            cached?.json // réseau KO : repli sur la dernière réponse connue
        }
    }
}
