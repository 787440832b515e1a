/*
 * Stand-in for the TMDB v3 API (TmdbApi.baseUrl, setting salon.tmdbUrl), served on a free port of
 * 127.0.0.1 by an okhttp3 MockWebServer. It answers the calls the app makes: the configuration (the
 * keys screen's check of a key), upcoming by region, movie and tv details with their
 * append_to_response parts (credits, release_dates,
 * content_ratings, watch/providers, images, videos, external_ids, recommendations), the same parts
 * as their own paths, season episodes, trending, discover, watch providers, search (multi, movie,
 * tv, person), person details with combined_credits, and /find by IMDb or TVDB id. Every answer is
 * computed from the request and the data set tmdb.json beside this file, whose ids are those the
 * provider stand-in's titles carry ("tmdb" in stubs/provider). A release date written "+12" or
 * "-20" is that many days from today. The key (api_key or a Bearer token) must be one of "keys".
 */
package stubs.tmdb

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.text.Normalizer
import java.time.LocalDate

/**
 * Routes each request by its path after /3 to a builder over the parsed tmdb.json and shapes lists
 * into pages of 20; unlike TMDB, the language parameters and discover's sort_by are ignored here,
 * so texts never change with language and lists always come by popularity.
 */
class TmdbServer(private val dir: File = File("stubs/tmdb")) : Dispatcher() {
    private val server = MockWebServer()
    private val data = Json.parseToJsonElement(File(dir, "tmdb.json").readText()).jsonObject
    private val keys = data.getValue("keys").jsonArray.map { it.jsonPrimitive.content }.toSet()
    private val genres = data.getValue("genres").jsonObject
    private val providers = data.getValue("providers").jsonArray.map { it.jsonObject }

    /** A key the stand-in accepts. */
    val apiKey: String get() = keys.first()

    /** Starts on a free port of 127.0.0.1 and returns the base URL for TmdbApi.baseUrl (…/3). */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/3").toString()
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "Requête illisible")
        val key = url.queryParameter("api_key") ?: request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (key !in keys) return error(401, "Clé d'API refusée")
        val path = url.pathSegments.drop(1)
        val answer: JsonElement? = when {
            path == listOf("movie", "upcoming") -> upcoming(url)
            // The API's configuration, which the keys screen asks for to check a key.
            path == listOf("configuration") -> buildJsonObject {
                // Only secure_base_url is given here, whereas TMDB also sends base_url, the size
                // lists and change_keys.
                put("images", buildJsonObject { put("secure_base_url", "https://image.tmdb.org/t/p/") })
            }
            path.size >= 2 && path[0] in TYPES -> title(path[0], path[1])?.let { titlePath(path[0], it, path.drop(2), url) }
            // The time window in the third segment is ignored here, so day and week give the same
            // list, unlike TMDB, which tells them apart.
            path.size == 3 && path[0] == "trending" -> page(url, (if (path[1] == "all") listOf("movie", "tv") else listOf(path[1]))
                .flatMap { type -> list(type).filter { released(it) }.map { type to it } }
                .sortedByDescending { it.second.getValue("popularity").jsonPrimitive.double })
            path.size == 2 && path[0] == "discover" -> discover(path[1], url)
            path.size == 3 && path[0] == "watch" && path[1] == "providers" -> buildJsonObject {
                val region = url.queryParameter("watch_region")
                // Only providers that some title of the data set streams are listed here, whereas
                // TMDB lists the providers of the whole region.
                put("results", JsonArray(providers.filter { p -> list(path[2]).any { id(p, "provider_id") in flatrate(it, region) } }))
            }
            path.size == 2 && path[0] == "search" -> search(path[1], url)
            path.size == 2 && path[0] == "person" -> person(path[1], url)
            path.size == 2 && path[0] == "find" -> find(path[1], url.queryParameter("external_source"))
            else -> null
        }
        return answer?.let { MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(it.toString()) }
            ?: error(404, "Ressource introuvable")
    }

    /** /movie/{id}, /tv/{id} and the parts below them. */
    private fun titlePath(type: String, item: JsonObject, rest: List<String>, url: HttpUrl): JsonElement? = when {
        rest.isEmpty() -> details(type, item, url)
        rest.size == 2 && rest[0] == "watch" -> part(type, item, "watch/providers", url)
        type == "tv" && rest.size == 2 && rest[0] == "season" -> season(item, rest[1].toIntOrNull())
        rest.size == 1 -> part(type, item, rest[0], url)
        else -> null
    }

    private fun details(type: String, item: JsonObject, url: HttpUrl) = JsonObject(buildMap<String, JsonElement> {
        putAll(summary(type, item))
        remove("media_type")
        remove("genre_ids")
        put("genres", JsonArray(ids(item, "genres").map { g -> buildJsonObject { put("id", g); put("name", genres[g.toString()] ?: JsonNull) } }))
        put("tagline", item["tagline"] ?: JsonPrimitive(""))
        if (type == "movie") {
            put("runtime", item["runtime"] ?: JsonNull)
            put("imdb_id", item["imdb_id"] ?: JsonNull)
        } else {
            put("episode_run_time", JsonArray(listOfNotNull(item["runtime"])))
            put("created_by", JsonArray(ids(item, "created_by").mapNotNull { person(it) }.map { brief(it) }))
            val seasons = item["seasons"]?.jsonObject.orEmpty()
            put("number_of_seasons", JsonPrimitive(seasons.size))
            put("seasons", JsonArray(seasons.map { (n, episodes) ->
                buildJsonObject { put("season_number", n.toInt()); put("name", "Saison $n"); put("episode_count", episodes.jsonArray.size) }
            }))
        }
        // append_to_response: each part under its own name, as its own path would give it.
        url.queryParameter("append_to_response")?.split(',')?.forEach { name -> part(type, item, name.trim(), url)?.let { put(name.trim(), it) } }
    })

    private fun part(type: String, item: JsonObject, name: String, url: HttpUrl): JsonElement? = when (name) {
        "credits" -> buildJsonObject {
            put("cast", JsonArray(item["cast"]?.jsonArray.orEmpty().mapIndexedNotNull { order, entry ->
                val role = entry.jsonObject
                person(id(role, "person"))?.let { JsonObject(brief(it) + mapOf("character" to role.getValue("character"), "order" to JsonPrimitive(order))) }
            }))
            put("crew", JsonArray(ids(item, "director").mapNotNull { person(it) }.map { JsonObject(brief(it) + ("job" to JsonPrimitive("Director"))) }))
        }
        "release_dates" -> if (type != "movie") null else buildJsonObject {
            put("results", JsonArray(certifications(item).map { (country, cert) ->
                buildJsonObject {
                    put("iso_3166_1", country)
                    // Each country gets one release of type 3 here, whereas TMDB can list several
                    // dates of various types.
                    put("release_dates", JsonArray(listOf(buildJsonObject { put("certification", cert); put("release_date", date(item).toString()); put("type", 3) })))
                }
            }))
        }
        "content_ratings" -> if (type != "tv") null else buildJsonObject {
            put("results", JsonArray(certifications(item).map { (country, cert) -> buildJsonObject { put("iso_3166_1", country); put("rating", cert) } }))
        }
        "watch/providers" -> buildJsonObject {
            put("results", JsonObject(item["flatrate"]?.jsonObject.orEmpty().mapValues { (country, _) ->
                buildJsonObject {
                    put("link", "${server.url("/")}${type}/${id(item, "id")}/watch?locale=$country")
                    put("flatrate", JsonArray(flatrate(item, country).mapNotNull { p -> providers.find { id(it, "provider_id") == p } }))
                }
            }))
        }
        "images" -> buildJsonObject {
            // include_image_language: the languages asked for, "null" standing for none.
            val langs = url.queryParameter("include_image_language")?.split(',')
            put("logos", JsonArray(item["logos"]?.jsonArray.orEmpty().filter { logo ->
                langs == null || ((logo.jsonObject["iso_639_1"] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content ?: "null") in langs
            }))
            // One made-up backdrop and one made-up poster, not filtered by language and without
            // the size and vote fields that TMDB gives.
            put("backdrops", JsonArray(listOf(buildJsonObject { put("file_path", "/backdrop-${id(item, "id")}.jpg") })))
            put("posters", JsonArray(listOf(buildJsonObject { put("file_path", "/poster-${id(item, "id")}.jpg") })))
        }
        "videos" -> buildJsonObject {
            val langs = url.queryParameter("include_video_language")?.split(',')
            put("results", JsonArray(item["videos"]?.jsonArray.orEmpty().filter { video ->
                langs == null || video.jsonObject["iso_639_1"]?.jsonPrimitive?.content in langs
            }))
        }
        "external_ids" -> buildJsonObject {
            put("id", id(item, "id"))
            put("imdb_id", item["imdb_id"] ?: JsonNull)
            if (type == "tv") put("tvdb_id", item["tvdb_id"] ?: JsonNull)
        }
        "recommendations" -> page(url, ids(item, "recommendations").mapNotNull { rec -> title(type, rec.toString())?.let { type to it } })
        else -> null
    }

    private fun season(item: JsonObject, number: Int?): JsonElement? {
        val episodes = item["seasons"]?.jsonObject?.get(number.toString())?.jsonArray ?: return null
        return buildJsonObject {
            put("season_number", number)
            put("name", "Saison $number")
            put("episodes", JsonArray(episodes.mapIndexed { index, episode ->
                JsonObject(episode.jsonObject + mapOf(
                    "episode_number" to JsonPrimitive(index + 1),
                    "overview" to JsonPrimitive(""),
                    "still_path" to JsonPrimitive("/still-${id(item, "id")}-$number-${index + 1}.jpg")
                ))
            }))
        }
    }

    /** Films released in the region from 30 days ago on, soonest first. */
    private fun upcoming(url: HttpUrl): JsonElement {
        val region = url.queryParameter("region")
        val from = LocalDate.now().minusDays(30)
        val films = list("movie").filter { !date(it).isBefore(from) && (region == null || region in regions(it)) }.sortedBy { date(it) }
        return JsonObject(page(url, films.map { "movie" to it }) + ("dates" to buildJsonObject {
            put("minimum", from.toString())
            put("maximum", (films.lastOrNull()?.let { date(it) } ?: from).toString())
        }))
    }

    private fun discover(type: String, url: HttpUrl): JsonElement {
        val region = url.queryParameter("watch_region")
        val wanted = url.queryParameter("with_watch_providers")?.split('|', ',')?.mapNotNull { it.toIntOrNull() }
        val without = url.queryParameter("without_genres")?.split(',', '|')?.mapNotNull { it.toIntOrNull() }.orEmpty()
        val minVotes = url.queryParameter("vote_count.gte")?.toIntOrNull() ?: 0
        val found = list(type).filter { item ->
            released(item) && (wanted == null || flatrate(item, region).any { it in wanted }) &&
                ids(item, "genres").none { it in without } && (item["votes"]?.jsonPrimitive?.int ?: 0) >= minVotes
        }
        return page(url, found.sortedByDescending { it.getValue("popularity").jsonPrimitive.double }.map { type to it })
    }

    /** Every word of the query begins a word of the title or name, accents and case aside. */
    private fun search(kind: String, url: HttpUrl): JsonElement {
        val words = words(url.queryParameter("query").orEmpty())
        val types = if (kind == "multi") listOf("movie", "tv", "person") else listOf(kind)
        val found = types.flatMap { type -> list(type).map { type to it } }.filter { (_, item) ->
            val name = words((item["title"] ?: item.getValue("name")).jsonPrimitive.content)
            words.isNotEmpty() && words.all { word -> name.any { it.startsWith(word) } }
        }
        return page(url, found.sortedByDescending { it.second.getValue("popularity").jsonPrimitive.double })
    }

    private fun person(id: String, url: HttpUrl): JsonElement? {
        val person = person(id.toIntOrNull() ?: return null) ?: return null
        return JsonObject(buildMap<String, JsonElement> {
            putAll(brief(person))
            for (field in listOf("biography", "birthday", "place_of_birth", "popularity")) put(field, person[field] ?: JsonNull)
            if ("combined_credits" in url.queryParameter("append_to_response").orEmpty().split(',')) {
                put("combined_credits", buildJsonObject {
                    put("cast", JsonArray(TYPES.flatMap { type ->
                        list(type).mapNotNull { item ->
                            val role = item["cast"]?.jsonArray?.map { it.jsonObject }?.find { id(it, "person") == id(person, "id") }
                            role?.let { JsonObject(summary(type, item) + ("character" to it.getValue("character"))) }
                        }
                    }))
                    put("crew", JsonArray(TYPES.flatMap { type ->
                        list(type).filter { id(person, "id") in ids(it, "director") }.map { JsonObject(summary(type, it) + ("job" to JsonPrimitive("Director"))) }
                    }))
                })
            }
        })
    }

    private fun find(externalId: String, source: String?): JsonElement? {
        val field = when (source) {
            "imdb_id" -> "imdb_id"
            "tvdb_id" -> "tvdb_id"
            else -> return null
        }
        fun matches(type: String) = list(type).filter { it[field]?.jsonPrimitive?.content == externalId }.map { summary(type, it) }
        return buildJsonObject {
            // Only titles ever match here, whereas TMDB can also fill the person, episode and
            // season results.
            put("movie_results", JsonArray(if (field == "imdb_id") matches("movie") else emptyList()))
            put("person_results", JsonArray(emptyList()))
            put("tv_results", JsonArray(matches("tv")))
            put("tv_episode_results", JsonArray(emptyList()))
            put("tv_season_results", JsonArray(emptyList()))
        }
    }

    /** One page of 20 results (?page=, from 1), as every list answer gives them. */
    private fun page(url: HttpUrl, items: List<Pair<String, JsonObject>>): JsonObject {
        // A page below 1 is read as 1 here, whereas TMDB answers it with an error.
        val number = url.queryParameter("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return buildJsonObject {
            put("page", number)
            put("results", JsonArray(items.drop((number - 1) * PAGE).take(PAGE).map { (type, item) ->
                if (type == "person") JsonObject(brief(item) + ("media_type" to JsonPrimitive("person"))) else summary(type, item)
            }))
            put("total_pages", (items.size + PAGE - 1) / PAGE)
            put("total_results", items.size)
        }
    }

    private fun summary(type: String, item: JsonObject): JsonObject = buildJsonObject {
        val id = id(item, "id")
        put("id", id)
        put("media_type", type)
        val name = item.getValue(if (type == "movie") "title" else "name")
        put(if (type == "movie") "title" else "name", name)
        // The original title is the same text as the title here, whereas TMDB gives it in the
        // original language.
        put(if (type == "movie") "original_title" else "original_name", name)
        put(if (type == "movie") "release_date" else "first_air_date", date(item).toString())
        put("overview", item["overview"] ?: JsonPrimitive(""))
        put("poster_path", "/poster-$id.jpg")
        put("backdrop_path", "/backdrop-$id.jpg")
        put("genre_ids", JsonArray(ids(item, "genres").map { JsonPrimitive(it) }))
        put("vote_average", item["vote"] ?: JsonPrimitive(0))
        put("vote_count", item["votes"] ?: JsonPrimitive(0))
        put("popularity", item.getValue("popularity"))
    }

    private fun brief(person: JsonObject) = buildJsonObject {
        put("id", id(person, "id"))
        put("name", person.getValue("name"))
        put("profile_path", "/profile-${id(person, "id")}.jpg")
        // Every person is given as Acting here, directors included, whereas TMDB gives each
        // person's own department.
        put("known_for_department", "Acting")
    }

    private fun list(type: String) = data[type]?.jsonArray.orEmpty().map { it.jsonObject }

    private fun title(type: String, id: String) = list(type).find { it.getValue("id").jsonPrimitive.content == id }

    private fun person(id: Int) = list("person").find { id(it, "id") == id }

    private fun id(obj: JsonObject, key: String) = obj.getValue(key).jsonPrimitive.int

    private fun ids(obj: JsonObject, key: String) = obj[key]?.jsonArray.orEmpty().mapNotNull { it.jsonPrimitive.intOrNull }

    private fun flatrate(item: JsonObject, region: String?): List<Int> =
        item["flatrate"]?.jsonObject.orEmpty().filterKeys { region == null || it == region }.values.flatMap { it.jsonArray.map { p -> p.jsonPrimitive.int } }

    private fun certifications(item: JsonObject) = item["certification"]?.jsonObject.orEmpty().mapValues { it.value.jsonPrimitive.content }

    private fun regions(item: JsonObject) = item["regions"]?.jsonArray?.map { it.jsonPrimitive.content } ?: listOf("FR", "US")

    private fun released(item: JsonObject) = !date(item).isAfter(LocalDate.now())

    /** The release (or first air) date: a fixed date, or "+n" / "-n" days from today. */
    private fun date(item: JsonObject): LocalDate {
        val text = item.getValue("release").jsonPrimitive.content
        return if (text[0] == '+' || text[0] == '-') LocalDate.now().plusDays(text.toLong()) else LocalDate.parse(text)
    }

    private fun words(text: String) = Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
        .replace(Regex("\\p{M}"), "").split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }

    /**
     * Error bodies here carry success and status_message but no status_code, which TMDB adds.
     */
    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json;charset=utf-8")
        .setBody(buildJsonObject { put("success", false); put("status_message", message) }.toString())

    private companion object {
        val TYPES = listOf("movie", "tv")
        const val PAGE = 20
    }
}
