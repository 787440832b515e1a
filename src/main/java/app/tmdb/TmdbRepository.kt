package app.tmdb

import app.core.array
import app.core.int
import app.core.obj
import app.core.string
import app.database.CategoryMovieSeriesDao
import app.network.TmdbApi
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class TmdbRepository(
    private val api: TmdbApi,
    private val dao: CategoryMovieSeriesDao
) {
    private val mutex = Mutex()
    private val pendingRequests = MutableStateFlow(0)
    val pendingRequestsFlow: StateFlow<Int> = pendingRequests

    /**
     * Each field is replaced whole, never mutated, so readers see either the old value or the new
     * one. The three fields are assigned one after another, not together.
     */
    @Volatile private var providers: List<Provider> = emptyList()
    @Volatile private var providerLists: Map<String, List<String>> = emptyMap()
    @Volatile private var trendingFilters: List<Pair<String, String>> = emptyList()

    // Display name of each supported platform and the pattern its TMDB provider name must match
    private val platformPatterns = listOf(
        "Netflix" to Regex("^netflix$", RegexOption.IGNORE_CASE),
        "Prime Video" to Regex("^amazon prime video$", RegexOption.IGNORE_CASE),
        "Disney+" to Regex("^disney plus$", RegexOption.IGNORE_CASE),
        "Apple TV+" to Regex("^apple tv( plus|\\+)?$", RegexOption.IGNORE_CASE),
        "Canal+" to Regex("^canal\\+$", RegexOption.IGNORE_CASE),
        "Max" to Regex("^(hbo )?max$", RegexOption.IGNORE_CASE),
        "Paramount+" to Regex("^paramount(\\+| plus)$", RegexOption.IGNORE_CASE)
    )

    private val detailsCache = ConcurrentHashMap<String, TmdbDetails>()
    /**
     * At most six detail requests run at once.
     */
    private val rateLimiter = Semaphore(6)

    private suspend fun fetchDetails(type: String, tmdbId: String): TmdbDetails? = rateLimiter.withPermit {
        val json = api.get(
            "/$type/$tmdbId",
            mapOf("append_to_response" to "credits,release_dates,content_ratings,watch/providers")
        ) ?: return@withPermit null
        // Only successful parses are cached, so a failed or unparsable title is fetched again next
        // time.
        parseDetails(json, type, tmdbId, type == "person")?.also { details ->
            detailsCache["${type}:${tmdbId}"] = details
        }
    }

    private fun updateProviders(json: JsonObject) {
        val platforms = json.array("platforms")
        providers = platforms.orEmpty().mapNotNull { it as? JsonObject }.mapNotNull { p ->
            Provider(
                id = p.int("id") ?: return@mapNotNull null,
                name = p.string("name") ?: return@mapNotNull null,
                logo = p.string("logo")
            )
        }

        val lists = json.obj("lists")
        providerLists = lists?.mapValues { (_, value) ->
            (value as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
        } ?: emptyMap()

        val trending = json.array("trending").orEmpty().map { it.jsonPrimitive.content }
        trendingFilters = trending.map { raw ->
            val type = raw.substringBefore(':')
            val id = raw.substringAfter(':')
            type to id
        }

        val index = HashMap<String, Provider>()
        providers.forEach { provider ->
            listOf("tv", "movie").forEach { type ->
                providerLists["${provider.id}:$type"].orEmpty().forEach { title ->
                    index.putIfAbsent("$type:$title", provider)
                }
            }
        }
        // Each "type:title" key maps to the first provider that lists it. Providers are visited in
        // platformPatterns order, so a title on several platforms belongs to the earliest one.
        ProviderIndex.index = index
    }

    private suspend fun buildSnapshot(): String {
        val providersJson = api.get("/watch/providers/tv", mapOf("watch_region" to "FR"))
        val results = providersJson?.array("results").orEmpty().mapNotNull { it as? JsonObject }
        // Platforms keep platformPatterns order. Each uses the first result whose name matches,
        // and platforms with no match or no id are dropped.
        val platforms = platformPatterns.mapNotNull { (label, pattern) ->
            val match = results.firstOrNull { pattern.matches(it.string("provider_name") ?: "") }
                ?: return@mapNotNull null
            val id = match.int("provider_id") ?: return@mapNotNull null
            val logo = match.string("logo_path")
                ?.takeUnless { it.isBlank() }
                ?.let { "https://image.tmdb.org/t/p/w92".plus(it) }
            Provider(id, label, logo)
        }

        // Up to four discover pages per platform and type; a short page ends the listing
        val lists = HashMap<String, List<String>>()
        for (provider in platforms) {
            for (type in listOf("tv", "movie")) {
                val ids = ArrayList<String>()
                var page = 1
                while (page < 5) {
                    // A failed page counts as empty. That ends the loop for this platform and type
                    // but keeps the ids already gathered.
                    val json = runCatching {
                        api.get(
                            "/discover/$type",
                            mapOf(
                                "with_watch_providers" to provider.id.toString(),
                                "watch_region" to "FR",
                                "with_watch_monetization_types" to "flatrate",
                                "sort_by" to "popularity.desc",
                                "page" to page.toString()
                            )
                        )
                    }.getOrNull()
                    val pageResults = json?.array("results").orEmpty()
                    pageResults.mapNotNullTo(ids) { (it as? JsonObject)?.int("id")?.toString() }
                    // A page with fewer than 20 results is taken as the last one.
                    if (pageResults.size < 20) break
                    page++
                }
                lists["${provider.id}:$type"] = ids
            }
        }

        val trending = ArrayList<Pair<String, String>>()
        var page = 1
        // Reads pages 1 to 3.
        while (page < 4) {
            // Unlike the discover calls, a failure here is not caught. It ends the whole snapshot.
            val json = api.get("/trending/all/week", mapOf("page" to page.toString()))
            for (element in json?.array("results").orEmpty()) {
                val item = element as? JsonObject ?: continue
                val mediaType = item.string("media_type")
                // Only movie and tv entries are kept; other media types are skipped.
                if (mediaType == null || mediaType != "movie" && mediaType != "tv") continue
                val id = item.int("id")?.toString() ?: continue
                trending.add(mediaType to id)
            }
            page++
        }

        return buildJsonObject {
            putJsonArray("platforms") {
                for (provider in platforms) {
                    addJsonObject {
                        put("id", provider.id)
                        put("name", provider.name)
                        put("logo", provider.logo)
                    }
                }
            }
            val listsJson = LinkedHashMap<String, JsonElement>()
            for ((key, ids) in lists) {
                listsJson[key] = JsonArray(ids.map { JsonPrimitive(it) })
            }
            put("lists", JsonObject(listsJson))
            putJsonArray("trending") {
                for ((type, id) in trending) {
                    add("$type:$id")
                }
            }
        }.toString()
    }

    private suspend fun resolveMediaInfo(info: MediaInfo): MediaInfo = info

    suspend fun refreshCatalog() {
        // Runs one refresh at a time, so two snapshots cannot interleave their assignments to
        // providers, providerLists and ProviderIndex.
        mutex.withLock {
            if (hasApiKey()) {
                withContext(Dispatchers.IO) {
                    // The finally block undoes the increment even when the work throws.
                    pendingRequests.value += 1
                    try {
                        // updateProviders reads the same "platforms", "lists" and "trending" keys
                        // that buildSnapshot writes. If buildSnapshot throws, this is never
                        // reached and the previous state stays as it was.
                        updateProviders(Json.parseToJsonElement(buildSnapshot()).jsonObject)
                    } finally {
                        pendingRequests.value -= 1
                    }
                }
            }
        }
    }

    suspend fun fetchTitleOrCache(type: String, tmdbId: String): TmdbDetails? {
        if (!hasApiKey()) return null
        // An id of "0" or a blank id counts as no id, so no request is made.
        if (tmdbId.isBlank() || tmdbId == "0") return null
        val cacheKey = "${type}:${tmdbId}"
        detailsCache[cacheKey]?.let { return it }

        return withContext(Dispatchers.IO) { fetchDetails(type, tmdbId) }
    }

    fun getTitleDetails(type: String, tmdbId: String): TmdbDetails? = detailsCache["${type}:${tmdbId}"]

    fun getTitlesForProvider(providerId: Int, type: String): List<String> {
        return providerLists["${providerId}:$type"].orEmpty().filter { title ->
            ProviderIndex.index["$type:$title"]?.id == providerId
        }
    }

    suspend fun search(query: String, year: Int?): List<Pair<String, String>> = withContext(Dispatchers.IO) {
        pendingRequests.value += 1
        try {
            val json = api.get("/search/multi", mapOf("query" to query))
            json?.array("results").orEmpty().mapNotNull { element ->
                val item = element as? JsonObject ?: return@mapNotNull null
                val type = item.string("media_type")
                if (type == null || type != "movie" && type != "tv") return@mapNotNull null
                val date = item.string("release_date") ?: item.string("first_air_date")
                // When a year is given, it is compared with the first four characters of the date.
                // Items with no date are dropped.
                if (year != null && date?.take(4) != year.toString()) return@mapNotNull null
                val id = item.int("id")?.toString() ?: return@mapNotNull null
                type to id
            }
        } finally {
            pendingRequests.value -= 1
        }
    }

    suspend fun loadTrending(): List<TmdbDetails> = withContext(Dispatchers.IO) {
        // Titles are fetched one after another, and those that fail are dropped from the result.
        trendingFilters.mapNotNull { (type, id) -> fetchTitleOrCache(type, id) }
    }

    suspend fun loadDetails(type: String, tmdbId: String?): TmdbDetails? = withContext(Dispatchers.IO) {
        if (tmdbId.isNullOrBlank() || tmdbId == "0") return@withContext null
        detailsCache["${type}:${tmdbId}"] ?: fetchDetails(type, tmdbId)
    }

    fun hasApiKey(): Boolean {
        return !api.apiKey().isNullOrBlank()
    }

    private fun parseDetails(json: JsonObject, type: String, id: String, isPerson: Boolean): TmdbDetails? {
        val tmdbId = id
        // People take "name". Movies use "title" and TV shows fall back to "name".
        val titleField = if (isPerson) json.string("name") else json.string("title") ?: json.string("name")
        val title = titleField ?: return null
        val synopsis = json.string("overview") ?: json.string("biography")
        val releaseDate = json.string("release_date") ?: json.string("first_air_date") ?: json.string("birthday")
        // For TV, the first episode runtime is used when there is no "runtime".
        val runtime = json.int("runtime") ?: json.array("episode_run_time")?.firstOrNull()?.jsonPrimitive?.intOrNull

        val cast = if (isPerson) {
            json.string("birthplace")
        } else {
            (json.obj("credits")?.array("cast")?.firstOrNull() as? JsonObject)?.string("name")
        }
        val director = if (isPerson) {
            null
        } else {
            (json.obj("credits")?.array("crew")?.firstOrNull() as? JsonObject)?.string("name")
        }
        val producer = if (isPerson) null else (json.array("production_companies")?.firstOrNull() as? JsonObject)?.string("name")

        val certification = certificationFor(json)

        val countries = json.array("production_countries")?.mapNotNull { (it as? JsonObject)?.string("name") } ?: emptyList()
        val genres = json.array("genres")?.mapNotNull { (it as? JsonObject)?.string("name") } ?: emptyList()
        // The FR flatrate provider is used first, then the US one.
        val platform = (json.obj("watch/providers")?.obj("results")?.obj("FR")?.array("flatrate")?.firstOrNull() as? JsonObject)?.string("provider_name")
            ?: (json.obj("watch/providers")?.obj("results")?.obj("US")?.array("flatrate")?.firstOrNull() as? JsonObject)?.string("provider_name")

        return TmdbDetails(
            tmdbId = tmdbId,
            title = title,
            type = type,
            releaseDate = releaseDate,
            country = countries.joinToString(", "),
            synopsis = synopsis,
            certification = certification,
            runtimeMinutes = runtime,
            director = director,
            cast = cast,
            producer = producer,
            genres = genres,
            platform = platform
        )
    }
}

private fun certificationFor(json: JsonObject): String? {
    // The FR rating comes first. "TP", "ALL", "U" and "0" mean all audiences, and others keep
    // their digits, so "16" or "16+" gives "-16". "NR", blank, or a rating with no digits falls
    // back to the US mapping.
    val frCert = findCertification(json, "FR")?.trim()?.uppercase()
    val frLabel = when (frCert) {
        null, "", "NR" -> null
        "TP", "ALL" -> "Tous publics"
        "U" -> "Tous publics"
        "0" -> "Tous publics"
        else -> {
            val digits = frCert.filter { it.isDigit() }
            if (digits.isNotEmpty()) "-$digits"
            else null
        }
    }
    if (frLabel != null) return frLabel

    val usCert = findCertification(json, "US")?.trim()?.uppercase()
    if (usCert != null) {
        // For example, "PG-13" gives "-12" and "TV-MA" gives "-16". Unlisted US ratings give null.
        return when (usCert) {
            "G", "TV-G", "TV-Y" -> "Tous publics"
            "PG", "TV-PG", "TV-Y7" -> "-10"
            "PG-13", "TV-14" -> "-12"
            "R", "TV-MA" -> "-16"
            "NC-17" -> "-18"
            else -> null
        }
    }
    return null
}

private fun findCertification(json: JsonObject, country: String): String? {
    val release = json.obj("release_dates")
    val results = release?.array("results").orEmpty().mapNotNull { it as? JsonObject }
    val countryBlock = results.firstOrNull { it.string("iso_3166_1") == country }
    val certs = countryBlock?.array("release_dates").orEmpty().mapNotNull { date ->
        (date as? JsonObject)?.string("certification")
    }
    // Release dates are checked before content_ratings. Within a country block, the first
    // non-blank certification wins.
    certs.firstOrNull { it.isNotBlank() }?.let { return it }

    val ratings = json.obj("content_ratings")
    val ratingBlocks = ratings?.array("results").orEmpty().mapNotNull { it as? JsonObject }
    val ratingBlock = ratingBlocks.firstOrNull { it.string("iso_3166_1") == country }
    return ratingBlock?.string("rating")?.takeIf { it.isNotBlank() }
}
